package com.fenvetix.ytk.resp

import ui.adapter.ItemModel

/**
 * One row of the cost-setting list; type is one of the constants below (HEADER rows are added
 * by the client, the others come from the server's type).
 */
class CostWashBean() : ItemModel() {
    var type: String = ""
    var value: String = ""
    var title: String = ""
    var open: String = ""
    var close: String = ""
    var disable: List<String> = listOf()
    var field: String = ""
    var remark: String = ""
    var groupRemark: String = ""
    var intro: String = ""
    var originValue: String = ""
    var ownValue: String = ""
    var ownValueUnit: String = ""
    var isEditAble: Boolean = false
    var isOnEdit: Boolean = false
    var min: String = ""
    var max: String = ""
    var point: Int = 0
    var unit: String = ""
    var total: String = ""
    var last: Boolean = false

    constructor(itemType: Int) : this() {
        this.itemType = itemType
    }

    companion object {
        const val HEADER = "HEADER"
        const val POWER = "POWER"
        const val TITLE = "TITLE"
        const val REMARK = "REMARK"
        const val TOTAL = "TOTAL"
        const val RANGE = "RANGE"
    }
}
