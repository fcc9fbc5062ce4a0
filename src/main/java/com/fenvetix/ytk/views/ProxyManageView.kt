package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AgentDataDetaiBean
import com.fenvetix.ytk.resp.CSBean

interface ProxyManageView {
    /**
     * Here the list itself is non-null; only its entries may be null.
     */
    fun onStatusSucc(list: List<CSBean?>,  flag: Boolean)
    fun onStatusFailed(msg: String?)
    fun onAgentDataDetailSucc(bean: AgentDataDetaiBean?)
    fun onAgentDataDetailFailed(msg: String?)
    fun onFunctionShowSucc(flag: Boolean)
    fun onProxyRoleTypes(list: List<CSBean?>?,flag: Boolean)
}
