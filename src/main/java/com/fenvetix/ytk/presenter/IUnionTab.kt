/*
 * Declares a single detail request that is given a SmartRefreshLayout.
 */
package com.fenvetix.ytk.presenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

interface IUnionTab {
    fun getUnionDetail(refreshLayout: SmartRefreshLayout)
}
