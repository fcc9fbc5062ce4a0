package com.fenvetix.ytk.presenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * Takes a TreeMap, so its parameter keys are iterated in sorted order.
 */
interface IIncomeDetail {
    
    /**
     * 收益明细
     * @param params 参数
     * @param refreshLayout 刷新布局
     */
    fun getIncomeDetail(params: TreeMap<String, String>, refreshLayout: SmartRefreshLayout)

}
