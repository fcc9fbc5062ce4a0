package com.fenvetix.ytk.resp

/**
 * The region tree of province.json: data holds the provinces, each region's province list its
 * cities.
 */
class NewAllAddressBean {
    var data: List<RegionBean> = listOf()

    class RegionBean {
        var regionId: String? = null
        var regionName: String = ""
        var province: List<RegionBean> = listOf()
    }
}
