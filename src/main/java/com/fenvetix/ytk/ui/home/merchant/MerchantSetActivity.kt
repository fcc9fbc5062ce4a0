package com.fenvetix.ytk.ui.home.merchant

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.AppContext
import com.fenvetix.ytk.resp.CustomerBean

/**
 * Merchant settings screen, opened from the top activity with the caller's bundle as extras
 * (Constants.Str.INTENT_TYPE, and the row's CustomerBean when a row opened it). Shows the merchant's
 * name and number.
 */
class MerchantSetActivity : AppCompatActivity() {

    companion object {
        fun startAct(bundle: Bundle) {
            val activity = AppContext.topActivity!!
            activity.startActivity(Intent(activity, MerchantSetActivity::class.java).putExtras(bundle))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            val bean = intent.getParcelableExtra<Parcelable>("CustomerBean") as? CustomerBean.ContentBean
            text = if (bean == null) "" else bean.customerName + " " + bean.customerNo
        })
    }
}
