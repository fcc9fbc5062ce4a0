/*
 * Fills a count badge TextView from a response body that holds a plain integer, and hides the
 * badge on failure after toasting any non-empty message.
 */
package com.fenvetix.ytk.ui.home

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import api.converter.ResponseSubscriber
import app.util.ToastUtil
import okhttp3.ResponseBody
import retrofit2.Response

internal class CountCallback(private val tvCount: TextView, silent: Boolean) : ResponseSubscriber<ResponseBody, Response<ResponseBody>>(silent) {
    override fun onFinish() {

    }

    override fun onFailure(code: Int, message: String?) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message)
        }
        tvCount.visibility = View.GONE
    }

    /**
     * 0 hides the badge, 1 to 99 show the number and 100 or more show 99+, so 150 displays as 99+;
     * a non-numeric body makes parseInt throw.
     */
    override fun onSuccess(model: Response<ResponseBody>) {
        val count = Integer.parseInt(model.body()!!.string())
        if (count == 0) {
            tvCount.visibility = View.GONE
        } else {
            tvCount.visibility = View.VISIBLE
            if (count < 100) {
                tvCount.text = count.toString() + ""
            } else {
                tvCount.text = "99+"
            }
        }
    }
}
