/*
 * Groups Succ, Failed and Finish callbacks for many separate home-screen results, and most
 * payloads are nullable. A few callbacks also carry a nullable LoadingDialog alongside the result,
 * so the implementer can dismiss it once the result is handled.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.AccountChildBean
import com.fenvetix.ytk.resp.AgentSignStatusBean
import com.fenvetix.ytk.resp.CardSignStatusBean
import com.fenvetix.ytk.resp.FunctionBean
import com.fenvetix.ytk.resp.HomeActivityBean
import com.fenvetix.ytk.resp.HomeAgentBaseBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.SignStatusBean
import com.fenvetix.ytk.resp.SwitchAccBean
import com.fenvetix.ytk.resp.TransInfoBean
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.model.UserInfoBean

interface HomeView {
    fun onIndexSucc(bean: SignStatusBean?)
    fun onIndexFailed(msg: String?)
    fun onIndexFinish()
    fun onHomeAgentBaseSucc(bean: HomeAgentBaseBean?)
    fun onHomeAgentBaseFailed(msg: String?)
    fun onFinish()
    /**
     * Success delivers two separate nullable JsonObjects. Failure receives the account type string
     * and a JsonObject rather than a plain message.
     */
    fun onAccountTypeSucc(jsonObject: JsonObject?, jsonObject1: JsonObject?)
    fun onAccountTypeFailed(accountType: String?, msg: JsonObject?)
    fun onAccountTypeFinish()
    /**
     * Requires an ArrayList rather than a List, so callers must pass that concrete type, or null.
     */
    fun onChildListSucc(list: ArrayList<AccountChildBean>?)
    fun onChildListFailed(msg: String?)
    fun onChildListFinish()

    /**
     * 判断是否需要签署电子协议
     */
    fun onCardSignSucc(
        cardSignBean: CardSignStatusBean?,
        bean: HomeActivityBean?,
        functionCode: Map<String, String>?
    )

    fun onCardSignFinish()

    /**
     * 在线签约 - 是否需要签署
     */
    fun onSignOnlineStatusSucc(status: SignStatusBean, function: FunctionBean?,loadingDialog: LoadingDialog?)

    /**
     * Only a success callback is declared for the protocol check, and its JsonObject may be null.
     */
    fun onProtocolCheckSucc(jsonObject: JsonObject?)
    fun onNoticeInfoUnReadSucc(bean: NoticeInfoUnReadBean?)
    fun onNoticeInfoUnReadFailed(msg: String?)
    fun onNoticeInfoUnReadFinish()
    fun onTransInfoSucc(bean: TransInfoBean?)
    fun onTransInfoFailed(msg: String?)
    fun onTransInfoFinish()
    /**
     * UserInfoBean comes from the base library's model package, not from the resp package used by
     * the other beans here.
     */
    fun onUserInfoSucc(bean: UserInfoBean?)
    fun onUserInfoFailed(msg: String?)
    fun onUserInfoFinish()
    /**
     * Switching hands over a nullable LoadingDialog with the SwitchAccBean, so dismissing the
     * dialog needs a null check.
     */
    fun onUserSwitchSucc(bean: SwitchAccBean?,loadingDialog: LoadingDialog?)
    fun onUserSwitchFailed(msg: String?)
    fun onUserSwitchFinish()
    /**
     * Despite the get prefix, this is a callback: it takes a nullable AgentSignStatusBean and
     * returns nothing.
     */
    fun getAgentSignStatusInfo(bean: AgentSignStatusBean?)
}
