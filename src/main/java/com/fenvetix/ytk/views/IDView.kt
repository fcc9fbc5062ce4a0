package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.OcrBean
import com.velrorio.base.dialog.LoadingDialog

interface IDView {
    /**
     * The loading dialog is passed in and may be null.
     */
    fun onOcrSubmitSucc(type: String, bean: OcrBean?, loadingDialog: LoadingDialog?)
    fun onOcrResultSucc(bean: OcrBean?, loadingDialog: LoadingDialog?)
}
