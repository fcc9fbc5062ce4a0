/*
 * A plain key and value string pair, used by TemplateInfo for posType.
 */
package com.fenvetix.ytk.resp

class KVBean {
    var key: String = ""
    var value: String = ""
}
