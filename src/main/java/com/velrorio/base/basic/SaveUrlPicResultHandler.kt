/*
 * Maps the gallery-save result for a single URL image to the reply: exact "true" gives isSuccess
 * true with an empty reason, and any other text is returned as the failure reason.
 */
package com.velrorio.base.basic

import app.callback.StringHandler
import org.json.JSONObject

class SaveUrlPicResultHandler(val saveUrlPic: SaveUrlPicRunnable) : StringHandler {
    override fun onHandle(result: String) {
        if(result=="true"){
            var response=JSONObject()
            response.put("isSuccess",true)
            response.put("reason","")
            saveUrlPic.loadUrlPic.permissionCallback.callback.complete(response)
        }else{
            var response=JSONObject()
            response.put("isSuccess",false)
            response.put("reason",result)
            saveUrlPic.loadUrlPic.permissionCallback.callback.complete(response)
        }
    }
}
