/*
 * Unread notice count; any value above zero switches the home message icon.
 */
package com.fenvetix.ytk.resp

class NoticeInfoUnReadBean {
    var unRead: Int = 0
}
