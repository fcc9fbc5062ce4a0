/*
 * A single editable cost row for a list adapter, with value, bounds, original value and unit; the
 * one-argument constructor sets only the item type.
 */
package com.fenvetix.ytk.resp

import ui.adapter.ItemModel

class CostAllianceBean() : ItemModel() {
    var value: String = ""
    var title: String = ""
    var minValue: String = ""
    var maxValue: String = ""
    var isEditAble: Boolean = false
    var originValue: String = ""
    var unit: String = ""
    var field: String = ""

    constructor(itemType: Int) : this() {
        this.itemType = itemType
    }
}
