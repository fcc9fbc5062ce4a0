/*
 * Holds customer and alliance values in nullable fields that stay null until set.
 */
package com.fenvetix.ytk.resp

class UnionDetailBean {

    var customer: Int? = null
    var masterAlliance: String? = null
    var slaveAlliance: Int? = null
    var subAlliance: Int? = null
}
