/*
 * List item model pairing a name with a value and a checked flag.
 */
package com.fenvetix.ytk.entity

import ui.adapter.ItemModel

class EnvironmentBean : ItemModel() {
    var name: String = ""
    var value: String = ""
    var checked: Boolean = false
}
