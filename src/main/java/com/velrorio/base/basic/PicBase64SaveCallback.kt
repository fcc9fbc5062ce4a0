/*
 * Turns the gallery-save result for a base64 image into the JSON reply sent back to the page.
 */
package com.velrorio.base.basic

import app.callback.StringHandler
import org.json.JSONObject

class PicBase64SaveCallback(val permissionCallback: SavePicPermissionCallback) : StringHandler {
    override fun onHandle(result: String) {
        // Only the exact string "true" counts as success; any other text becomes the failure
        // reason.
        if(result=="true"){
            var response=JSONObject()
            response.put("isSuccess",true)
            response.put("reason","")
            permissionCallback.callback.complete(response)
        }else{
            var response=JSONObject()
            response.put("isSuccess",false)
            response.put("reason",result)
            permissionCallback.callback.complete(response)
        }
    }
}
