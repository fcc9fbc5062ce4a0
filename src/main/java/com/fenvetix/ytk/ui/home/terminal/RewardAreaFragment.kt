/*
 * A screen for changing the reward mode of a range of terminals, identified by a start and an end
 * serial number. Clicking OK validates the two IDs, then starts a chain of presenter calls:
 * rewardRange, then changeCount, then a non-cancelable dialog where the user picks merchant or
 * agent mode, then rewardRangeSubmit. Each step is started from the previous step's success
 * callback. The range result is kept in mAvailableJson so the dialog can show its counts and check
 * them. The terminal total is fetched when the presenter is created, when the fragment becomes
 * visible again, and after a submit that returns a message.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentRewardAreaBinding
import com.fenvetix.ytk.presenter.impl.RewardAreaPresenter
import com.fenvetix.ytk.viewmodel.RewardAreaModel
import com.fenvetix.ytk.views.RewardModeAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.RoundCheckBox

import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil

class RewardAreaFragment : BaseFragment<FragmentRewardAreaBinding, RewardAreaModel>(), RewardModeAreaView {

    /**
     * Set by onRewardRangeSucc and read by onChangeCountSucc, so it is non-null only after a range
     * lookup has succeeded. It is expected to hold numeric "total" and "available" fields.
     */
    var mAvailableJson: JsonObject? = null

    /**
     * Null until doAfterAnim runs, which is why onSupportVisible checks it before refreshing.
     */
    var mPresenter: RewardAreaPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward_area
    }

    override fun getVariableId(): Int {
        return BR.rewardAreaModel
    }

    override fun doAfterAnim() {
        // The first total is requested only once the presenter exists.
        mPresenter = RewardAreaPresenter(this)
        mPresenter?.rewardTotal()
        mBinding.tvOk.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_ok -> {
                if (TextUtils.isEmpty(mBinding.etStart.text.toString())) {
                    ToastUtil.show("请输入设置终端起始序列号ID")
                    return
                }
                if (TextUtils.isEmpty(mBinding.etEnd.text.toString())) {
                    ToastUtil.show("请输入设置终端终止序列号ID")
                    return
                }
                // This guard runs before the substrings below, so length - 3 is never negative.
                // For example, "AB" is rejected here instead of reaching substring(-1, 2).
                if (mBinding.etStart.text.toString().length < 3 || mBinding.etEnd.text.toString().length < 3) {
                    ToastUtil.show("序列号长度不可小于3位")
                    return
                }
                try {
                    // Only the last three characters of each ID are compared as integers. For
                    // example, start "A0120" and end "A0119" compare 120 with 119 and are
                    // rejected. The check applies only when everything before the last three
                    // characters matches.
                    val start =
                        mBinding.etStart.text.toString()
                            .substring(mBinding.etStart.text.toString().length - 3, mBinding.etStart.text.toString().length)
                    val end =
                        mBinding.etEnd.text.toString()
                            .substring(mBinding.etEnd.text.toString().length - 3, mBinding.etEnd.text.toString().length)
                    val startPrefix = mBinding.etStart.text.toString()
                        .substring(0, mBinding.etStart.text.toString().length - 3)
                    val endPrefix = mBinding.etEnd.text.toString()
                        .substring(0, mBinding.etEnd.text.toString().length - 3)
                    if (startPrefix == endPrefix && Integer.parseInt(end) < Integer.parseInt(start)) {
                        ToastUtil.show("终止序列号不可小于开始序列号")
                        return
                    }
                } catch (e: Exception) {
                    // non-numeric suffix: skip the order check
                }
                // The loading dialog is passed to the presenter together with the request, both
                // here and in the later steps.
                val dialog = DialogUtils.showLoadingDialog(fragmentManager)
                mPresenter!!.rewardRange(mBinding.etStart.text.toString(), mBinding.etEnd.text.toString(), dialog)
            }
        }
    }

    override fun onRewardTotalSucc(jsonObject: JsonObject) {
        // Shows the "total" field as a whole number, so the response must contain a numeric
        // "total".
        mBinding.tmTrans.setmNumText(jsonObject["total"].asLong.toString())
    }

    override fun onRewardRangeSucc(jsonObject: JsonObject) {
        // Kept for the dialog built in onChangeCountSucc, which is the next step of the chain.
        mAvailableJson = jsonObject
        val dialog = DialogUtils.showLoadingDialog(fragmentManager)
        mPresenter!!.changeCount(dialog)
    }

    override fun onChangeCountSucc(jsonObject: JsonObject) {

        val mView = LayoutInflater.from(activity)
            .inflate(R.layout.custome_material_rewardmodel, null)
        val tvMessage: TextView = mView.findViewById(R.id.tv_message)
        val cbProxy: RoundCheckBox = mView.findViewById(R.id.cb_proxy)
        val cbMerchant: RoundCheckBox = mView.findViewById(R.id.cb_merchant)
        val tvCancel: TextView = mView.findViewById(R.id.tv_cancel)
        val tvOk: TextView = mView.findViewById(R.id.tv_ok)
        val tvTip: TextView = mView.findViewById(R.id.tv_tip)

        // The safe call leaves the tip empty when the response has no "message" field.
        tvTip.text = jsonObject.get("message")?.asString
        // Each box clears the other when clicked, so at most one mode is checked. Both can still
        // be unchecked, which the OK handler guards against.
        cbProxy.setOnClickListener { cbMerchant.isChecked = false }
        cbMerchant.setOnClickListener { cbProxy.isChecked = false }
        // The text reads from the stored range result. For example, total 10 and available 4 give
        // "共10台,可变更4台".
        tvMessage.text =
            "共" + mAvailableJson!!["total"].asLong + "台,可变更" + mAvailableJson!!["available"].asLong + "台"
        val alertDialog = MaterialDialog(context!!)
            .customView(null, mView)
            .lifecycleOwner(activity!!)
            .cornerRadius(DisplayUtil.dp2px(2), null)
            .cancelable(false)
        alertDialog.show()
        // The padding is cleared after show() so it applies to the view once it is attached to the
        // dialog.
        mView.setPadding(0, 0, 0, 0)
        tvCancel.setOnClickListener { alertDialog.dismiss() }
        tvOk.setOnClickListener {
            // With no mode chosen, the dialog stays open and a toast asks for a choice.
            if (cbMerchant.isChecked || cbProxy.isChecked) {
                alertDialog.dismiss()
                // The dialog is already dismissed here, so when available is 0 the user only sees
                // a toast and no request is sent.
                if (mAvailableJson!!["available"].asLong > 0) {
                    val model = JsonObject()
                    model.addProperty("start", mBinding.etStart.text.toString())
                    model.addProperty("end", mBinding.etEnd.text.toString())
                    model.addProperty(
                        "rewardMode",
                        if (cbMerchant.isChecked) "TO_MERCHANT" else "TO_AGENT"
                    )
                    val dialog = DialogUtils.showLoadingDialog(fragmentManager)
                    mPresenter!!.rewardRangeSubmit(model, dialog)
                } else {
                    ToastUtil.show("没有可变更终端")
                }


            } else {
                ToastUtil.show("请选择返合作方或返商户")
            }
        }

    }

    override fun onRewardRangeSubmitSucc(jsonObject: JsonObject) {
        // Only a non-empty "msg" shows the notice and refreshes the total; an empty message does
        // neither.
        if (!TextUtils.isEmpty(jsonObject["msg"].asString)) {
            MaterialDialog(context!!)
                .title(null, "提示")
                .message(null, jsonObject["msg"].asString)
                .positiveButton(
                    null,
                    SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
                ) {
                }
                .lifecycleOwner(activity!!)
                .cornerRadius(DisplayUtil.dp2px(2), null)
                .cancelable(false)
                .show()
            // The total refresh starts right after the notice is shown, without waiting for the
            // confirm button.
            mPresenter!!.rewardTotal()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Skips the refresh when the fragment becomes visible before doAfterAnim has created the
        // presenter.
        if (mPresenter != null)
            mPresenter!!.rewardTotal()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first layout pass, so the padding is reset
                // exactly once.
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.llLayout.setPadding(0, 0, 0, 0)
            }
        })
    }
}
