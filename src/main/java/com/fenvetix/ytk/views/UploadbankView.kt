/*
 * Callback contract for a bank card upload screen. Both OCR callbacks receive a LoadingDialog
 * alongside the OcrBean, and the submit callback also gets an agreement string.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.OcrBean
import com.fenvetix.ytk.resp.ThreeEleMentBean
import com.velrorio.base.dialog.LoadingDialog

/**
 * @Classname UploadbankView
 */
interface UploadbankView {
    fun onOcrResultSucc(bean: OcrBean, dialog: LoadingDialog)
    fun onOcrSubmitSucc(agreement:String,bean: OcrBean, dialog: LoadingDialog)
    fun onThreeElementSucc(bean: ThreeEleMentBean)
}
