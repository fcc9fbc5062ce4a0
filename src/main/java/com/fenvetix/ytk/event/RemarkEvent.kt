/*
 * Event carrying one remark string, copied from the constructor argument in init.
 */
package com.fenvetix.ytk.event

class RemarkEvent (remark: String){
    var remark: String = ""

    init {
        this.remark = remark
    }

}
