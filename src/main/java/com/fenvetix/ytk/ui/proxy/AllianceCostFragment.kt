/*
 * Loads, shows and edits a partner's cost settings as a pull-to-refresh list. doAfterAnim reads
 * the partner type and number from the arguments, builds the presenter and the adapter, and starts
 * a refresh; the presenter's rate result arrives in onAllianceRateSucc, which refills mList,
 * snapshots each value into originValue and appends a footer row. The footer switches every row
 * between view and edit mode, and editable rows open a dialog that checks input against the row's
 * range before writing it back into the bean. Submitting checks every cost row again and sends the
 * fields plus subAgencyNo through the presenter; onAllianceModifySucc then leaves edit mode and
 * reloads.
 */
package com.fenvetix.ytk.ui.proxy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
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
import com.fenvetix.ytk.adapter.AllianceCostAdapter
import com.fenvetix.ytk.adapter.ProxyCostWashAdapter
import com.fenvetix.ytk.databinding.FragmentAllienceCostBinding
import com.fenvetix.ytk.presenter.impl.AllianceCostPresenter
import com.fenvetix.ytk.resp.CostAllianceBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.AllianceCostModel
import com.fenvetix.ytk.views.AllianceCostView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import app.util.DecimalInputWatcher
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpannableUtils
import app.util.ToastUtil
import app.callback.ViewBinder
import ui.adapter.ItemModel

import me.yokeyword.fragmentation.SupportFragment

import java.util.TreeMap

@SuppressLint("CheckResult")
class AllianceCostFragment : BaseFragment<FragmentAllienceCostBinding, AllianceCostModel>(),
    AllianceCostView {

    override fun getLayoutId(): Int {
        return R.layout.fragment_allience_cost
    }

    override fun getVariableId(): Int {
        return BR.allienceCostModel
    }

    /**
     * Rows bound by the adapter, shared by reference; after a load, the last element is the footer
     * placeholder, which the submit loop skips by index.
     */
    var mList = ArrayList<CostAllianceBean>()
    /**
     * Read from the arguments with a default of 0; sent as a string when refreshing and as a
     * double when submitting.
     */
    var mSubAgencyNo = 0L //合作方编号
    /**
     * Flipped by the footer's modify button and set back to false after every load and every
     * successful save; the footer's labels and the visibility of its submit button follow it.
     */
    var mEditAble = false // 是否可编辑
    /**
     * Created in doAfterAnim; the refresh and submit handlers dereference it with !!, so they rely
     * on doAfterAnim having run first.
     */
    var mPresenter: AllianceCostPresenter? = null


    companion object {
        /**
         * Returns nothing: it builds the fragment, attaches the bundle when there is one, and
         * pushes it onto the given fragment's stack; the bundle is read for "subAgencyType" and
         * "subAgencyNo".
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val costFragment = AllianceCostFragment()
            bundle?.let {
                costFragment.arguments = it
            }
            fragment.start(costFragment)
        }
    }


    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)

        val typeText = mRootView!!.findViewById<TextView>(R.id.tv_type)
        val typeTextAlliance = mRootView!!.findViewById<TextView>(R.id.tv_alliance_type)
        // A missing type key yields an empty label, and a missing number yields 0.
        typeTextAlliance.text = arguments!!.getString("subAgencyType", "")
        // For a type text of "X", the header reads "合作方X".
        typeText.text = "合作方" + typeTextAlliance.text.toString()
        mSubAgencyNo = arguments!!.getLong("subAgencyNo", 0L)
        mPresenter =
            AllianceCostPresenter(this)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        // The adapter holds mList itself, so later clear/addAll calls plus notifyDataSetChanged
        // refresh the list without a new adapter.
        mBinding.recyclerView.adapter = AllianceCostAdapter(mList,
            R.layout.item_alliance_cost,
            object : ViewBinder<CostAllianceBean> {
                override fun onBindView(data: CostAllianceBean, view: View, position: Int) {
                    // Cost rows get value, range and title; the footer branch wires the modify and
                    // submit buttons.
                    if (data.itemType == ItemModel.ItemType.DEFAULT) {
                        val proxy = view.findViewById<TextView>(R.id.tv_proxy)
                        val mine = view.findViewById<TextView>(R.id.tv_area)
                        val project = view.findViewById<TextView>(R.id.tv_project)
                        // Editable rows show the value pink and underlined and open an input
                        // dialog on tap.
                        if (data.isEditAble) {
                            proxy.setTextColor(Color.parseColor("#FC4C8C"))
                            proxy.text =
                                SpannableUtils.underlineText("${data.value}(${data.unit})")
                            proxy.setOnClickListener {
                                val inputView = LayoutInflater.from(context)
                                    .inflate(R.layout.layout_cost_input, null)

                                // cancelable(false) means only the cancel and OK buttons close the
                                // dialog; lifecycleOwner ties the dialog to the activity's
                                // lifecycle.
                                val dialog = MaterialDialog(context!!)
                                    .customView(null, inputView!!)
                                    .lifecycleOwner(activity!!)
                                    .cornerRadius(DisplayUtil.dp2px(2), null).cancelable(false)
                                dialog.show()
                                inputView.setPadding(0, 0, 0, 0)

                                val input = inputView.findViewById<EditText>(R.id.et_input)
                                val tvTitle = inputView.findViewById<TextView>(R.id.tv_title)
                                val tvCancel = inputView.findViewById<TextView>(R.id.tv_cancel)
                                val tvOk = inputView.findViewById<TextView>(R.id.tv_ok)
                                val tvTip = inputView.findViewById<TextView>(R.id.tv_tip)
                                val tvMessage = inputView.findViewById<TextView>(R.id.tv_message)

                                // Percent values get 4 as the decimal setting of the input
                                // watcher, all other units get 2.
                                if (data.unit == "%") {
                                    input.addTextChangedListener(DecimalInputWatcher(input, 4))
                                } else {
                                    input.addTextChangedListener(DecimalInputWatcher(input, 2))
                                }
                                // Clears any error tip as soon as the text changes, so an old
                                // message does not linger over new input.
                                input.addTextChangedListener(object: TextWatcher {
                                    override fun afterTextChanged(s: Editable?) {
                                        tvTip.text = ""
                                    }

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


                                })
                                tvTitle.text = data.title
                                // Prefills the dialog with the row's current value.
                                input.setText(data.value)
                                tvMessage.text = "设置范围${data.minValue}-${data.maxValue}"
                                tvCancel.setOnClickListener { dialog.dismiss() }
                                // Rejects empty or out-of-range input with a shaking tip and a 300
                                // ms vibration while keeping the dialog open; for a range of
                                // 0.5-2, entering 3 is refused and 1.2 is accepted. An accepted
                                // value is written into the bean in mList, so the submit loop sees
                                // it, and the row text is updated directly.
                                tvOk.setOnClickListener {
                                    val money = input.text.toString()
                                    if (TextUtils.isEmpty(money)) {
                                        tvTip.text = "${data.title}设置成本不能为空"
                                        tvTip.startAnimation(
                                            AnimationUtils.loadAnimation(
                                                context,
                                                R.anim.anim_shake
                                            )
                                        )
                                        (activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300)
                                        return@setOnClickListener
                                    }
                                    if (money.toDouble() < data.minValue.toDouble() || money.toDouble() > data.maxValue.toDouble()) {
                                        tvTip.text =
                                            "${data.title}设置范围${data.minValue}-${data.maxValue}"
                                        tvTip.startAnimation(
                                            AnimationUtils.loadAnimation(
                                                context,
                                                R.anim.anim_shake
                                            )
                                        )
                                        (activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300)
                                        return@setOnClickListener
                                    }
                                    data.value = money
                                    proxy.text =
                                        SpannableUtils.underlineText("${data.value}(${data.unit})")
                                    dialog.dismiss()
                                }
                            }
                        } else {
                            // Views are recycled, so the listener is cleared here; otherwise a tap
                            // handler from an earlier editable binding would stay on a read-only
                            // row.
                            proxy.setOnClickListener(null)
                            proxy.setTextColor(resources.getColor(R.color.gray_6))
                            proxy.text = "${data.value}(${data.unit})"
                        }


                        // Shows the allowed range with its unit, e.g. "0.5-2(%)".
                        mine.text = "${data.minValue}-${data.maxValue}(${data.unit})"
                        project.text = data.title
                    } else if (data.itemType == ProxyCostWashAdapter.ItemType.ALLIANCE_COST_FOOTER) {
                        val modify = view.findViewById<TextView>(R.id.tv_modify)
                        val expand = view.findViewById<TextView>(R.id.tv_expand)
                        // Enabled only when there is at least one row besides the footer.
                        modify.isEnabled = mList.size > 1
                        // Sets every row's edit flag to the new mode and restores each non-empty
                        // originValue. Entering or leaving edit mode therefore discards values
                        // changed in the dialog but not yet saved.
                        modify.setOnClickListener {
                            mList.forEach {
                                it.isEditAble = !mEditAble
                                if (!TextUtils.isEmpty(it.originValue)) {
                                    it.value = it.originValue
                                }
                            }
                            mEditAble = !mEditAble

                            mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                        }

                        expand.setOnClickListener {
                            // 校验各项成本后提交保存，最后一项为底部栏
                            var allianceModify = JsonObject()

                            var revert = false
                            // Stops at the first row that is empty or out of range, shows a toast
                            // for it and sends nothing. Each valid row adds its field name with
                            // the value as a number.
                            for (item in mList.subList(0, mList.size - 1)) {
                                if (TextUtils.isEmpty(item.value)) {
                                    ToastUtil.showToast("${item.title}设置成本不能为空")
                                    revert = true
                                    break
                                }

                                if (item.value.toDouble() < item.minValue.toDouble() || item.value.toDouble() > item.maxValue.toDouble()) {
                                    revert = true
                                    ToastUtil.showToast("${item.title}设置成本范围${item.minValue}-${item.maxValue}")
                                    break
                                }
                                allianceModify.addProperty(
                                    item.field,
                                    item.value.toDouble()
                                )
                            }

                            if (revert) {
                                return@setOnClickListener
                            }

                            // Adds the partner number to the payload next to the cost fields.
                            allianceModify.addProperty("subAgencyNo", mSubAgencyNo.toDouble())

                            // The loading dialog is shown before the request and handed to the
                            // presenter along with the payload.
                            var dialog = DialogUtils.showLoadingDialog(fragmentManager)
                            mPresenter!!.allianceModify(allianceModify,dialog)

                        }

                        // In edit mode the footer offers "完成" (submit) and "关闭" (close); otherwise
                        // the submit button is hidden and the toggle reads "修改".
                        if (mEditAble) {
                            expand.visibility = View.VISIBLE
                            expand.text = "完成"
                            modify.text = "关闭"
                        } else {
                            expand.visibility = View.GONE
                            modify.text = "修改"
                        }
                    }
                }

            })

        // Each pull sends subAgencyNo as a string in a sorted map; the presenter also receives the
        // swipe layout and the list.
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val subAgencyNo = TreeMap<String, String>()
                subAgencyNo["subAgencyNo"] = mSubAgencyNo.toString()
                mPresenter!!.allianceRate(subAgencyNo, mBinding.swipeLayout, mBinding.recyclerView)
            }

        })
        // Starts a refresh immediately, which runs the listener above and performs the first load.
        mBinding.swipeLayout.autoRefresh(0)


        // The list's own refresh and load-more are turned off so that only the swipe layout
        // handles pulling.
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.setRefreshEnable(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onAllianceRateSucc(costBeans: List<CostAllianceBean>) {
        mEditAble = false
        mList.clear()
        mList.addAll(costBeans)
        mList.forEach { it.originValue = it.value }
        mList.add(CostAllianceBean(AllianceCostAdapter.ItemType.ALLIANCE_COST_FOOTER))
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * Shows the "message" field of the response, clears every edit flag, and reloads so the values
     * and originValue snapshots come from the fresh data.
     */
    override fun onAllianceModifySucc(jsonObject: JsonObject) {
        ToastUtil.showCenterToast(jsonObject["message"].asString)
        mEditAble = false
        mList.forEach {
            it.isEditAble = false
        }
        mBinding.swipeLayout.autoRefresh(0)
    }

    /**
     * Asks the base class for a transparent status bar.
     */
    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar title after the base class has created the view.
        initToolBar("成本设置")
    }
}
