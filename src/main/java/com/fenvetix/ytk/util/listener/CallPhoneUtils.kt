/*
 * Builds an ACTION_DIAL intent from a tel: URI and starts it from the current top activity, doing
 * nothing when there is none.
 */
package com.fenvetix.ytk.util.listener

import android.content.Intent
import android.net.Uri
import app.util.AppContext

/**
 * 打开拨号界面
 */
object CallPhoneUtils {
    @JvmStatic
    fun callPhone(phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        AppContext.topActivity?.startActivity(intent)
    }
}
