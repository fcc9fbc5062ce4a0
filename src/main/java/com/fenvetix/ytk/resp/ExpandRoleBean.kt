/*
 * A role with its nested sub-role options, each carrying its own checked flag.
 */
package com.fenvetix.ytk.resp

class ExpandRoleBean {
    var options: List<Options> = listOf()
    var roleName: String = ""
    var roleId: String = ""

    class Options {
        var roleId: String = ""
        var roleName: String = ""
        var checked: Boolean = false
    }
}
