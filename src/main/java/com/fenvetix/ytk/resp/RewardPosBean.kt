/*
 * A page of terminals for reward-mode changes; each row is an ItemModel item with a selection flag
 * and a numeric bindStatus.
 */
package com.fenvetix.ytk.resp

import ui.adapter.ItemModel

class RewardPosBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    class ContentBean : ItemModel() {
        var posSn: String = ""
        var isSelected: Boolean = false
        var bindStatus: Int = 0
        var posType: String = ""
        var rewardMode: String = ""
    }
}
