/*
 * Runs the personal-center screen. A pull-to-refresh asks PersonalPresenter for user info, unread
 * notices and the custom menu, plus editable profile info when the session lacks an ID number or
 * name, and the PersonalView callbacks fill the bound layout. finishCount is counted down by the
 * finish callbacks so the refresh spinner stops after the counted requests answer. onUserInfoSucc
 * copies user data into the UserSession singleton, which the other handlers read for push status,
 * settlement status and the last refresh time. Clicks open child pages through the parent
 * SupportFragment, mostly after an auth check.
 */
package com.fenvetix.ytk.ui.personal

import android.Manifest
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
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentPersonalBinding
import com.fenvetix.ytk.dialog.ConfirmDialog
import com.fenvetix.ytk.event.CashEvent
import com.fenvetix.ytk.event.SwitchAccountEvent
import com.fenvetix.ytk.presenter.impl.PersonalPresenter
import com.fenvetix.ytk.resp.MenuBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.PersonalDetailBean
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.ui.MainFragment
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
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.callback.AuthCheckListener
import app.callback.ConfirmListener
import app.callback.StringHandler
import app.util.AppContext
import app.util.DisplayUtil
import app.util.AppLaunchUtils
import app.util.PermissionUtils
import app.util.EventBus
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession
import com.xuexiang.xupdate.XUpdate
import me.yokeyword.fragmentation.SupportFragment
import rx.Subscription

class PersonalFragment : BaseFragment<FragmentPersonalBinding, PersonalModel>(), PersonalView {

    /**
     * Created in onViewCreated and used with !! everywhere else, so the refresh listener, the push
     * switch and onSupportVisible rely on onViewCreated having run first.
     */
    private var mPersonalPresenter: PersonalPresenter? = null

    /**
     * Holds the event-bus subscriptions made in onViewCreated so that onDestroy can unsubscribe
     * each one.
     */
    private val mRxList = ArrayList<Subscription>()

    /**
     * Number of finish callbacks still awaited before the spinner is stopped. A refresh sets it to
     * 2 for notices and user info, or 3 when edit info is also requested. onSupportVisible adds 2.
     * Each of onNoticeInfoUnReadFinish, onUserInfoFinish and onUserEditInfoFinish subtracts 1, and
     * finishRefresh runs once it is 0 or below.
     */
    private var finishCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //下拉刷新
        SwipeUtil.initHeader(mBinding.header)
        // Only pull-down refresh is used, so load-more is switched off.
        mBinding.swipeLayout.setEnableLoadMore(false)

        //监听提现成功的通知
        mRxList.add(
            EventBus.getInstance().toObservable(CashEvent::class.java).subscribe(
                {
                    //下拉刷新
                    mBinding.swipeLayout.autoRefresh(0)
                })
        )

        //监听切换账户的通知
        mRxList.add(
            EventBus.getInstance().toObservable(SwitchAccountEvent::class.java).subscribe(
                {
                    //下拉刷新
                    mBinding.swipeLayout.autoRefresh(0)
                })
        )

        // Must exist before autoRefresh below fires the refresh listener, which dereferences it
        // with !!.
        mPersonalPresenter = PersonalPresenter(this)

        mBinding.swipeLayout.setOnRefreshListener {
            // Resets the pending count for this refresh instead of adding to it. Example: with ID
            // number and name present it is 2; the notice finish brings it to 1, the user-info
            // finish brings it to 0, and the spinner stops.
            finishCount = 2
            // Edit info is only fetched when the session is missing the ID number or the user
            // name. In that case a third finish callback is expected, hence the extra count.
            if (TextUtils.isEmpty(UserSession.getInstance().USER_ID_NUM) || TextUtils.isEmpty(
                    UserSession.getInstance().USER_NAME
                )
            ) {
                finishCount += 1
                mPersonalPresenter!!.getUserEditInfo(mBinding.swipeLayout)
            }
            // The menu request is not included in finishCount because it has no finish callback
            // here, so the spinner may stop before the menu arrives.
            mPersonalPresenter!!.menuMy()
            mPersonalPresenter!!.getNoticeInfoUnRead(mBinding.swipeLayout)
            mPersonalPresenter!!.getUserInfo(mBinding.swipeLayout)
            // Cache size is recomputed synchronously on every refresh and shown as the text that
            // clearCache later compares against "0.00KB".
            mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
        }
        //下拉刷新
        mBinding.swipeLayout.autoRefresh(0)

        // Shows the stored push preference only once a user model is present in the session;
        // otherwise the switch keeps its layout default until onUserInfoSucc.
        if (UserSession.getInstance().userInfoModel != null) {
            mBinding.swPush.isChecked =
                UserSession.getInstance().pushStatus
        }
        // The bank row label is driven by the literal settlement status string. Any value other
        // than exactly "已绑定", including null, shows the unbound label.
        if (UserSession.getInstance().USER_SETTLE_STATUS == "已绑定") {
            mBinding.tvBankBind.text = "已绑定>"
        } else {
            mBinding.tvBankBind.text = "去绑定>"
        }
        mBinding.tvVersion.text = "1.1.6"
        // Every listed row routes to the same onClick below, which dispatches on the view id.
        mBinding.llOnline.setOnClickListener(this)
        mBinding.llLogout.setOnClickListener(this)
        mBinding.llReset.setOnClickListener(this)
        mBinding.rlBalance.setOnClickListener(this)
        mBinding.rlPersonal.setOnClickListener(this)
        mBinding.llAboutUs.setOnClickListener(this)
        mBinding.llData.setOnClickListener(this)
        mBinding.llBank.setOnClickListener(this)
        mBinding.ivMsg.setOnClickListener(this)
        mBinding.llCache.setOnClickListener(this)
        mBinding.llFeedback.setOnClickListener(this)
        mBinding.llSafe.setOnClickListener(this)
        mBinding.llUpdate.setOnClickListener(this)
        mBinding.llMore.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // All navigation goes through parentFragment cast to SupportFragment, so this fragment
        // must be hosted inside a SupportFragment parent or the cast throws.
        when (v!!.id) {
            R.id.rl_personal -> UserSession.getInstance().checkAuth(
                object : AuthCheckListener {
                    override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                        // AUTHED opens the personal info page. AUTH_CANCEL does nothing. Every
                        // other state sends the user to identity verification.
                        when (authStatus) {
                            AuthCheckListener.AuthState.AUTHED -> PersonalInfoFragment.newInstance(parentFragment as SupportFragment, null)
                            AuthCheckListener.AuthState.AUTH_CANCEL -> {
                            }
                            else -> IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            R.id.ll_update -> checkUpdate()
            R.id.ll_safe -> SafeSettingFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.ll_feedback -> FeedbackFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.ll_cache -> clearCache()
            R.id.ll_bank -> {
                UserSession.getInstance().checkAuth(
                    object : AuthCheckListener {
                        override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                            when (authStatus) {
                                AuthCheckListener.AuthState.AUTHED -> {
                                    // Even when authenticated, an unbound settlement status leads
                                    // to identity verification instead of the bank page, using the
                                    // same string test as the row label.
                                    if (UserSession.getInstance().USER_SETTLE_STATUS == "已绑定") {
                                        BankFragment.newInstance(parentFragment as SupportFragment, null)
                                    } else {
                                        IDFragment.newInstance(parentFragment as SupportFragment, null)
                                    }

                                }
                                AuthCheckListener.AuthState.AUTH_CANCEL -> {
                                }
                                else -> IDFragment.newInstance(parentFragment as SupportFragment, null)
                            }
                        }
                    })
            }
            R.id.ll_data -> {
                val bundle = Bundle()
                // WebFragment reads its title and URL from these two bundle keys; the same keys
                // are used for ll_more and for menu items.
                bundle.putString("key_web_title", "数据下载")
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "data_download")
                WebFragment.startForResult(parentFragment as SupportFragment, bundle)
            }
            R.id.ll_about_us -> AboutUsFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.rl_balance -> {
                UserSession.getInstance().checkAuth(
                    object : AuthCheckListener {
                        override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                            when (authStatus) {
                                AuthCheckListener.AuthState.AUTHED ->
                                    //钱包
                                    AccountFragment.newInstance(parentFragment as SupportFragment, null)
                                AuthCheckListener.AuthState.AUTH_CANCEL -> {
                                }
                                else -> IDFragment.newInstance(parentFragment as SupportFragment, null)
                            }
                        }
                    }
                )
            }
            R.id.ll_reset ->
                //修改密码
                ResetPwdFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.iv_msg -> MessageFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.ll_online -> {
                // The span range 6 to 11 covers the five digits that follow the six leading
                // characters of the message, so only the number is colored.
                val toCallPhone = MaterialDialog(context!!).title(null, "提示")
                    .message(
                        null,
                        SpanUtil.colorTextRange(
                            "拨打客服电话55501",
                            context!!.resources.getColor(R.color.red_f94945),
                            6,
                            11
                        )
                    )
                    .negativeButton(
                        null,
                        SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9))
                    )
                    .positiveButton(
                        null,
                        SpanUtil.colorText("拨打", context!!.resources.getColor(R.color.blue_3a75f3))
                    ) { CallPhoneUtils.callPhone("55501") }
                // Binding the dialog to this fragment's lifecycle lets it be dismissed with the
                // fragment. cancelable(false) means only the two buttons close it.
                toCallPhone.lifecycleOwner(this)
                    .cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
                    .show()
            }
            R.id.ll_logout -> {
                MaterialDialog(context!!)
                    .title(null, "提示")
                    .message(null, "确定退出账号吗?")
                    .negativeButton(
                        null,
                        SpanUtil.colorText("取消", context!!.resources.getColor(R.color.blue_3a75f3))
                    )
                    .positiveButton(
                        null,
                        SpanUtil.colorText("退出登录", context!!.resources.getColor(R.color.gray_9))
                    ) {
                        // Pops back to MainFragment without popping MainFragment itself. The login
                        // page is then opened 500 ms later from a runnable posted on the logout
                        // row, through the app router looked up by path.
                        popTo(MainFragment::class.java, false)
                        mBinding.llLogout.postDelayed({
                            val iAppRouter = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                            iAppRouter.goLogin()
                        }, 500)
                    }
                    .lifecycleOwner(activity)
                    .cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
                    .show()
            }
            R.id.ll_more -> {
                val bundle = Bundle()
                bundle.putString("key_web_title", "自定义链接")
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.customUrl)
                WebFragment.startForResult(parentFragment as SupportFragment, bundle)
            }
        }
    }

    override fun doAfterAnim() {
    }

    override fun getVariableId(): Int = BR.personalModel

    override fun getLayoutId(): Int = R.layout.fragment_personal

    override fun needSetStatusHeight(): Boolean = false

    override fun statusBarColor(): Int = R.color.transparent

    override fun onDestroy() {
        super.onDestroy()
        for (subscription in mRxList) {
            subscription.unsubscribe()
        }
        mRxList.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 点击检查更新
     */
    private fun checkUpdate() {
        // Asks the server's checkVersion endpoint for an update in manual mode, with background
        // download disabled, so the user answers the update prompt in the foreground.
        XUpdate.newBuild(requireContext())
            .updateUrl(ApiService.API_SERVER_URL.tkApi + "htkuser/update/checkVersion")
            .isAutoMode(false)
            .promptThemeColor(resources.getColor(R.color.blue_3a75f3))
            .promptTopResId(R.mipmap.pic_update_top)
            .supportBackgroundUpdate(false)
            .update()
    }

    //缓存显示为0.00KB且缺少读写存储卡权限时，先申请权限
    private fun clearCache() {
        // The permission path is taken only when the shown size is exactly "0.00KB" and at least
        // one of the two storage permissions is denied. Any other size, or both permissions
        // granted, goes straight to the confirm dialog at the end.
        if ("0.00KB" == mBinding.tvCache.text.toString() && (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED)
        ) {
            //请求存储权限
            PermissionUtils.requestPermissions(
                object : ConfirmListener {
                    // Runs after the user accepts the explanation shown by PermissionUtils, then
                    // asks the system for both permissions through XXPermissions.
                    override fun onOk() {
                        XXPermissions.with(AppContext.topActivity)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(object : OnPermission {
                                override fun hasPermission(granted: List<String>, all: Boolean) {
                                    // Only when every requested permission is granted is the size
                                    // recomputed and the confirm dialog shown. A partial grant, or
                                    // a denial, leaves the screen unchanged.
                                    if (all) {
                                        mBinding.tvCache.text =
                                            CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
                                        MaterialDialog(context!!)
                                            .title(null, "提示")
                                            .message(
                                                null,
                                                SpanUtil.colorTextRange(
                                                    "您确定要删除缓存数据吗？",
                                                    context!!.resources.getColor(R.color.gray_6),
                                                    0,
                                                    12
                                                )
                                            )
                                            .negativeButton(
                                                null,
                                                SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9))
                                            )
                                            .positiveButton(
                                                null,
                                                SpanUtil.colorText("确定", context!!.resources.getColor(R.color.red_fa7268))
                                            ) {
                                                // Clears the cache, then re-reads the size so the
                                                // label shows what is left after clearing.
                                                CleanDataUtils.clearAllCache(AppContext.topActivity)
                                                mBinding.tvCache.text =
                                                    CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
                                                ToastUtil.show("缓存清理完成")
                                            }
                                            .lifecycleOwner(this@PersonalFragment)
                                            .cornerRadius(DisplayUtil.dp(2), null)
                                            .cancelable(false)
                                            .show()
                                    }
                                }

                                override fun noPermission(denied: List<String>, never: Boolean) {
                                }
                            })
                    }
                    override fun onCancel() {
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return
        }
        // Same confirm dialog as the permission branch, shown directly when no permission request
        // is needed.
        MaterialDialog(context!!)
            .title(null, "提示")
            .message(
                null,
                SpanUtil.colorTextRange(
                    "您确定要删除缓存数据吗？",
                    context!!.resources.getColor(R.color.gray_6),
                    0,
                    12
                )
            )
            .negativeButton(
                null,
                SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9))
            )
            .positiveButton(
                null,
                SpanUtil.colorText("确定", context!!.resources.getColor(R.color.red_fa7268))
            ) {
                CleanDataUtils.clearAllCache(AppContext.topActivity)
                mBinding.tvCache.text =
                    CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
                ToastUtil.show("缓存清理完成")
            }
            .lifecycleOwner(this)
            .cornerRadius(DisplayUtil.dp(2), null)
            .cancelable(false)
            .show()
    }

    override fun onPushFailed(msg: String) {
        // The switch is restored to the stored status while it is still disabled. The check
        // listener ignores changes on a disabled switch, so this reset does not send a new push
        // request. It is re-enabled only afterwards, and that order matters.
        mBinding.swPush.isChecked =
            UserSession.getInstance().pushStatus
        mBinding.swPush.isEnabled = true
    }

    override fun onPushSucc(push: Boolean) {
        // Re-enables the switch that addCheckChangeListener disabled when the request was sent,
        // then stores the value the server accepted.
        mBinding.swPush.isEnabled = true
        UserSession.getInstance().pushStatus = push
        if (UserSession.getInstance().pushStatus) {
            // The local push service is started or stopped only when PushUtil.sPushStatus is 0;
            // any other value leaves it as it is.
            if (PushUtil.sPushStatus == 0) {
                PushUtil.startPush()
            }
            // After turning push on, the user is also prompted if system notifications are off for
            // the app.
            checkSysNotification()
        } else {
            if (PushUtil.sPushStatus == 0) {
                PushUtil.stopPush()
            }
            // Turning push off records the current time under a key suffixed with the agent
            // number. A null user model or agent number makes Kotlin string concatenation append
            // the text "null".
            CacheUtil.getInstance().setProperty(
                "notificationTime" +
                        UserSession.getInstance()
                            .userInfoModel?.agentNo,
                System.currentTimeMillis()
            )
        }
    }

    override fun onNoticeInfoUnReadSucc(noticeInfoUnReadBean: NoticeInfoUnReadBean) {
        // unRead is converted with toInt, so it must hold a numeric value. Any count above 0
        // switches to the unread-message icon.
        if (noticeInfoUnReadBean.unRead.toInt() > 0) {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message_read)
        } else {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message)
        }
    }

    override fun onNoticeInfoUnReadFailed(msg: String) {
    }

    override fun onNoticeInfoUnReadFinish() {
        // One of the awaited callbacks has finished; the spinner is stopped once none remain.
        finishCount -= 1
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onUserInfoSucc(userInfoBean: UserInfoBean) {
        // When no agent number is stored yet and the login flag is set, the flag is cleared and
        // the agent number taken from this response. The agent number is also overwritten
        // unconditionally further down.
        if (TextUtils.isEmpty(UserSession.getInstance().AGENT_NO) && UserSession.getInstance().isLoginStatus) {
            UserSession.getInstance().isLoginStatus = false
            UserSession.getInstance().AGENT_NO = userInfoBean.agentNo
        }
        if (UserSession.getInstance().coldStartWithToken && !UserSession.getInstance().hasSendColdStartInfo) {
            UserSession.getInstance().hasSendColdStartInfo = true
        }
        // Null business code lists are replaced by empty lists before the bean reaches the view
        // model and session, so later readers get an empty list instead of null.
        if (userInfoBean.businessCode == null) {
            userInfoBean.businessCode = ArrayList()
        }
        if (userInfoBean.businessCodeSign == null) {
            userInfoBean.businessCodeSign = ArrayList()
        }
        mViewModel!!.userInfo = userInfoBean
        // This timestamp is what onSupportVisible compares against its two-minute window before
        // fetching again.
        UserSession.getInstance().LAST_REFRESH_TIME = System.currentTimeMillis()
        UserSession.getInstance().userInfoModel = userInfoBean
        UserSession.getInstance().USER_IS_AUTH = userInfoBean.realNameStatus
        UserSession.getInstance().USER_SETTLE_STATUS = userInfoBean.settleStatus
        UserSession.getInstance().IS_PUSH = userInfoBean.isPush
        UserSession.getInstance().HOT_LINE = userInfoBean.hotLine
        UserSession.getInstance().ROLE = userInfoBean.role
        UserSession.getInstance().AGENT_NO = userInfoBean.agentNo
        UserSession.getInstance().LEVEL = userInfoBean.level
        UserSession.getInstance().INVOICE = userInfoBean.invoice
        UserSession.getInstance().AGENCY_NO = userInfoBean.agencyNo
        UserSession.getInstance().PARENT_AGENT_NO = userInfoBean.parentAgentNo
        // The user model was just set above, so this check always passes at this point and the
        // switch shows the stored push status.
        if (UserSession.getInstance().userInfoModel != null) {
            mBinding.swPush.isChecked =
                UserSession.getInstance().pushStatus
        }
        // Installs the switch listener on the first successful user-info load only; later calls
        // are no-ops.
        addCheckChangeListener()
        if (UserSession.getInstance().USER_SETTLE_STATUS == "已绑定") {
            mBinding.tvBankBind.text = "已绑定>"
        } else {
            mBinding.tvBankBind.text = "去绑定>"
        }
    }

    private var hasAddCheckListener = false
    /**
     * Guarded by hasAddCheckListener so the listener is set once. The switch is set to the stored
     * value before the listener exists, so that initial assignment sends no request.
     */
    private fun addCheckChangeListener() {
        if (!hasAddCheckListener) {
            hasAddCheckListener = true
            mBinding.swPush.isChecked =
                UserSession.getInstance().pushStatus
            mBinding.swPush.setOnCheckedChangeListener { _, isChecked ->
                if (!mBinding.swPush.isEnabled) return@setOnCheckedChangeListener
                mBinding.swPush.isEnabled = false
                mPersonalPresenter!!.pushReception(isChecked)
            }
        }

    }

    /**
     * 系统通知未打开或未开启
     */
    private fun checkSysNotification() {
        // Compared with == false, so the dialog appears only when the result is exactly false.
        if (NotificationUtil.isNotifyEnabled(AppContext.topActivity) == false) {
            ConfirmDialog().setTitle("消息通知")
                .setOk("前往")
                .setCancel("拒绝")
                .setTips("您未开启系统通知权限，请前往开启")
                .cancelAble(false)
                .setCallBack(object : StringHandler {
                    override fun onHandle(string: String) {
                        // The dialog callback passes the string "ok" for the confirm button; only
                        // that value opens the system notification settings.
                        if (string == "ok") {
                            NotificationUtil.goNotificationSetting(context)
                        }
                    }
                })
                .show(fragmentManager!!, "confirmDialog")
        }
    }

    override fun onUserInfoFailed(msg: String) {
    }

    override fun onUserInfoFinish() {
        finishCount -= 1
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onDSUserEditInfoSucc(userInfoBean: PersonalDetailBean) {
    }

    override fun onUserEditInfoSucc(userInfoBean: PersonalDetailBean) {
        // Editable profile data goes only to the view model; unlike user info, it is not copied
        // into UserSession.
        mViewModel!!.personalDetailBean = userInfoBean
    }

    override fun onUserEditInfoFailed(msg: String) {
    }

    override fun onUserEditInfoFinish() {
        finishCount -= 1
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onMenuMySucc(menus: List<MenuBean>) {
        // An empty list hides the whole container. Otherwise the rebuild keeps the container's
        // last child in place and inserts menu rows before it.
        if (menus.isNotEmpty()) {
            mBinding.llContainer.visibility = View.VISIBLE
            // Removes from the front until one child is left, so the fixed last child survives and
            // the previous menu rows are cleared.
            while (mBinding.llContainer.childCount > 1) {
                mBinding.llContainer.removeViewAt(0)
            }
            for (item in menus) {
                // Hidden items are skipped entirely. If every item is hidden, only the fixed child
                // remains and the check below hides the container.
                if (!item.isShow) {
                    continue
                }
                val inflate =
                    LayoutInflater.from(context).inflate(R.layout.item_personal, null)
                val ivHeader: ImageView = inflate.findViewById(R.id.iv_header)
                val tvTitle: TextView = inflate.findViewById(R.id.tv_title)
                val tvDesc: TextView = inflate.findViewById(R.id.tv_desc)
                Glide.with(context!!).load(item.iconUrl).into(ivHeader)
                tvTitle.text = item.menuName
                if (!TextUtils.isEmpty(item.menuDesc)) {
                    // The description is treated as HTML; when it is empty, the row's layout text
                    // stays as it is.
                    tvDesc.text = Html.fromHtml(item.menuDesc)
                }
                inflate.setOnClickListener {
                    // With extJson of type "XCX", the row launches a WeChat mini program using the
                    // item's userName and path, or shows an error if WeChat is missing. With any
                    // other type, it opens h5Url only if that URL is non-empty. With no extJson at
                    // all, it opens h5Url without checking it.
                    item.extJson?.let {
                        if ("XCX" == it.type) {
                            if (AppLaunchUtils.isWeChatInstalled()) {
                                val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                                val req = WXLaunchMiniProgram.Req();
                                req.userName = it.userName; // 填小程序原始id
                                req.path = it.path; // 拉起小程序页面的可带参路径
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                            } else {
                                ToastUtil.showError("请先安装微信")
                            }
                        } else {
                            if (!TextUtils.isEmpty(item.h5Url)) {
                                val bundle = Bundle()
                                bundle.putString("key_web_title", item.menuName)
                                bundle.putString("keyWebUrl", item.h5Url)
                                WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                            }
                        }

                    } ?: run {
                        val bundle = Bundle()
                        bundle.putString("key_web_title", item.menuName)
                        bundle.putString("keyWebUrl", item.h5Url)
                        WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                    }
                }
                // Inserting at childCount - 1 places each row just before the fixed last child, so
                // rows keep the menu's order. Example: with two visible items, the children end up
                // as item1, item2, fixed child.
                mBinding.llContainer.addView(inflate, mBinding.llContainer.childCount - 1)
            }
            if (mBinding.llContainer.childCount == 1) {
                mBinding.llContainer.visibility = View.GONE
            }
        } else {
            mBinding.llContainer.visibility = View.GONE
        }
    }

    override fun onMenuMyFailed(msg: String) {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Data is fetched again on becoming visible only when more than 120000 ms (2 × 60 × 1000)
        // have passed since the last user-info success.
        if (System.currentTimeMillis() -
            UserSession.getInstance()
                .LAST_REFRESH_TIME > 2 * 60
                    * 1000
        ) {
            // Adds the two finish callbacks these calls will produce, so an ongoing
            // pull-to-refresh still waits for its own callbacks. With no refresh running, 0
            // becomes 2, then drops back to 0. The null argument passes no swipe layout to the
            // presenter.
            finishCount += 2
            mPersonalPresenter!!.getUserInfo(null)
            mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(AppContext.topActivity)
            mPersonalPresenter!!.getNoticeInfoUnRead(null)
        }
        // Refreshes the switch from the session only once the binding is initialized, since this
        // callback can arrive without it.
        if (isBindingInit) {
            mBinding.swPush.isChecked =
                UserSession.getInstance().pushStatus
        }
    }
}
