/*
 * Shows a confirmation dialog with the agent's phone number highlighted and dials it only when the
 * positive button is pressed. Because the dialog is not cancelable, back and outside taps do not
 * close it, and the user must choose cancel or call.
 */
package com.fenvetix.ytk.ui.proxy

import android.view.View
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.AgentDataDetaiBean
import com.fenvetix.ytk.util.listener.CallPhoneUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.util.DisplayUtil
import app.util.SpanUtil

class CallPhoneClickListener(
    private val binder: AgentBinder<*>,
    private val data: AgentDataDetaiBean.ContentBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tips = "联系电话${data.phoneNo}"
        val dialog = MaterialDialog(binder.fragment.context!!)
            .title(null, "提示")
            .message(null, SpanUtil.colorTextRange(tips, binder.fragment.context!!.resources.getColor(R.color.red_f94945), 4, data.phoneNo.length + 4))
            .negativeButton(null, SpanUtil.colorText("取消", binder.fragment.context!!.resources.getColor(R.color.gray_9)))
            .positiveButton(null, SpanUtil.colorText("拨打", binder.fragment.context!!.resources.getColor(R.color.blue_3a75f3))) {
                CallPhoneUtils.callPhone(data.phoneNo)
            }
        // Bind the dialog to the hosting activity's lifecycle
        dialog.lifecycleOwner(binder.fragment.activity!!)
            .cornerRadius(DisplayUtil.dp2px(2), null)
            .cancelable(false)
            .show()
    }
}
