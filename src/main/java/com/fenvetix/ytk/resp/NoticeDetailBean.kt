/*
 * One notice's title, body and creation time, all as text.
 */
package com.fenvetix.ytk.resp

class NoticeDetailBean {
    var title: String = ""
    var content: String = ""
    var createTime: String = ""
}
