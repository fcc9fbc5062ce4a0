/*
 * Single success callback giving POS detail as a list of CSBean.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.CSBean

interface TerminalDetailView {
    fun onPosInfoDetailSucc(list: List<CSBean>)
}
