/*
 * Binds the rows of a cost-wash list by bean type: a total row, a header row that widens the proxy
 * column, and range rows that show a value as text or, when editable and being edited, in a
 * stepper. Stepper edits are rounded and written back into the bound CostWashBean. An edit on the
 * row at position 1 also copies the value into every later bean of the fragment's mCostList.
 * Tapping an editable range row closes one other open editor and opens this one. The isOnEdit
 * flags and mCostList are shared with the fragment, and each redraw goes to its RecyclerView
 * adapter at list index + 1.
 */
package com.fenvetix.ytk.ui.proxy

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ui.adapter.ItemModel
import app.callback.StringHandler
import app.callback.ViewBinder
import app.util.AppContext
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.ProxyCostWashAdapter
import com.fenvetix.ytk.resp.CostWashBean
import com.velrorio.base.customview.StepperView
import java.math.BigDecimal

/**
 * Holds the fragment so row handlers can read and change mCostList and the fragment's
 * RecyclerView.
 */
class CostWashViewBinder(val fragment: ProxyExpandOuterFragment) :
    ViewBinder<CostWashBean> {

    /**
     * Called per row; the branches depend on both the row's item type and its bean type, and each
     * row gets its click and stepper handlers fresh on every bind.
     */
    override fun onBindView(data: CostWashBean, view: View, position: Int) {
        when (data.itemType) {
            ItemModel.ItemType.DEFAULT -> {
                when (data.type) {
                    CostWashBean.TOTAL -> {
                        val tvTotal = view.findViewById<TextView>(R.id.tv_total)
                        tvTotal.text = data.total
                    }
                    CostWashBean.HEADER -> {
                        val tvProxy = view.findViewById<TextView>(R.id.tv_proxy)
                        // The cast throws ClassCastException unless tv_proxy sits in a
                        // LinearLayout; weight 1.5 gives the proxy column more width than siblings
                        // of weight 1, and requestLayout makes the changed params take effect.
                        val params = tvProxy.layoutParams as LinearLayout.LayoutParams
                        params.weight = 1.5f
                        tvProxy.requestLayout()
                        view.background = null
                    }
                    CostWashBean.POWER -> {

                    }
                    CostWashBean.RANGE -> {
                        when {
                            //为编辑状态时候，最后一个条目才有背景圆角 其它背景f8f8f8
                            data.isEditAble -> {
                                // Backgrounds are set on every bind because recycled views keep
                                // the last row's background.
                                when(position){
                                    fragment.mCostList.size - 1 -> view.setBackgroundResource(R.drawable.shape_r2_b_c_f8)
                                    in 2..Int.MAX_VALUE -> view.setBackgroundColor(AppContext.topActivity!!.resources.getColor(R.color.f8f8f8))
                                    else -> view.background = null
                                }
                            }
                            else -> view.background = null
                        }
                        val layout = view.findViewById<RelativeLayout>(R.id.rl_proxy)
                        val tvProject = view.findViewById<TextView>(R.id.tv_project)
                        val tvProxy = view.findViewById<TextView>(R.id.tv_proxy)
                        val stepper = view.findViewById<StepperView>(R.id.stepper)
                        val tvMine = view.findViewById<TextView>(R.id.tv_mine)
                        val ivPlus = view.findViewById<ImageView>(R.id.iv_plus)

                        // Value and unit are joined with no space, so "10" and "%" show as "10%".
                        tvProxy.text = "${data.value}${data.unit}"
                        //非编辑状态和编辑状态时隐藏与显示的逻辑:
                        stepper.visibility =
                            if (data.isEditAble && data.isOnEdit) View.VISIBLE else View.GONE
                        // Stepper and text layout are mutually exclusive, so a row shows its value
                        // either for reading or for editing, never both.
                        layout.visibility =
                            if (stepper.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        // The plus icon depends only on editability, so it stays visible while the
                        // row is being edited.
                        ivPlus.visibility = if (data.isEditAble) View.VISIBLE else View.GONE
                        if (data.isEditAble && data.isOnEdit) {
                            // The stepper is set up only while editing; the handler captures this
                            // bind's data and position, so the stepper reports to the bean bound
                            // at that moment.
                            stepper.setup(
                                data.value.toFloat(),
                                data.min.toFloat(),
                                data.max.toFloat(),
                                data.point,
                                data.unit,
                                object : StringHandler {
                                    override fun onHandle(s: String) {
                                        val recyclerView = fragment.mBinding.recyclerView
                                        // RecyclerView throws IllegalStateException if items are
                                        // notified during layout; in that case the whole edit is
                                        // skipped, including the write to data.value.
                                        if (!recyclerView.isComputingLayout) {
                                            when (position) {
                                                //第二个条目修改时，同步修改其后所有条目的值
                                                1 -> {
                                                    // Closes every open editor except row 1. Each row
                                                    // after row 1 takes the new value and is redrawn at
                                                    // index + 1. indexOf returns the first equal bean,
                                                    // so equal beans share one index. Row 1 stores the
                                                    // new value too.
                                                    data.value =
                                                        BigDecimal.valueOf(s.toDouble()).setScale(
                                                            data.point,
                                                            BigDecimal.ROUND_HALF_UP
                                                        ).toPlainString()
                                                    fragment.mCostList.forEach {
                                                        val index =
                                                            fragment.mCostList.indexOf(it)
                                                        // Keeps the editor on list index 1 open because that
                                                        // row drives the sync; any other open editor is
                                                        // closed.
                                                        if (it.isOnEdit && index != 1) {
                                                            it.isOnEdit = false
                                                        }
                                                        // Only beans after index 1 take the synced value,
                                                        // e.g. a list of five gets the value on indexes 2, 3
                                                        // and 4.
                                                        if (index > 1) {
                                                            // BigDecimal of the parsed double's decimal form, rounded half-up
                                                            // to point decimals. For example, "0.125" with point
                                                            // 2 gives "0.13". A non-numeric s throws
                                                            // NumberFormatException.
                                                            it.value =
                                                                BigDecimal.valueOf(
                                                                    s.toDouble()
                                                                ).setScale(
                                                                    data.point,
                                                                    BigDecimal.ROUND_HALF_UP
                                                                ).toPlainString()
                                                            // Redraws each synced row so its new value and
                                                            // closed editor show; beans at index 0 or 1 that
                                                            // were closed are not redrawn here.
                                                            fragment.mBinding.recyclerView.adapter!!.notifyItemChanged(
                                                                index + 1
                                                            )
                                                        }
                                                    }
                                                }
                                                else -> {
                                                    // Any other row only stores its own rounded value
                                                    // and sends no redraw, since the stepper already
                                                    // shows it.
                                                    data.value =
                                                        BigDecimal.valueOf(s.toDouble()).setScale(
                                                            data.point,
                                                            BigDecimal.ROUND_HALF_UP
                                                        ).toPlainString()
                                                }

                                            }
                                        }
                                    }
                                })
                            // Passes the focused input and the card to fragment.autoScrollView
                            // whenever the stepper's text field gains focus.
                            stepper.findViewById<EditText>(R.id.et_input)
                                .setOnFocusChangeListener { v, hasFocus ->
                                    if (hasFocus) {
                                        fragment.autoScrollView(fragment.mBinding.llCard, v)
                                    }
                                }
                        }

                        // Title and own value are set after the edit branch, so they show in both
                        // states.
                        tvProject.text = data.title
                        tvMine.text = "${data.ownValue}${data.ownValueUnit}"

                        layout.setOnClickListener {
                            // Non-editable rows ignore taps.
                            if (!data.isEditAble) return@setOnClickListener
                            // Drops focus from whatever view holds it before rows are redrawn.
                            fragment.activity?.currentFocus?.clearFocus()
                            //先关闭另一个正在编辑的条目
                            for (bean in fragment.mCostList) {
                                // Stops at the first open editor other than index 1, so at most
                                // one other row is closed per tap; e.g. index 3 open gives
                                // notifyItemChanged(4).
                                val index = fragment.mCostList.indexOf(bean)
                                if (bean.isOnEdit && index != 1) {
                                    bean.isOnEdit = false
                                    fragment.mBinding.recyclerView.adapter!!.notifyItemChanged(index + 1)
                                    break
                                }
                            }
                            // The tapped row is marked open and redrawn at position + 1, so its
                            // next bind shows the stepper.
                            data.isOnEdit = true
                            fragment.mBinding.recyclerView.adapter!!.notifyItemChanged(position + 1)

                        }
                    }
                }
            }

            ProxyCostWashAdapter.ItemType.PROXY_COST_FOOTER -> {

            }
        }
    }


}
