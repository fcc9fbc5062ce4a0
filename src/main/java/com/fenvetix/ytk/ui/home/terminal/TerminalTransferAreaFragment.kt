/*
 * Lets the user transfer a range of terminals by start and end serial number, as one page of the
 * transfer screen. A presenter created in doAfterAnim loads the transferable count into tmTrans
 * and validates the entered range, and its results come back through the TerminalTransferAreaView
 * callbacks. When validation finds terminals, confirming opens TransferToFragment from the parent
 * with request code 11. The parent forwards that result here, so the count is reloaded.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentTerminalTransferAreaBinding
import com.fenvetix.ytk.presenter.impl.TerminalTransferAreaPresenter
import com.fenvetix.ytk.resp.PosBillUpdateBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.viewmodel.TerminalTransferAreaModel
import com.fenvetix.ytk.views.TerminalTransferAreaView
import com.velrorio.base.BaseFragment
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * 区间转移的fragment
 */
class TerminalTransferAreaFragment : BaseFragment<FragmentTerminalTransferAreaBinding, TerminalTransferAreaModel>(), TerminalTransferAreaView {
    /**
     * Stays null until doAfterAnim runs, so the safe calls in onSupportVisible and
     * onFragmentResult do nothing before that.
     */
    var mPresenter: TerminalTransferAreaPresenter? = null
    override fun getLayoutId() = R.layout.fragment_terminal_transfer_area
    override fun getVariableId() = BR.terminalTransferAreaModel
    override fun doAfterAnim() {
        mPresenter = TerminalTransferAreaPresenter(this)
        mPresenter?.getPosData()
        mBinding.tvOk.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.tv_ok->{
                // Both serial fields must be non-empty; each missing one shows its own toast and
                // stops before any request or dialog.
                if (TextUtils.isEmpty(mBinding.etStart.text.toString())) {
                    ToastUtil.show("请输入划拨终端起始序列号ID")
                    return
                }
                if (TextUtils.isEmpty(mBinding.etEnd.text.toString())) {
                    ToastUtil.show("请输入划拨终端终止序列号ID")
                    return
                }
                // Keys are snStart and snEnd; by this point both fields are non-empty, so the map
                // always holds both entries.
                val map = TreeMap<String, String>()
                if (!TextUtils.isEmpty(mBinding.etStart.text.toString()))
                    map["snStart"] = mBinding.etStart.text.toString()
                if (!TextUtils.isEmpty(mBinding.etEnd.text.toString()))
                    map["snEnd"] = mBinding.etEnd.text.toString()
                // The fragment keeps no reference to the loading dialog; it goes to the presenter
                // together with the request.
                val loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                mPresenter?.posTransferValidatePosSn(map, loadingDialog)
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Code 11 is the one given to TransferToFragment below, and only an OK result triggers a
        // reload of the count.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK)
            mPresenter?.getPosData()
    }

    override fun onPosDataSucc(posBillUpdateBean: PosBillUpdateBean) {
        mBinding.tmTrans.setmNumText(posBillUpdateBean.canTransfer)
    }

    override fun onPosTransferValidatePosSn(posTraferBean: PosTransferBean) {
        // A zero count gets a single-button notice showing the count; any other count shows the
        // presenter's message with cancel and confirm, and only confirm continues.
        if (posTraferBean.count.toInt() == 0) {
            MaterialDialog(context!!)
                .title(null, "提示")
                .message(null, "可划拨${posTraferBean.count}台")
                .positiveButton(null, SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
                .lifecycleOwner(activity)
                .cornerRadius(DisplayUtil.dp(2), null)
                .cancelable(false)
                .show()
        } else {
            MaterialDialog(context!!)
                    .title(null, "提示")
                    .message(null, posTraferBean.message)
                    .negativeButton(null, SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9)))
                    .positiveButton(null, SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                        val bundle = Bundle()
                        bundle.putString("selector", "area")
                        bundle.putString("transferStart", mBinding.etStart.text.toString())
                        bundle.putString("transferEnd", mBinding.etEnd.text.toString())
                        // Started from the parent fragment, so the result goes to
                        // TerminalTransferFragment, which hands code 11 back to its page at index
                        // 1, this fragment.
                        TransferToFragment.newInstance(parentFragment as SupportFragment, bundle, 11)
                    }
                    .lifecycleOwner(activity)
                    .cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
                    .show()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads the transferable count each time the page becomes visible again.
        mPresenter?.getPosData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once: the listener removes itself on the first layout pass and then clears
        // llLayout's padding.
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.llLayout.setPadding(0, 0, 0, 0)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
