/*
 * Groups editable list rows under a key; each Values row is an ItemModel carrying a value with its
 * bounds, unit and original value.
 */
package com.fenvetix.ytk.resp

import ui.adapter.ItemModel

class AllianceDefaultBean {
    var key: String = ""
    var value: List<Values> = listOf()

    class Values() : ItemModel() {
        var key: String = ""
        var value: String = ""
        var title: String = ""
        var unit: String = ""
        var minValue: String = ""
        var maxValue: String = ""
        var originValue: String = ""
        var isEditAble: Boolean = false
        var field: String = ""

        // Sets only the adapter item type and key; every other field keeps its empty default.
        constructor(itemType: Int, key: String) : this() {
            this.itemType = itemType
            this.key = key
        }
    }
}
