package com.fenvetix.ytk.resp

//跨联盟调拨、下架
data class PosCrossAllianceBean(
    var canShowAllianceRecycle: Boolean? = false,   //是否展示跨联盟下架
    var canShowAllianceAssign: Boolean? = false   //是否展示跨联盟调拨

)
