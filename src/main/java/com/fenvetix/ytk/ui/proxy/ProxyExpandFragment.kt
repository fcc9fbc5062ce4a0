/*
 * Shows a partner template's cost settings in a pull-to-refresh list, and lets the user either
 * edit and submit them or share a registration page through the WeChat open SDK. A refresh asks
 * ProxyExpandPresenter for cost groups. onCostSucc flattens each group into a title or remark row,
 * a header row and one row per cost item, then appends a footer row, all in mList. The ViewBinder
 * in doAfterAnim binds each row by its type. mEditAble is the shared mode flag that the footer
 * flips, and rows read it when bound. Submitting sends the validated values to setCost, and
 * onSetCostSucc reloads the list through another refresh.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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

import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.ProxyCostWashAdapter
import com.fenvetix.ytk.databinding.FragmentProxyExpandBinding
import com.fenvetix.ytk.presenter.impl.ProxyExpandPresenter
import com.fenvetix.ytk.resp.CostBean
import com.fenvetix.ytk.resp.CostWashBean
import com.fenvetix.ytk.resp.ShareBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.ProxyExpandModel
import com.fenvetix.ytk.views.ProxyExpandView
import com.fenvetix.ytk.dialog.SingleConfirmDialog
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.callback.ViewBinder
import app.util.AppContext
import app.util.AppLaunchUtils
import app.util.DecimalInputWatcher
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.SpannableUtils
import app.util.ToastUtil
import app.util.UserSession
import ui.adapter.ItemModel

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap
import java.util.UUID

import me.yokeyword.fragmentation.SupportFragment

/**
 * The cast in onViewCreated requires this fragment to sit two levels below a
 * ProxyExpandOuterFragment. It also implements ProxyExpandView, so the presenter reports its
 * results through the on...Succ and on...Finish callbacks below.
 */
class ProxyExpandFragment() : BaseFragment<FragmentProxyExpandBinding, ProxyExpandModel>(), ProxyExpandView {
    /**
     * Passed to both getCost and setCost. It stays empty unless the secondary constructor is used.
     */
    private var mTemplateId = ""
    /**
     * false means the read-only view and true means edit mode. onCostSucc and onSetCostSucc both
     * reset it to false. The footer's modify button is the only place that sets it to true.
     */
    var mEditAble = false
    /**
     * Counts outstanding requests for the current refresh. onRefresh sets it to 1, each finish
     * callback decrements it, and the refresh indicator stops once it reaches zero or below.
     */
    var mCount = 0
    /**
     * Holds the registration URL, title, content and image URL used when sharing. It is assigned
     * in onViewCreated.
     */
    private var mShareBean: ShareBean? = null
    /**
     * Stores the template id and intro text. The no-argument constructor used by newInstance
     * leaves both empty.
     */
    constructor(intro: String, id: String) : this() {
        this.mTemplateId = id
        this.mIntro = intro
    }
    /**
     * Flat row list that the adapter holds by reference. Every change here must be followed by
     * notifyDataSetChanged. After onCostSucc its last element is the footer row.
     */
    var mList = arrayListOf<CostWashBean>()
    /**
     * Attached to the first group's title row only, where a non-empty value reveals the detail
     * link.
     */
    private var mIntro = ""
    /**
     * Created either on a background executor in doAfterAnim or lazily in share, whichever runs
     * first.
     */
    private var mApi: IWXAPI? = null
    /**
     * Builds a webpage message from mShareBean and sends it. scene true targets the timeline and
     * false targets a single chat. The bitmap is PNG-compressed into thumbData. A null bitmap
     * leaves thumbData as an empty byte array. A null mShareBean leaves the URL, title and
     * description null. A random UUID transaction keeps each request distinct. It is called from
     * executor threads, not the main thread.
     */
    fun share(bitmap: Bitmap?, scene: Boolean) {
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = mShareBean?.registereUrl
        val wxMediaMessage = WXMediaMessage(webpageObject)
        wxMediaMessage.title = mShareBean?.title
        wxMediaMessage.description = mShareBean?.content
        val baos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)
        wxMediaMessage.thumbData = baos.toByteArray()
        val req = SendMessageToWX.Req()
        req.transaction = UUID.randomUUID().toString()
        req.message = wxMediaMessage
        req.scene = if (scene) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        // Covers the case where the background creation in doAfterAnim has not run yet or was
        // skipped because the fragment was detached.
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        }
        mApi!!.sendReq(req)
    }

    /**
     * Binding variable under which BaseFragment places the ProxyExpandModel into the layout.
     */
    override fun getVariableId(): Int {
        return BR.proxyExpandModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_proxy_expand
    }
    companion object {
        /**
         * Pushes a new instance through the fragmentation library's start, using the bundle only
         * as its arguments. Nothing is returned.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            fragment.start(ProxyExpandFragment().apply {
                arguments = bundle
            })
        }
    }
    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * Slides the list up by animating the swipe layout's top padding from its current value to 0
     * over 300 ms, decelerating. For example, a top padding of 120 px drops quickly at first and
     * then eases to 0. Each frame also zeroes the left, right and bottom padding.
     */
    fun animPadding() {
        valueAnimator = ValueAnimator.ofInt(mBinding.swipeLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener { animation -> mBinding.swipeLayout.setPadding(0, animation.animatedValue as Int, 0, 0) }
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }
    /**
     * Null until doAfterAnim runs, so the footer's submit and the refresh listener depend on that
     * setup having happened.
     */
    var mPresenter: ProxyExpandPresenter? = null

    /**
     * Sets up the list, binder and presenter, then starts the first load. The refresh listener
     * must be attached before autoRefresh, or the initial load would not fire.
     */
    override fun doAfterAnim() {
        mBinding.header.run {
            SwipeUtil.initHeader(mBinding.header)
        }
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)

        val radius = RecyclerViewCornerRadius(mBinding.recyclerView)
        // Rounds only the top-left and top-right corners, 8 dp each, and leaves the bottom square.
        radius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(), DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(radius)

        mBinding.recyclerView.setAdapter(
            ProxyCostWashAdapter(
                mList,
                R.layout.item_proxy_cost,
                object : ViewBinder<CostWashBean> {
                    // Dispatches on the item type first. DEFAULT rows branch on model.type and
                    // return early. Any other item type is treated as the footer. model is forced
                    // non-null, so a null row would throw here.
                    override fun onBindView(model: CostWashBean?, itemView: View, position: Int) {
                        if (model!!.getItemType() == ItemModel.ItemType.DEFAULT) {
                            // TITLE rows come from groups without a remark. Only the first group's
                            // title carries mIntro.
                            if (model?.type == CostWashBean.TITLE) {
                                val tv_detail = itemView.findViewById<TextView>(R.id.tv_detail)
                                val tv_type = itemView.findViewById<TextView>(R.id.tv_type)
                                tv_type.text = model.title
                                if (!TextUtils.isEmpty(model?.intro)) {
                                    tv_detail.visibility = View.VISIBLE
                                    tv_detail.setOnClickListener {
                                        // The dialog text is fixed. model.intro only decides
                                        // whether the detail link is shown.
                                        MaterialDialog(context!!)
                                            .title(null, "提示")
                                            .message(null, "该页面用于分别设置合作方电签POS与传统POS的分润与返现，以用于不同产品的收益计算。")
                                            .positiveButton(null, SpanUtil.colorText("确定", context!!.resources.getColor(R.color.blue_3A75F3)))
                                            .cornerRadius(DisplayUtil.dpToPx(2), null)
                                            .cancelable(false)
                                            .show()
                                    }
                                } else {
                                    tv_detail.visibility = View.GONE
                                    // Recycled item views keep old listeners, so an empty intro
                                    // must clear both the visibility and the listener.
                                    tv_detail.setOnClickListener(null)
                                }
                            } else if (model?.type == CostWashBean.REMARK) {
                                // REMARK rows replace TITLE rows for groups that have a remark.
                                // The link opens a SingleConfirmDialog showing that group's remark
                                // text.
                                val tv_detail = itemView.findViewById<TextView>(R.id.tv_detail)
                                val tv_type = itemView.findViewById<TextView>(R.id.tv_type)
                                tv_type.text = model?.title
                                if (!TextUtils.isEmpty(model?.groupRemark)) {
                                    tv_detail.visibility = View.VISIBLE
                                    tv_detail.setOnClickListener {
                                        SingleConfirmDialog().setCallBackWithContent("", model.groupRemark, null)
                                            .show(fragmentManager!!, "singleConfirmDialog")
                                    }
                                } else {
                                    tv_detail.visibility = View.GONE
                                    tv_detail.setOnClickListener(null)
                                }
                            } else if (model?.type == CostWashBean.HEADER) {
                                // Column headings follow the mode. INVISIBLE rather than GONE
                                // keeps the proxy column's width in read-only mode, so the columns
                                // stay aligned with the rows below.
                                val tv_proxy = itemView.findViewById<TextView>(R.id.tv_proxy)
                                val tv_title = itemView.findViewById<TextView>(R.id.tv_title)
                                val tv_mine = itemView.findViewById<TextView>(R.id.tv_mine)
                                if (mEditAble) {
                                    tv_mine.text = "我的"
                                    tv_proxy.visibility = View.VISIBLE
                                } else {
                                    tv_mine.text = "合作方"
                                    tv_proxy.visibility = View.INVISIBLE
                                }
                            } else if (model?.type == CostWashBean.POWER) {
                                // Rows of type POWER are on/off settings. The row is on when value
                                // equals open, and toggling writes either the open or the close
                                // string back into value.
                                val tv_title = itemView.findViewById<TextView>(R.id.tv_title)
                                val v_switch = itemView.findViewById<SwitchCompat>(R.id.v_switch)
                                val tv_mine = itemView.findViewById<TextView>(R.id.tv_mine)
                                val tv_proxy = itemView.findViewById<TextView>(R.id.tv_switch)
                                val tv_tip = itemView.findViewById<TextView>(R.id.tv_tip)

                                if (!TextUtils.isEmpty(model?.remark)) {
                                    tv_tip.visibility = View.VISIBLE
                                    // The remark is rendered as HTML, so markup in the server text
                                    // becomes styled text.
                                    tv_tip.text = Html.fromHtml(model?.remark)
                                } else {
                                    tv_tip.visibility = View.GONE
                                    tv_tip.text = ""
                                }

                                tv_title.text = model?.title
                                // Clearing the old listener before setting isChecked stops this
                                // programmatic change from firing a listener left over from
                                // another row and overwriting that row's value.
                                v_switch.setOnCheckedChangeListener(null)
                                if (mEditAble) {
                                    v_switch.visibility = View.VISIBLE
                                    tv_proxy.visibility = View.GONE
                                    if (model!!.value == model!!.open) {
                                        v_switch.isChecked = true
                                    } else {
                                        v_switch.isChecked = false
                                    }
                                    // A non-empty disable list restricts the switch. Exactly one
                                    // entry pins the switch away from that state, two or more lock
                                    // it completely, and an empty list allows free toggling.
                                    if (model?.disable!!.isNotEmpty()) {
                                        if (model?.disable!!.size == 1) {
                                            v_switch.isEnabled = true
                                            // a single disabled value keeps the switch from being moved into that state
                                            for (i in model?.disable!!) {
                                                // When the disabled value is close, turning on
                                                // stores open, and turning off snaps the switch back
                                                // on.
                                                if (i == model?.close) {
                                                    v_switch.setOnCheckedChangeListener { buttonView, isChecked ->
                                                        if (isChecked) {
                                                            model?.value = model!!.open
                                                        } else {
                                                            // Re-checking the switch re-enters this listener
                                                            // with isChecked true, which stores open again, so
                                                            // value cannot stay at close.
                                                            v_switch.isChecked = true

                                                        }
                                                    }
                                                } else {
                                                    // Any single disabled value other than close is
                                                    // handled as if open were disabled. Turning off
                                                    // stores close, and turning on snaps back off, which
                                                    // re-enters the listener and stores close.
                                                    v_switch.setOnCheckedChangeListener { buttonView, isChecked ->
                                                        if (isChecked) {
                                                            v_switch.isChecked = false
                                                        } else {
                                                            model?.value = model!!.close
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (model?.disable!!.size > 1) {
                                            // With two or more disabled values the switch is
                                            // disabled outright. It keeps the null listener set
                                            // above, so value never changes from this row.
                                            v_switch.isEnabled = false
                                        }
                                        v_switch.setOnClickListener(null)
                                    } else {
                                        v_switch.isEnabled = true
                                        // With no restrictions the listener ignores isChecked and
                                        // simply flips value between open and close, keeping it in
                                        // step with the switch.
                                        v_switch.setOnCheckedChangeListener { buttonView, isChecked ->
                                            if (model!!.open == model!!.value) {
                                                model?.value = model!!.close
                                            } else {
                                                model?.value = model!!.open
                                            }
                                        }
                                    }

                                    // The mine column shows the user's own setting as yes (是) only
                                    // when ownValue equals open. Any other value, null included,
                                    // shows no (否).
                                    tv_mine.text = if (model?.ownValue != model?.open) "否" else "是"
                                } else {
                                    // In read-only mode the switch and the proxy column are
                                    // hidden, and the mine column shows the partner's value as yes
                                    // or no.
                                    v_switch.visibility = View.GONE
                                    tv_proxy.visibility = View.GONE
                                    tv_proxy.text = if (model!!.value == model!!.open) "是" else "否"
                                    tv_mine.text = if (model!!.value == model!!.open) "是" else "否"
                                }
                            } else if (model?.type == CostWashBean.RANGE) {
                                // RANGE rows hold a numeric cost with string bounds min and max
                                // and a unit. They are editable only when the row's own isEditAble
                                // flag is set.
                                val tv_project = itemView.findViewById<TextView>(R.id.tv_project)
                                val tv_proxy = itemView.findViewById<TextView>(R.id.tv_proxy)
                                val tv_mine = itemView.findViewById<TextView>(R.id.tv_mine)
                                val tv_area = itemView.findViewById<TextView>(R.id.tv_area)
                                val tv_tip = itemView.findViewById<TextView>(R.id.tv_tip)

                                if (!TextUtils.isEmpty(model?.remark)) {
                                    tv_tip.visibility = View.VISIBLE
                                    tv_tip.text = Html.fromHtml(model?.remark)
                                } else {
                                    tv_tip.visibility = View.GONE
                                    tv_tip.text = ""
                                }

                                // Reads the per-row flag that the modify button sets, not
                                // mEditAble. A null flag would throw here.
                                if (model?.isEditAble!!) {
                                    tv_proxy.visibility = View.VISIBLE
                                    tv_area.visibility = View.VISIBLE
                                    // Shows the allowed range, for example "0.5-1.0" for min 0.5
                                    // and max 1.0.
                                    tv_area.text = "${model?.min}-${model?.max}"
                                    tv_proxy.setTextColor(Color.parseColor("#FC4C8C"))
                                    // Underlined value plus unit, for example "0.6(%)", marks the
                                    // value as tappable.
                                    tv_proxy.text = SpannableUtils.underlineText("${model?.value}(${model?.unit})")
                                    tv_proxy.setOnClickListener {
                                        // Each tap inflates a fresh input layout and dialog, so no
                                        // state carries over between taps.
                                        val view = LayoutInflater.from(context).inflate(R.layout.layout_cost_input, null)
                                        val builder = MaterialDialog(context!!).customView(
                                            null, view!!
                                        )
                                        // show runs inside apply, so the dialog is already visible
                                        // while its views are configured below. lifecycleOwner
                                        // ties the dialog to the activity's lifecycle.
                                        val dialog = builder.lifecycleOwner(activity!!)
                                            .cornerRadius(DisplayUtil.dpToPx(2), null)
                                            .cancelable(false)
                                            .apply {
                                                show()
                                            }
                                        view.setPadding(0, 0, 0, 0)
                                        val et_input = view.findViewById<EditText>(R.id.et_input)
                                        val tv_title = view.findViewById<TextView>(R.id.tv_title)
                                        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
                                        val tv_ok = view.findViewById<TextView>(R.id.tv_ok)
                                        val tv_tip = view.findViewById<TextView>(R.id.tv_tip)
                                        val tv_message = view.findViewById<TextView>(R.id.tv_message)

                                        // Both watchers are registered before setText, so the
                                        // prefilled value also passes through them. The second
                                        // watcher clears any earlier error tip whenever the text
                                        // changes.
                                        et_input.addTextChangedListener(DecimalInputWatcher(et_input, model!!.point))
                                        et_input.addTextChangedListener(object : TextWatcher {
                                            override fun beforeTextChanged(
                                                s: CharSequence?,
                                                start: Int,
                                                count: Int,
                                                after: Int
                                            ) {

                                            }

                                            override fun onTextChanged(
                                                s: CharSequence?,
                                                start: Int,
                                                before: Int,
                                                count: Int
                                            ) {

                                            }

                                            override fun afterTextChanged(s: Editable?) {
                                                tv_tip.text = ""
                                            }
                                        })
                                        tv_title.text = model?.title
                                        // Prefills the current value, so confirming without
                                        // editing still goes through the range check.
                                        et_input.setText(model!!.value)
                                        tv_message.text = "设置范围${model!!.min}-${model!!.max}"
                                        tv_cancel.setOnClickListener {
                                            dialog.dismiss()
                                        }
                                        tv_ok.setOnClickListener {
                                            // Empty input shows a tip, shakes it and vibrates for
                                            // 300 ms. Otherwise the input is compared as a Double
                                            // against inclusive bounds. For example, with min
                                            // "0.5" and max "1.0", an input of 1.2 fails because
                                            // 1.2 > 1.0, while 1.0 passes.
                                            var string = et_input.text.toString()
                                            if (TextUtils.isEmpty(string)) {
                                                tv_tip.text = "${model?.title}设置成本不能为空"
                                                tv_tip.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                        context,
                                                        R.anim.anim_shake
                                                    )
                                                )
                                                val vibrator =
                                                    activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                                vibrator.vibrate(300)
                                            } else if (string.toDouble() < model!!.min.toDouble() || string.toDouble() > model!!.max.toDouble()) {
                                                tv_tip.text =
                                                    "${model?.title}设置范围${model!!.min}-${model!!.max}"
                                                tv_tip.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                        context,
                                                        R.anim.anim_shake
                                                    )
                                                )
                                                val vibrator =
                                                    activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                                vibrator.vibrate(300)
                                            } else {
                                                // Only the in-memory row changes here. Nothing is
                                                // sent until the footer's submit button collects
                                                // every row.
                                                model?.value = string
                                                tv_proxy.text =
                                                    SpannableUtils.underlineText("${model?.value}(${model?.unit})")
                                                dialog.dismiss()
                                            }
                                        }
                                    }
                                    // In edit mode the mine column shows the user's own value,
                                    // while the proxy column shows the editable partner value.
                                    tv_mine.text = "${model?.ownValue}(${model?.unit})"
                                } else {
                                    // In read-only mode the mine column shows the partner's value.
                                    // The proxy text is still set but stays invisible, in gray,
                                    // with no click handler.
                                    tv_mine.text = "${model?.value}(${model?.unit})"
                                    tv_proxy.visibility = View.INVISIBLE
                                    tv_proxy.setOnClickListener(null)
                                    tv_proxy.setTextColor(resources.getColor(R.color.gray_6))
                                    tv_area.visibility = View.GONE
                                    tv_proxy.text = "${model?.value}(${model?.unit})"
                                }
                                tv_project.text = model?.title
                            }
                            // Returning here keeps DEFAULT rows out of the footer branch below.
                            return
                        } else {
                            if (model!!.itemType == ProxyCostWashAdapter.ItemType.PROXY_EXPAND_FOOTER) {
                                val tv_modify = itemView.findViewById<TextView>(R.id.tv_modify)
                                val tv_expand = itemView.findViewById<TextView>(R.id.tv_expand)
                                // The 100 px bottom padding keeps the footer buttons clear of the
                                // list's bottom edge.
                                itemView.setPadding(0, 0, 0, 100)
                                tv_modify.isEnabled = if (mList.size == 0) false else true
                                // Toggles the mode for every row. Each row's value is restored
                                // from originValue when one exists, which discards unsaved edits
                                // on both entering and leaving edit mode.
                                tv_modify.setOnClickListener {
                                    mList.forEach {
                                        it.isEditAble = !mEditAble
                                        if(!TextUtils.isEmpty(it.originValue)) {
                                            it.value = it.originValue
                                        }
                                    }
                                    // The flag is flipped after the loop because the loop writes
                                    // !mEditAble as each row's new state.
                                    mEditAble = !mEditAble
                                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                                }
                                // The same button submits while in edit mode and shares while in
                                // read-only mode.
                                tv_expand.setOnClickListener {
                                    if (mEditAble) {
                                        // The TreeMap orders the submitted fields by field name.
                                        val costMap = TreeMap<String, String>()
                                        // the last item is the footer
                                        val list = mList.subList(0, mList.size - 1)
                                        var jlChecked = true
                                        // Only rows that are not TITLE, HEADER, REMARK or POWER
                                        // are validated. The first empty or out-of-range row shows
                                        // a toast and stops the loop with jlChecked false. POWER
                                        // values go into the map without any check. Because each
                                        // passing row resets jlChecked to true, only a break can
                                        // leave it false.
                                        for (costBean in list) {
                                            if (costBean.type != CostWashBean.POWER && costBean.type != CostWashBean.TITLE && costBean.type != CostWashBean.HEADER && costBean.type != CostWashBean.REMARK) {
                                                if (TextUtils.isEmpty(costBean.value)) {
                                                    ToastUtil.showToast("${costBean.title}设置成本不能为空")
                                                    jlChecked = false
                                                    break
                                                } else if (costBean.value.toDouble() < costBean.min.toDouble() || costBean.value.toDouble() > costBean.max.toDouble()) {
                                                    ToastUtil.showToast("${costBean.title}设置成本范围${costBean.min}-${costBean.max}${costBean.unit}")
                                                    jlChecked = false
                                                    break
                                                } else {
                                                    jlChecked = true
                                                    costMap.put(costBean.field, costBean.value)
                                                }
                                            } else {
                                                jlChecked = true
                                                if (costBean.type == CostWashBean.POWER) {
                                                    costMap.put(costBean.field, costBean.value)
                                                }
                                            }
                                        }
                                        if (jlChecked) {
                                            // The loading dialog is handed to the presenter along
                                            // with the template id and field map. On success the
                                            // presenter reports back through onSetCostSucc.
                                            mPresenter!!.setCost(
                                                mTemplateId,
                                                costMap,
                                                DialogUtils.showLoadingDialog(fragmentManager)
                                            )
                                        }
                                    } else {
                                        // Sharing only proceeds when WeChat is installed.
                                        // Otherwise an error toast is shown.
                                        val check = AppLaunchUtils.isWeChatInstalled()
                                        if (check) {
                                            MaterialDialog(context!!)
                                                    .title(null, "分享提示")
                                                    .message(null, "分享给好友还是朋友圈")
                                                    .negativeButton(null, SpanUtil.colorText("好友", context!!.resources.getColor(R.color.blue_3A75F3))) {
                                                        // The share image is downloaded on the executor so
                                                        // the network read stays off the main thread. The
                                                        // decoded bitmap becomes the thumbnail for a chat
                                                        // share. The stream and connection are closed in
                                                        // finally. Any exception is printed and nothing is
                                                        // shared.
                                                        AppContext.getExecutor().execute(Runnable {
                                                            try {
                                                                val url = URL(mShareBean?.imgUrl)
                                                                val connection: HttpURLConnection =
                                                                    url.openConnection() as HttpURLConnection
                                                                connection.setDoInput(true)
                                                                connection.connect()
                                                                val inputStream: InputStream = connection.getInputStream()
                                                                try {
                                                                    val bitmap: Bitmap = BitmapFactory.decodeStream(inputStream)
                                                                    share(bitmap, false)
                                                                } finally {
                                                                    inputStream.close()
                                                                    connection.disconnect()
                                                                }
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }
                                                        })
                                                    }
                                                    .positiveButton(null, SpanUtil.colorText("朋友圈", context!!.resources.getColor(R.color.blue_3A75F3))) {
                                                        // Same download path as the chat option, but it
                                                        // passes true so the message goes to the timeline.
                                                        AppContext.getExecutor().execute(Runnable {
                                                            try {
                                                                val url = URL(mShareBean?.imgUrl)
                                                                val connection: HttpURLConnection =
                                                                    url.openConnection() as HttpURLConnection
                                                                connection.setDoInput(true)
                                                                connection.connect()
                                                                val inputStream: InputStream = connection.getInputStream()
                                                                try {
                                                                    val bitmap: Bitmap = BitmapFactory.decodeStream(inputStream)
                                                                    share(bitmap, true)
                                                                } finally {
                                                                    inputStream.close()
                                                                    connection.disconnect()
                                                                }
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }
                                                        })
                                                    }
                                                .lifecycleOwner(activity)
                                                .cornerRadius(DisplayUtil.dpToPx(2), null)
                                                .cancelable(true)
                                                .show()
                                        } else {
                                            ToastUtil.showErrorToast("请先安装微信")
                                        }
                                    }
                                }
                                // In edit mode the expand button always reads as a submit action.
                                // Outside edit mode it is enabled and highlighted only when the
                                // signed-in user's allowCreateSub is true.
                                if (mEditAble) {
                                    tv_expand.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                                    tv_expand.isEnabled = true
                                    tv_expand.text = "完成"
                                    tv_modify.text = "关闭"
                                } else {
                                    // userInfoModel is forced non-null, so this bind requires a
                                    // signed-in user.
                                    val userInfoModel = UserSession.getUserInfo().userInfoModel
                                    if (userInfoModel!!.allowCreateSub == false) {
                                        tv_expand.setBackgroundResource(R.drawable.shape_r4_c999999)
                                    } else {
                                        tv_expand.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                                    }

                                    tv_expand.isEnabled = UserSession.getUserInfo().userInfoModel!!.allowCreateSub
                                    tv_expand.text = "拓展"
                                    tv_modify.text = "修改"
                                }
                            }
                        }
                    }


                })
        )

        // The presenter gets this fragment as its view, so its results arrive in the callbacks
        // below.
        mPresenter = ProxyExpandPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Only getCost is started per refresh, so the count starts at 1 and onCostFinish
                // brings it to 0.
                mCount = 1
                mPresenter!!.getCost(
                    mTemplateId,
                    mBinding.swipeLayout,
                    mBinding.recyclerView
                )
            }
        })
        // A zero delay triggers onRefresh right away, which performs the initial load.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.setRefreshEnable(false)
        // The SDK handle is built with the application context off the main thread. Creation is
        // skipped if the fragment is no longer attached.
        AppContext.getExecutor().execute(Runnable {
            if (context != null && !isDetached) {
                mApi = WXAPIFactory.createWXAPI(AppContext.getAppContext(), "YOUR_WECHAT_APP_ID", false)
            }
        })
    }

    override fun onPartnerShareQRCodeSucc(shareBean: ShareBean) {

    }

    /**
     * Rebuilds mList from scratch and leaves edit mode. For example, two groups with 2 and 3 items
     * give title, header, 2 items, title, header, 3 items and the footer, for 10 rows. An empty
     * result still yields the footer row alone.
     */
    override fun onCostSucc(costBeans: ArrayList<CostBean>) {
        mEditAble = false
        mList.clear()
        var flag = true
        costBeans.forEachIndexed { indexTop, top ->
            val title = CostWashBean()
            title.title =(top.title)
            title.type = CostWashBean.TITLE
            // flag becomes false after the first group, so only that group's title row gets
            // mIntro.
            if (flag) {
                title.intro = mIntro
                flag = false
            }
            title.needBackground = false
            // A non-empty group remark switches the row to REMARK. REMARK binding ignores intro,
            // so the first group's intro is not shown in that case.
            if (!TextUtils.isEmpty(top.remark)) {
                title.type = CostWashBean.REMARK
                title.groupRemark = (top.remark)
            }
            mList.add(title)
            val header = CostWashBean()
            header.type = CostWashBean.HEADER
            header.needBackground = false
            mList.add(header)
            top.data.forEachIndexed { index, costBean ->
                val item = CostWashBean()
                // originValue keeps the server value so the modify button can restore it.
                item.originValue = (costBean.value)
                item.title = (costBean.title)
                item.close = (costBean.close)
                item.field = (costBean.field)
                item.max = (costBean.max)
                item.min = (costBean.min)
                item.open = (costBean.open)
                item.ownValue = (costBean.ownValue)
                item.type = (costBean.type)
                item.value = (costBean.value)
                item.unit = (costBean.unit)
                item.disable = (costBean.disable)
                item.point = (costBean.point)
                item.remark = (costBean.remark)
                mList.add(item)
            }
            // Marks the group's last row. When a group has no data, the header row added just
            // above gets the mark.
            mList[mList.size-1].last = true
        }
        // Built with the footer item type, so onBindView takes its non-DEFAULT branch.
        val footer = CostWashBean(ProxyCostWashAdapter.ItemType.PROXY_EXPAND_FOOTER)
        footer.needBackground = false
        mList.add(footer)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * Shows the server's message text. It then drops edit mode on every row and refreshes, so the
     * list reloads the saved values from the server.
     */
    override fun onSetCostSucc(jsonObject: JsonObject) {
        ToastUtil.showCenterToast(jsonObject.get("message").getAsString())
        mEditAble = false
        mList.forEach {
            it.isEditAble = false
        }
        mBinding.swipeLayout.autoRefresh(0)
    }

    /**
     * Uses the same counter as onCostFinish. A finish that arrives without a matching start drives
     * the count below zero, which still stops the refresh.
     */
    override fun onPartnerShareQRCodeFinish() {
        mCount--
        if (mCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onCostFinish() {
        mCount--
        if (mCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The listener removes itself on the first layout pass, so the padding animation runs only
     * once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.swipeLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.swipeLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
        // Reads the share data from the grandparent fragment. The cast throws if the grandparent
        // is not a ProxyExpandOuterFragment or if either parent is missing.
        mShareBean = (parentFragment!!.parentFragment as ProxyExpandOuterFragment).getShareBean()
    }

    /**
     * Canceling and removing the update listener stops the animator from writing padding to the
     * binding after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
            valueAnimator!!.removeAllUpdateListeners()
        }
    }
}
