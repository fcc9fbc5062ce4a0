package com.fenvetix.ytk.presenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * updRemark takes neither a layout nor a dialog; the two reads match IPersonal's signatures.
 */
interface IPersonalInfo {

    /**
     * 获取修改信息
     * @param refreshLayout 刷新布局
     */
    fun getUserEditInfo(refreshLayout: SmartRefreshLayout)

    /**
     * 添加、修改标注
     * @param map
     */
    fun updRemark(map: Map<String, String>)

    /**
     * 获取代理商信息
     * @param refreshLayout 刷新布局
     */
    fun getDSUserEditInfo(refreshLayout: SmartRefreshLayout)

}
