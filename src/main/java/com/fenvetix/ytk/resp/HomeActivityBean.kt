/*
 * A home activity or banner item: display texts, image, target path and ext flags.
 */
package com.fenvetix.ytk.resp

class HomeActivityBean {
    var type: Int = 0
    var title: String = ""
    var name: String = ""
    var path: String = ""
    var imageUrl: String = ""
    var ext: ExtJson? = null
    var remark: String = ""
    var position: String = ""
}
