/*
 * Shows a single merchant's name and number as one line of text. startAct opens it from the
 * activity that AppContext reports on top and passes the bundle as intent extras, and onCreate
 * picks the fields based on the bean type it receives.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.AppContext
import com.fenvetix.ytk.resp.CustomerBean
import com.fenvetix.ytk.resp.CustomerRealBean

/**
 * Reconsider screen, opened from a merchant row's status with RECONSIDER ("10"/"20") and the row's CustomerBean.
 * Shows the merchant's name and number.
 */
class ReconsiderActivity : AppCompatActivity() {

    companion object {
        fun startAct(bundle: Bundle) {
            // topActivity!! throws if no activity is currently on top.
            val activity = AppContext.topActivity!!
            activity.startActivity(Intent(activity, ReconsiderActivity::class.java).putExtras(bundle))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            // A ContentBean shows customerNo and a RecordsBean shows extCustomerNo. A missing
            // extra, or any other type, leaves the text empty.
            text = when (val bean = intent.getParcelableExtra<Parcelable>("CustomerBean")) {
                is CustomerBean.ContentBean -> bean.customerName + " " + bean.customerNo
                is CustomerRealBean.RecordsBean -> bean.customerName + " " + bean.extCustomerNo
                else -> ""
            }
        })
    }
}
