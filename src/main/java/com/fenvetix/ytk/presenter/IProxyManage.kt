package com.fenvetix.ytk.presenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * getStatus and proxyRoleTypes take only a Boolean status; getAgentDataDetail takes
 * TreeMap<String, Any> with a refresh layout.
 */
interface IProxyManage {

    /**
     * 查询当前可展示的功能
     * @param params 参数
     */
    fun functionShow(params: TreeMap<String, Int>)

    /**
     * 查询营销路线身份
     * @param status 查询状态
     */
    fun getStatus(status: Boolean)

    /**
     * 查询代理人的营销路线身份
     * @param status 查询状态
     */
    fun proxyRoleTypes(status: Boolean)

    /**
     * 根据业务模式，查询并展开子商户列表（伙伴管理、业务员、推荐人）
     */
    fun getAgentDataDetail(params: TreeMap<String, Any>, refreshLayout: SmartRefreshLayout)

}
