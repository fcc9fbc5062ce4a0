/*
 * Receives the result of the location permission request from CheckLocationConfirmListener. A full
 * grant calls the fragment's locationDing, a partial grant shows a toast, and a denial without
 * isNever shows a notice dialog that cannot be cancelled.
 */
package com.fenvetix.ytk.ui.home

import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import com.fenvetix.ytk.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.hjq.permissions.OnPermission

class LocationPermissionCallback(private val listener: CheckLocationConfirmListener) : OnPermission {

    override fun hasPermission(granted: List<String>, isAll: Boolean) {
        if (isAll) {
            listener.fragment.locationDing()
        } else {
            ToastUtil.showToast("获取权限成功，部分权限未正常授予")
        }
    }

    override fun noPermission(denied: List<String>, isNever: Boolean) {
        // A denial with isNever set shows nothing.
        if (!isNever) {
            MaterialDialog(listener.fragment.context!!)
                    .title(null, "提示")
                    .message(null, "未授权定位权限,可能会影响您的使用")
                    .positiveButton(null, SpanUtil.colorText("确认", listener.fragment.context!!.resources.getColor(R.color.blue_3A75F3)), null)
                    .lifecycleOwner(listener.fragment.activity)
                    .cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
                    .show()
        }
    }

}
