/*
 * Callback contract for a withdrawal screen. Account, bank card and quota requests each have
 * success and finish callbacks, while the fee result, withdrawal result and protocol check have
 * none.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.AccountBean
import com.fenvetix.ytk.resp.BankCardInfoBean
import com.fenvetix.ytk.resp.QuotaBean
import com.fenvetix.ytk.resp.WithdrawCardInfoBean
import com.fenvetix.ytk.resp.WithdrawFeeBean
import com.velrorio.base.dialog.LoadingDialog

/**
 * @Classname WithdrawView
 */
interface WithdrawView {
    fun onAgentAccountSucc(bean: AccountBean,balance:String)
    fun onAgentAccountFinish()
    fun onBankCardInfoSucc(bean: BankCardInfoBean)
    fun onBankCardInfoFinish()
    fun onQuotaSucc(bean: QuotaBean)
    /**
     * Despite its get prefix this is a callback: it takes the card info bean and returns nothing.
     */
    fun getWithDrawCardInfo(bean: WithdrawCardInfoBean)
    fun onQuotaFinish()
    fun onWithDraw1Succ(bean: WithdrawFeeBean)
    fun onWithDrawSucc(body: JsonObject)
    /**
     * The protocol check hands back the request params map and a LoadingDialog alongside the raw
     * JsonObject body.
     */
    fun onProtocolCheckSucc(body: JsonObject, params: MutableMap<String, String>, dialog: LoadingDialog)
}
