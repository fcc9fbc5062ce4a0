/*
 * Shows an agent's cost settings as a pull-to-refresh list of CostWashBean rows and lets the user
 * edit and save them. ProxyCostPresenter makes the network calls and reports back through the
 * ProxyCostView callbacks. A refresh first asks for a pos count, whose result clears mList and
 * puts a TOTAL row first; when that call finishes, the cost list is requested. Each cost group
 * becomes a title or remark row, a header row and its child rows, and a footer item goes last. The
 * adapter's binder draws each row by type and lets switch and range rows change their bean in
 * place while editing; the footer sends the checked values and a successful save refreshes again.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.ProxyCostWashAdapter
import com.fenvetix.ytk.databinding.FragmentProxyCostBinding
import com.fenvetix.ytk.presenter.impl.ProxyCostPresenter
import com.fenvetix.ytk.resp.AgentBaseSubBean
import com.fenvetix.ytk.resp.CostBean
import com.fenvetix.ytk.resp.CostWashBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.ProxyCostModel
import com.fenvetix.ytk.views.ProxyCostView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.fenvetix.ytk.dialog.SingleConfirmDialog

import app.callback.ViewBinder
import app.util.DecimalInputWatcher
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.SpannableUtils
import app.util.ToastUtil
import ui.adapter.ItemModel

import java.util.TreeMap

import me.yokeyword.fragmentation.SupportFragment

/**
 * The list and the edit flag live in this fragment, and the adapter's binder and the footer
 * handlers read and change them. Any change to a bean only shows after notifyDataSetChanged or a
 * rebind of that row.
 */
class ProxyCostFragment : BaseFragment<FragmentProxyCostBinding, ProxyCostModel>, ProxyCostView {

    companion object {

        /**
         * Builds the fragment with the no-argument constructor, attaches bundle as its arguments
         * and pushes it onto the caller's Fragmentation stack with start.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val fragment1 = ProxyCostFragment()
            fragment1.arguments = bundle
            fragment.start(fragment1)
        }

    }

    /**
     * Held so onDestroy can stop the padding animation before the view goes away.
     */
    var valueAnimator: ValueAnimator? = null

    /**
     * Agent number sent with every presenter request; doAfterAnim copies it from mAgentNo.
     */
    private var mSubAgentNo: Long = 0
    private var mAgentNo: Long = 0
    private var mPosType: String = ""
    private var mId: Long = 0
    /**
     * Backing list shared with ProxyCostWashAdapter, so it must be changed in place and never
     * replaced.
     */
    var mList = ArrayList<CostWashBean>()
    /**
     * Edit mode for the whole list; the footer labels, the switch rows and the per-bean isEditAble
     * flags all follow it.
     */
    var mEditAble = false
    var mPresenter: ProxyCostPresenter? = null
    /**
     * Copied into the first group's title row only, where a non-empty value shows the detail link.
     */
    private var mIntro: String = ""

    /**
     * With this constructor the agent number, pos type, id and intro keep their defaults of 0 and
     * "".
     */
    constructor() : super()

    constructor(agentNo: String, posType: String, intro: String, mId: Long) : super() {
        // toLong throws NumberFormatException if agentNo is not a plain integer string.
        this.mAgentNo = agentNo.toLong()
        this.mPosType = posType
        this.mId = mId
        this.mIntro = intro
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_proxy_cost
    }


    override fun getVariableId(): Int {
        // data binding variable id of the layout
        return BR.proxyCostModel
    }

    /**
     * Sets the footer labels for the current edit mode, then waits for the first layout pass so
     * that the starting top padding is known before animPadding runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var footerModify = mRootView!!.findViewById<TextView>(
            R.id.tv_modify
        )
        var footerExpand = mRootView!!.findViewById<TextView>(
            R.id.tv_expand
        )
        // mEditAble is false on a fresh instance, so this normally takes the else branch: the
        // submit button is hidden and the toggle reads as the modify label.
        if (mEditAble) {
            footerExpand.visibility = View.VISIBLE
            footerExpand.text = "完成"

            footerModify.text = "关闭"
        } else {
            footerExpand.visibility = View.GONE
            footerModify.text = "修改"
        }
        mBinding.rlLayout.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener on its first call keeps the padding animation from
                // restarting on every later layout pass.
                mBinding.rlLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }

        })
    }

    /**
     * Wires the two footer buttons. It is called from onAgentCostSubSucc before the footer item is
     * appended, so mList already holds the TOTAL row and the group rows. Calling it again only
     * replaces the click listeners.
     */
    private fun initFooter() {
        var footerModify = mRootView!!.findViewById<TextView>(R.id.tv_modify)
        var footerExpand = mRootView!!.findViewById<TextView>(R.id.tv_expand)

        // The toggle stays disabled until the list has rows, so edit mode, and with it the submit
        // path, cannot start on an empty list.
        footerModify.isEnabled = mList.size != 0

        // Toggles edit mode for every row. In both directions each row's value is reset to
        // originValue, so unsaved edits are dropped: a row loaded with "0.60" and edited to "0.55"
        // shows "0.60" again after the next toggle.
        footerModify.setOnClickListener {
            for (costWashBean in mList) {
                costWashBean.isEditAble = !mEditAble
                // Rows with no originValue, such as title, header and total rows, keep whatever
                // value they have.
                if (!TextUtils.isEmpty(costWashBean.originValue)) {
                    costWashBean.value = costWashBean.originValue
                }
            }
            mEditAble = !mEditAble
            if (mEditAble) {

                footerExpand.visibility = View.VISIBLE
                footerExpand.text = "完成"

                footerModify.text = "关闭"
            } else {
                footerExpand.visibility = View.GONE
                footerModify.text = "修改"
            }

            // A full rebind is needed because every row's editable state and value may have
            // changed.
            mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        }

        // Submit button. It does nothing outside edit mode. Otherwise it collects field to value
        // pairs, checks each range row and sends the map only if every row passes.
        footerExpand.setOnClickListener {
            if (mEditAble) {
                var break1 = false
                // A TreeMap keeps the fields sorted by name. If two rows share a field, the later
                // row's value wins.
                var tempMap = TreeMap<String, String>()
                // skip the trailing footer item
                for (costWashBean in mList.subList(0, mList.size - 1)) {

                    // Switch rows are sent without any check, because their value can only be the
                    // open or close string set by the switch.
                    if (costWashBean.type == CostWashBean.POWER) {
                        tempMap[costWashBean.field] = costWashBean.value
                        continue
                    }
                    // Display-only rows carry no field to send and are skipped.
                    if ((costWashBean.type == CostWashBean.TOTAL) || (costWashBean.type == CostWashBean.TITLE) || (costWashBean.type == CostWashBean.HEADER) || costWashBean.type == CostWashBean.REMARK) {
                        continue
                    }
                    // The check stops at the first bad row and shows a toast for it only. Example:
                    // min "0.5", max "0.7", value "0.8" gives 0.8 > 0.7, a range toast, and no
                    // request.
                    if (TextUtils.isEmpty(costWashBean.value)) {
                        ToastUtil.showToast("${costWashBean.title}设置成本不能为空")
                        break1 = true
                        break
                    } else if (costWashBean.value.toDouble() < costWashBean.min.toDouble() || costWashBean.value.toDouble() > costWashBean.max.toDouble()) {
                        ToastUtil.showToast("${costWashBean.title}设置成本范围${costWashBean.min}-${costWashBean.max}${costWashBean.unit}")
                        break1 = true
                        break
                    }
                    tempMap[costWashBean.field] = costWashBean.value
                }
                if (!break1) {
                    // The loading dialog is built here and passed to the presenter with the map.
                    // On success the result comes back through onSetAgentCostSubSucc2.
                    mPresenter!!.setAgentCostSub2(
                        mSubAgentNo.toString(),
                        mId.toString(),
                        tempMap,
                        DialogUtils.showLoadingDialog(fragmentManager)
                    )
                }
            }
        }
        // Brings the labels in line with mEditAble, which onAgentCostSubSucc has just set to
        // false.
        if (mEditAble) {
            footerExpand.visibility = View.VISIBLE
            footerExpand.text = "完成"

            footerModify.text = "关闭"
        } else {
            footerExpand.visibility = View.GONE
            footerModify.text = "修改"
        }
    }

    /**
     * Slides the list up by animating rlLayout's top padding from its current value down to 0 over
     * 300 ms, easing out.
     */
    fun animPadding() {

        valueAnimator = ValueAnimator.ofInt(mBinding.rlLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener {
            mBinding.rlLayout.setPadding(
                0,
                it.animatedValue as Int,
                0,
                0
            )
        }
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    /**
     * One-time setup once the entry animation has run: it creates the presenter, the refresh chain
     * and the adapter, then starts the first load.
     */
    override fun doAfterAnim() {

        // Requests use mSubAgentNo, so it must be set before the refresh below fires.
        mSubAgentNo = mAgentNo
        mPresenter =
            ProxyCostPresenter(
                this
            )

        SwipeUtil.initHeader(
            mBinding.header
        )

        mBinding.swipeLayout.setEnableLoadMore(false)

        // Every refresh starts with the pos count. Its finish callback, onPosCountFinish, then
        // requests the cost list, so the two calls always run in that order.
        mBinding.swipeLayout.setOnRefreshListener {
            mPresenter!!.posCount(
                mSubAgentNo.toString(),
                mPosType,
                mId.toString(),
                mBinding.swipeLayout
            )
        }


        // Rounds only the top two corners of the list, by 8 dp each.
        val radius = RecyclerViewCornerRadius(mBinding.recyclerView)
        radius.setCornerRadius(
            DisplayUtil.dpToPx(8).toInt(),
            DisplayUtil.dpToPx(8).toInt(),
            0,
            0
        )
        mBinding.recyclerView.addItemDecoration(radius)


        mBinding.recyclerView.setLayoutManager(
            AnimRFLinearLayoutManager(
                context
            )
        )

        // One binder handles every row and branches on itemType and then on bean.type. Because
        // views are reused, each branch sets both states of every view it touches (visibility,
        // text, listeners) so nothing carries over from a row bound earlier.
        mBinding.recyclerView.adapter =
            ProxyCostWashAdapter(
                mList,
                R.layout.item_proxy_cost,
                object :
                    ViewBinder<CostWashBean> {
                    override fun onBindView(bean: CostWashBean?, view: View, position: Int) {
                        if (bean!!.itemType == ItemModel.ItemType.DEFAULT) {

                            // A group title row. The detail link appears only when intro is
                            // non-empty, which onAgentCostSubSucc allows only for the first group.
                            if (bean?.type == CostWashBean.TITLE) {

                                var tvDetail = view.findViewById<TextView>(
                                    R.id.tv_detail
                                )

                                var tvType = view.findViewById<TextView>(
                                    R.id.tv_type
                                )

                                tvType.text = bean.title

                                if (!TextUtils.isEmpty(bean.intro)) {
                                    tvDetail.visibility = View.VISIBLE
                                    tvDetail.setOnClickListener {
                                        // The dialog shows a fixed explanatory text. bean.intro
                                        // only decides whether the link is offered.
                                        MaterialDialog(context!!).title(
                                            null,
                                            "提示"
                                        ).message(
                                            null,
                                            "该页面用于分别设置合作方电签POS与传统POS的分润与返现，以用于不同产品的收益计算。"
                                        )
                                            .positiveButton(
                                                null,
                                                SpanUtil.colorText(
                                                    "确定",
                                                    context!!.resources.getColor(
                                                        R.color.blue_3A75F3
                                                    )
                                                )
                                            ).cornerRadius(DisplayUtil.dpToPx(2), null).cancelable(false)
                                            .show()
                                    }
                                } else {
                                    tvDetail.visibility = View.GONE
                                    tvDetail.setOnClickListener(null)
                                }
                            } else if (bean?.type == CostWashBean.REMARK) {

                                var tvDetail = view.findViewById<TextView>(
                                    R.id.tv_detail
                                )

                                var tvType = view.findViewById<TextView>(
                                    R.id.tv_type
                                )

                                tvType.text = bean.title

                                if (!TextUtils.isEmpty(bean.groupRemark)) {
                                    tvDetail.visibility = View.VISIBLE
                                    tvDetail.setOnClickListener {
                                        val singleConfirmDialog = SingleConfirmDialog()
                                            .setCallBackWithContent(
                                                "", bean.groupRemark, null
                                            )
                                        singleConfirmDialog.show(
                                            fragmentManager!!,
                                            "singleConfirmDialog"
                                        )
                                    }
                                } else {
                                    tvDetail.visibility = View.GONE
                                    tvDetail.setOnClickListener(null)
                                }


                            } else if (bean?.type == CostWashBean.TOTAL) {

                                var total = view.findViewById<TextView>(
                                    R.id.tv_total
                                )

                                // Shows the total string taken from the pos count response.
                                total.text = bean?.total
                            } else if (bean?.type == CostWashBean.HEADER) {

                                var proxy = view.findViewById<TextView>(
                                    R.id.tv_proxy
                                )

                                var title = view.findViewById<TextView>(
                                    R.id.tv_title
                                )

                                var minus = view.findViewById<TextView>(
                                    R.id.tv_mine
                                )

                            } else if (bean?.type == CostWashBean.POWER) {

                                var title = view.findViewById<TextView>(
                                    R.id.tv_title
                                )

                                var switch = view.findViewById<SwitchCompat>(
                                    R.id.v_switch
                                )

                                var minus = view.findViewById<TextView>(
                                    R.id.tv_mine
                                )

                                var tvSwitch = view.findViewById<TextView>(
                                    R.id.tv_switch
                                )

                                title.text = bean.title

                                var tvTip = view.findViewById<TextView>(
                                    R.id.tv_tip
                                )
                                // The remark may contain HTML markup, so it is rendered with
                                // Html.fromHtml; an empty remark hides the tip and clears its
                                // text.
                                if (!TextUtils.isEmpty(bean.remark))
                                {
                                    tvTip.visibility = View.VISIBLE
                                    tvTip.text = Html.fromHtml(bean.remark)
                                }else{
                                    tvTip.visibility = View.GONE
                                    tvTip.text = ""
                                }

                                // The old listener is removed before isChecked is set, otherwise
                                // setting the checked state on a reused view would fire the
                                // listener of the bean bound earlier.
                                switch.setOnCheckedChangeListener(null)
                                if (mEditAble) {
                                    switch.visibility = View.VISIBLE
                                    tvSwitch.visibility = View.GONE

                                    if (bean.value == bean.open) {
                                        switch.isChecked = true
                                    } else {
                                        switch.isChecked = false
                                    }



                                    // The disable list locks the switch. With one entry only that
                                    // direction is blocked, with two or more entries the switch
                                    // cannot be used at all, and with none it toggles freely.
                                    if (bean.disable.size > 0) {

                                        if (bean.disable.size == 1) {
                                            switch.isEnabled = true
                                            for (item in bean.disable) {
                                                // close is disabled here. Turning the switch on
                                                // sets value to open. Turning it off
                                                // is reverted by re-checking the switch.
                                                if (item == bean.close) {
                                                    switch.setOnCheckedChangeListener { compoundButton, b ->
                                                        if (b) {
                                                            bean.value = bean.open
                                                        } else {
                                                            switch.isChecked = true
                                                        }
                                                    }
                                                } else {
                                                    // The disabled entry is not close. Turning the
                                                    // switch on is reverted by unchecking it. Turning it
                                                    // off sets value to close.
                                                    switch.setOnCheckedChangeListener { compoundButton, b ->
                                                        if (b) {
                                                            switch.isChecked = false
                                                        } else {
                                                            bean.value = bean.close
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // More than one disabled entry means both states are
                                            // locked, so the switch is only displayed.
                                            switch.isEnabled = false
                                        }

                                        // Only the checked-change listener handles taps; any click
                                        // listener left on the reused view is cleared.
                                        switch.setOnClickListener(null)
                                    } else {
                                        switch.isEnabled = true

                                        // Flips value between open and close from the bean's
                                        // current value and ignores the new checked state.
                                        // Example: value equals open, so a toggle sets it to
                                        // close.
                                        switch.setOnCheckedChangeListener { compoundButton, b ->
                                            if (bean.open == bean.value) {
                                                bean.value = bean.close
                                            } else {
                                                bean.value = bean.open
                                            }
                                        }
                                    }

                                    minus.text = if (bean.ownValue == bean.open) "是" else "否"
                                } else {
                                    // Outside edit mode the switch is replaced by a read-only 是 or
                                    // 否 label computed from value.
                                    switch.visibility = View.GONE
                                    tvSwitch.visibility = View.VISIBLE

                                    tvSwitch.text = if (bean.value == bean.open) "是" else "否"
                                    minus.text = if (bean.ownValue == bean.open) "是" else "否"
                                }


                            } else if (bean?.type == CostWashBean.RANGE) {

                                var project = view.findViewById<TextView>(
                                    R.id.tv_project
                                )

                                var proxy = view.findViewById<TextView>(
                                    R.id.tv_proxy
                                )

                                var minus = view.findViewById<TextView>(
                                    R.id.tv_mine
                                )

                                var area = view.findViewById<TextView>(
                                    R.id.tv_area
                                )

                                var tvTip = view.findViewById<TextView>(
                                    R.id.tv_tip
                                )

                                if (!TextUtils.isEmpty(bean.remark))
                                {
                                    tvTip.visibility = View.VISIBLE
                                    tvTip.text = Html.fromHtml(bean.remark)
                                }else{
                                    tvTip.visibility = View.GONE
                                    tvTip.text = ""
                                }

                                // This branch reads the bean's own isEditAble flag, which the
                                // modify toggle sets, while switch rows read the fragment-wide
                                // mEditAble.
                                if (bean.isEditAble) {
                                    area.visibility = View.VISIBLE
                                    area.text = "${bean.min}-${bean.max}"

                                    proxy.setTextColor(
                                        Color.parseColor(
                                            "#FC4C8C"
                                        )
                                    )

                                    proxy.text =
                                        SpannableUtils.underlineText("${bean.value}(${bean.unit})")
                                    // The dialog changes only bean.value and this row's text.
                                    // Nothing reaches the server until the submit button sends the
                                    // whole list.
                                    proxy.setOnClickListener {
                                        val view = LayoutInflater.from(context)
                                            .inflate(R.layout.layout_cost_input, null)
                                        var dialog = MaterialDialog(context!!)
                                            .customView(null, view!!, false, false, false, false)
                                            .lifecycleOwner(activity!!)
                                            .cornerRadius(DisplayUtil.dpToPx(2), null).cancelable(false)
                                        dialog.show()

                                        view.setPadding(0, 0, 0, 0)
                                        var inputView = view.findViewById<EditText>(
                                            R.id.et_input
                                        )
                                        var inputTitle = view.findViewById<TextView>(
                                            R.id.tv_title
                                        )
                                        var cancel = view.findViewById<TextView>(
                                            R.id.tv_cancel
                                        )
                                        var ok = view.findViewById<TextView>(
                                            R.id.tv_ok
                                        )
                                        var tvTip = view.findViewById<TextView>(
                                            R.id.tv_tip
                                        )
                                        var tvMessage = view.findViewById<TextView>(
                                            R.id.tv_message
                                        )
                                        // Input is filtered by DecimalInputWatcher using the
                                        // bean's point setting.
                                        inputView.addTextChangedListener(
                                            DecimalInputWatcher(
                                                inputView,
                                                bean.point
                                            )
                                        )
                                        // Any edit clears the previous error tip, so a message
                                        // only stays until the user types again.
                                        inputView.addTextChangedListener(object : TextWatcher {
                                            override fun afterTextChanged(p0: Editable?) {
                                                tvTip.text = ""
                                            }

                                            override fun beforeTextChanged(
                                                p0: CharSequence?,
                                                p1: Int,
                                                p2: Int,
                                                p3: Int
                                            ) {

                                            }

                                            override fun onTextChanged(
                                                p0: CharSequence?,
                                                p1: Int,
                                                p2: Int,
                                                p3: Int
                                            ) {

                                            }

                                        })
                                        inputTitle.text = bean.title
                                        // The dialog opens with the current value, which may be an
                                        // unsaved edit rather than originValue.
                                        inputView.setText(bean.value)
                                        tvMessage.text = "设置范围${bean.min}-${bean.max}"

                                        cancel.setOnClickListener {
                                            dialog.dismiss()
                                        }

                                        ok.setOnClickListener {
                                            var content = inputView.text.toString()

                                            // Both failure cases keep the dialog open, show the
                                            // message, shake the tip and vibrate for 300 ms.
                                            // Example: min "0", max "1" and input "1.5" gives 1.5
                                            // > 1 and the range message.
                                            if (TextUtils.isEmpty(content)) {
                                                tvTip.text = "${bean.title}设置成本不能为空"
                                                tvTip.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                        context,
                                                        R.anim.anim_shake
                                                    )
                                                )

                                                val vibrator =
                                                    activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                                vibrator.vibrate(300)
                                            } else if (content.toDouble() < bean.min.toDouble() || content.toDouble() > bean.max.toDouble()) {
                                                tvTip.text =
                                                    "${bean.title}设置范围${bean.min}-${bean.max}"
                                                tvTip.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                        context,
                                                        R.anim.anim_shake
                                                    )
                                                )
                                                val vibrator =
                                                    activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                                vibrator.vibrate(300)
                                            } else {
                                                // Only an input inside the range is stored, so
                                                // values sent by the submit button have already
                                                // passed this check once.
                                                bean.value = content
                                                proxy.text = SpannableUtils.underlineText(
                                                    "${bean.value}(${bean.unit})"
                                                )
                                                dialog.dismiss()
                                            }
                                        }
                                    }

                                } else {

                                    // Removing the click listener keeps a reused view from opening
                                    // the dialog for a row that is not editable.
                                    proxy.setOnClickListener(null)
                                    proxy.setTextColor(
                                        resources.getColor(
                                            R.color.gray_6
                                        )
                                    )

                                    area.visibility = View.GONE

                                    proxy.text = "${bean.value}(${bean.unit})"
                                }

                                project.text = bean.title
                                // ownValue is shown with the same unit as value.
                                minus?.text = "${bean.ownValue}(${bean.unit})"

                            }
                        } else {
                            if (bean!!.itemType != ProxyCostWashAdapter.ItemType.PROXY_COST_FOOTER) {

                            }
                        }
                    }
                })

        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.setRefreshEnable(false)

    }

    /**
     * Callback for the base sub-agent request. This fragment takes no action on its start, success
     * or failure.
     */
    override fun onAgentBaseSubFinish() {

    }

    override fun onAgentBaseSubSucc(model: AgentBaseSubBean) {

    }

    override fun onAgentBaseSubFailed(msg: String) {
    }

    /**
     * Ends the pull-to-refresh animation once the cost list request is finished.
     */
    override fun onAgentCostSubFinish() {
        mBinding.swipeLayout.finishRefresh(0)
    }


    /**
     * Appends the cost groups after the TOTAL row. Example: groups A (three children, no remark)
     * and B (two children, with remark) give TOTAL, TITLE A, HEADER, a1, a2, a3, REMARK B, HEADER,
     * b1, b2 and the footer, eleven rows in all. An empty response adds nothing and leaves the
     * footer unwired.
     */
    override fun onAgentCostSubSucc(costBeans: ArrayList<CostBean>) {
        if (costBeans.isNotEmpty()) {
            // A reload always comes back in view mode; initFooter below sets the labels to match.
            mEditAble = false

            // Only the first group's title gets the intro text, so only that title shows the
            // detail link.
            var first = true
            for (costBean in costBeans) {
                var bean = CostWashBean()
                bean.title = costBean.title
                bean.type = CostWashBean.TITLE

                if (first) {
                    bean.intro = mIntro
                    first = false
                }
                bean.needBackground = false

                // A group with a remark is shown as a REMARK row instead of a TITLE row; title and
                // intro stay on the bean.
                if (!TextUtils.isEmpty(costBean.remark)) {
                    bean.type = CostWashBean.REMARK
                    bean.groupRemark = costBean.remark
                }
                mList.add(bean)

                var bean1 = CostWashBean()
                bean1.type = CostWashBean.HEADER
                bean1.needBackground = false
                mList.add(bean1)
                for (costChildBean in costBean.data) {
                    var bean2 = CostWashBean()
                    // originValue keeps the server value so the modify toggle can undo local
                    // edits; value starts equal to it.
                    bean2.originValue = costChildBean.value
                    bean2.title = costChildBean.title
                    bean2.close = costChildBean.close
                    bean2.field = costChildBean.field
                    bean2.max = costChildBean.max
                    bean2.min = costChildBean.min
                    bean2.open = costChildBean.open
                    bean2.ownValue = costChildBean.ownValue
                    bean2.type = costChildBean.type
                    bean2.value = costChildBean.value
                    bean2.unit = costChildBean.unit
                    bean2.disable = costChildBean.disable
                    bean2.point = costChildBean.point
                    bean2.remark = costChildBean.remark
                    mList.add(bean2)
                }

                // Flags the group's last row. If a group has no children, the flag falls on its
                // HEADER row.
                mList[mList.size - 1].last = true
            }

            initFooter()

            // The footer item goes last, which is why the submit loop stops one row short of the
            // end.
            var bean2 = CostWashBean(ProxyCostWashAdapter.ItemType.PROXY_COST_FOOTER_EMPTY)
            bean2.needBackground = false
            mList.add(bean2)
        }


        mBinding.recyclerView.adapter!!.notifyDataSetChanged()

    }

    override fun onAgentCostSubFailed(msg: String) {
    }

    /**
     * Cancelling the animator and removing its update listener stops padding updates on a binding
     * that is being torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
            valueAnimator!!.removeAllUpdateListeners()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The cost list is requested only after the pos count call ends, so the TOTAL row is already
     * in place when the groups are appended.
     */
    override fun onPosCountFinish() {
        mPresenter!!.getAgentCostSub2(
            mSubAgentNo.toString(),
            mId.toString(),
            mBinding.swipeLayout,
            mBinding.recyclerView
        )
    }

    override fun onPosCountFailed(msg: String) {
    }

    /**
     * Starts a fresh list with a single TOTAL row, and the following cost list response appends to
     * it. The response must contain a "total" member, since asString is called on whatever get
     * returns.
     */
    override fun onPosCountSucc(jsonObject: JsonObject) {
        mList.clear()
        var bean = CostWashBean()

        bean.type = CostWashBean.TOTAL

        var json = jsonObject.get("total")
        bean.total = json.asString
        mList.add(0, bean)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onSetAgentCostSubFailed(msg: String) {

    }

    /**
     * Shows the server's "message" text, leaves edit mode on every row and starts a refresh, which
     * rebuilds the list and resets the footer labels through initFooter.
     */
    override fun onSetAgentCostSubSucc(jsonObject: JsonObject) {
        var msg = jsonObject.get("message").asString
        ToastUtil.showCenterToast(msg)
        mEditAble = false
        for (costWashBean in mList) {
            costWashBean.isEditAble = false
        }

        mBinding.swipeLayout.autoRefresh(0)
    }

    /**
     * Follows the submit button's request. It shows a fixed success toast, leaves edit mode and
     * refreshes so the saved values come back from the server as the new originValue.
     */
    override fun onSetAgentCostSubSucc2() {
        ToastUtil.showCenterToast("设置成功!")
        mEditAble = false
        for (costWashBean in mList) {
            costWashBean.isEditAble = false
        }

        mBinding.swipeLayout.autoRefresh(0)
    }

}
