/*
 * Back on the UI thread, hands the loaded bitmap and the request data to
 * WebFragment.invokeShareImage.
 */
package com.velrorio.base.basic

import android.graphics.Bitmap
import org.json.JSONObject

class ShowBitmapRunnable(val showUrlPic: ShowUrlPicRunnable, val bitmap: Bitmap) : Runnable {
    override fun run() {
        WebFragment.invokeShareImage(showUrlPic.bridge.fragment,bitmap,showUrlPic.data as JSONObject,showUrlPic.callback)
    }
}
