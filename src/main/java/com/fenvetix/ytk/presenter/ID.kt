package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

/**
 * ocrSubmit sends merCode separately from the params map; both calls show a LoadingDialog.
 */
interface ID {

    /**
     * ocr
     * @param map 参数
     * @param loadingDialog 加载框
     */
    fun ocrResult(map: Map<String, String>, loadingDialog: LoadingDialog)

    /**
     * ocr
     * @param merCode 码
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun ocrSubmit(merCode: String, params: Map<String, String>, loadingDialog: LoadingDialog)

}
