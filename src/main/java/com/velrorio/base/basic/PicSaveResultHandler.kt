/*
 * Records the save result of one image from a batch, and once every image has reported, sends a
 * single reply for the whole batch.
 */
package com.velrorio.base.basic

import app.callback.StringHandler
import org.json.JSONObject

class PicSaveResultHandler(val savePic:SavePicRunnable):StringHandler{
    override fun onHandle(result: String) {
        ++savePic.processed.element
        if(result=="true"){
            ++savePic.saved.element
        }
        // The reply waits for the last result: with 3 URLs, 2 saved and 1 failed, processed
        // reaches 3 and the reason reports 2 saved and 1 failed.
        if(savePic.processed.element == savePic.array.length()){
            if(savePic.saved.element == savePic.processed.element){
                var response=JSONObject()
                response.put("isSuccess",true)
                response.put("reason","")
                savePic.loadPicArr.permissionCallback.callback.complete(response)
            }else{
                var response=JSONObject()
                response.put("isSuccess",false)
                response.put("reason","保存成功${savePic.saved.element}张,保存失败"+(savePic.processed.element-savePic.saved.element))
                savePic.loadPicArr.permissionCallback.callback.complete(response)
            }
        }
    }
}
