/*
 * Share content: the registereUrl link, an image, a title and text.
 */
package com.fenvetix.ytk.resp

class ShareBean {
    var registereUrl: String = ""
    var imgUrl: String = ""
    var title: String = ""
    var content: String = ""
}
