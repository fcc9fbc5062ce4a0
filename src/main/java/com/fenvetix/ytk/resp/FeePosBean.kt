/*
 * A page of terminals for fee changes, where each row has its policy values and a selection flag.
 */
package com.fenvetix.ytk.resp

import ui.adapter.ItemModel

class FeePosBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    /**
     * Extends ItemModel so list adapters can hold it; isSelected is the client-side pick flag.
     */
    class ContentBean : ItemModel() {
        var posSn: String = ""
        /**
         * Starts as an empty Policy, so a freshly built row already has one.
         */
        var policy: Policy = Policy()
        var isSelected: Boolean = false
        var posType: String = ""
        var activityFlag: String = ""
        var feeRateType: String = ""
    }

    class Policy {
        var dayCardCost: String = ""
        var esimPayAmount: String = ""
        var esimPayAmountValue: String = ""
        var esimPayTime: String = ""
        var rewardMode: String = ""
        var ysfDiscount: String = ""
    }
}
