/*
 * Holds one partner's record as mutable properties that default to empty strings or false, and as
 * an ItemModel subclass it fits wherever an ItemModel is expected.
 */
package com.fenvetix.ytk.resp

import ui.adapter.ItemModel

class PartnerBean : ItemModel(){
    var isCurrent: Boolean=false
    var userNo: String = ""
    var userName: String = ""
    var fullName: String = ""
    var appCode: String = ""
    var appCodeName: String = ""
    var agencyNo: String = ""
    var realNameStatus: String = ""
    var activityList= arrayListOf<ActivityBean>()
    var remark: String = ""

}
