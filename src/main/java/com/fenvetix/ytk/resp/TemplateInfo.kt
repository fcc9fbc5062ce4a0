/*
 * Template options, each with a key, an intro and a numeric value, plus the terminal type pair.
 */
package com.fenvetix.ytk.resp

class TemplateInfo {
    var template: List<TemplateBean> = listOf()
    var posType: KVBean = KVBean()

    class TemplateBean {
        var key: String = ""
        var intro: String = ""
        var value: Long = 0
    }
}
