/*
 * Saves the bitmap loaded from picUrl to the gallery under a time-based name, reporting through
 * SaveUrlPicResultHandler.
 */
package com.velrorio.base.basic

import android.graphics.Bitmap
import app.util.ImageSaver

class SaveUrlPicRunnable(val loadUrlPic:LoadUrlPicRunnable, val bitmap: Bitmap):Runnable{
    override fun run() {
        ImageSaver.saveImageToGallery(loadUrlPic.permissionCallback.bridge.fragment.context,bitmap,"shave_pic"+System.nanoTime(),SaveUrlPicResultHandler(this))
    }
}
