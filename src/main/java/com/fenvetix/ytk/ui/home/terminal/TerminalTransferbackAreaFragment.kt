/*
 * Lets the user request a callback for a range of terminal serial numbers, and shows the total
 * count returned for the list query. Clicking tv_ok checks both fields and asks the presenter to
 * check the range. The result opens a dialog, and confirming it sends the posting request, after
 * which the total is loaded again. Every presenter call goes through mPresenter!!, so nothing may
 * request data before doAfterAnim has created it.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentTerminalTransferbackAreaBinding
import com.fenvetix.ytk.presenter.impl.TerminaltransferbackAreaPresenter
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.ProductPosBean
import com.fenvetix.ytk.viewmodel.TerminalTransferbackAreaModel
import com.fenvetix.ytk.views.TerminalTransferbackAreaView
import com.velrorio.base.BaseFragment

import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil

import java.util.TreeMap

class TerminalTransferbackAreaFragment : BaseFragment<FragmentTerminalTransferbackAreaBinding, TerminalTransferbackAreaModel>(),
    TerminalTransferbackAreaView {

    override fun getVariableId(): Int {
        return BR.terminalTransferbackAreaModel
    }

    /**
     * Null until doAfterAnim runs. onSupportVisible relies on this to skip a reload before setup
     * is done.
     */
    var mPresenter : TerminaltransferbackAreaPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_transferback_area
    }

    override fun doAfterAnim() {
        mBinding.tvOk.setOnClickListener(this)
        mPresenter = TerminaltransferbackAreaPresenter(this)
        // Loads the total once during setup. Later reloads come from onSupportVisible and after a
        // successful post.
        getPosCallbackAll()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if( mPresenter != null ){
            getPosCallbackAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object :  ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself first, so the padding reset runs on the first layout
                // pass only.
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.llLayout.setPadding(0,0,0,0)
            }
        })
    }


    /**
     * Asks for page 0 with size 20. Only totalElements from the response is used, in
     * onPosCallbackAllSucc.
     */
    private fun getPosCallbackAll(){
        val params = TreeMap<String, String>()
        params["page"] = "0"
        params["size"] = "20"
        mPresenter!!.getPosCallbackAll(params)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v!!.id){
            R.id.tv_ok -> {
                // Both start and end serial numbers must be non-empty. On the first empty one a
                // warning toast is shown and no request is sent. Format and order of the two
                // values are not checked here.
                if( TextUtils.isEmpty(mBinding.etStart.text.toString()) ){
                    ToastUtil.showWarning("请输入回调终端起始序列号ID")
                    return
                }
                if( TextUtils.isEmpty(mBinding.etEnd.text.toString()) ){
                    ToastUtil.showWarning("请输入回调终端终止序列号ID")
                    return
                }
                val params = TreeMap<String,String>()
                params["snStart"] = mBinding.etStart.text.toString()
                params["snEnd"] = mBinding.etEnd.text.toString()
                // The loading dialog is created here and passed to the presenter together with the
                // range.
                mPresenter!!.posCallbackInterval(params,DialogUtils.showLoadingDialog(fragmentManager))
            }
        }
    }

    override fun onPosCallbackAllSucc(productPosBean: ProductPosBean) {
        mBinding.tmTrans.setmNumText(productPosBean.totalElements.toString())
    }

    override fun onPosCallbackIntervalSucc(posTransferBean: PosTransferBean) {
        // A count of zero gets an information dialog whose only button does nothing further. Any
        // other count shows the returned message with cancel and confirm. parseInt throws if count
        // is not an integer string.
        if( Integer.parseInt(posTransferBean.count) == 0 ){
            MaterialDialog(context!!)
                .title(null,"提示")
                .message(null,"可回调${posTransferBean.count}台")
                .positiveButton(
                    null,
                    SpanUtil.colorText("确认",context!!.resources.getColor(R.color.blue_3A75F3)),
                    null
                )
                .lifecycleOwner(activity)
                .cornerRadius(DisplayUtil.dp2px(2),null)
                .cancelable(false)
                .show()
        } else {
            MaterialDialog(context!!)
                .title(null,"提示")
                .message(null,posTransferBean.message)
                .negativeButton(
                    null,
                    SpanUtil.colorText("取消",context!!.resources.getColor(R.color.gray_9))
                )
                .positiveButton(
                    null,
                    SpanUtil.colorText("确认",context!!.resources.getColor(R.color.blue_3A75F3)),
                    { dialog->
                        val params = TreeMap<String,String>()
                        // The range is read from the fields again when confirm is pressed, so it
                        // holds whatever they contain at that moment.
                        params["snStart"] = mBinding.etStart.text.toString()
                        params["snEnd"] = mBinding.etEnd.text.toString()
                        mPresenter!!.postPosCallbackInterval(params,DialogUtils.showLoadingDialog(fragmentManager))
                    }
                )
                .lifecycleOwner(activity)
                .cornerRadius(DisplayUtil.dp2px(2),null)
                .cancelable(false)
                .show()
        }
    }

    override fun onPostPosCallbackIntervalSucc(posTransferBean: PosTransferBean) {
        ToastUtil.showSuccess(posTransferBean.message)
        // Reloads the total so the shown number reflects the posted callback.
        getPosCallbackAll()
    }
}
