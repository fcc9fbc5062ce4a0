package com.fenvetix.ytk.ui.home.merchant

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.AppContext

/**
 * Merchant settings screen, opened from the top activity with the caller's bundle as extras
 * (Constants.Str.INTENT_TYPE).
 */
class MerchantSetActivity : AppCompatActivity() {

    companion object {
        fun startAct(bundle: Bundle) {
            val activity = AppContext.topActivity!!
            activity.startActivity(Intent(activity, MerchantSetActivity::class.java).putExtras(bundle))
        }
    }
}
