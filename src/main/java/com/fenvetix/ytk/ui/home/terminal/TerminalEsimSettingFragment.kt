/*
 * Lets the user pick an eSIM charge time and a charge amount for one terminal or a range of
 * terminals, then submits the choice. doAfterAnim creates the presenter and starts a refresh that
 * calls getEsimDictionary, and the presenter answers through onEsimDictionarySucc. That callback
 * waits for each row's layout before onEsimTimeSucc or onEsimAmountSucc fill their lists, measure
 * the expanded height and bind the adapters. Both drop-down panels open and close through
 * startStatusAnim, which shares one animator field, so at most one panel animates at a time and
 * onClick closes the other panel before opening one. Tapping OK sends the selected keys, and a
 * success callback shows a dialog whose confirm button returns result -1 and pops the fragment.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalEsimSettingBinding
import com.fenvetix.ytk.presenter.impl.TerminalFeeSettingPresenter
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosActivityFeeBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalFeeSettingModel
import com.fenvetix.ytk.views.TerminalFeeSettingView
import com.velrorio.base.BaseFragment
import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.ScreenUtil
import app.util.SpanUtil
import app.util.ToastUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import java.util.TreeMap

import me.yokeyword.fragmentation.SupportFragment

/**
 * Implements TerminalFeeSettingView to receive the presenter's callbacks, and View.OnTouchListener
 * so that touches outside the panels close any open panel.
 */
class TerminalEsimSettingFragment :
    BaseFragment<FragmentTerminalEsimSettingBinding, TerminalFeeSettingModel>(),
    TerminalFeeSettingView, View.OnTouchListener {
    /**
     * Terminal count from the "changeNum" argument, default "1"; onViewCreated parses it to decide
     * single mode.
     */
    var mSetNumber: String? = null
    /**
     * Single serial number, sent as "posSns" when mType is "selector".
     */
    var mPosSn: String? = null
    /**
     * Start of the serial range, sent as "startPosSn" when mType is not "selector".
     */
    var mEtStart: String? = null
    /**
     * End of the serial range, sent as "endPosSn" alongside mEtStart.
     */
    var mEtEnd: String? = null
    /**
     * "selector" routes OK to putPosActivityChoice; any other value routes it to
     * putPosActivityInterval.
     */
    var mType: String? = null
    /**
     * True only for "selector" with a count of exactly 1; only then do the success callbacks
     * preselect items from the "esimTime" and "esimAmount" arguments.
     */
    var single = false
    /**
     * Created in doAfterAnim; every later use goes through !!, so onClick and refresh must not run
     * before that.
     */
    var mPresenter: TerminalFeeSettingPresenter? = null
    /**
     * Key of the chosen charge time; stays empty until the user taps an item or single mode
     * preselects one, and is sent as "esimPayTime".
     */
    var mEsimTimeMode: String = ""
    /**
     * Key of the chosen charge amount, sent as "esimPayAmount"; same rules as mEsimTimeMode.
     */
    var mEsimAmountMode: String = ""
    var mPosType: String = ""
    var mActivityFlags: String = ""
    /**
     * The adapter is given this same list instance, so clearing it, refilling it or flipping
     * checked flags changes what the adapter draws.
     */
    var mEsimTimeList = ArrayList<CSBean>()
    var mEsimAmountList = ArrayList<CSBean>()
    /**
     * Pixel height of all time items together; 0 means there is nothing to choose, and
     * startStatusAnim then shows a toast instead of opening.
     */
    var esimTimeH = 0
    var esimAmountH = 0
    /**
     * Non-null from creation until the end listener runs; startStatusAnim refuses new work while
     * it is running, and onClick attaches chain listeners to it.
     */
    var mSelectorAnim: ValueAnimator? = null
    /**
     * Header id tapped while its list was still empty, so the next dictionary result opens that
     * panel and not the other one.
     */
    private var mShowId = 0


    override fun getVariableId(): Int {
        return BR.terminalFeeSettingModel
    }

    override fun onActivitiesSucc(types: List<CSBean>, show: Boolean) {

    }

    /**
     * Replaces the time options, recomputes esimTimeH, applies the single-mode preselection and
     * binds the list; if show is set, it also opens the panel. Worked height at a density of 2: a
     * one-line item measuring 38px counts max(38, 56) + 24 = 80, and a three-line item measuring
     * 114px counts 114 + 24 + 2 * 6 = 150, so esimTimeH is 230.
     */
    private fun onEsimTimeSucc(show: Boolean, list: List<CSBean>) {
        mEsimTimeList.clear()
        esimTimeH = 0
        mEsimTimeList.addAll(list)
        // Text is measured with a paint sized to the sp_14 dimension, so the wrap points are
        // worked out off-screen before any item is drawn.
        val paint = TextPaint()
        paint.textSize = resources.getDimensionPixelSize(R.dimen.sp_14).toFloat()
        // Available text width is the row width minus 26dp; the row must already be laid out,
        // which is why onEsimDictionarySucc defers this call to a global layout pass.
        val width = (mBinding.esimTimeLayout.width - DisplayUtil.dpToPx(26)).toInt()
        // Each item counts as at least 28dp tall, even when its text is shorter.
        val heightV = DisplayUtil.dpToPx(28).roundToInt()
        // Total height of the expanded list, measured item by item
        mEsimTimeList.forEach {
            it.value = it.value
            val layout = StaticLayout(
                it.value, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
            )
            // Every item adds its text height, raised to the 28dp minimum, plus 12dp.
            esimTimeH += max(
                layout.height, heightV
            ) + DisplayUtil.dpToPx(12).toInt()
            // Each wrapped line past the first adds another 3dp.
            if (layout.lineCount > 1) {
                esimTimeH += (layout.lineCount - 1) * (DisplayUtil.dpToPx(3).roundToInt())
            }
        }
        // In single mode, the item whose key equals the "esimTime" argument is marked checked and
        // shown in the header. If no key matches, nothing is checked and mEsimTimeMode keeps its
        // earlier value.
        if (single) {
            // arguments!! requires the bundle that newInstance sets.
            val model = arguments!!.getString("esimTime", "")
            if (!TextUtils.isEmpty(model)) {
                mEsimTimeList.forEach {
                    if (model == it.key) {
                        it.checked = true
                        mBinding.tvSelectorEsimTime.text = it.value
                        mEsimTimeMode = it.key
                    }
                }
            }
        }
        with(mBinding.rvSelectorEsimTime) {
            layoutManager = LinearLayoutManager(this@TerminalEsimSettingFragment.context)
            // Every item uses item_filter_check; the binder below styles it from the item's
            // checked flag.
            adapter = QueryCSAdapter(
                mEsimTimeList, R.layout.item_filter_check,
                object : ViewBinder<CSBean> {
                    override fun onBindView(`object`: CSBean, view: View, position: Int) {
                        val res = this@TerminalEsimSettingFragment.resources
                        val mTvFeatureName = view.findViewById<TextView>(R.id.tv_filter)
                        mTvFeatureName.text = `object`.value
                        // A checked item gets white text on the rounded drawable, and an unchecked
                        // one gets black_3 text on bg_white.
                        if (`object`.checked) {
                            mTvFeatureName.setTextColor(res.getColor(R.color.white))
                            mTvFeatureName.background =
                                res.getDrawable(R.drawable.shape_r16_96c1fa)
                        } else {
                            mTvFeatureName.setTextColor(res.getColor(R.color.black_3))
                            mTvFeatureName.setBackgroundColor(res.getColor(R.color.bg_white))
                        }
                        // Single choice: clear every flag, then check the tapped item and store
                        // its key. performClick sends the header click through onClick, which
                        // closes the open panel; the collapse's end listener then calls
                        // notifyDataSetChanged, so the new highlight is drawn once the panel is
                        // shut.
                        view.setOnClickListener {
                            mEsimTimeList.forEach {
                                it.checked = false
                            }
                            mEsimTimeMode = `object`.key
                            `object`.checked = true
                            mBinding.llSelectorEsimTimeInner.performClick()
                            mBinding.tvSelectorEsimTime.text = `object`.value

                        }

                    }
                })
            (adapter as CommonAdapter<*>).setNeedBackground(false)
            // show opens the panel at once. A list with height 0 has not been measured yet, so the
            // opening waits for one layout pass, and the listener removes itself so it fires only
            // once.
            if (show) {
                if (height == 0) {
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            mBinding.rvSelectorEsimTime.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                            startStatusAnim(
                                mBinding.llSelectorEsimTime,
                                mBinding.vDownEsimTime,
                                mBinding.llSelectorEsimTimeInner.height + esimTimeH
                            )
                        }
                    })
                } else {
                    startStatusAnim(
                        mBinding.llSelectorEsimTime,
                        mBinding.vDownEsimTime,
                        mBinding.llSelectorEsimTimeInner.height + esimTimeH
                    )
                }
            }
        }

    }

    /**
     * Same steps as onEsimTimeSucc for the amount options, using esimAmountLayout, esimAmountH and
     * the "esimAmount" argument.
     */
    private fun onEsimAmountSucc(show: Boolean, list: List<CSBean>) {
        mEsimAmountList.clear()
        esimAmountH = 0
        mEsimAmountList.addAll(list)
        val paint = TextPaint()
        paint.textSize = resources.getDimensionPixelSize(R.dimen.sp_14).toFloat()
        val width = (mBinding.esimAmountLayout.width - DisplayUtil.dpToPx(26)).toInt()
        val heightV = DisplayUtil.dpToPx(28).roundToInt()
        // Total height of the expanded list, measured item by item
        mEsimAmountList.forEach {
            it.value = it.value
            val layout = StaticLayout(
                it.value, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
            )
            esimAmountH += max(
                layout.height, heightV
            ) + DisplayUtil.dpToPx(12).toInt()
            if (layout.lineCount > 1) {
                esimAmountH += (layout.lineCount - 1) * (DisplayUtil.dpToPx(3).roundToInt())
            }
        }
        if (single) {
            val model = arguments!!.getString("esimAmount", "")
            if (!TextUtils.isEmpty(model)) {
                mEsimAmountList.forEach {
                    if (model == it.key) {
                        it.checked = true
                        mBinding.tvSelectorEsimAmount.text = it.value
                        mEsimAmountMode = it.key
                    }
                }
                // With no options at all, the header still shows the raw "esimAmount" argument
                // text, but mEsimAmountMode is left unchanged.
                if (mEsimAmountList.isEmpty()) {
                    mBinding.tvSelectorEsimAmount.text = arguments!!.getString("esimAmount", "")
                }
            }
        }
        with(mBinding.rvSelectorEsimAmount) {
            layoutManager = LinearLayoutManager(this@TerminalEsimSettingFragment.context)
            adapter = QueryCSAdapter(
                mEsimAmountList, R.layout.item_filter_check,
                object : ViewBinder<CSBean> {
                    override fun onBindView(`object`: CSBean, view: View, position: Int) {
                        val res = this@TerminalEsimSettingFragment.resources
                        val mTvFeatureName = view.findViewById<TextView>(R.id.tv_filter)
                        mTvFeatureName.text = `object`.value
                        if (`object`.checked) {
                            mTvFeatureName.setTextColor(res.getColor(R.color.white))
                            mTvFeatureName.background =
                                res.getDrawable(R.drawable.shape_r16_96c1fa)
                        } else {
                            mTvFeatureName.setTextColor(res.getColor(R.color.black_3))
                            mTvFeatureName.setBackgroundColor(res.getColor(R.color.bg_white))
                        }
                        view.setOnClickListener {
                            mEsimAmountList.forEach {
                                it.checked = false
                            }
                            mEsimAmountMode = `object`.key
                            `object`.checked = true
                            mBinding.llSelectorEsimAmountInner.performClick()
                            mBinding.tvSelectorEsimAmount.text = `object`.value
                        }

                    }
                })
            (adapter as CommonAdapter<*>).setNeedBackground(false)
            if (show) {
                if (height == 0) {
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            mBinding.rvSelectorEsimAmount.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                            startStatusAnim(
                                mBinding.llSelectorEsimAmount,
                                mBinding.vDownEsimAmount,
                                mBinding.llSelectorEsimAmountInner.height + esimAmountH
                            )
                        }
                    })
                } else {
                    startStatusAnim(
                        mBinding.llSelectorEsimAmount,
                        mBinding.vDownEsimAmount,
                        mBinding.llSelectorEsimAmountInner.height + esimAmountH
                    )
                }
            }
        }

    }

    override fun onDictionarySucc(dict: String, show: Boolean, list: List<CSBean>) {
    }

    /**
     * Only stops the refresh spinner; the lists and rows keep their earlier state.
     */
    override fun onDictionaryFailed(message: String?) {
        mBinding.swipeLayout.finishRefresh(0)
    }

    /**
     * Both rows are hidden first, so a row whose key is missing from the map stays hidden. The key
     * "eSimPayTime" feeds the time row, and every other key feeds the amount row. Each visible row
     * waits for its layout so its width is known before its items are measured.
     */
    override fun onEsimDictionarySucc(
        show: Boolean, map: Map<String, List<CSBean>>
    ) {
        mBinding.swipeLayout.finishRefresh(0)
        with(mBinding.llEsimTime) {
            visibility = View.GONE
        }
        with(mBinding.llEsimAmount) {
            visibility = View.GONE
        }
        // If the map holds more than one key other than "eSimPayTime", each of them rebuilds the
        // amount list from its own entries.
        for (entry in map.entries) {
            if (entry.key == "eSimPayTime") {
                with(mBinding.llEsimTime) {
                    visibility = View.VISIBLE
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            mBinding.llEsimTime.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // The panel opens only when the request asked for it and mShowId names
                            // the time header; for example, a request made from the amount header
                            // leaves this panel shut.
                            onEsimTimeSucc(show && mShowId == R.id.ll_selector_esim_time_inner, entry.value)
                        }
                    })
                }
            } else {
                with(mBinding.llEsimAmount) {
                    visibility = View.VISIBLE
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            mBinding.llEsimAmount.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            onEsimAmountSucc(show && mShowId == R.id.ll_selector_esim_amount_inner, entry.value)
                        }
                    })
                }
            }
        }

    }

    /**
     * Confirms a successful single-choice submit. The dialog cannot be dismissed by tapping
     * outside; only the positive button sets result -1 and pops back to the caller, and the
     * negative button has no action of its own.
     */
    override fun onPosActivityChoiceSucc(jsonObject: JsonObject) {
        val dialogBuilder = MaterialDialog(
            context!!
        ).title(
            null, "提示"
        )
        val messageDialogBuilder = dialogBuilder.message(
            null, "请在变更查询中查看修改记录"
        )
        val negativeDialogBuilder = messageDialogBuilder.negativeButton(
            null, SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9))
        )
        negativeDialogBuilder.positiveButton(
                null,
                SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
            ) {
                setFragmentResult(-1, null)
                pop()
            }.lifecycleOwner(activity).cornerRadius(DisplayUtil.dpToPx(2), null).cancelable(false).show()
    }

    /**
     * Confirms a successful range submit with the same dialog and the same -1 result for the
     * caller.
     */
    override fun onPosActivityIntervalSucc(jsonObject: JsonObject) {
        val dialogBuilder = MaterialDialog(
            context!!
        ).title(
            null, "提示"
        )
        val messageDialogBuilder = dialogBuilder.message(
            null, "请在变更查询中查看修改记录"
        )
        val negativeDialogBuilder = messageDialogBuilder.negativeButton(
            null, SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9))
        )
        negativeDialogBuilder.positiveButton(
                null,
                SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
            ) {
                setFragmentResult(-1, null)
                pop()
            }.lifecycleOwner(activity).cornerRadius(DisplayUtil.dpToPx(2), null).cancelable(false).show()
    }

    override fun onPosActivityFeeSucc(list: List<PosActivityFeeBean>) {
    }

    /**
     * Touches on the listed views close whichever panel is open, because startStatusAnim closes a
     * panel that is taller than its collapsed height. Returning false leaves the touch unconsumed,
     * so clicks and scrolling still work.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.ll_root, R.id.rl_root, R.id.rl_container, R.id.ll_switch, R.id.recyclerView, R.id.tv_ok, R.id.ll_top -> {
                // A list with a height above zero is taken to mean its panel is open.
                if (mBinding.rvSelectorEsimTime.height > 0) {
                    startStatusAnim(
                        mBinding.llSelectorEsimTime,
                        mBinding.vDownEsimTime,
                        mBinding.llSelectorEsimTimeInner.height + esimTimeH
                    )
                }
                if (mBinding.rvSelectorEsimAmount.height > 0) {
                    startStatusAnim(
                        mBinding.llSelectorEsimAmount,
                        mBinding.vDownEsimAmount,
                        mBinding.llSelectorEsimAmountInner.height + esimAmountH
                    )
                }
            }
        }


        return false
    }

    /**
     * Copies the arguments into fields and sets the header. Single mode shows the serial number;
     * otherwise ivSn is hidden and the terminal count is shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("通讯费设置")
        mPosSn = arguments!!.getString("posSn", "")
        mEtStart = arguments!!.getString("transferStart", "")
        mEtEnd = arguments!!.getString("transferEnd", "")
        mSetNumber = arguments!!.getString("changeNum", "1")
        mType = arguments!!.getString("selector", "")
        mPosType = arguments!!.getString("posType", "")
        mActivityFlags = arguments!!.getString("activity", "")
        // For example, selector "selector" with changeNum "1" gives single mode, while changeNum
        // "5" or any other selector gives the count view.
        if (mType == "selector" && mSetNumber != null && mSetNumber!!.toInt() == 1) {
            single = true
            mBinding.tvSn.text = "序列号:  " + mPosSn
        } else {
            mBinding.ivSn.visibility = View.GONE
            mBinding.tvSn.text = "通讯费设置(台):  " + mSetNumber
        }
        // These views report to onTouch so that a tap outside the lists closes an open panel.
        mBinding.rlContainer.setOnTouchListener(this)
        mBinding.rlRoot.setOnTouchListener(this)
        mBinding.llTop.setOnTouchListener(this)
        mBinding.tvOk.setOnTouchListener(this)
        mBinding.rvSelectorEsimAmount.setOnTouchListener(this)
        mBinding.rvSelectorEsimTime.setOnTouchListener(this)
    }


    // Collapses the selector panel if it is open, otherwise expands it to at most the space left on screen
    fun startStatusAnim(animView: View, rotateView: View, targetH: Int) {
        if (mSelectorAnim?.isRunning == true) {
            return
        }
        // Views other than the two panels skip the empty-options check.
        when (animView) {
            mBinding.llSelectorEsimTime -> {
                if (esimTimeH == 0) {
                    ToastUtil.showToast("没有扣费时间可选择")
                    return
                }
            }
            mBinding.llSelectorEsimAmount -> {
                if (esimAmountH == 0) {
                    ToastUtil.showToast("没有扣费金额可选择")
                    return
                }
            }
        }
        val location = IntArray(2)
        animView.getLocationInWindow(location)
        val screenHeight = ScreenUtil.getScreenHeight(context)
        // location[1] is the panel's top in the window. For example, a targetH of 600 with a
        // screen of 1920 and a top of 1500 gives maxHeight 420, so the panel never runs off the
        // screen.
        val maxHeight = min(targetH, (screenHeight - location[1]))
        val collapsedH = DisplayUtil.dpToPx(24).roundToInt()
        // Anything taller than the collapsed height counts as open, so this call closes it.
        if (animView.height > collapsedH) {
            val params = animView.layoutParams
            // The animator is stored before start, which lets onClick attach a listener to
            // mSelectorAnim as soon as this returns.
            mSelectorAnim ?: let {
                val anim =
                    ValueAnimator.ofInt(maxHeight, collapsedH).also { mSelectorAnim = it }
                anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                        val animatedValue = valueAnimator.animatedValue as Int
                        params.height = animatedValue
                        animView.requestLayout()
                        // scale is 1 at maxHeight and 0 at collapsedH. For example, with
                        // collapsedH 48 and maxHeight 420, a height of 234 gives 186 / 372 = 0.5,
                        // so the arrow sits at 90 degrees.
                        val scale = (params.height - collapsedH) * 1.0f / (maxHeight - collapsedH)
                        rotateView.rotation = 180 * scale
                    }
                })
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}

                    // Clearing the field lets the next toggle run. The adapter of the list that
                    // just closed is refreshed so its check highlight is drawn while hidden.
                    override fun onAnimationEnd(animator: Animator) {
                        mSelectorAnim = null
                        when (rotateView.id) {
                            R.id.v_down_esim_amount -> mBinding.rvSelectorEsimAmount.adapter!!.notifyDataSetChanged()
                            R.id.v_down_esim_time -> mBinding.rvSelectorEsimTime.adapter!!.notifyDataSetChanged()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
                anim.interpolator = DecelerateInterpolator()
                anim.duration = 300
                anim.start()
            }
        } else {
            val params = animView.layoutParams
            mSelectorAnim ?: let {
                val anim =
                    ValueAnimator.ofInt(params.height, maxHeight).also { mSelectorAnim = it }
                anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                        val animatedValue = valueAnimator.animatedValue as Int
                        params.height = animatedValue
                        animView.requestLayout()
                        val scale = (params.height - collapsedH) * 1.0f / (maxHeight - collapsedH)
                        rotateView.rotation = 180 * scale
                    }
                })
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}

                    // The expand end only frees the field; highlights were already refreshed when
                    // the panel last closed.
                    override fun onAnimationEnd(animator: Animator) {
                        mSelectorAnim = null
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
                anim.interpolator = DecelerateInterpolator()
                anim.duration = 300
                anim.start()
            }

        }
    }


    /**
     * Runs after the enter animation. The presenter is created before any listener that uses it is
     * attached, and autoRefresh then triggers the first load through the refresh listener.
     */
    override fun doAfterAnim() {
        mPresenter = TerminalFeeSettingPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            // Refreshes pass false, so reloading never opens a panel by itself.
            mPresenter!!.getEsimDictionary(false, mBinding.swipeLayout)
        }
        mBinding.tvOk.setOnClickListener(this)
        mBinding.llSelectorEsimAmountInner.setOnClickListener(this)
        mBinding.llSelectorEsimTimeInner.setOnClickListener(this)
        mBinding.swipeLayout.autoRefresh(0)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_esim_setting
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    /**
     * Header clicks toggle their panel. An empty list first records mShowId and reloads with show
     * set, so the panel opens when the data arrives. If the other panel is open and nothing is
     * animating, it is closed first, and this panel opens from that animation's end listener. OK
     * submits the current keys.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.ll_selector_esim_amount_inner -> {
                if (mEsimAmountList.size == 0) {
                    mShowId = R.id.ll_selector_esim_amount_inner
                    mPresenter!!.getEsimDictionary(true, mBinding.swipeLayout)
                    return
                }
                // Requiring mSelectorAnim to be null ensures the call below creates a new
                // animator, so the listener attaches to the collapse that has just started.
                if (mBinding.rvSelectorEsimTime.height > 0 && mSelectorAnim == null) {
                    startStatusAnim(
                        mBinding.llSelectorEsimTime,
                        mBinding.vDownEsimTime,
                        mBinding.llSelectorEsimTimeInner.height + esimTimeH
                    )
                    mSelectorAnim?.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            startStatusAnim(
                                mBinding.llSelectorEsimAmount,
                                mBinding.vDownEsimAmount,
                                mBinding.llSelectorEsimAmountInner.height + esimAmountH
                            )
                        }
                    })
                    return
                }
                startStatusAnim(
                    mBinding.llSelectorEsimAmount,
                    mBinding.vDownEsimAmount,
                    mBinding.llSelectorEsimAmountInner.height + esimAmountH
                )
            }
            // Mirror of the amount branch, with the two panels swapped.
            R.id.ll_selector_esim_time_inner -> {
                if (mEsimTimeList.size == 0) {
                    mShowId = R.id.ll_selector_esim_time_inner
                    mPresenter!!.getEsimDictionary(true, mBinding.swipeLayout)
                    return
                }
                if (mBinding.rvSelectorEsimAmount.height > 0 && mSelectorAnim == null) {
                    startStatusAnim(
                        mBinding.llSelectorEsimAmount,
                        mBinding.vDownEsimAmount,
                        mBinding.llSelectorEsimAmountInner.height + esimAmountH
                    )
                    mSelectorAnim?.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            startStatusAnim(
                                mBinding.llSelectorEsimTime,
                                mBinding.vDownEsimTime,
                                mBinding.llSelectorEsimTimeInner.height + esimTimeH
                            )
                        }
                    })
                    return
                }
                startStatusAnim(
                    mBinding.llSelectorEsimTime,
                    mBinding.vDownEsimTime,
                    mBinding.llSelectorEsimTimeInner.height + esimTimeH
                )
            }
            R.id.tv_ok -> {
                if (mType == "selector") {
                    // TreeMap keeps the request fields sorted by key.
                    val mapBat: MutableMap<String, String> = TreeMap()
                    mapBat["posSns"] = mPosSn.toString()
                    mapBat["esimPayTime"] = mEsimTimeMode
                    mapBat["esimPayAmount"] = mEsimAmountMode
                    // The loading dialog is handed to the presenter together with the request.
                    val dialog = DialogUtils.showLoadingDialog(fragmentManager)
                    mPresenter!!.putPosActivityChoice(mapBat, dialog)
                } else {
                    val mapInterval: MutableMap<String, String> = TreeMap()
                    mapInterval["esimPayTime"] = mEsimTimeMode
                    mapInterval["esimPayAmount"] = mEsimAmountMode
                    // Kotlin's toString on a null String? yields the text "null", which is what
                    // would be sent for a missing bound.
                    mapInterval["startPosSn"] = mEtStart.toString()
                    mapInterval["endPosSn"] = mEtEnd.toString()
                    val dialog = DialogUtils.showLoadingDialog(fragmentManager)
                    mPresenter!!.putPosActivityInterval(mapInterval, dialog)
                }
            }
        }
    }

    /**
     * A running animator has its listeners removed before it is cancelled, so no update or end
     * callback reaches the views after destruction; an animator that is stored but not running is
     * left as it is.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSelectorAnim?.run {
            if (isRunning) {
                removeAllUpdateListeners()
                removeAllListeners()
                cancel()
                mSelectorAnim = null
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Builds the fragment with the given bundle and starts it for a result through the
         * Fragmentation library, so the caller receives the -1 result set after a confirmed
         * submit.
         */
        fun newInstance(
            fragment: SupportFragment,
            args: Bundle?,
            requestCode: Int
        ) {
            val fragment1 = TerminalEsimSettingFragment()
            fragment1.arguments = args
            fragment.startForResult(fragment1, requestCode)
        }
    }
}
