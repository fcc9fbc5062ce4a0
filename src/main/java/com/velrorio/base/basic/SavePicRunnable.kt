/*
 * Saves one batch image to the gallery on the UI thread, passing along the shared counters and the
 * array whose length marks the end of the batch.
 */
package com.velrorio.base.basic

import android.graphics.Bitmap
import app.util.ImageSaver
import kotlin.jvm.internal.Ref
import org.json.JSONArray

class SavePicRunnable(val loadPicArr:LoadPicArrRunnable, val bitmap: Bitmap, val processed:Ref.IntRef, val saved:Ref.IntRef, val array: JSONArray):Runnable{
    override fun run() {
        ImageSaver.saveImageToGallery(loadPicArr.permissionCallback.bridge.fragment.context,bitmap,"shave_pic"+System.nanoTime(),PicSaveResultHandler(this))
    }
}
