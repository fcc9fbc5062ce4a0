package com.fenvetix.ytk.resp

import com.bigkoo.pickerview.model.IPickerViewData

/**
 * A first-level entry of the city picker; the picker shows pickerViewText.
 */
class ProvinceBean(var regionName: String, var sId: Int) : IPickerViewData {
    override fun getPickerViewText(): String = regionName
}
