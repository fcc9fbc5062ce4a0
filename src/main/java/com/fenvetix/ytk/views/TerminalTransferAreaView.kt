/*
 * Callback contract through which a screen receives two results: a transfer check as
 * PosTransferBean and bill data as PosBillUpdateBean.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.PosBillUpdateBean
import com.fenvetix.ytk.resp.PosTransferBean

/**
 * @Classname TerminalTransferAreaView
 */
interface TerminalTransferAreaView {
    fun onPosTransferValidatePosSn(bean: PosTransferBean)
    fun onPosDataSucc(bean: PosBillUpdateBean)
}
