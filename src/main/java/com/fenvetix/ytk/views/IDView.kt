/*
 * OCR callbacks receive a non-null LoadingDialog along with the OcrBean. Submit success also
 * carries the ID card side string.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.OcrBean
import com.velrorio.base.dialog.LoadingDialog

interface IDView {
    fun onOcrSubmitSucc(idCardSide: String, ocrBean: OcrBean, loadingDialog: LoadingDialog)
    fun onOcrResultSucc(ocrBean: OcrBean, loadingDialog: LoadingDialog)
}
