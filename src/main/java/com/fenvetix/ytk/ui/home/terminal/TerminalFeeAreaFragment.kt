/*
 * Shows a range-setting page in which the user enters a start and an end terminal serial number
 * and checks how many terminals in that range can have their fee rate changed. The presenter is
 * created in doAfterAnim and calls back into onDbproductPosSucc and onPosFeeRateIntervalSucc. The
 * count request runs at start, whenever the page becomes visible again, and after a setting page
 * returns RESULT_OK for request code 11. The interval check starts from the OK button. If some
 * terminals can be changed, confirming the result dialog opens either the eSIM page or the fee
 * setting page on the parent TerminalFeeFragment.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentTerminalFeeAreaBinding
import com.fenvetix.ytk.presenter.impl.TerminalFeeAreaPresenter
import com.fenvetix.ytk.resp.FeePosBean
import com.fenvetix.ytk.resp.PosFeeRateChooseBean
import com.fenvetix.ytk.viewmodel.TerminalFeeAreaModel
import com.fenvetix.ytk.views.TerminalFeeAreaView
import com.velrorio.base.BaseFragment

import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil

import java.util.TreeMap

/**
 * 终端设置-区间设置
 */
class TerminalFeeAreaFragment : BaseFragment<FragmentTerminalFeeAreaBinding, TerminalFeeAreaModel>(),
    TerminalFeeAreaView {

    /**
     * Assigned only in doAfterAnim; dbproductPos and onClick dereference it with !!, so they must
     * not run before that.
     */
    var mPresenter: TerminalFeeAreaPresenter? = null

    private fun dbproductPos() {
        // Requests the first page of 10 items, but only totalElements from the response is shown,
        // so the page size does not limit the displayed count.
        val mapReq = TreeMap<String, String>()
        mapReq["page"] = "0"
        mapReq["size"] = "10"
        mPresenter!!.dbproductPos(mapReq)
    }

    override fun getLayoutId(): Int = R.layout.fragment_terminal_fee_area

    override fun getVariableId(): Int = BR.terminalFeeAreaModel

    override fun doAfterAnim() {
        mPresenter = TerminalFeeAreaPresenter(this)
        dbproductPos()
        mBinding.tvOk.setOnClickListener(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // This is a one-shot listener that removes itself on the first layout pass and then sets
        // all of llLayout's padding to zero.
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.llLayout.setPadding(0, 0, 0, 0)
            }
        });
    }


    override fun onClick(view: View?) {
        super.onClick(view)
        // The early returns require both serial fields to be non-empty before any request map is
        // built.
        if (view!!.id == R.id.tv_ok) {

            if (TextUtils.isEmpty(mBinding.etStart.text.toString())) {
                ToastUtil.show("请输入设置终端起始序列号ID")
                return
            }
            if (TextUtils.isEmpty(mBinding.etEnd.text.toString())) {
                ToastUtil.show("请输入设置终端终止序列号ID")
                return
            }

            val mapReq = TreeMap<String, String>()
            if (!TextUtils.isEmpty(mBinding.etStart.text.toString())) {
                mapReq["startPosSn"] = mBinding.etStart.text.toString()
            }
            if (!TextUtils.isEmpty(mBinding.etEnd.text.toString())) {
                mapReq["endPosSn"] = mBinding.etEnd.text.toString()
            }

            // The loading dialog is handed to the presenter with the request; this fragment never
            // dismisses it itself.
            val loadingDialog = DialogUtils.showLoadingDialog(
                fragmentManager
            )
            mPresenter!!.getPosFeeRateInterval(mapReq, loadingDialog)

        }

    }

    override fun onDbproductPosSucc(dBProductPosBean: FeePosBean) {
        mBinding.tmTrans.setmNumText("${dBProductPosBean.totalElements}")

    }


    override fun onPosFeeRateIntervalSucc(posFeeRateChooseBean: PosFeeRateChooseBean) {
        // change is parsed with toInt, so it must hold an integer string. For example, "0" shows a
        // non-cancelable notice whose only button does nothing, while "5" with unChange "2" shows
        // both counts and a confirm action.
        if (posFeeRateChooseBean.change.toInt() == 0) {
            //显示可修改费率
            context!!.run {
                MaterialDialog(this)
                    .title(null, "提示")
                    .message(null, "可修改费率" + posFeeRateChooseBean.change + "台")
                    .positiveButton(
                        null,
                        SpanUtil.colorText(
                            "确认", resources.getColor(R.color.blue_3A75F3)
                        ),
                        null
                    )
                    .lifecycleOwner(activity)
                    .cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
                    .show()
            }
        } else {
            //显示可修改费率
            context!!.run {
                MaterialDialog(this)
                    .title(null, "提示")
                    .message(
                        null,
                        "可修改" + posFeeRateChooseBean.change + "台不可修改" + posFeeRateChooseBean.unChange + "台"
                    )
                    .negativeButton(
                        null,
                        SpanUtil.colorText(
                            "取消", resources.getColor(R.color.gray_9)
                        )
                    )
                    .positiveButton(
                        null,
                        SpanUtil.colorText(
                            "确认", resources.getColor(R.color.blue_3A75F3)
                        )
                    ) {
                        // The bundle passes the entered range and the changeable count to the next
                        // page; the request code 11 matches the check in onFragmentResult here and
                        // the forwarding in TerminalFeeFragment.
                        val bundle = Bundle()
                        bundle.putString("selector", "area")
                        bundle.putString("transferStart", mBinding.etStart.text.toString())
                        bundle.putString("transferEnd", mBinding.etEnd.text.toString())
                        bundle.putString("changeNum", posFeeRateChooseBean.change)
                        // The cast requires this page to be hosted as a child of
                        // TerminalFeeFragment, whose isEsim flag chooses the page that is opened.
                        val supportFragment = parentFragment as TerminalFeeFragment
                        if (supportFragment.isEsim)
                            TerminalEsimSettingFragment.newInstance(supportFragment, bundle, 11)
                        else
                            TerminalFeeSettingFragment.newInstance(supportFragment, bundle, 11)
                    }
                    .lifecycleOwner(activity)
                    .cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(true)
                    .show()
            }
        }
    }


    /**
     * Before doAfterAnim the presenter is null, so the first visibility skips the reload; after
     * that, every return to this page refreshes the count.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mPresenter?.run {
            dbproductPos()
        }
    }

    /**
     * The parent forwards code 11 to page index 1, which is this fragment, so the count is
     * reloaded after a setting page reports success.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 11 && resultCode == RESULT_OK) {
            dbproductPos()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


}
