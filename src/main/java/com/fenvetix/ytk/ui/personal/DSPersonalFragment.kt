/*
 * A personal-center screen that loads the user's profile, unread-message state and the personal
 * menu through PersonalPresenter, and writes the results into UserSession and the view model. The
 * presenter reports back through the PersonalView callbacks. Each request's Finish callback
 * decrements finishCount, and the pull-to-refresh spinner stops only when that count reaches zero.
 * The screen refreshes once on creation, again when a CashEvent arrives, and on becoming visible
 * if the last user-info load is older than two minutes. It also runs the push switch, the
 * cache-clearing flow with its storage-permission prompt, and a click dispatcher that opens child
 * screens on the parent SupportFragment.
 */
package com.fenvetix.ytk.ui.personal

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentDsPersonalBinding
import com.fenvetix.ytk.dialog.ConfirmDialog
import com.fenvetix.ytk.event.CashEvent
import com.fenvetix.ytk.presenter.impl.PersonalPresenter
import com.fenvetix.ytk.resp.MenuBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.PersonalDetailBean
import com.fenvetix.ytk.ui.DSMainFragment
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.ui.MessageFragment
import com.fenvetix.ytk.ui.personal.safe.SafeSettingFragment
import com.fenvetix.ytk.util.CleanDataUtils
import com.fenvetix.ytk.util.NotificationUtil
import com.fenvetix.ytk.util.PushUtil
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.util.listener.CallPhoneUtils
import com.fenvetix.ytk.viewmodel.PersonalModel
import com.fenvetix.ytk.views.PersonalView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.model.UserInfoBean
import com.tencent.bugly.beta.Beta
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.callback.AuthCheckListener
import app.callback.ConfirmListener
import app.callback.StringHandler
import app.util.AppContext
import app.util.DisplayUtil
import app.util.EventBus
import app.util.AppLaunchUtils
import app.util.PermissionUtils
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession

import me.yokeyword.fragmentation.SupportFragment

import rx.Subscription

/**
 * 类说明：  个人
 */
@SuppressLint("SetTextI18n")
class DSPersonalFragment : BaseFragment<FragmentDsPersonalBinding, PersonalModel>(), PersonalView {

    /**
     * Created in onViewCreated before the first autoRefresh, because the refresh listener and
     * every later callback dereference it with !!.
     */
    private var mPersonalPresenter: PersonalPresenter? = null
    /**
     * Number of presenter requests whose Finish callback is still pending. A refresh sets it to 2
     * or 3, each Finish callback subtracts one, and finishRefresh runs once it is 0 or below.
     */
    private var finishCount = 0
    /**
     * Event-bus subscriptions opened by this fragment; they are released in onDestroy rather than
     * when the view goes away.
     */
    private val mRxList = mutableListOf<Subscription>()
    /**
     * Guards addCheckChangeListener so the push switch gets its listener only once, even though
     * onUserInfoSucc runs on every refresh.
     */
    private var hasAddCheckListener = false

    /**
     * 检查手机应用程序通知未开启跳转设置
     */
    private fun checkSysNotification() {
        // Shows a dialog only when system notifications are off for the top activity; when they
        // are on, nothing happens.
        if (!NotificationUtil.isNotifyEnabled(AppContext.topActivity)) {
            ConfirmDialog().setTitle("消息通知").setOk("前往").setCancel("拒绝")
                .setTips("您未开启系统通知权限，请前往开启").cancelAble(false)
                .setCallBack(object : StringHandler {
                    override fun onHandle(tag: String) {
                        // The dialog passes "ok" for the confirm button; any other tag, such as a
                        // refusal, just closes it.
                        if (tag == "ok") {
                            NotificationUtil.goNotificationSetting(context)
                        }
                    }
                }).show(fragmentManager!!, "confirmDialog")
        }
    }


    override fun onUserInfoSucc(it: UserInfoBean) {
        if (TextUtils.isEmpty(UserSession.getUserInfo().AGENT_NO)) {
            if (UserSession.getUserInfo().isLoginStatus) {
                UserSession.getUserInfo().isLoginStatus = false
                UserSession.getUserInfo().AGENT_NO = it.agentNo
            }
        }
        // The cold-start flag is set once and never cleared here, so the inner assignment takes
        // effect only on the first success after a cold start with a token.
        if (UserSession.getUserInfo().coldStartWithToken) {
            if (!UserSession.getUserInfo().hasSendColdStartInfo) {
                UserSession.getUserInfo().hasSendColdStartInfo = true
            }
        }
        // Null business-code lists are replaced with empty ones before the bean is stored, so code
        // reading the cached model sees lists, never null.
        if (it.businessCode == null) {
            it.businessCode = ArrayList()
        }
        if (it.businessCodeSign == null) {
            it.businessCodeSign = ArrayList()
        }
        mViewModel!!.userInfo = it
        // onSupportVisible compares this timestamp against the current time to decide whether the
        // screen data is stale.
        UserSession.getUserInfo().LAST_REFRESH_TIME = System.currentTimeMillis()
        UserSession.getUserInfo().userInfoModel = it
        UserSession.getUserInfo().USER_IS_AUTH = it.realNameStatus
        UserSession.getUserInfo().USER_SETTLE_STATUS = it.settleStatus
        UserSession.getUserInfo().IS_PUSH = it.isPush
        UserSession.getUserInfo().HOT_LINE = it.hotLine
        UserSession.getUserInfo().ROLE = it.role
        UserSession.getUserInfo().AGENT_NO = it.agentNo
        UserSession.getUserInfo().LEVEL = it.level
        UserSession.getUserInfo().INVOICE = it.invoice
        UserSession.getUserInfo().AGENCY_NO = it.agencyNo
        UserSession.getUserInfo().PARENT_AGENT_NO = it.parentAgentNo
        if (mViewModel!!.personalDetailBean != null) {
            UserSession.getUserInfo().userInfoModel!!.phoneNo = mViewModel!!.personalDetailBean!!.phoneNo
        }
        // The switch is synced before addCheckChangeListener runs, so on the first load this
        // assignment does not reach the listener.
        if (UserSession.getUserInfo().userInfoModel != null)
            mBinding.swPush.isChecked = UserSession.getUserInfo().pushStatus
        addCheckChangeListener()
        // The settle status is compared with the literal "已绑定" (bound), so any other value,
        // including null, shows the "去绑定" (go bind) prompt.
        if (UserSession.getUserInfo().USER_SETTLE_STATUS == "已绑定") {
            mBinding.tvBankBind.text = "已绑定>"
        } else {
            mBinding.tvBankBind.text = "去绑定>"
        }
    }

    override fun onUserInfoFailed(msg: String) {
    }

    override fun onUserInfoFinish() {
        // Paired with the getUserInfo call in the refresh listener; whichever Finish callback
        // brings the count to zero or below stops the spinner.
        finishCount--

        if (finishCount <= 0)
            mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {

        // Only stores the detail bean; unlike onDSUserEditInfoSucc it does not update the session
        // phone number or the phone row.
        mViewModel!!.personalDetailBean = personalDetailBean
    }

    override fun onDSUserEditInfoSucc(it: PersonalDetailBean) {
        mViewModel!!.personalDetailBean = it
        // The phone number is pushed into the cached model only when one exists; otherwise
        // onUserInfoSucc copies it later from the detail bean.
        if (UserSession.getUserInfo().userInfoModel != null) {
            UserSession.getUserInfo().userInfoModel!!.phoneNo = it.phoneNo
        }
        // The phone row is hidden for a null or empty number and shown otherwise.
        if (TextUtils.isEmpty(it.phoneNo)) {
            mBinding.tvPhone.visibility = View.GONE
        } else {
            mBinding.tvPhone.visibility = View.VISIBLE
        }
    }

    override fun onUserEditInfoFailed(msg: String) {
    }

    override fun onUserEditInfoFinish() {
        finishCount--
        if (finishCount <= 0)
            mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onPushSucc(success: Boolean) {
        // Re-enables the switch that the check listener disabled before sending the request.
        mBinding.swPush.isEnabled = true
        // The stored push state becomes the server result, and that result decides below whether
        // the push SDK is started or stopped.
        UserSession.getUserInfo().pushStatus = success
        if (UserSession.getUserInfo().pushStatus) {
            // The SDK is started or stopped only while PushUtil.sPushStatus is 0; for any other
            // value only the session flag changes.
            if (PushUtil.sPushStatus == 0)
                PushUtil.startPush()
            checkSysNotification()
        } else {
            if (PushUtil.sPushStatus == 0)
                PushUtil.stopPush()
            // When push is turned off, the time is saved under "notificationTime" plus the agent
            // number. If that agent number is null, Kotlin string concatenation makes the key end
            // in "null".
            CacheUtil.getInstance().setProperty(
                "notificationTime" + UserSession.getUserInfo().userInfoModel?.agentNo,
                System.currentTimeMillis()
            )
        }
    }

    override fun onPushFailed(msg: String) {
        // The switch is reset to the stored state while still disabled, so the check listener
        // ignores this change and sends no second request.
        mBinding.swPush.isChecked = UserSession.getUserInfo().pushStatus
        mBinding.swPush.isEnabled = true
    }


    /**
     * 初始化技本事件
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // Any CashEvent posted on the app event bus triggers a full pull-to-refresh, which reloads
        // the balance data after cash operations.
        mRxList.add(EventBus.getInstance().toObservable(CashEvent::class.java).subscribe({
            mBinding.swipeLayout.autoRefresh(0)
        }))
        // The presenter receives this fragment as its PersonalView, so every request reports back
        // through the callbacks above.
        mPersonalPresenter = PersonalPresenter(this)

        //刷新事件
        mBinding.swipeLayout.setOnRefreshListener {
            // Two pending Finish callbacks are expected: one for unread notices and one for user
            // info.
            finishCount = 2
            // If the ID number or the name is missing from the session, the edit-info request is
            // added too. For example, with USER_NAME empty the count becomes 3 and three Finish
            // callbacks bring it to 0.
            if (TextUtils.isEmpty(UserSession.getUserInfo().USER_ID_NUM) || TextUtils.isEmpty(
                    UserSession.getUserInfo().USER_NAME
                )
            ) {
                finishCount++
                mPersonalPresenter!!.getDSUserEditInfo(mBinding.swipeLayout)
            }
            // The swipe layout is passed to the presenter, presumably as its refresh host.
            mPersonalPresenter!!.getNoticeInfoUnRead(mBinding.swipeLayout)
            mPersonalPresenter!!.getUserInfo(mBinding.swipeLayout)
            mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
        }

        // The refresh listener has to be registered before this call, because autoRefresh fires it
        // and starts the first load.
        mBinding.swipeLayout.autoRefresh(0)
        if (UserSession.getUserInfo().userInfoModel != null)
            mBinding.swPush.isChecked = UserSession.getUserInfo().pushStatus
        if (UserSession.getUserInfo().USER_SETTLE_STATUS == "已绑定") {
            mBinding.tvBankBind.text = "已绑定>"
        } else {
            mBinding.tvBankBind.text = "去绑定>"
        }
        mBinding.tvVersion.text = "1.1.6"
        mBinding.llOnline.setOnClickListener(this)
        mBinding.llLogout.setOnClickListener(this)
        mBinding.llReset.setOnClickListener(this)
        mBinding.rlBalance.setOnClickListener(this)
        mBinding.rlPersonal.setOnClickListener(this)
        mBinding.llAboutUs.setOnClickListener(this)
        mBinding.llBank.setOnClickListener(this)
        mBinding.ivMsg.setOnClickListener(this)
        mBinding.llCache.setOnClickListener(this)
        mBinding.llFeedback.setOnClickListener(this)
        mBinding.llSafe.setOnClickListener(this)
        mBinding.llUpdate.setOnClickListener(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are released in onDestroy, so a CashEvent arriving between onDestroyView
        // and onDestroy still reaches the refresh callback.
        for (subscription in mRxList) {
            subscription.unsubscribe()
        }
        mRxList.clear()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Views are touched only after binding exists, because onSupportVisible can run before the
        // view is created.
        if (isBindingInit) {
            mBinding.swPush.isChecked = UserSession.getUserInfo().pushStatus
            // With no cached model, the safe call yields null and toString turns it into the
            // string "null", which is what formatAmount receives.
            mBinding.tvBalance.text = AmountUtil.formatAmount(
                UserSession.getUserInfo().userInfoModel?.dsTotalIncome.toString()
            )
        }
        // The threshold is 2 * 60 * 1000 = 120000 ms. For example, a last refresh 150000 ms ago
        // reloads the data, while one 60000 ms ago does not.
        if (System.currentTimeMillis() - UserSession.getUserInfo().LAST_REFRESH_TIME > 2 * 60 * 1000) {
            // Counted so that the onUserEditInfoFinish and onNoticeInfoUnReadFinish decrements for
            // these two requests have matching increments.
            finishCount += 2
            mPersonalPresenter!!.getDSUserEditInfo(mBinding.swipeLayout)
            mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
            mPersonalPresenter!!.getNoticeInfoUnRead(null)
        }
    }

    override fun onMenuMySucc(datas: List<MenuBean>) {
        if (datas.isNotEmpty()) {
            mBinding.llContainer.visibility = View.VISIBLE
            //移除旧数据
            while (mBinding.llContainer.childCount > 1) {
                mBinding.llContainer.removeViewAt(0)
            }
            //添加新数据
            datas.forEach {
                // Items with isShow false are skipped entirely, so the container can end up
                // holding only the fixed child.
                if (it.isShow) {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_personal, null)
                    val ivHeader: ImageView = view.findViewById(R.id.iv_header)
                    val tvTitle: TextView = view.findViewById(R.id.tv_title)
                    val tvDesc: TextView = view.findViewById(R.id.tv_desc)
                    Glide.with(context!!).load(it.iconUrl).into(ivHeader)
                    tvTitle.text = it.menuName
                    if (!TextUtils.isEmpty(it.menuDesc))
                        tvDesc.text = Html.fromHtml(it.menuDesc)
                    // The click looks at extJson. If it is null, the item opens h5Url in a web
                    // page. If its type is "XCX", a WeChat mini program is launched. For any other
                    // type, the web page opens only when h5Url is not empty.
                    view.setOnClickListener { _ ->
                        //XCX 跳转小程序
                        if (it.extJson != null) {
                            if ("XCX" == it.extJson!!.type) {
                                // Without WeChat installed, the mini program is not launched and
                                // an error toast is shown instead.
                                if (AppLaunchUtils.isWeChatInstalled()) {
                                    val api = WXAPIFactory.createWXAPI(
                                        context,
                                        "YOUR_WECHAT_APP_ID"
                                    )
                                    val req = WXLaunchMiniProgram.Req()
                                    //填小程序原始id
                                    req.userName = it.extJson!!.userName
                                    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.path = it.extJson!!.path
                                    //可选打开 开发版，体验版和正式版
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                                    // The request carries the mini program's user name and
                                    // optional path from extJson and always asks for the release
                                    // build.
                                    api.sendReq(req)
                                } else {
                                    ToastUtil.showError("请先安装微信")
                                }
                            } else if (!TextUtils.isEmpty(it.h5Url)) {
                                // The web screen reads its title from "key_web_title" and its
                                // address from "keyWebUrl".
                                val bundleCert = Bundle()
                                bundleCert.putString("key_web_title", it.menuName)
                                bundleCert.putString("keyWebUrl", it.h5Url)
                                WebFragment.startForResult(
                                    this.parentFragment as SupportFragment, bundleCert
                                )
                            }
                        } else {
                            // With no extJson, the web page opens without checking whether h5Url
                            // is empty.
                            val bundleCert = Bundle()
                            bundleCert.putString("key_web_title", it.menuName)
                            bundleCert.putString("keyWebUrl", it.h5Url)
                            WebFragment.startForResult(
                                this.parentFragment as SupportFragment, bundleCert
                            )
                        }
                    }
                    // Inserting at childCount - 1 keeps the fixed view last. For example, with 1
                    // child the first item goes to index 0, the second to index 1, and the fixed
                    // view ends at index 2.
                    mBinding.llContainer.addView(view, mBinding.llContainer.childCount - 1)
                }
            }
            // If all items were hidden, only the fixed child is left (childCount 1), so the whole
            // container is hidden.
            if (mBinding.llContainer.childCount == 1) mBinding.llContainer.visibility = View.GONE
        } else {
            mBinding.llContainer.visibility = View.GONE
        }
    }

    override fun onMenuMyFailed(msg: String) {
    }

    override fun onNoticeInfoUnReadSucc(noticeInfoUnReadBean: NoticeInfoUnReadBean) {
        // Any unread count above zero switches the message icon to the unread variant; zero or
        // below restores the normal icon.
        if (noticeInfoUnReadBean.unRead.toInt() > 0) {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message_read)
        } else {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message)
        }
    }

    override fun onNoticeInfoUnReadFailed(msg: String) {
    }

    override fun onNoticeInfoUnReadFinish() {
        // Shared counter with the other Finish callbacks, so the spinner stops only after the last
        // outstanding request in a refresh.
        finishCount--
        if (finishCount <= 0)
            mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.ll_cache ->
                clearCache()
            // The span range 6 to 11 colors exactly the five digits after the six-character prefix
            // "拨打客服电话". The positive button dials the same number.
            R.id.ll_online ->
                MaterialDialog(context!!).title(null, "提示")
                    .message(
                        null,
                        SpanUtil.colorTextRange(
                            "拨打客服电话90000",
                            context!!.resources.getColor(R.color.red_f94945),
                            6, 11
                        )
                    )
                    .negativeButton(
                        null,
                        SpanUtil.colorText(
                            "取消",
                            context!!.resources.getColor(R.color.gray_9)
                        )
                    )
                    .positiveButton(
                        null,
                        SpanUtil.colorText(
                            "拨打",
                            context!!.resources.getColor(R.color.blue_3a75f3)
                        )
                    ) {
                        //拨打客服热线电话
                        CallPhoneUtils.callPhone("90000")
                    }.lifecycleOwner(this).cornerRadius(DisplayUtil.dp2px(2), null).cancelable(false)
                    .show()
            R.id.ll_logout ->
                MaterialDialog(context!!).title(null, "提示")
                    .message(null, "确定退出账号吗?")
                    .negativeButton(
                        null,
                        SpanUtil.colorText(
                            "取消",
                            context!!.resources.getColor(R.color.gray_9)
                        )
                    )
                    .positiveButton(
                        null,
                        SpanUtil.colorText(
                            "退出登录",
                            context!!.resources.getColor(R.color.gray_9)
                        )
                    ) {
                        // Pops back to DSMainFragment, which stays on the stack because of the
                        // false argument. The login route is opened 500 ms later from a post on a
                        // view.
                        popTo(DSMainFragment::class.java, false)
                        mBinding.llLogout.postDelayed({
                            (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin()
                        }, 500)
                    }.lifecycleOwner(activity).cornerRadius(DisplayUtil.dp2px(2), null).cancelable(false)
                    .show()
            // The auth check decides the target. Authenticated users open the account screen with
            // app type "DSBX", a cancelled check does nothing, and any other state opens the
            // identity screen.
            R.id.rl_balance ->
                UserSession.getUserInfo().checkAuth(object : AuthCheckListener {
                    override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                        if (authStatus === AuthCheckListener.AuthState.AUTHED) {
                            val bundle = Bundle()
                            bundle.putString("keyAppType", "DSBX")
                            AccountFragment.newInstance(parentFragment as SupportFragment, bundle)
                        } else if (authStatus !== AuthCheckListener.AuthState.AUTH_CANCEL) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            R.id.rl_personal ->
                UserSession.getUserInfo().checkAuth(object : AuthCheckListener {
                    override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                        if (authStatus === AuthCheckListener.AuthState.AUTHED) {
                            // Same branching as the balance row: authenticated users open personal
                            // info, other non-cancel states open the identity screen.
                            DSPersonalInfoFragment.newInstance(parentFragment as SupportFragment, null)
                        } else if (authStatus !== AuthCheckListener.AuthState.AUTH_CANCEL) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            R.id.ll_about_us ->
                AboutUsFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.ll_bank ->
                UserSession.getUserInfo().checkAuth(object : AuthCheckListener {
                    override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                        if (authStatus === AuthCheckListener.AuthState.AUTHED) {
                            // Being authenticated is not enough here. An unbound settle status
                            // also sends the user to the identity screen instead of the bank
                            // screen.
                            if (UserSession.getUserInfo().USER_SETTLE_STATUS == "已绑定") {
                                BankFragment.newInstance(parentFragment as SupportFragment, null)
                            } else {
                                IDFragment.newInstance(parentFragment as SupportFragment, null)
                            }
                        } else if (authStatus !== AuthCheckListener.AuthState.AUTH_CANCEL) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }

                })

            R.id.ll_feedback ->
                FeedbackFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.ll_safe ->
                SafeSettingFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.ll_reset ->
                ResetPwdFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.iv_msg ->
                MessageFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.ll_update -> {
                // The update check is delegated entirely to the Bugly Beta SDK.
                Beta.checkUpgrade()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun clearCache() {
        // Storage permissions are checked only when the label shows "0.00KB"; any other label goes
        // straight to the confirm dialog below.
        if ("0.00KB" == (mBinding.tvCache.text.toString())) {
            //未获得SD卡读写权限时先申请权限
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // An explanation step comes first; the system permission request runs only if the
                // user accepts it, and onCancel does nothing.
                PermissionUtils.requestPermissions(object : ConfirmListener {
                    override fun onOk() {
                        XXPermissions.with(AppContext.topActivity)
                            .permission(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).request(object : OnPermission {
                                override fun hasPermission(
                                    granted: MutableList<String>,
                                    all: Boolean
                                ) {
                                    // The size is recomputed and the dialog shown only when both
                                    // permissions are granted; partial grants and denials end the
                                    // flow silently.
                                    if (all) {
                                        mBinding.tvCache.text =
                                            CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
                                        ///删除缓存
                                        MaterialDialog(context!!).title(null, "提示")
                                            .message(
                                                null,
                                                SpanUtil.colorTextRange(
                                                    "您确定要删除缓存数据吗？",
                                                    context!!.resources.getColor(R.color.gray_6),
                                                    0, 12
                                                )
                                            )
                                            .negativeButton(
                                                null,
                                                SpanUtil.colorText(
                                                    "取消",
                                                    context!!.resources.getColor(R.color.gray_9)
                                                )
                                            )
                                            .positiveButton(
                                                null,
                                                SpanUtil.colorText(
                                                    "确定",
                                                    context!!.resources.getColor(R.color.red_fa7268)
                                                )
                                            ) {
                                                // After clearing, the size is read again so the
                                                // label shows what remains rather than assuming
                                                // zero.
                                                CleanDataUtils.clearAllCache(AppContext.topActivity)
                                                mBinding.tvCache.text =
                                                    CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
                                                ToastUtil.show("缓存清理完成")
                                            }.lifecycleOwner(this@DSPersonalFragment)
                                            .cornerRadius(DisplayUtil.dp2px(2), null)
                                            .cancelable(false).show()
                                    }
                                }

                                override fun noPermission(
                                    denied: MutableList<String>,
                                    never: Boolean
                                ) {
                                }
                            })
                    }

                    override fun onCancel() {
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // This return keeps the dialog below from opening while the permission request is
                // still pending; the granted branch shows its own copy.
                return
            }
        }
        ///删除缓存
        MaterialDialog(context!!).title(null, "提示")
            .message(
                null,
                SpanUtil.colorTextRange(
                    "您确定要删除缓存数据吗？",
                    context!!.resources.getColor(R.color.gray_6),
                    0, 12
                )
            )
            .negativeButton(
                null,
                SpanUtil.colorText(
                    "取消",
                    context!!.resources.getColor(R.color.gray_9)
                )
            )
            .positiveButton(
                null,
                SpanUtil.colorText(
                    "确定",
                    context!!.resources.getColor(R.color.red_fa7268)
                )
            ) {
                CleanDataUtils.clearAllCache(AppContext.topActivity)
                mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
                ToastUtil.show("缓存清理完成")
            }.lifecycleOwner(this).cornerRadius(DisplayUtil.dp2px(2), null).cancelable(false).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ds_personal
    }

    override fun doAfterAnim() {
    }

    private fun checkWechat(): Boolean {
        try {
            val pinfo = context!!.packageManager.getInstalledPackages(0)
            // Scans every installed package for the WeChat package name. Any exception during the
            // lookup makes the method report true.
            for (i in pinfo)
                if ("com.tencent.mm" == i.packageName)
                    return true
            return false
        } catch (e: Exception) {
            return true
        }
    }

    private fun addCheckChangeListener() {
        if (!hasAddCheckListener) {
            hasAddCheckListener = true
            // The switch is set before the listener is attached, so this initial assignment does
            // not send a push request.
            mBinding.swPush.isChecked = UserSession.getUserInfo().pushStatus
            mBinding.swPush.setOnCheckedChangeListener { _, checked ->
                if (!mBinding.swPush.isEnabled) return@setOnCheckedChangeListener
                // The switch stays disabled until onPushSucc or onPushFailed re-enables it, so
                // only one push request is in flight at a time.
                mBinding.swPush.isEnabled = false
                mPersonalPresenter!!.pushReception(checked)
            }
        }
    }

    /**
     * The status bar is transparent, and needSetStatusHeight returns false so the base fragment
     * adds no status-bar padding.
     */
    override fun statusBarColor() = R.color.transparent

    //数据绑定变量 id
    override fun getVariableId() = BR.personalModel
    override fun needSetStatusHeight() = false
}
