/*
 * Shows an editable list of cost settings loaded through a presenter, with a header row per group,
 * value rows under it, and a trailing footer row. doAfterAnim wires the adapter and
 * pull-to-refresh and triggers the first load. The presenter's success callback flattens the
 * response into mList and calls initFooter to wire the modify and finish buttons. mEditAble and
 * each row's isEditAble are shared state: the modify button flips both, and the bind callback
 * reads them to show either a clickable underlined value or a gray read-only one. The finish
 * button checks every value row against its range and sends a field-to-value map; its success
 * callback leaves edit mode and reloads.
 */
package com.fenvetix.ytk.ui.proxy

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.AllianceDefaultAdapter
import com.fenvetix.ytk.databinding.FragmentAllianceDefaultBinding
import com.fenvetix.ytk.presenter.impl.AllianceDefaultPresenter
import com.fenvetix.ytk.resp.AllianceDefaultBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.AllianceDefaultModel
import com.fenvetix.ytk.views.AllianceDefaultView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import app.callback.ViewBinder
import ui.adapter.ItemModel
import app.util.DecimalInputWatcher
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpannableUtils
import app.util.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class AllianceDefaultFragment : BaseFragment<FragmentAllianceDefaultBinding, AllianceDefaultModel>(),
        AllianceDefaultView {

    /**
     * Fragment-wide edit mode, toggled by the modify button and reset to false on every load and
     * after a successful save; header rows read it when bound.
     */
    var mEditAble = false
    var mPresenter: AllianceDefaultPresenter? = null
    /**
     * Rows handed to the adapter by reference, so clearing and refilling this list followed by
     * notifyDataSetChanged is how the screen refreshes.
     */
    var mList = arrayListOf<AllianceDefaultBean.Values>()

    override fun getLayoutId(): Int = R.layout.fragment_alliance_default

    override fun getVariableId(): Int = BR.allianceDefaultModel

    /**
     * The presenter is created before the refresh listener and autoRefresh(0) below, which call
     * it.
     */
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding!!.header)
        mBinding!!.swipeLayout.setEnableLoadMore(false)
        mPresenter = AllianceDefaultPresenter(this)
        /* 圆角 */
        val helper = RecyclerViewCornerRadius(mBinding!!.recyclerView)
        // Rounds only the top two corners of the list by 8dp; the bottom corners stay square.
        helper.setCornerRadius(DisplayUtil.dpToPx(8).toInt(), DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding!!.recyclerView.addItemDecoration(helper)
        /* 设置布局管理 加上动画 */
        mBinding!!.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        // Binding branches on each row's itemType: value rows, group headers, and the expand
        // footer, whose branch leaves the view as inflated.
        mBinding!!.recyclerView!!.setAdapter(AllianceDefaultAdapter(mList, R.layout.item_alliance_cost, object : ViewBinder<AllianceDefaultBean.Values> {
            override fun onBindView(t: AllianceDefaultBean.Values, view: View, position: Int) {
                if (t.itemType === ItemModel.ItemType.DEFAULT) {
                    val tvProject = view.findViewById<TextView>(R.id.tv_project)
                    val tvProxy = view.findViewById<TextView>(R.id.tv_proxy)
                    val tvArea = view.findViewById<TextView>(R.id.tv_area)
                    // Editable rows get an underlined accent value that opens an input dialog; the
                    // else branch undoes colour, listener and underline because row views are
                    // recycled.
                    if (t.isEditAble) {
                        tvArea.visibility = View.VISIBLE
                        tvProxy.setTextColor(Color.parseColor("#FC4C8C"))
                        tvProxy.text = SpannableUtils.underlineText(t.value + "(" + t.unit + ")")
                        tvProxy.setOnClickListener {
                            val inputView = LayoutInflater.from(context).inflate(R.layout.layout_cost_input, null)
                            // Not cancelable, so the dialog closes only through cancel or a valid
                            // OK.
                            val inputDialog = MaterialDialog(context!!).customView(null, inputView).lifecycleOwner(activity!!)
                                    .cornerRadius(DisplayUtil.dpToPx(2), null).cancelable(false)
                            inputDialog.show()
                            inputView.setPadding(0, 0, 0, 0)
                            val etInput = inputView.findViewById<EditText>(R.id.et_input)
                            val tvTitle = inputView.findViewById<TextView>(R.id.tv_title)
                            val tvCancel = inputView.findViewById<TextView>(R.id.tv_cancel)
                            val tvOk = inputView.findViewById<TextView>(R.id.tv_ok)
                            val tvTip = inputView.findViewById<TextView>(R.id.tv_tip)
                            val tvMessage = inputView.findViewById<TextView>(R.id.tv_message)
                            // Percent values allow 4 decimal places, other units 2.
                            if (t.unit == "%") {
                                etInput.addTextChangedListener(DecimalInputWatcher(etInput, 4))
                            } else {
                                etInput.addTextChangedListener(DecimalInputWatcher(etInput, 2))
                            }
                            // Any edit clears the previous error tip.
                            etInput.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                                override fun afterTextChanged(s: Editable?) {
                                    tvTip.text = ""
                                }
                            })
                            tvTitle.text = getAllianceType(t.key) + t.title
                            // Prefills with the row's current value, which may already be an
                            // unsaved edit.
                            etInput.setText(t.value)
                            tvMessage.text = "设置范围" + t.minValue + "-" + t.maxValue
                            tvCancel.setOnClickListener { inputDialog.dismiss() }
                            tvOk.setOnClickListener {
                                val input = etInput.text.toString()
                                // Empty input shakes the tip and vibrates for 300 ms instead of
                                // closing the dialog.
                                if (TextUtils.isEmpty(input)) {
                                    tvTip.text = getAllianceType(t.key) + t.title + "设置成本不能为空"
                                    tvTip.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
                                    (activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300)
                                } else {
                                    // The range check is inclusive: with minValue "0" and maxValue
                                    // "5", input "5" is accepted and "5.01" is rejected.
                                    if (java.lang.Double.parseDouble(input) < java.lang.Double.parseDouble(t.minValue) || java.lang.Double.parseDouble(input) > java.lang.Double.parseDouble(t.maxValue)) {
                                        tvTip.text = getAllianceType(t.key) + t.title + "设置范围" + t.minValue + "-" + t.maxValue
                                        tvTip.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
                                        (activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300)
                                    } else {
                                        // Only the row's in-memory value changes; nothing is sent
                                        // until the finish button, and originValue still holds the
                                        // loaded value.
                                        t.value = input
                                        tvProxy.text = SpannableUtils.underlineText(t.value + "(" + t.unit + ")")
                                        inputDialog.dismiss()
                                    }
                                }
                            }
                        }
                    } else {
                        tvArea.visibility = View.GONE
                        tvProxy.setOnClickListener(null)
                        tvProxy.setTextColor(resources.getColor(R.color.gray_6))
                        val paint = tvProxy.paint
                        // Clears the underline paint flag on the recycled view and keeps the
                        // other flags.
                        paint.flags = paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        tvProxy.text = t.value + "(" + t.unit + ")"
                    }
                    // Range text is set for every value row, even while tvArea is hidden.
                    tvArea.text = t.minValue + "-" + t.maxValue + "(" + t.unit + ")"
                    tvProject.text = t.title
                } else if (t.itemType === ItemModel.ItemType.HEADER) {
                    val tvProxyType = view.findViewById<TextView>(R.id.tv_proxy_type)
                    val tvAllianceType = view.findViewById<TextView>(R.id.tv_alliance_type)
                    val tvAllianceArea = view.findViewById<TextView>(R.id.tv_alliance_area)
                    tvProxyType.text = getAllianceType(t.key)
                    tvAllianceType.text = getAllianceType(t.key)
                    // The header's range column follows the fragment-wide mode rather than a
                    // per-row flag.
                    if (mEditAble) {
                        tvAllianceArea.visibility = View.VISIBLE
                    } else {
                        tvAllianceArea.visibility = View.GONE
                    }
                } else if (t.itemType === AllianceDefaultAdapter.ItemType.ALLIANCE_EXPAND_FOOTER) {

                }
            }
        }))
        /* 设置刷新监听 */
        mBinding!!.swipeLayout.setOnRefreshListener { mPresenter!!.getAgencyAllianceDefault(mBinding!!.swipeLayout, mBinding!!.recyclerView) }
        // Starts an immediate refresh, which loads the data through the presenter.
        mBinding!!.swipeLayout.autoRefresh(0)
        /* 关闭上拉加载 */
        mBinding!!.recyclerView.setLoadMoreEnable(false)
        mBinding!!.recyclerView.setRefreshEnable(false)
    }

    /**
     * Called after every load, so the enabled state and listeners reflect the new list.
     */
    fun initFooter() {
        val tvModify = mRootView!!.findViewById<TextView>(R.id.tv_modify)
        val tvExpand = mRootView!!.findViewById<TextView>(R.id.tv_expand)
        /* 数据为零 编辑按钮不可点击 */
        tvModify.isEnabled = mList.any { it.itemType === ItemModel.ItemType.DEFAULT }
        tvModify.setOnClickListener(View.OnClickListener {
            // Every row gets the opposite of the current mode, then its loaded value back from
            // originValue where present, so toggling either way discards unsaved edits.
            for (alliance in mList) {
                alliance.isEditAble = !mEditAble
                if (!TextUtils.isEmpty(alliance.originValue)) {
                    alliance.value = alliance.originValue
                }
            }
            // Flipped after the loop because the loop reads the old mode.
            mEditAble = !mEditAble
            if (mEditAble) {
                tvExpand.visibility = View.VISIBLE
                tvExpand.text = "完成"
                tvModify.text = "关闭"
            } else {
                tvExpand.visibility = View.GONE
                tvModify.text = "修改"
            }
            // Full rebind so each row picks up its new isEditAble and restored value.
            mBinding!!.recyclerView.adapter!!.notifyDataSetChanged()
        })
        tvExpand.setOnClickListener(View.OnClickListener {
            var isTips = false
            val map = TreeMap<String, String>()
            // Header and footer rows are skipped; the loop stops at the first invalid value row
            // and shows one toast for it.
            for (i in mList.indices) {
                val bean = mList[i]
                if (bean.itemType === ItemModel.ItemType.DEFAULT) {
                    if (TextUtils.isEmpty(bean.value)) {
                        ToastUtil.showToast(getAllianceType(bean.key) + bean.title + "设置成本不能为空")
                        isTips = true
                        break
                    }
                    val cost = java.lang.Double.parseDouble(bean.value)
                    if (cost < java.lang.Double.parseDouble(bean.minValue) || cost > java.lang.Double.parseDouble(bean.maxValue)) {
                        ToastUtil.showToast(getAllianceType(bean.key) + bean.title + "设置成本范围" + bean.minValue + "-" + bean.maxValue)
                        isTips = true
                        break
                    }
                    // Keyed by the row's field and stored as the parsed double's text, so input
                    // "3.50" is sent as "3.5"; the TreeMap keeps keys sorted.
                    map[bean.field] = "" + cost
                }
            }
            if (!isTips) {
                // Sent only when every value row passed; the loading dialog is handed to the
                // presenter.
                mPresenter!!.putAgencyAllianceDefault(map, DialogUtils.showLoadingDialog(fragmentManager))
            }
        })
        if (mEditAble) {
            tvExpand.visibility = View.VISIBLE
            tvExpand.text = "完成"
            tvModify.text = "关闭"
        } else {
            tvExpand.visibility = View.GONE
            tvModify.text = "修改"
        }
    }

    /**
     * Each group becomes a header row carrying the group key, followed by its value rows; a group
     * whose value list is null contributes only its header.
     */
    override fun onAgencyAllianceDefaultSucc(allianceDefaultBeans: List<AllianceDefaultBean>) {
        mEditAble = false
        mList.clear()
        for (bean in allianceDefaultBeans) {
            val type = AllianceDefaultBean.Values(ItemModel.ItemType.HEADER, bean.key)
            type.needBackground = false
            mList.add(type)
            if (bean.value != null) {
                for (i in bean.value!!.indices) {
                    // Value rows copy the group key so their labels and dialog titles can pick the
                    // group name through getAllianceType.
                    bean.value!!.get(i).key = bean.key
                    val values = bean.value!!.get(i)
                    // Snapshots the loaded value so the modify button can discard edits.
                    values.originValue = bean.value!!.get(i).value
                }
            }
            bean.value?.let { mList.addAll(it) }
        }
        // A single footer row ends the list.
        val footer = AllianceDefaultBean.Values(AllianceDefaultAdapter.ItemType.ALLIANCE_EXPAND_FOOTER_EMPTY, "")
        footer.needBackground = false
        mList.add(footer)
        initFooter()
        mBinding!!.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onPutAgencyAllianceDefaultSucc(jsonObject: JsonObject) {
        // The toast shows the "message" string of the response.
        ToastUtil.showSuccess(jsonObject.get("message").asString)
        mEditAble = false
        for (alliance in mList) {
            alliance.isEditAble = false
        }
        // Reloads so the rows show the saved values with fresh originValue snapshots.
        mBinding!!.swipeLayout.autoRefresh(0)
    }

    /**
     * Sets the toolbar title and gives the footer buttons the current mode's labels before any
     * data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("成本设置")
        val tvModify = mRootView!!.findViewById<TextView>(R.id.tv_modify)
        val tvExpand = mRootView!!.findViewById<TextView>(R.id.tv_expand)
        if (mEditAble) {
            tvExpand.visibility = View.VISIBLE
            tvExpand.text = "完成"
            tvModify.text = "关闭"
        } else {
            tvExpand.visibility = View.GONE
            tvModify.text = "修改"
        }
    }

    /**
     * Only "master" in lower or upper case maps to the first label; any other value, null
     * included, gives the second.
     */
    fun getAllianceType(type: String?): String {
        return if ("master" == type || "MASTER" == type) {
            "盟主"
        } else {
            "盟友"
        }
    }

    companion object {

        /**
         * Builds the fragment with the given arguments and opens it through the caller's start.
         */
        fun newInstance(start: SupportFragment, bundle: Bundle?) {
            val fragment = AllianceDefaultFragment()
            fragment.arguments = bundle
            start.start(fragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }
}
