/*
 * Callback contract for a screen receiving three results: one as ProductPosBean and two interval
 * results as PosTransferBean.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.ProductPosBean

/**
 * @Classname TerminalTransferbackAreaView
 */
interface TerminalTransferbackAreaView {
    fun onPosCallbackAllSucc(bean: ProductPosBean)
    fun onPosCallbackIntervalSucc(bean: PosTransferBean)
    fun onPostPosCallbackIntervalSucc(bean: PosTransferBean)
}
