/*
 * Holds one fee-rate option as an ItemModel, mostly strings that default to empty, with selected
 * and feeOpen flags that the caller sets.
 */
package com.fenvetix.ytk.resp

import ui.adapter.ItemModel

class PosActivityFeeBean : ItemModel() {
    /**
     * This is the only numeric field. As with the other value and ...Trans pairs, its string
     * partner is stored separately and nothing here keeps the two in step.
     */
    var dayCardCost: Float = 0f
    var selected:Boolean = false
    var feeOpen: Boolean = true /*专项活动费率是否开通*/
    var id: String = ""
    var debitFeeRate: String = ""
    var debitFeeRateTrans: String = ""
    var creditFeeRateTrans: String = ""
    var feeRateName: String = ""
    var creditFeeRate: String = ""
    var qrCodeFeeRateTrans: String = ""
    var qrCodeFeeRate: String = ""
    var debitMax: String = ""
    var type: String = ""
    var debitMaxStrTrans: String = ""
    var dayQrCodeCostTrans: String = ""
    var dayQrCodeCost: String = ""
    var ysfDiscountRateTrans: String = ""
    var ysfDiscountRate: String = ""
    var rewardMode: String = ""
    var feeRateType: String = ""
    var dayCardCostTrans: String = ""
    var cardD0: String = ""

}
