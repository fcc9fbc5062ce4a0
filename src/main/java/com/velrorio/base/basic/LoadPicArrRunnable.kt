/*
 * Loads each URL in the request's picUrlArr on a worker thread, one after another, and hands each
 * bitmap to the UI thread for saving; two shared counters let the save handlers tell when the
 * whole batch is done.
 */
package com.velrorio.base.basic

import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class LoadPicArrRunnable(val permissionCallback: SavePicPermissionCallback): Runnable{
    override fun run() {
        var array=(permissionCallback.data as JSONObject).optJSONArray("picUrlArr")
        val processed=Ref.IntRef()
        processed.element=0
        val saved=Ref.IntRef()
        saved.element=0
        try {
            for(i in 0 until array.length()){
                val pic=array.get(i)
                // get() blocks until Glide finishes loading, which is why this runs on the
                // executor rather than the UI thread.
                val bitmap=(Glide.with(permissionCallback.bridge.fragment.activity!!).load(pic).submit().get() as BitmapDrawable).bitmap
                permissionCallback.bridge.fragment.activity?.runOnUiThread(SavePicRunnable(this,bitmap,processed,saved,array))
            }
        } catch (e: Exception) {
            var response=JSONObject()
            response.put("isSuccess",false)
            response.put("reason",e.message)
            permissionCallback.callback.complete(response)
        }
    }
}
