/*
 * Drives the main home tab. doAfterAnim builds the views and adapters and may start the TPAD
 * sign-status check. It loads sub-accounts and agent sign status, then autoRefresh runs refresh.
 * refresh starts seven requests; their finish callbacks count finishCount down and collect
 * failures in mErrors, until finishOne shows the failures and stops the spinner. Menu taps go to
 * AdClickListener, and sign-status replies come back to onSignOnlineStatusSucc, which leads to
 * showSign or to the real-name check and goFunction. Banner taps pass through onBannerClick and
 * goBanner, with optional third-party authorisation, before openWeb. An account switch chains
 * onUserSwitchSucc, a profile reload, getAccountType and a restart of MainActivity.
 */
package com.fenvetix.ytk.ui.home

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.AuthCheckListener
import app.callback.StringHandler
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.PermissionUtils
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.HomeTopAdapter
import com.fenvetix.ytk.adapter.MarqueeViewAdapter
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentHomeBinding
import com.fenvetix.ytk.dialog.AdDialog
import com.fenvetix.ytk.dialog.SignDialog
import com.fenvetix.ytk.presenter.impl.HomePresenter
import com.fenvetix.ytk.resp.AccountChildBean
import com.fenvetix.ytk.resp.AgentSignStatusBean
import com.fenvetix.ytk.resp.CardSignStatusBean
import com.fenvetix.ytk.resp.FunctionBean
import com.fenvetix.ytk.resp.HomeActivityBean
import com.fenvetix.ytk.resp.HomeAgentBaseBean
import com.fenvetix.ytk.resp.MessageBean
import com.fenvetix.ytk.resp.NoticeInfoMyBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.SignStatusBean
import com.fenvetix.ytk.resp.SwitchAccBean
import com.fenvetix.ytk.resp.TransInfoBean
import com.fenvetix.ytk.adapter.HomeActivitiesAdapter
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.ui.MessageFragment
import com.fenvetix.ytk.ui.personal.AccountFragment
import com.fenvetix.ytk.ui.withdraw.CheckWebFragment
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.util.listener.RealNameCheckCallback
import com.fenvetix.ytk.viewmodel.HomeModel
import com.fenvetix.ytk.views.HomeView
import com.google.gson.JsonObject
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.model.UserInfoBean
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response
import java.util.TreeMap
import kotlin.jvm.internal.Ref

/**
 * Home tab: agent basics, today's transaction counts, unread badge, notice marquee, menu grid and
 * activity banner, reloaded by pull to refresh. Menu and banner taps pass the business-signing,
 * real-name and third-party authorisation checks before their page opens.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeModel>(), HomeView {

    /**
     * Created at the start of doAfterAnim; most callbacks use it with !!, so none of them may run
     * before then.
     */
    var mPresenter: HomePresenter? = null
    /**
     * Backing list of the menu grid; it is refilled in place so the adapter keeps the same list.
     */
    val mMenuList = ArrayList<FunctionBean>()
    /**
     * Titles for the notice marquee; a new MarqueeViewAdapter is set after each refill.
     */
    val mNoticeList = ArrayList<MessageBean>()
    val mActivitiesList: MutableList<HomeActivityBean> = ArrayList()
    var mActivitiesAdapter: HomeActivitiesAdapter? = null
    var mAdMap: TreeMap<String, MutableList<HomeActivityBean>>? = null
    /** TPAD sign status from onIndexSucc; a menu's own answer goes straight to showSign. */
    var mSignStatusBean: SignStatusBean? = null
    /** Failure messages of one refresh, shown together when the last request finishes. */
    val mErrors: MutableList<String> = ArrayList()
    /** Requests still running in the current refresh. */
    var finishCount = 0
    /** Set while an account switch reloads the profile; the account type then restarts MainActivity. */
    private var mSwitchDialog: LoadingDialog? = null
    /**
     * Created lazily by locationDing and released in onDestroy.
     */
    private var mLocationClient: AMapLocationClient? = null

    override fun getLayoutId() = R.layout.fragment_home

    override fun getVariableId() = BR.homeModel

    override fun statusBarColor() = R.color.transparent

    override fun doAfterAnim() {
        mPresenter = HomePresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // Both a pull-down and the autoRefresh call below end up in refresh.
        mBinding.swipeLayout.setOnRefreshListener { refresh() }
        // Shows the cached agent name until onUserInfoSucc replaces it.
        mBinding.tvName.text = UserSession.userInfo.userInfoModel?.agentName
        mBinding.recyclerTop.layoutManager = GridLayoutManager(context, 4)
        val menuAdapter = HomeTopAdapter(mMenuList, R.layout.item_home_menu, MenuBinder(this))
        menuAdapter.setNeedBackground(false)
        mBinding.recyclerTop.adapter = menuAdapter
        // The marquee starts with the empty list and gets a fresh adapter once notices arrive.
        mBinding.tsNotice.setAdapter(MarqueeViewAdapter(mNoticeList, context))
        // All of these views share onClick below; a view id handled there only reacts if the view
        // is registered here.
        for (v in arrayOf(mBinding.ivMsg, mBinding.llCheckout, mBinding.tvWithdraw, mBinding.tvWithdrawNew,
                mBinding.tvWithdrawNewTop, mBinding.tvIncomeDetail, mBinding.tvTransDetail, mBinding.llCreate,
                mBinding.llCreateNew, mBinding.llCreateNewTop, mBinding.llHomeNotice)) {
            v.setOnClickListener(this)
        }
        // Runs only when businessCodeSign has a TPAD entry with need set to true.
        if (needSign("TPAD")) {
            mPresenter!!.index(ApiService.API_SERVER_URL.tkApi + "htkuser/agent/sign/protocol/sign/online/status/V2?businessCode=TPAD")
        }
        // Fetched once here, not on each refresh.
        mPresenter!!.getChildList(mBinding.swipeLayout)
        // The loading dialog is shown at once and handed to the presenter along with the request.
        mPresenter!!.getAgentSignStatus(DialogUtils.showLoadingDialog(fragmentManager))
        // Triggers the first refresh through the listener and shows the pull header.
        mBinding.swipeLayout.autoRefresh()
    }

    /**
     * Clears the error list together with resetting the countdown, so only this round's failures
     * are shown together.
     */
    private fun refresh() {
        // Seven requests follow: agent base, transactions, unread count, profile, activities, menu
        // and notices.
        finishCount = 7
        mErrors.clear()
        mPresenter!!.getHomeAgentBase(mBinding.swipeLayout)
        mPresenter!!.getTransInfo(mBinding.swipeLayout)
        mPresenter!!.getNoticeInfoUnRead(mBinding.swipeLayout)
        // Its success also replaces the session profile in onUserInfoSucc.
        mPresenter!!.getUserInfo(mBinding.swipeLayout)
        TokenManager.request(ApiClient.retrofit().homeActivities(), HomeActivitiesCallback(this), this, RefreshBackListener())
        // The menu reply replaces the grid contents; a failure message joins mErrors, and onFinish
        // counts this request off.
        TokenManager.request(ApiClient.retrofit().homeMenu(), object : ApiCallback<List<FunctionBean>, Response<List<FunctionBean>>>() {
            override fun onSuccess(model: List<FunctionBean>) {
                mMenuList.clear()
                mMenuList.addAll(model)
                mBinding.recyclerTop.adapter!!.notifyDataSetChanged()
            }

            override fun onFailure(msg: String?) {
                addError(msg)
            }

            override fun onFinish() {
                finishOne()
            }
        }, this, RefreshBackListener())
        // Asks for the first page of five SYSTEM notices for the marquee.
        val params = TreeMap<String, String>()
        params["page"] = "0"
        params["size"] = "5"
        params["type"] = "SYSTEM"
        TokenManager.request(ApiClient.retrofit().getNoticeInfoMy(params), object : ApiCallback<NoticeInfoMyBean, Response<NoticeInfoMyBean>>() {
            override fun onSuccess(model: NoticeInfoMyBean) {
                mNoticeList.clear()
                // Only the titles are kept; each notice becomes a MessageBean for the marquee.
                model.content.forEach { mNoticeList.add(MessageBean().apply { title = it.title }) }
                // A new adapter each time, rather than a notify call, pushes the refilled list
                // into the marquee.
                mBinding.tsNotice.setAdapter(MarqueeViewAdapter(mNoticeList, context))
            }

            override fun onFailure(msg: String?) {
                addError(msg)
            }

            override fun onFinish() {
                finishOne()
            }
        }, this, RefreshBackListener())
    }

    /**
     * Skips null, empty and repeated messages, so two requests failing with the same text show it
     * once.
     */
    private fun addError(msg: String?) {
        if (!TextUtils.isEmpty(msg) && !mErrors.contains(msg)) mErrors.add(msg!!)
    }

    /** Same countdown as HomeActivitiesCallback.onFinish. */
    private fun finishOne() {
        // Example: refresh sets 7, and the seventh finish reaches 0, toasts the collected errors
        // and stops the spinner; because the test is <= 0, any later finish repeats those two
        // steps.
        finishCount--
        if (finishCount <= 0) {
            showErrors()
            mBinding.swipeLayout.finishRefresh()
        }
    }

    /**
     * Joins all collected messages on separate lines into one toast, then clears the list for the
     * next round.
     */
    fun showErrors() {
        if (mErrors.isNotEmpty()) ToastUtil.showToast(mErrors.joinToString("\n"))
        mErrors.clear()
    }

    /**
     * needTitle is passed through to WebFragment; goBanner feeds it from ext.isNativeBarShow, and
     * the other callers keep true.
     */
    private fun openWeb(url: String?, title: String?, needTitle: Boolean = true) {
        val bundle = Bundle()
        bundle.putString("keyWebUrl", url)
        bundle.putString("key_web_title", title)
        bundle.putBoolean("needTitle", needTitle)
        WebFragment.startForResult(parentFragment as SupportFragment, bundle)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.iv_msg, R.id.ll_home_notice -> MessageFragment.newInstance(parentFragment as SupportFragment, null)
            // Hands the account-switch tap to MainFragment; the cast needs the parent to be that
            // class.
            R.id.ll_checkout -> (parentFragment as MainFragment).onPop()
            // Withdrawal starts with a protocol check, and onProtocolCheckSucc then decides which
            // page opens.
            R.id.tv_withdraw, R.id.tv_withdraw_new, R.id.tv_withdraw_new_top ->
                mPresenter!!.protocolCheck(DialogUtils.showLoadingDialog(fragmentManager))
            R.id.tv_income_detail -> openWeb(ApiService.API_SERVER_URL.webPath + "flow/flow", "收益明细")
            R.id.tv_trans_detail -> openWeb(ApiService.API_SERVER_URL.webPath + "transv2", "交易明细")
            // The merchant registration page opens here only when requestPermissions returns true;
            // otherwise the result goes to CheckLocationConfirmListener.
            R.id.ll_create, R.id.ll_create_new, R.id.ll_create_new_top ->
                if (PermissionUtils.requestPermissions(CheckLocationConfirmListener(this),
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    val bundle = Bundle()
                    // WebFragment receives FromWhich and register here instead of a keyWebUrl
                    // address.
                    bundle.putString("FromWhich", "NewMerchant")
                    bundle.putString("key_web_title", "新增商户")
                    bundle.putBoolean("register", true)
                    WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                }
        }
    }

    /** A menu tap: the menu's extJson says whether business signing applies ("isWithSign", "businessCode"). */
    fun onClickMain(bean: FunctionBean) {
        // A missing extJson becomes an empty object, so the listener always receives one.
        AdClickListener(this, bean.extJson ?: JsonObject(), bean).onClick(null)
    }

    /**
     * Only "REAL_NAME" entries go through the auth check (listener); all others proceed at once
     * through callback.
     */
    fun checkRealName(rightType: String, callback: RealNameCheckCallback, listener: AuthCheckListener) {
        if (rightType == "REAL_NAME") {
            UserSession.getUserInfo().checkAuth(listener)
        } else {
            callback.onNotNeedRealNameCallback()
        }
    }

    /** True when the business-signing configuration requires signing for any business. */
    fun needCardSign(): Boolean = needSign(null)

    /** Whether the business-signing configuration requires signing for businessCode (any business when null). */
    private fun needSign(businessCode: String?): Boolean {
        // Example: businessCodeSign [{need:true, businessCode:"TPAD"}] gives true for "TPAD" and
        // for null, but false for "XYZ". Entries without need, or with need false, never count,
        // and a missing profile or list gives false.
        return UserSession.userInfo.userInfoModel?.businessCodeSign?.any {
            it["need"] != null && it["need"].asBoolean &&
                    (businessCode == null || (it["businessCode"] != null && it["businessCode"].asString == businessCode))
        } ?: false
    }

    /** Unsigned business: real-name first where the menu needs it, then the signing dialog. */
    fun showSign(functionBean: FunctionBean, signStatusBean: SignStatusBean) {
        // Both callbacks carry signStatusBean; checkRealName picks which of them runs, depending
        // on rightType.
        checkRealName(functionBean.rightType, ShowSignRealNameCallback(this, signStatusBean),
                ShowSignAuthCheckCallback(this, signStatusBean))
    }

    /**
     * Opens a menu: its child menus, or its page after the third-party authorisation check
     * (extJson "needAuth"/"authType").
     */
    fun goFunction(functionBean: FunctionBean, extra: Any?) {
        // A menu with children opens the sub-menu list instead of a page; the list fits in the
        // bundle because HomeChildBean is Parcelable.
        if (!functionBean.childList.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putParcelableArrayList("childList", functionBean.childList)
            bundle.putString("key_web_title", functionBean.menuName)
            HomeMenuSubFragment.newInstance(parentFragment as SupportFragment, bundle)
            return
        }
        // A menu with no address opens nothing and only shows a toast.
        if (TextUtils.isEmpty(functionBean.htmlUrl)) {
            ToastUtil.showToast("功能正在开发...敬请期待...")
            return
        }
        val ext = functionBean.extJson
        // needAuth must be present and true; the authorisation reply goes to GoFunctionCallback
        // together with the loading dialog.
        if (ext != null && ext.has("needAuth") && ext["needAuth"].asBoolean) {
            val dialog = DialogUtils.showLoadingDialog(fragmentManager)
            // authParams sends a missing authType as an empty string.
            TokenManager.request(ApiClient.retrofitUser().thirdAuth(authParams(ext["authType"]?.asString)),
                    GoFunctionCallback(this, functionBean, dialog), this, RefreshBackListener())
        } else {
            openWeb(functionBean.htmlUrl, functionBean.menuName)
        }
    }

    /**
     * Always holds exactly one entry, authType, which is empty when the argument is null.
     */
    private fun authParams(authType: String?): TreeMap<String, String> {
        val map = TreeMap<String, String>()
        map["authType"] = authType ?: ""
        return map
    }

    /** The user agreed in ThirdAuthDialog: authorise, then open the menu's page. */
    fun authThird(functionBean: FunctionBean) {
        // This dialog is closed again in onFinish below.
        val dialog = DialogUtils.showLoadingDialog(fragmentManager)
        TokenManager.request(ApiClient.retrofitUser().authThird(authParams(functionBean.extJson?.get("authType")?.asString)),
                object : ApiCallback<Any, Response<Any>>() {
                    override fun onSuccess(model: Any) {
                        openWeb(functionBean.htmlUrl, functionBean.menuName)
                    }

                    override fun onFailure(msg: String?) {
                        if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg!!)
                    }

                    override fun onFinish() {
                        dialog.dismiss()
                    }
                }, this, RefreshBackListener())
    }

    /** The user agreed in ThirdAuthDialog for a banner: authorise, then open the banner's page. */
    fun authBannerThird(bean: HomeActivityBean) {
        // The same authorisation as authThird, but AuthBannerThirdCallback takes the banner and
        // the dialog.
        val dialog = DialogUtils.showLoadingDialog(fragmentManager)
        TokenManager.request(ApiClient.retrofitUser().authThird(authParams(bean.ext?.authType)),
                AuthBannerThirdCallback(bean, dialog), this, RefreshBackListener())
    }

    /**
     * A banner, popup ad or push tap: protocol signing check (ext.needProtocol), then the
     * third-party authorisation check (ext.needAuth), then its page.
     */
    fun onBannerClick(bean: HomeActivityBean) {
        val ext = bean.ext
        // With needProtocol, ext.protocolType is sent as businessCode, and onCardSignSucc later
        // receives the sign state together with the same banner.
        if (ext != null && ext.needProtocol) {
            val params = TreeMap<String, String>()
            params["businessCode"] = ext.protocolType
            mPresenter!!.bannerStatusV2(params, bean, DialogUtils.showLoadingDialog(fragmentManager))
        } else {
            // No ext, or no protocol need, goes straight to the authorisation step.
            goBanner(bean)
        }
    }

    private fun goBanner(bean: HomeActivityBean) {
        val ext = bean.ext
        if (ext != null && ext.needAuth) {
            // Wrapped in a Ref so that GoBannerFunctionCallback and this method share the same
            // mutable slot.
            val dialogRef = Ref.ObjectRef<LoadingDialog?>()
            dialogRef.element = DialogUtils.showLoadingDialog(fragmentManager)
            TokenManager.request(ApiClient.retrofitUser().thirdAuth(authParams(ext.authType)),
                    GoBannerFunctionCallback(this, bean, dialogRef), this, RefreshBackListener())
        } else {
            // A missing ext, or an unset isNativeBarShow, keeps needTitle true.
            openWeb(bean.path, bean.title, ext?.isNativeBarShow ?: true)
        }
    }

    override fun onCardSignSucc(cardSignBean: CardSignStatusBean?, bean: HomeActivityBean?, functionCode: Map<String, String>?) {
        // If either value is null nothing happens.
        if (cardSignBean == null || bean == null) return
        // Any status other than "SUCCESS" opens a cancelable SignDialog; a signed state continues
        // with goBanner and skips the protocol step.
        if (cardSignBean.signStatus != "SUCCESS") {
            SignDialog(true).setCallBack(CardSignClickListener(this, cardSignBean))
                    .cancelAble(true)
                    .show(fragmentManager!!, "signDialog")
        } else {
            goBanner(bean)
        }
    }

    override fun onCardSignFinish() {
    }

    /** Sign status of a menu's business: signed menus go on to the real-name check, others to signing. */
    override fun onSignOnlineStatusSucc(status: SignStatusBean, function: FunctionBean?, loadingDialog: LoadingDialog?) {
        // The dialog closes first, so no branch below leaves a spinner open.
        loadingDialog?.dismiss()
        // Without a menu there is nothing to open.
        if (function == null) return
        // Anything other than "SUCCESS", including an empty status, counts as unsigned.
        if (status.signStatus != "SUCCESS") {
            showSign(function, status)
            return
        }
        checkRealName(function.rightType, object : RealNameCheckCallback {
            override fun onNotNeedRealNameCallback() {
                goFunction(function, null)
            }
        }, object : AuthCheckListener {
            override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                // AUTHED opens the menu and AUTH_NO opens IDFragment; any other state does
                // nothing.
                if (authStatus === AuthCheckListener.AuthState.AUTHED) {
                    goFunction(function, null)
                } else if (authStatus === AuthCheckListener.AuthState.AUTH_NO) {
                    IDFragment.newInstance(parentFragment as SupportFragment, null)
                }
            }
        })
    }

    /** TPAD signing: while unsigned, a non-cancelable signing dialog is shown. */
    override fun onIndexSucc(bean: SignStatusBean?) {
        // Stored even when null, replacing any earlier status.
        mSignStatusBean = bean
        if (bean != null && bean.signStatus != "SUCCESS") {
            // Built without the true argument the banner path uses, and cancelAble(false) keeps it
            // on screen.
            SignDialog().setCallBack(IndexSignClickListener(this, bean))
                    .cancelAble(false)
                    .show(fragmentManager!!, "signDialog")
        }
    }

    override fun onIndexFailed(msg: String?) {
        // A failed TPAD status check shows a non-cancelable prompt whose only button is handled by
        // IndexFailedLambda.
        MaterialDialog(context!!)
                .title(null, "提示")
                .message(null, msg ?: "")
                .positiveButton(null, SpanUtil.colorText("重新登录", resources.getColor(R.color.blue_3A75F3)), IndexFailedLambda())
                .lifecycleOwner(activity)
                .cornerRadius(DisplayUtil.dp(2), null)
                .cancelable(false)
                .show()
    }

    override fun onIndexFinish() {
    }

    override fun getAgentSignStatusInfo(bean: AgentSignStatusBean?) {
        // Prompts only when the status is not "SUCCESS" and a signing address exists; a null bean
        // shows nothing.
        if (bean == null || bean.signStatus == "SUCCESS" || TextUtils.isEmpty(bean.signUrl)) return
        // Cancelable, unlike the index prompt; the positive button goes to AgentSignStatusLambda
        // with the bean.
        MaterialDialog(context!!)
                .title(null, "提示")
                .message(null, bean.signTips ?: "")
                .negativeButton(null, SpanUtil.colorText("取消", resources.getColor(R.color.gray_9)))
                .positiveButton(null, SpanUtil.colorText("续签", resources.getColor(R.color.blue_3A75F3)), AgentSignStatusLambda(bean, this))
                .lifecycleOwner(activity)
                .cornerRadius(DisplayUtil.dp(2), null)
                .show()
    }

    override fun onHomeAgentBaseSucc(bean: HomeAgentBaseBean?) {
        if (bean == null) return
        setCash(mBinding.cvIncome, bean.totalIncome)
        setCash(mBinding.cvFr, bean.frIncome)
        setCash(mBinding.cvReturn, bean.returnIncome)
    }

    /**
     * Shows any value through toString, and null becomes empty text.
     */
    private fun setCash(view: TextView, value: Any?) {
        view.text = value?.toString() ?: ""
    }

    override fun onHomeAgentBaseFailed(msg: String?) {
        addError(msg)
    }

    override fun onFinish() {
        finishOne()
    }

    override fun onTransInfoSucc(bean: TransInfoBean?) {
        if (bean == null) return
        setCash(mBinding.cvTrans, bean.todayTotalAmount)
        // The three counts go through toInt before display, so they show as whole numbers.
        setCash(mBinding.cvTransCount, bean.todayTransNumber.toInt())
        setCash(mBinding.cvShop, bean.todayNewShopTotal.toInt())
        setCash(mBinding.cvMerchant, bean.todayNewCustomerTotal.toInt())
    }

    override fun onTransInfoFailed(msg: String?) {
        addError(msg)
    }

    override fun onTransInfoFinish() {
        finishOne()
    }

    override fun onNoticeInfoUnReadSucc(bean: NoticeInfoUnReadBean?) {
        // Zero, a negative count or a null reply shows the plain icon.
        mBinding.ivMsg.setImageResource(if (bean != null && bean.unRead > 0) R.mipmap.icon_message_read else R.mipmap.icon_message)
    }

    override fun onNoticeInfoUnReadFailed(msg: String?) {
        addError(msg)
    }

    override fun onNoticeInfoUnReadFinish() {
        finishOne()
    }

    override fun onUserInfoSucc(bean: UserInfoBean?) {
        // Replaces the session profile even with null; the real-name flag is copied only from a
        // non-null profile.
        UserSession.userInfo.userInfoModel = bean
        if (bean != null) UserSession.userInfo.USER_IS_AUTH = bean.realNameStatus
        mBinding.tvName.text = bean?.agentName
        // Set only during an account switch; the account type is then fetched next, passing the
        // same dialog.
        mSwitchDialog?.let { mPresenter!!.getAccountType(JsonObject(), it) }
    }

    override fun onUserInfoFailed(msg: String?) {
        addError(msg)
        // A profile failure during a switch closes the dialog, and clearing the field stops the
        // switch chain.
        mSwitchDialog?.dismiss()
        mSwitchDialog = null
    }

    override fun onUserInfoFinish() {
        finishOne()
    }

    /** After an account switch the account type is stored and MainActivity starts again for the new account. */
    override fun onAccountTypeSucc(jsonObject: JsonObject?, jsonObject1: JsonObject?) {
        // Without accountType nothing is stored and the current activity stays.
        val accountType = jsonObject?.get("accountType")?.asString ?: return
        UserSession.userInfo.accountType = accountType
        CacheUtil.getInstance().setProperty("accountType", accountType)
        // Cleared before the restart, ending the switch chain.
        mSwitchDialog = null
        // A new MainActivity starts and the current one finishes, so the old screen is not left
        // behind.
        activity!!.startActivity(Intent(activity, MainActivity::class.java))
        activity!!.finish()
    }

    override fun onAccountTypeFailed(accountType: String?, msg: JsonObject?) {
        // The accountType argument is the text shown in the toast.
        if (!TextUtils.isEmpty(accountType)) ToastUtil.showToast(accountType!!)
        mSwitchDialog = null
    }

    override fun onAccountTypeFinish() {
    }

    /** Sub-accounts fill MainFragment's account panel; picking another one switches to it. */
    override fun onChildListSucc(list: ArrayList<AccountChildBean>?) {
        // Null entries are dropped; with one account or none there is nothing to switch to, and
        // ll_checkout is left as it was.
        val children = ArrayList(list?.filterNotNull() ?: emptyList())
        if (children.size <= 1) return
        mBinding.llCheckout.visibility = View.VISIBLE
        (parentFragment as MainFragment).initChildList(children, object : StringHandler {
            override fun onHandle(s: String) {
                // The chosen account string goes to switchAcc.
                mPresenter!!.switchAcc(s)
            }
        })
    }

    override fun onChildListFailed(msg: String?) {
    }

    override fun onChildListFinish() {
    }

    /**
     * The new account's tokens replace the old ones, the old push binding is dropped, and the
     * profile is reloaded before MainActivity restarts.
     */
    override fun onUserSwitchSucc(bean: SwitchAccBean?, loadingDialog: LoadingDialog?) {
        // A null reply only closes the dialog.
        if (bean == null) {
            loadingDialog?.dismiss()
            return
        }
        val userInfo = UserSession.userInfo
        if (!TextUtils.isEmpty(userInfo.deviceToken)) {
            // Unbinding runs only when a device token exists, and its reply goes to
            // UserSwitchCallback.
            TokenManager.request(ApiClient.retrofitTKPush().pushUnBind("YTK", userInfo.deviceToken), UserSwitchCallback(), this, RefreshBackListener())
        }
        userInfo.accessToken = bean.access_token
        userInfo.refreshToken = bean.refresh_token
        // expires_in is in seconds, so 7200 gives now plus 7,200,000 ms as the absolute expiry
        // time.
        userInfo.expiresIn = System.currentTimeMillis() + bean.expires_in * 1000
        CacheUtil.getInstance().setProperty("accessToken", bean.access_token)
        CacheUtil.getInstance().setProperty("refreshToken", bean.refresh_token)
        CacheUtil.getInstance().setProperty("expireTime", userInfo.expiresIn)
        // Reuses the presenter's dialog or opens a new one; a non-null mSwitchDialog is what makes
        // onUserInfoSucc go on to getAccountType.
        mSwitchDialog = loadingDialog ?: DialogUtils.showLoadingDialog(fragmentManager)
        mPresenter!!.getUserInfo(mBinding.swipeLayout)
    }

    override fun onUserSwitchFailed(msg: String?) {
        if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg!!)
    }

    override fun onUserSwitchFinish() {
    }

    /** Withdrawal: tax information first when the protocol is unsigned, otherwise the wallet. */
    override fun onProtocolCheckSucc(jsonObject: JsonObject?) {
        if (jsonObject == null) return
        // sign true opens AccountFragment directly; otherwise the reply's url and data open
        // CheckWebFragment.
        if (jsonObject["sign"].asBoolean) {
            AccountFragment.newInstance(parentFragment as SupportFragment, null)
            return
        }
        val map = HashMap<String, String>()
        // Every field of the optional data object is copied into a HashMap as a string; the
        // HashMap is Serializable, so it fits the bundle. Example: {"a":"1"} gives a map with a=1.
        jsonObject["data"]?.asJsonObject?.entrySet()?.forEach { map[it.key] = it.value.asString }
        val bundle = Bundle()
        bundle.putString("keyWebUrl", jsonObject["url"].asString)
        // The page gets an empty title.
        bundle.putString("key_web_title", "")
        bundle.putSerializable("data", map)
        CheckWebFragment.newInstance(parentFragment as SupportFragment, bundle)
    }

    /** Popup ad of the first activity; PopAnimatorListener moves it onto the banner when it ends. */
    fun showPop(list: List<HomeActivityBean>?) {
        // Only the first entry becomes the popup, while the whole list goes to
        // PopAnimatorListener.
        if (list.isNullOrEmpty()) return
        // The listener must exist before the dialog that it refers to, so it gets a Ref that is
        // filled right after the dialog is built.
        val dialogRef = Ref.ObjectRef<AdDialog?>()
        val dialog = AdDialog().setAdBean(this, list[0], PopAnimatorListener(this, list, dialogRef))
        dialogRef.element = dialog
        dialog.show(fragmentManager!!, "adDialog")
    }

    /** Shrinks view onto target (size and position) over 500 ms. */
    fun playAnimator(view: View, target: View, listener: Animator.AnimatorListener) {
        val viewLoc = IntArray(2)
        val targetLoc = IntArray(2)
        view.getLocationOnScreen(viewLoc)
        target.getLocationOnScreen(targetLoc)
        // Offsets that centre view's box on target's box: with view at y=100 and height 400, and
        // target at y=50 and height 40, this gives 50-100-(400-40)/2 = -230.
        val marginTop = targetLoc[1] - viewLoc[1] - (view.height - target.height) / 2
        val marginLeft = targetLoc[0] - viewLoc[0] - (view.width - target.width) / 2
        // Height and width run as separate ValueAnimators in one AnimatorSet; their listeners
        // apply each step together with these offsets.
        val height = ValueAnimator.ofInt(view.height, target.height)
        height.addUpdateListener(HeightAnimatorListener(view.height, target, view, marginTop))
        val width = ValueAnimator.ofInt(view.width, target.width)
        width.addUpdateListener(WidthAnimatorListener(view.width, target, view, marginLeft))
        val set = AnimatorSet()
        set.playTogether(height, width)
        set.duration = 500
        set.addListener(listener)
        set.start()
    }

    /** One location fix for merchant registration, kept in UserSession. */
    fun locationDing() {
        if (mLocationClient == null) {
            // The AMap SDK needs privacy show and agree to be reported before a client is
            // constructed.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            mLocationClient = AMapLocationClient(context)
            val option = AMapLocationClientOption()
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Asks for a single latest fix, and the listener stops the client after each result.
            option.isOnceLocationLatest = true
            mLocationClient!!.setLocationOption(option)
            mLocationClient!!.setLocationListener { location ->
                if (location != null && location.errorCode == 0) {
                    UserSession.latitude = location.latitude.toString()
                    UserSession.longitude = location.longitude.toString()
                    UserSession.locationTime = System.currentTimeMillis()
                    UserSession.userInfo.LOCATION_LATITUDE = UserSession.latitude
                    UserSession.userInfo.LOCATION_LONGITUDE = UserSession.longitude
                }
                mLocationClient?.stopLocation()
            }
        }
        // Each call starts a new fix on the client that was built once above.
        mLocationClient!!.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the client; a later locationDing call would build a new one.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }
}
