/*
 * Loads the picUrl image on a worker thread, then passes it to the UI thread to be shared.
 */
package com.velrorio.base.basic

import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import java.net.URL
import wendu.dsbridge.CompletionHandler
import org.json.JSONObject

class ShowUrlPicRunnable(val bridge: WebFragment.JsBridge, val data: Any?, val callback: CompletionHandler<Any>):Runnable{
    override fun run() {
        try {
            val bitmap=(Glide.with(bridge.fragment.activity!!).load(URL((data as JSONObject).optString("picUrl"))).submit().get() as BitmapDrawable).bitmap
            // If the activity is gone, the callback completes with no value; load errors do the
            // same.
            bridge.fragment.activity?.runOnUiThread(ShowBitmapRunnable(this,bitmap)) ?: callback.complete()
        } catch (e: Exception) {
            callback.complete()
        }
    }
}
