/*
 * Runs after a permission request and picks how to save the requested picture: a URL array, a
 * base64 string, or a single URL, checked in that order. URL work is queued on the app executor,
 * while base64 data is decoded and saved right here. Each path ends by completing the bridge
 * callback with a JSON object holding isSuccess and reason.
 */
package com.velrorio.base.basic

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import app.util.AppContext
import app.util.ImageSaver
import app.util.ToastUtil
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import wendu.dsbridge.CompletionHandler
import org.json.JSONObject

class SavePicPermissionCallback(val bridge: WebFragment.JsBridge, val data: Any?, val callback: CompletionHandler<Any>): OnPermission {
    override fun hasPermission(granted: MutableList<String>, allGranted: Boolean) {
        // Nothing runs once the fragment has no context or is detached.
        if(bridge.fragment.context!=null&&bridge.fragment.isDetached==false){
            if(allGranted){
                if((data as JSONObject).optJSONArray("picUrlArr")!=null&&(data as JSONObject).optJSONArray("picUrlArr").length()>0){
                    AppContext.executor.execute(LoadPicArrRunnable(this))
                }else if(TextUtils.isEmpty((data as JSONObject).optString("picBase64")) == false){
                    val temp = (data as JSONObject).optString("picBase64")
                    // Any data-URI prefix, up to "base64,", is stripped before decoding.
                    val decodedString: ByteArray = Base64.decode(temp.substringAfter("base64,"), Base64.DEFAULT)
                    val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    // The nanoTime suffix varies the file name from one save to the next.
                    ImageSaver.saveImageToGallery(bridge.fragment.context,decodedByte,"shave_pic"+System.nanoTime(),PicBase64SaveCallback(this))
                } else if(TextUtils.isEmpty((data as JSONObject).optString("picUrl")) == false) {
                    AppContext.executor.execute(LoadUrlPicRunnable(this))
                }
            }
        }
    }
    override fun noPermission(denied: MutableList<String>?, permanentlyDenied: Boolean) {
        // When permission is permanently denied, the user is told to grant it by hand and is sent
        // to the permission settings screen.
        if (permanentlyDenied) {
            ToastUtil.show("被永久拒绝授权，请手动授予权限")
            XXPermissions.startPermissionActivity(bridge.fragment.context)
        } else {
            ToastUtil.show("获取权限失败,可能会影响您的使用")
        }
    }

}
