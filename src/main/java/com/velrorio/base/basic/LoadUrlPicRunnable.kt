/*
 * Fetches the single picUrl image on a worker thread and passes the bitmap to the UI thread to be
 * saved; a load failure is reported straight back to the caller.
 */
package com.velrorio.base.basic

import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import java.net.URL
import org.json.JSONObject

class LoadUrlPicRunnable(val permissionCallback: SavePicPermissionCallback): Runnable{
    override fun run() {
        try {
            val bitmap=(Glide.with(permissionCallback.bridge.fragment.activity!!).load(URL((permissionCallback.data as JSONObject).optString("picUrl"))).submit().get() as BitmapDrawable).bitmap
            permissionCallback.bridge.fragment.activity?.runOnUiThread(SaveUrlPicRunnable(this,bitmap))
        } catch (e: Exception) {
            var response=JSONObject()
            response.put("isSuccess",false)
            response.put("reason",e.message)
            permissionCallback.callback.complete(response)
        }
    }
}
