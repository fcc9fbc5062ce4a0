/*
 * A page of the user's notices; here createTime is a number, not text.
 */
package com.fenvetix.ytk.resp

class NoticeInfoMyBean {
    var content: List<ContentBean> = listOf()

    class ContentBean {
        var id: String = ""
        var title: String = ""
        var content: String = ""
        var createTime: Long = 0
    }
}
