package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface IUploadBank {
    fun ocrResult(param: MutableMap<String, String>, loadingDialog: LoadingDialog)
    fun getThreeElement(param: MutableMap<String, String>, loadingDialog: LoadingDialog)
    /**
     * type comes first; the remaining arguments match ocrResult and getThreeElement.
     */
    fun ocrSubmit(type:String,param: MutableMap<String, String>, loadingDialog: LoadingDialog)

}
