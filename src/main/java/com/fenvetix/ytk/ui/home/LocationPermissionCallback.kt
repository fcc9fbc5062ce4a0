package com.fenvetix.ytk.ui.home

import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import com.fenvetix.ytk.R
import d.a.a.c_2
import d.a.a.m.a_2
import d.j.a.b_2

class LocationPermissionCallback(private val listener: CheckLocationConfirmListener) : b_2 {

    override fun hasPermission(granted: List<String>, isAll: Boolean) {
        // Location is fetched only when every requested permission was granted; a partial grant
        // just shows a toast.
        if (isAll) {
            listener.fragment.locationDing()
        } else {
            ToastUtil.showToast("获取权限成功，部分权限未正常授予")
        }
    }

    override fun noPermission(denied: List<String>, isNever: Boolean) {
        // The notice dialog appears only when isNever is false; a permanent denial stays silent.
        if (!isNever) {
            // Needs the fragment still attached, since context!! throws otherwise.
            a_2.a(c_2(listener.fragment.context!!)
                    .s(null, "提示")
                    .k(null, "未授权定位权限,可能会影响您的使用")
                    .p(null, SpanUtil.colorText("确认", listener.fragment.context!!.resources.getColor(R.color.blue_3A75F3)), null),
                    listener.fragment.activity)
                    .b(DisplayUtil.dp(2), null)
                    .a(false)
                    .show()
        }
    }

}
