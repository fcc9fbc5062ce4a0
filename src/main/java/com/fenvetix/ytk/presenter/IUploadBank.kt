/*
 * Declares three requests on string maps with a LoadingDialog. ocrSubmit also takes an idCardSide
 * string.
 */
package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface IUploadBank {
    fun ocrResult(params: Map<String, String>, loadingDialog: LoadingDialog)
    fun getThreeElement(params: Map<String, String>, loadingDialog : LoadingDialog)
    fun ocrSubmit(idCardSide: String, params: Map<String, String>, loadingDialog: LoadingDialog)

}
