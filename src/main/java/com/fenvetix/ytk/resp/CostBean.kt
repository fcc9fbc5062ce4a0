/*
 * Holds a group title and remark over a list of DataBean entries; each entry describes one setting
 * with its current and own values, bounds, unit and a type string.
 */
package com.fenvetix.ytk.resp

/**
 * One cost group from the server; its data entries become CostWashBean rows.
 */
class CostBean {
    var title: String = ""
    var remark: String = ""
    /**
     * The list is mutable, so entries can be added or removed after parsing.
     */
    var data: MutableList<DataBean> = mutableListOf()

    class DataBean {
        var value: String = ""
        var open: String = ""
        var close: String = ""
        var disable: List<String> = listOf()
        var field: String = ""
        var title: String = ""
        var type: String = ""
        var ownValue: String = ""
        var ownValueUnit: String = ""
        var ownValueCurrent: String = ""
        var valueCurrent: String = ""
        var max: String = ""
        var min: String = ""
        // point is an Int defaulting to 0, while max and min are kept as strings.
        var point: Int = 0
        var unit: String = ""
        var remark: String = ""
    }
}
