/*
 * A notice title; HomeFragment fills these for the notice marquee.
 */
package com.fenvetix.ytk.resp

class MessageBean {
    var title: String = ""
}
