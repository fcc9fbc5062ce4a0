/*
 * Holds one trading-day row of dates, transaction amounts and incomes as strings that are empty by
 * default. It extends ItemModel from the ui.adapter package.
 */
package com.fenvetix.ytk.resp

import android.annotation.SuppressLint
import ui.adapter.ItemModel

/**
 * Silences the lint check that reports a Parcelable class with no CREATOR field.
 */
@SuppressLint("ParcelCreator")
class TradingDayBean : ItemModel() {

    var countDate: String = ""   //  交易日期
    var commission: String = "" //  我的总奖励
    var fruitTransAmount: String = ""//    水果系统总交易额
    var selfIncomeDouble : String = ""//    我的收入
    var subIncomeDouble: String = ""//    下级收入
    var totalIncomeDouble: String = ""//   我的总奖励
    var incomeType : String = ""//    收益类型: 1 下级,2 自己
    var agentNo: String = ""// 收款方
    var  amountMoney: String = ""// 交易金额
    var countDateStr: String = ""//    统计日
    var dayStr: String = ""
    var amountStr: String = ""
    var self: String = ""
    var total: String = ""
    var subTransAmount: String = ""
    var countDay: String = ""
    /**
     * Defines two item-type codes, 4 and 5. They are mutable companion vars, so a change made
     * anywhere affects every reader.
     */
    open class ItemType {
        companion object {
            var INNER_LAST = 4
            var INNER_DEFAULT = 5
        }
    }

}
