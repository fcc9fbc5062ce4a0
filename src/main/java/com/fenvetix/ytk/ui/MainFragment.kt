/*
 * Hosts the main screen's three bottom tabs and a slide-up account picker panel. On view creation
 * it loads the three child fragments into one container and switches them with show/hide from the
 * radio group. It also schedules a one-off upgrade check, locks the tabs when the TPAD signing
 * rule applies, and subscribes to push events and broadcasts. Subscriptions collect in mRxList and
 * the receiver is registered in initPush; onDestroyView releases both. After the first resume,
 * each resume fetches the server push switch and may show a notification dialog, while
 * initChildList supplies the list and adapter the picker shows.
 */
package com.fenvetix.ytk.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.AccountChildAdapter
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.databinding.FragmentMainBinding
import com.fenvetix.ytk.dialog.ConfirmDialog
import com.fenvetix.ytk.event.RemarkEvent
import com.fenvetix.ytk.resp.AccountChildBean
import com.fenvetix.ytk.resp.ExtJson
import com.fenvetix.ytk.resp.HomeActivityBean
import com.fenvetix.ytk.rxevent.UPushEvent
import com.fenvetix.ytk.services.MessageReceiver
import com.fenvetix.ytk.ui.home.HomeFragment
import com.fenvetix.ytk.ui.personal.PersonalFragment
import com.fenvetix.ytk.ui.proxy.ProxyFragment
import com.fenvetix.ytk.util.BadgerManger
import com.fenvetix.ytk.util.NotificationUtil
import com.fenvetix.ytk.util.PushUtil
import com.fenvetix.ytk.viewmodel.MainModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.RoundCheckBox
import com.tencent.bugly.beta.Beta

import api.converter.ApiCallback
import api.converter.TokenManager
import ui.adapter.CommonAdapter
import app.callback.StringHandler
import app.callback.ViewBinder
import app.util.AppContext
import app.util.DisplayUtil
import app.util.MaskUtils
import app.util.EventBus
import app.util.ToastUtil
import app.util.UserSession

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator

import me.yokeyword.fragmentation.SupportFragment

import org.json.JSONObject

import retrofit2.Response

import rx.Subscription

import java.util.TreeMap

class MainFragment: BaseFragment<FragmentMainBinding, MainModel>() {
    override fun getLayoutId() = R.layout.fragment_main

    override fun getVariableId() = BR.main

    /**
     * Registered in initPush and unregistered in onDestroyView, so each registration is paired
     * with exactly one unregister per view.
     */
    private val mBroadcastReceiver = MessageReceiver()
    /**
     * Holds every subscription made here: the UPushEvent one, plus one RemarkEvent subscription
     * per initChildList call. onDestroyView unsubscribes them all.
     */
    private val mRxList = ArrayList<Subscription>()

    override fun needSetStatusHeight(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvTip.isSelected = true

        // Each slot index is the tab position used by mCurrentIndex and the radio listener, and
        // the push handler casts slot 0 to HomeFragment, so the order must stay home, proxy,
        // personal.
        mFragments[0] = HomeFragment()
        mFragments[1] = ProxyFragment()
        mFragments[2] = PersonalFragment()

        // All three are added to host_fragment with index 0 shown and the other two hidden, so
        // switching tabs never recreates them.
        loadMultipleRootFragment(R.id.host_fragment, 0, mFragments[0], mFragments[1], mFragments[2])

        fragmentAnimator = DefaultHorizontalAnimator()
        // Each branch shows the chosen fragment, hides the current one and then updates
        // mCurrentIndex. For example, going from home to personal calls
        // showHideFragment(mFragments[2], mFragments[0]) and sets the index to 2.
        mBinding.radioTab.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_tab_home -> {
                    showHideFragment(mFragments[0], mFragments[mCurrentIndex])
                    mCurrentIndex = 0
                }
                R.id.rb_tab_proxy -> {
                    showHideFragment(mFragments[1], mFragments[mCurrentIndex])
                    mCurrentIndex = 1
                }
                R.id.rb_tab_personal -> {
                    showHideFragment(mFragments[2], mFragments[mCurrentIndex])
                    mCurrentIndex = 2
                }
            }
        }

        // isLoggedIn works as a once-only flag here: while it is false, the view schedules a
        // silent upgrade check 2 s later and then sets it true, so later views skip this. The
        // inner guard drops the check if the fragment was detached or the activity is finishing by
        // then.
        if (!UserSession.isLoggedIn) {
            mBinding.container.postDelayed({
                if (!isDetached && activity != null && !activity!!.isFinishing) {
                    Beta.checkUpgrade(false, false)
                    UserSession.isLoggedIn = true
                }
            }, 2000)
        }
        // Tabs stay unclickable while needPadSign returns true.
        setTabClickAble(!needPadSign())
        initPush()
    }

    private fun initPush() {
        // For each UPushEvent it starts MainActivity, then waits 1 s before reading the payload,
        // and returns if the fragment has lost its context in the meantime.
        mRxList.add(EventBus.getInstance().toObservable(UPushEvent::class.java).subscribe {
            startActivity(Intent(activity, MainActivity::class.java))
            mBinding.container.postDelayed({
                if (context == null) return@postDelayed
                val pushData = (it as UPushEvent).body
                val jsonObject = JSONObject(pushData!!)
                // Each handled push lowers the stored badge count by one and republishes it.
                BadgerManger.sPushNum -= 1
                BadgerManger.addBadgerNum(context, BadgerManger.sPushNum)
                // With action "message_detail", it opens MessageWebFragment on top of the top
                // activity's top fragment, passing the message id and type.
                if (jsonObject.optString("action") == "message_detail") {
                    val bundle = Bundle()
                    bundle.putString("messageId", jsonObject.optString("id"))
                    bundle.putString("messageType", jsonObject.optString("type"))
                    MessageWebFragment.newInstance(AppContext.topActivity!!.topFragment as SupportFragment, bundle)
                } else if (jsonObject.optString("action") == "home") {
                    // With action "home", it pops back to this fragment and keeps it in place.
                    popTo(MainFragment::class.java, false)
                } else {
                    // Any other action becomes a type-1 HomeActivityBean built from title, name,
                    // url and the auth and protocol flags, with both booleans defaulting to false
                    // when absent.
                    val bean = HomeActivityBean()
                    bean.type = 1
                    bean.title = jsonObject.optString("title")
                    bean.name = jsonObject.optString("name")
                    bean.path = jsonObject.optString("url")
                    bean.ext = ExtJson()
                    bean.ext!!.apply {
                        needAuth = jsonObject.optBoolean("needAuth", false)
                        authType = jsonObject.optString("authType")
                        needProtocol = jsonObject.optBoolean("needProtocol", false)
                        protocolType = jsonObject.optString("protocolType")
                    }
                    // The cast relies on slot 0 holding a HomeFragment; any exception from the
                    // cast or from onBannerClick is discarded.
                    if (mFragments.isNotEmpty()) {
                        try {
                            (mFragments[0] as HomeFragment).onBannerClick(bean)
                        } catch (ex: Exception) {
                        }
                    }
                }
            }, 1000)
        })
        // This listens for both push broadcast actions on the fragment's context.
        val filter = IntentFilter()
        filter.addAction("push_message")
        filter.addAction("push_message_arrived")
        context!!.registerReceiver(mBroadcastReceiver, filter)
    }

    //业务签约配置中TPAD是否需要签约
    private fun needPadSign(): Boolean {
        // Returns true if any businessCodeSign entry has businessCode "TPAD" and need true;
        // entries missing either key are skipped, and a null model or list yields false. Example:
        // [{TPAD, need false}, {TPAD, need true}] gives true.
        var needPadSign = false
        if (UserSession.userInfo.userInfoModel != null && UserSession.userInfo.userInfoModel!!.businessCodeSign != null) {
            UserSession.userInfo.userInfoModel!!.businessCodeSign?.forEach {
                if (it["businessCode"] != null && it["need"] != null) {
                    val businessCode = it.get("businessCode")
                    if (businessCode.asString == "TPAD") {
                        val need = it["need"]
                        if (need.asBoolean) {
                            needPadSign = true
                        }
                    }
                }
            }

        }
        return needPadSign
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded only to the tab that is currently visible.
        mFragments[mCurrentIndex]!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()

        // isFirst skips the fetch on the first resume after creation, so the push-switch check
        // runs only when the user returns to this fragment.
        if (!isFirst) {
            getPushStatus()
        }
        isFirst = false
    }

    fun setTabClickAble(clickAble: Boolean) {
        // Toggles every direct child of the radio group, so when false no tab can be switched by
        // tapping.
        for (i in 0 until mBinding.radioTab.childCount) {
            val child = mBinding.radioTab.getChildAt(i)
            child.isClickable = clickAble
        }
    }

    fun onBack(): Boolean {
        // Back closes the open account panel and reports the press as consumed; returning false
        // leaves back handling to the caller.
        if (mBinding.llAccount.visibility == View.VISIBLE) {
            popInAccount()
            return true
        }
        return false
    }

    /**
     * Index into mFragments of the visible tab, kept in step by the radio listener.
     */
    var mCurrentIndex = 0
    var mFragments = arrayOfNulls<SupportFragment>(3)

    override fun doAfterAnim() {

    }

    /**
     * Stays true until the first onResume finishes.
     */
    var isFirst = true

    /**
     * Shared by popInAccount and popUpAccount. Each returns early while it is running, so a second
     * tap during a slide is dropped instead of reversing it.
     */
    var valueAnimator: ValueAnimator? = null
    private fun popInAccount() {
        if (valueAnimator?.isRunning == true) return
        // Slides the panel's top margin from 76 dp to root height minus 76 dp over 300 ms while
        // fading it. Example: root 2000 px and delta 200 px move the margin 200→1800, with alpha =
        // 1 − value/1800 going from about 0.89 to 0.
        val deltaMargin = DisplayUtil.dpToPx(76).toInt();
        valueAnimator = ValueAnimator.ofInt(deltaMargin, mRootView!!.height - deltaMargin)
        valueAnimator?.addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            (mBinding.llAccount.layoutParams as RelativeLayout.LayoutParams).topMargin = value
            mBinding.llAccount.alpha = 1 - (value * 1.0f / (mRootView!!.height - deltaMargin))
            mBinding.llAccount.requestLayout()
        }
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The end state is pinned explicitly and the panel set GONE, so onBack and onPop then
            // see it as closed.
            override fun onAnimationEnd(animation: Animator) {
                (mBinding.llAccount.layoutParams as RelativeLayout.LayoutParams).topMargin = mRootView!!.height - deltaMargin
                mBinding.llAccount.alpha = 0f
                mBinding.llAccount.requestLayout()
                mBinding.llAccount.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        valueAnimator?.duration = 300
        valueAnimator?.interpolator = DecelerateInterpolator()
        valueAnimator?.start()

    }

    /**
     * Toggles the panel based on its current visibility.
     */
    fun onPop() {
        if (mBinding.llAccount.visibility == View.VISIBLE) {
            popInAccount()
        } else {
            popUpAccount()
        }
    }


    private fun popUpAccount() {
        if (valueAnimator?.isRunning == true) return
        val deltaMargin = DisplayUtil.dpToPx(76).toInt()

        // This is the reverse slide: margin from root height minus 76 dp up to 76 dp, with alpha
        // rising from 0. The end listener then forces alpha to 1.
        valueAnimator = ValueAnimator.ofInt(mRootView!!.height - deltaMargin, deltaMargin)
        valueAnimator?.addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            (mBinding.llAccount.layoutParams as RelativeLayout.LayoutParams).topMargin = value
            mBinding.llAccount.alpha = 1 - (value * 1.0f / (mRootView!!.height - deltaMargin))

            mBinding.llAccount.requestLayout()
        }
        // Before opening, the checked mark is reset to the logged-in agentNo, so a choice left
        // unconfirmed last time is discarded; nothing happens while mChildList is null.
        mChildList?.forEach {
            it.checked = it.agentNo == UserSession.userInfo.userInfoModel!!.agentNo
            if (it.checked) {
                mChildList!!.indexOf(it)
            }
        }
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The panel is made visible when the slide starts, and the list is redrawn to show
                // the reset checks.
                mBinding.llAccount.visibility = View.VISIBLE
                mBinding.recyclerView.adapter?.notifyDataSetChanged()
            }

            override fun onAnimationEnd(animation: Animator) {
                (mBinding.llAccount.layoutParams as RelativeLayout.LayoutParams).topMargin = deltaMargin
                mBinding.llAccount.alpha = 1f
                mBinding.llAccount.requestLayout()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        valueAnimator?.duration = 300
        valueAnimator?.interpolator = DecelerateInterpolator()
        valueAnimator?.start()

    }

    fun getPushStatus() {
        // Queries the PUSH_MESSAGE switch. On success it stores onOff in the session; when it is
        // on, it starts push if PushUtil.sPushStatus is 0 and checks system permission, and
        // otherwise it may offer to turn push on. Failures show the error as a toast.
        val param = TreeMap<String, String>()
        param["name"] = "PUSH_MESSAGE"
        TokenManager.request(ApiClient.retrofitUser().functionSwitch(param), object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onFailure(errorMsg: String?) {
                ToastUtil.show(errorMsg)
            }

            override fun onSuccess(model: JsonObject) {
                model.get("onOff").let {
                    UserSession.userInfo.pushStatus = it.asBoolean
                }
                if (UserSession.userInfo.pushStatus) {
                    if (PushUtil.sPushStatus == 0) {
                        PushUtil.startPush()
                    }
                    checkSysNotification()
                } else {
                    checkAppNotification()
                }
            }

            override fun onFinish() {
            }

        }, this, null)
    }

    private fun checkAppNotification() {
        // Prompts at most once per 172800000 ms (48 hours) per agentNo, timed under
        // "notificationTime"+agentNo with default 0, so the first call always prompts. The time is
        // saved before the dialog shows, so refusing still counts.
        val nowTime = System.currentTimeMillis()
        val currentNoticeTime: Long = CacheUtil.getInstance().getProperty("notificationTime${UserSession.userInfo.userInfoModel?.agentNo}", 0L)
        if (nowTime - currentNoticeTime > 172800000) {
            // The "confirmDialog" tag is shared with checkSysNotification, so only one of the two
            // dialogs can be on screen.
            if (fragmentManager?.findFragmentByTag("confirmDialog") != null) {
                return
            }
            CacheUtil.getInstance().setProperty("notificationTime${UserSession.userInfo.userInfoModel?.agentNo}", System.currentTimeMillis())
            ConfirmDialog()
                    .setTitle("消息通知")
                    .setOk("打开")
                    .setCancel("拒绝")
                    .cancelAble(false)
                    .setTips("为了您能够更好的获取业务变动的消息通知，您需要打开消息通知")
                    .setCallBack(object : StringHandler {
                        override fun onHandle(value: String) {
                            // Only "ok" is acted on: it turns the server switch on, then, like
                            // getPushStatus on success, starts push and checks system permission.
                            if (value == "ok") {
                                val param = TreeMap<String, Any>()
                                param["name"] = "PUSH_MESSAGE"
                                param["onOff"] = true
                                TokenManager.request(ApiClient.retrofitUser().functionSwitch(param), object : ApiCallback<JsonObject, Response<JsonObject>>() {
                                    override fun onFailure(errorMsg: String?) {
                                        ToastUtil.show(errorMsg)
                                    }

                                    override fun onSuccess(model: JsonObject) {
                                        UserSession.userInfo.pushStatus = true
                                        PushUtil.startPush()
                                        checkSysNotification()
                                    }

                                    override fun onFinish() {
                                    }

                                }, this@MainFragment, null)

                            }
                        }

                    }).show(fragmentManager!!, "confirmDialog")
        }
    }

    fun checkSysNotification() {
        // Prompts only when system notifications are off and this agentNo has never been prompted.
        // The flag is set before the dialog shows, so the dialog appears once per agentNo for as
        // long as the cache keeps it; "ok" opens the system settings.
        if (!NotificationUtil.isNotifyEnabled(AppContext.topActivity) && !CacheUtil.getInstance().getProperty("notification${UserSession.userInfo.userInfoModel?.agentNo}", false)) {
            if (fragmentManager?.findFragmentByTag("confirmDialog") != null) {
                return
            }
            CacheUtil.getInstance().setProperty("notification${UserSession.userInfo.userInfoModel?.agentNo}", true)
            ConfirmDialog()
                    .setTitle("消息通知")
                    .setOk("前往")
                    .setCancel("拒绝")
                    .setTips("您未开启系统通知权限，请前往开启")
                    .cancelAble(false)
                    .setCallBack(object : StringHandler {
                        override fun onHandle(value: String) {
                            if (value == "ok") {
                                NotificationUtil.goNotificationSetting(context)
                            }
                        }

                    }).show(fragmentManager!!, "confirmDialog")
        }
    }


    /**
     * The child accounts shown in the picker; set by initChildList and re-read by popUpAccount.
     */
    var mChildList: ArrayList<AccountChildBean>? = null
    /**
     * Stores the list, checks the entry matching the logged-in agentNo and fills the header from
     * it, builds the adapter and wires the confirm button. handler receives the agentNo of a newly
     * chosen, different account.
     */
    fun initChildList(childList: ArrayList<AccountChildBean>, handler: StringHandler) {
        mChildList = childList
        var selectBean: AccountChildBean? = null
        childList.forEach {
            it.checked = it.agentNo == UserSession.userInfo.userInfoModel!!.agentNo
            if (it.checked) {
                selectBean = it
            }
        }
        // Each call adds another RemarkEvent subscription. Each event updates the current agent's
        // remark and redraws its row, and the !! requires the logged-in agentNo to be in
        // childList.
        mRxList.add(EventBus.getInstance().toObservable(RemarkEvent::class.java).subscribe {
            val bean = childList.find { it.agentNo == UserSession.userInfo.userInfoModel!!.agentNo }!!
            bean.remark = (it as RemarkEvent).remark
            mBinding.recyclerView.adapter?.notifyItemChanged(childList.indexOf(bean))

        })
        selectBean?.let {
            // The header shows the first character of fullName, so fullName must be non-empty.
            mBinding.tvHeader.text = it.fullName.substring(0, 1)
            mBinding.tvTitle.text = it.fullName
            mBinding.tvPhone.text = "手机号:${MaskUtils.maskPhone(UserSession.userInfo.remberPhone)}"
            mBinding.tvCustomerNo.text = "合作方编号:${it.agentNo}"
            mBinding.tvRemark.text = "备注:${it.remark ?: ""}"
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context!!)
        val adapter: CommonAdapter<AccountChildBean> = AccountChildAdapter(childList, R.layout.item_choose, object : ViewBinder<AccountChildBean> {
            override fun onBindView(data: AccountChildBean, holder: View, position: Int) {
                val cb: RoundCheckBox = holder.findViewById(R.id.cb)
                val tvAgentNo: TextView = holder.findViewById(R.id.tv_agent_no)
                val tvAgentName: TextView = holder.findViewById(R.id.tv_agent_name)
                val tvRemark: TextView = holder.findViewById(R.id.tv_remark)
                val tvOpen: TextView = holder.findViewById(R.id.tv_open)
                val tvClose: TextView = holder.findViewById(R.id.tv_close)
                val tvCurrent: TextView = holder.findViewById(R.id.tv_current)
                val llPolicy: LinearLayout = holder.findViewById(R.id.ll_policies)

                tvRemark.text = "备注:${data.remark ?: ""}"
                tvAgentName.text = StringBuilder().append("合作方名称:").append(data.fullName).append('（').append(if (data.realNameStatus == "SUCCESS") "已实名" else "未实名").append('）').toString()
                tvAgentNo.text = "合作方编号:${data.agentNo}"

                // Removes every child except the last, clearing policy rows left by an earlier
                // bind of this recycled view while keeping the trailing child as the insertion
                // anchor.
                llPolicy.removeViews(0, llPolicy.childCount -1)
                data.activityVoList.forEach {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_policy, null)
                    val tvK: TextView = view.findViewById(R.id.tv_k)
                    val tvV: TextView = view.findViewById(R.id.tv_v)
                    if (it != null) {
                        tvK.text = it.name
                        tvV.text = it.businessName
                        // Each non-null policy is inserted just before the retained last child,
                        // keeping list order.
                        llPolicy.addView(view, llPolicy.childCount - 1)
                    }
                }


                // Tapping the row or its checkbox makes a single selection: all entries are
                // cleared, this one is checked and the list is redrawn. The account only switches
                // when tvOk is pressed.
                holder.setOnClickListener {
                    childList.forEach { it.checked = false }
                    data.checked = true
                    mBinding.recyclerView.adapter?.notifyDataSetChanged()
                }
                cb.setOnClickListener(View.OnClickListener {
                    childList.forEach { it.checked = false }
                    data.checked = true
                    mBinding.recyclerView.adapter?.notifyDataSetChanged()
                })
                cb.isChecked = data.checked
                // The "current" label marks the logged-in account whatever the checked state is.
                tvCurrent.visibility = if (data.agentNo == UserSession.userInfo.userInfoModel!!.agentNo) View.VISIBLE else View.GONE
                // Open and close only change view visibility; nothing is stored in the bean.
                tvOpen.setOnClickListener {
                    llPolicy.visibility = View.VISIBLE
                    tvOpen.visibility = View.GONE
                }
                tvClose.setOnClickListener {
                    llPolicy.visibility = View.GONE
                    tvOpen.visibility = View.VISIBLE
                }
            }

        })
        adapter.setNeedBackground(false)
        mBinding.recyclerView.adapter = adapter
        mBinding.tvOk.setOnClickListener {
            // Calls handler for a checked entry whose agentNo differs from the initial selection;
            // if there is none, it just closes the panel. Example: start on A and check B, and
            // handler gets "B"; check A again, and the panel slides away.
            var hasChoose = false
            childList.forEach {
                if (it.checked && selectBean!!.agentNo != it.agentNo) {
                    handler.onHandle(it.agentNo)
                    hasChoose = true
                }
            }
            if (!hasChoose) {
                popInAccount()
            }
        }
    }

    override fun onDestroyView() {
        // Releases the subscriptions and the receiver before super, matching what initPush and
        // initChildList set up.
        mRxList.forEach { it.unsubscribe() }
        mRxList.clear()
        context!!.unregisterReceiver(mBroadcastReceiver)

        super.onDestroyView()
    }
}
