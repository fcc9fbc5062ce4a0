/*
 * Lets the user pick a fee rate for a set of terminals, along with an activity, a reward mode and
 * the eSIM deduction time and amount, and then submits them. onViewCreated reads the arguments and
 * decides whether this is single mode, meaning one terminal picked from a selection. doAfterAnim
 * wires up the fee list and four collapsible selector panels, then auto-refreshes, which runs
 * load. load sends four independent presenter requests, and each success callback refills its own
 * list through fill, checking the entry whose key matches the current mode field. submit sends the
 * selected fee with the current mode fields, either for the listed serial numbers or for a serial
 * range, and on success showDone returns -1 to the caller. All panels share one animator field, so
 * only one open or close animation runs at a time.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ViewBinder
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.adapter.TerminalFeeSettingAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalFeeSettingBinding
import com.fenvetix.ytk.presenter.impl.TerminalFeeSettingPresenter
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosActivityFeeBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalFeeSettingModel
import com.fenvetix.ytk.views.TerminalFeeSettingView
import com.google.gson.JsonObject
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap
import kotlin.math.roundToInt

/**
 * Fee, activity, reward-mode and communication-fee setting for the chosen terminals (one serial
 * number list or a serial-number range): the non-eSIM twin of TerminalEsimSettingFragment.
 */
class TerminalFeeSettingFragment : BaseFragment<FragmentTerminalFeeSettingBinding, TerminalFeeSettingModel>(),
    TerminalFeeSettingView {

    companion object {
        /**
         * Started for a result: the caller receives -1 after the user confirms the success dialog.
         */
        fun newInstance(from: SupportFragment, bundle: Bundle, requestCode: Int) {
            val fragment = TerminalFeeSettingFragment()
            fragment.arguments = bundle
            // The fragment is started for a result under requestCode, and the result is set in
            // showDone.
            from.startForResult(fragment, requestCode)
        }
    }

    var mPresenter: TerminalFeeSettingPresenter? = null
    var mList = ArrayList<PosActivityFeeBean>()
    /** Terminal types whose daily card cost can be set one terminal at a time too. */
    val whiteList = arrayListOf("ZPOS4G")
    /**
     * True only when "selector" is "selector" and "changeNum" is "1". It turns on preselecting the
     * terminal's current values from the arguments.
     */
    var single = false
    /**
     * The value "selector" makes submit send a posSns list, and any other value sends a start/end
     * serial range.
     */
    var mType = ""
    var mPosSn = ""
    var mPosType = ""
    /**
     * Each mode field holds a dictionary key, and fill checks the entry whose key equals it. For
     * example, mode "B" over the keys A, B and C checks only B.
     */
    var mActivityType = ""
    var mActivityList = ArrayList<CSBean>()
    var mRewardMode = ""
    var mRewardList = ArrayList<CSBean>()
    var mEsimTimeMode = ""
    var mEsimTimeList = ArrayList<CSBean>()
    var mEsimAmountMode = ""
    var mEsimAmountList = ArrayList<CSBean>()
    /**
     * The most recent panel animation. toggle ignores taps while it runs, and onDestroy stops it.
     */
    var mSelectorAnim: ValueAnimator? = null

    override fun getLayoutId() = R.layout.fragment_terminal_fee_setting

    override fun getVariableId() = BR.terminalFeeSettingModel

    override fun statusBarColor() = R.color.transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("费率设置")
        val args = arguments!!
        mType = args.getString("selector", "")
        mPosSn = args.getString("posSn", "")
        mPosType = args.getString("posType", "")
        // changeNum is the number of terminals and defaults to "1". For example, selector mode
        // with "3" is not single mode, so the serial-number icon is hidden and the header shows 3.
        val changeNum = args.getString("changeNum", "1")
        single = mType == "selector" && changeNum == "1"
        // In single mode the selectors start from the caller's current activity, reward mode and
        // eSIM modes, and their names are shown at once.
        if (single) {
            mBinding.tvSn.text = "序列号:  $mPosSn"
            mActivityType = args.getString("activity", "")
            mRewardMode = args.getString("rewardMode", "")
            mEsimTimeMode = args.getString("esimTime", "")
            mEsimAmountMode = args.getString("esimAmount", "")
            mBinding.tvSelectorActivity.text = args.getString("activityName", "")
            mBinding.tvSelectorReward.text = args.getString("rewardModeName", "")
        } else {
            mBinding.ivSn.visibility = View.GONE
            mBinding.tvSn.text = "费率设置(台):  $changeNum"
        }
    }

    override fun doAfterAnim() {
        mPresenter = TerminalFeeSettingPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // Pull-to-refresh passes false, while a tap on an empty activity or reward panel passes
        // true. The activity and reward callbacks open their panel only when their needShowTpad
        // flag is true.
        mBinding.swipeLayout.setOnRefreshListener { load(false) }
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter = TerminalFeeSettingAdapter(mList, R.layout.fragment_fee, FeeItemBinder(this))
        mBinding.recyclerView.setLoadMoreEnable(false)
        initSelector(mBinding.rvSelectorActivity, mActivityList, ActivityFilterBinder(this))
        initSelector(mBinding.rvSelectorReward, mRewardList, RewardFilterBinder(this))
        initSelector(mBinding.rvSelectorEsimTime, mEsimTimeList, EsimTimeFilterBinder(this))
        initSelector(mBinding.rvSelectorEsimAmount, mEsimAmountList, EsimAmountFilterBinder(this))
        // The fragment itself is the click listener for the four panel headers and the OK button,
        // and onClick dispatches by view id.
        mBinding.llSelectorActivityInner.setOnClickListener(this)
        mBinding.llSelectorRewardInner.setOnClickListener(this)
        mBinding.llSelectorEsimTimeInner.setOnClickListener(this)
        mBinding.llSelectorEsimAmountInner.setOnClickListener(this)
        mBinding.tvOk.setOnClickListener(this)
        mBinding.swipeLayout.autoRefresh()
    }

    /**
     * The selector lists are kept for the life of the fragment and refilled in place by fill,
     * which then notifies this adapter.
     */
    private fun initSelector(rv: RecyclerView, list: List<CSBean>, binder: ViewBinder<CSBean>) {
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = QueryCSAdapter(list, R.layout.item_filter_check, binder)
        adapter.setNeedBackground(false)
        rv.adapter = adapter
    }

    /**
     * The four requests are independent and all report to the same swipe layout. The fee request
     * carries the current mActivityType as activityFlag, so the fee list follows the chosen
     * activity.
     */
    private fun load(show: Boolean) {
        val activityParams = TreeMap<String, String>()
        activityParams["posType"] = mPosType
        mPresenter!!.getActivities(activityParams, show, mBinding.swipeLayout)
        mPresenter!!.getDictionary("rewardMode", TreeMap(), show, mBinding.swipeLayout)
        mPresenter!!.getEsimDictionary(show, mBinding.swipeLayout)
        val feeParams = TreeMap<String, String>()
        feeParams["posType"] = mPosType
        feeParams["activityFlag"] = mActivityType
        mPresenter!!.getPosActivityFee(feeParams, mBinding.swipeLayout, mBinding.recyclerView)
    }

    /** Refills a selector list, checking the entry whose key is the current mode. */
    private fun fill(list: ArrayList<CSBean>, beans: List<CSBean?>?, mode: String, rv: RecyclerView) {
        // Null entries and a null list are skipped, and every entry's checked flag is rewritten,
        // so exactly the entries whose key equals mode end up checked.
        list.clear()
        beans?.forEach { if (it != null) list.add(it) }
        list.forEach { it.checked = it.key == mode }
        rv.adapter?.notifyDataSetChanged()
    }

    override fun onActivitiesSucc(beans: List<CSBean>, needShowTpad: Boolean) {
        fill(mActivityList, beans, mActivityType, mBinding.rvSelectorActivity)
        // The activity row is hidden whenever the server returns no activities.
        mBinding.llActivity.visibility = if (mActivityList.isEmpty()) View.GONE else View.VISIBLE
        if (needShowTpad) toggle(mBinding.llSelectorActivity, mBinding.vDown, mBinding.rvSelectorActivity, mBinding.llSelectorActivityInner)
    }

    override fun onDictionarySucc(types: String, needShowTpad: Boolean, lists: List<CSBean>) {
        fill(mRewardList, lists, mRewardMode, mBinding.rvSelectorReward)
        mBinding.llRewardMode.visibility = if (mRewardList.isEmpty()) View.GONE else View.VISIBLE
        if (needShowTpad) toggle(mBinding.llSelectorReward, mBinding.vDownReward, mBinding.rvSelectorReward, mBinding.llSelectorRewardInner)
    }

    /**
     * A failure only stops the refresh spinner, and the reward list keeps its previous contents.
     */
    override fun onDictionaryFailed(msg: String?) {
        mBinding.swipeLayout.finishRefresh()
    }

    /**
     * "eSimPayTime" fills the deduction-time list; any other key the deduction-amount list.
     */
    override fun onEsimDictionarySucc(needShowTpad: Boolean, map: Map<String, List<CSBean>>) {
        // Both eSIM rows are hidden first and shown only for the keys present in the map. For
        // example, a map holding only "eSimPayTime" leaves the amount row hidden. Several non-time
        // keys would each refill the same amount list, and the last one iterated stays.
        mBinding.llEsimTime.visibility = View.GONE
        mBinding.llEsimAmount.visibility = View.GONE
        map?.forEach { (key, list) ->
            if (key == "eSimPayTime") {
                fill(mEsimTimeList, list, mEsimTimeMode, mBinding.rvSelectorEsimTime)
                // The header shows the value of the checked entry, and stays unchanged if no key
                // matches the mode.
                mEsimTimeList.find { it.checked }?.let { mBinding.tvSelectorEsimTime.text = it.value }
                mBinding.llEsimTime.visibility = View.VISIBLE
            } else {
                fill(mEsimAmountList, list, mEsimAmountMode, mBinding.rvSelectorEsimAmount)
                mEsimAmountList.find { it.checked }?.let { mBinding.tvSelectorEsimAmount.text = it.value }
                mBinding.llEsimAmount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * In single mode the terminal's current fee ("reteType", "cardD0") is preselected.
     */
    override fun onPosActivityFeeSucc(beans: List<PosActivityFeeBean>) {
        mList.clear()
        beans?.forEach { if (it != null) mList.add(it) }
        // Every fee whose feeRateType equals the "reteType" argument is marked selected.
        if (single) {
            val args = arguments!!
            mList.forEach {
                if (it.feeRateType == args.getString("reteType", "")) {
                    it.selected = true
                    // "cardD0" is applied only if it parses as a float. For example, "0.5" gives
                    // 0.5f, while "" or "abc" leaves the fee's own cost.
                    args.getString("cardD0", "").toFloatOrNull()?.let { cost -> it.dayCardCost = cost }
                }
            }
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onPosActivityChoiceSucc(jsonObject: JsonObject) {
        showDone()
    }

    override fun onPosActivityIntervalSucc(jsonObject: JsonObject) {
        showDone()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and it is tied to the activity's
     * lifecycle. Confirm returns the result and leaves the screen, while cancel just closes the
     * dialog and stays here.
     */
    private fun showDone() {
        MaterialDialog(context!!)
            .title(null, "提示")
            .message(null, "请在变更查询中查看修改记录")
            .negativeButton(null, SpanUtil.colorText("取消", resources.getColor(R.color.gray_9)))
            .positiveButton(null, SpanUtil.colorText("确认", resources.getColor(R.color.blue_3A75F3))) {
                // -1 is the result code the caller receives, with no data bundle.
                setFragmentResult(-1, null)
                pop()
            }
            .lifecycleOwner(activity)
            .cornerRadius(DisplayUtil.dp(2), null)
            .cancelable(false)
            .show()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            // An empty activity or reward list makes the tap reload every request instead of
            // opening the panel.
            R.id.ll_selector_activity_inner -> if (mActivityList.isEmpty()) load(true) else
                toggle(mBinding.llSelectorActivity, mBinding.vDown, mBinding.rvSelectorActivity, mBinding.llSelectorActivityInner)
            R.id.ll_selector_reward_inner -> if (mRewardList.isEmpty()) load(true) else
                toggle(mBinding.llSelectorReward, mBinding.vDownReward, mBinding.rvSelectorReward, mBinding.llSelectorRewardInner)
            // The eSIM lists are filled only by load, so an empty one just shows a toast.
            R.id.ll_selector_esim_time_inner -> if (mEsimTimeList.isEmpty()) ToastUtil.showToast("没有扣费时间可选择") else
                toggle(mBinding.llSelectorEsimTime, mBinding.vDownEsimTime, mBinding.rvSelectorEsimTime, mBinding.llSelectorEsimTimeInner)
            R.id.ll_selector_esim_amount_inner -> if (mEsimAmountList.isEmpty()) ToastUtil.showToast("没有扣费金额可选择") else
                toggle(mBinding.llSelectorEsimAmount, mBinding.vDownEsimAmount, mBinding.rvSelectorEsimAmount, mBinding.llSelectorEsimAmountInner)
            R.id.tv_ok -> submit()
        }
    }

    /**
     * The first selected fee is submitted, and if none is selected a toast asks for one and
     * nothing is sent.
     */
    private fun submit() {
        val fee = mList.find { it.selected }
        if (fee == null) {
            ToastUtil.showToast("请选择费率")
            return
        }
        // Every parameter is sent as a string. For example, a dayCardCost of 0.5f becomes "0.5",
        // and unset mode fields are sent as they are.
        val params = TreeMap<String, String>()
        params["feeRateType"] = fee.feeRateType
        params["dayCardCost"] = fee.dayCardCost.toString()
        params["feeOpen"] = fee.feeOpen.toString()
        params["activityFlag"] = mActivityType
        params["rewardMode"] = mRewardMode
        params["esimPayTime"] = mEsimTimeMode
        params["esimPayAmount"] = mEsimAmountMode
        val dialog = DialogUtils.showLoadingDialog(fragmentManager)
        // Selector mode sends the posSn argument unchanged. Any other mode sends the
        // "transferStart" and "transferEnd" arguments as the range.
        if (mType == "selector") {
            params["posSns"] = mPosSn
            mPresenter!!.putPosActivityChoice(params, dialog)
        } else {
            params["startPosSn"] = arguments!!.getString("transferStart", "")
            params["endPosSn"] = arguments!!.getString("transferEnd", "")
            mPresenter!!.putPosActivityInterval(params, dialog)
        }
    }

    /**
     * Opens a selector panel to its list height (at most to the screen bottom) or closes it to the
     * 24dp header; a closed list is redrawn so the new check marks show next time.
     */
    private fun toggle(animView: View, rotateView: View, rv: RecyclerView, inner: View) {
        // A tap while an animation is running is ignored, so two animations never drive the panels
        // at once.
        if (mSelectorAnim?.isRunning == true) return
        val collapsedH = DisplayUtil.dpToPx(24).roundToInt()
        // The list is measured at the panel's width with unbounded height to get its full content
        // height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(animView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val location = IntArray(2)
        animView.getLocationInWindow(location)
        // The open height is the header height plus the list height, capped at the distance from
        // the panel's top to the screen bottom. For example, a 72px header, a 600px list and a top
        // at 1800 on a 2000px screen give min(672, 200) = 200.
        val maxH = minOf(inner.height + rv.measuredHeight, resources.displayMetrics.heightPixels - location[1])
        // Any height above the collapsed 24dp counts as open, so the tap closes the panel, and
        // otherwise it opens.
        val open = animView.height > collapsedH
        val params = animView.layoutParams
        val anim = if (open) ValueAnimator.ofInt(animView.height, collapsedH) else ValueAnimator.ofInt(animView.height, maxH)
        anim.addUpdateListener {
            params.height = it.animatedValue as Int
            animView.requestLayout()
            // The arrow turns in proportion to the height, from 0° collapsed to 180° fully open,
            // so halfway is 90°. maxOf(1, …) avoids dividing by zero when both heights are equal.
            rotateView.rotation = 180f * (params.height - collapsedH) / maxOf(1, maxH - collapsedH)
        }
        if (open) anim.addUpdateListener { if (it.animatedFraction == 1f) rv.adapter?.notifyDataSetChanged() }
        anim.interpolator = DecelerateInterpolator()
        anim.duration = 300
        // The animation is stored so that the next toggle and onDestroy can see it.
        mSelectorAnim = anim
        anim.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel, so no update touches the views after destruction.
        mSelectorAnim?.removeAllUpdateListeners()
        mSelectorAnim?.cancel()
    }
}
