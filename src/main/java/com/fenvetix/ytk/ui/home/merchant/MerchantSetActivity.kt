package com.fenvetix.ytk.ui.home.merchant

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.AppContext
import app.util.DisplayUtil
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Merchant settings screen opened with startAct(bundle): shows the sub-merchant ("SubmerBean")
 * and merchant ("CustomerBean") it was given.
 */
class MerchantSetActivity : AppCompatActivity() {

    companion object {
        private val FIELDS = arrayOf("customerName", "customerNo", "subMerchantNo", "typeName")

        fun startAct(bundle: Bundle) {
            val activity = AppContext.topActivity!!
            activity.startActivity(Intent(activity, MerchantSetActivity::class.java).putExtras(bundle))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        val text = StringBuilder()
        for (key in arrayOf("CustomerBean", "SubmerBean")) {
            val bean = extras.getParcelable<Parcelable>(key) ?: continue
            val json = Gson().toJsonTree(bean) as JsonObject
            for (field in FIELDS) {
                if (json.has(field) && !json[field].isJsonNull) text.append(field).append(": ").append(json[field].asString).append('\n')
            }
        }
        val tv = TextView(this)
        val pad = DisplayUtil.dpToPx(16).toInt()
        tv.setPadding(pad, pad, pad, pad)
        tv.text = text
        setContentView(tv)
    }
}
