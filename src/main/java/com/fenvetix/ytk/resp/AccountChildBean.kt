/*
 * One agent entry with a checked flag, name fields and an activity list, each empty or false by
 * default.
 */
package com.fenvetix.ytk.resp

import ui.adapter.ItemModel

class AccountChildBean : ItemModel() {
    var checked = false
    var agentNo = ""
    var fullName = ""
    var realNameStatus = ""
    var remark = ""
    var activityVoList = ArrayList<ActivityBean>()

}
