/*
 * Status and role type callbacks both deliver a mutable CSBean list with an expand flag. Agent
 * detail reports either a bean or a non-null message.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AgentDataDetaiBean
import com.fenvetix.ytk.resp.CSBean

interface ProxyManageView {
    fun onStatusSucc(types: MutableList<CSBean>, expand: Boolean)
    fun onStatusFailed(msg: String)
    fun onAgentDataDetailSucc(agentDataDetaiBean: AgentDataDetaiBean)
    fun onAgentDataDetailFailed(msg: String)
    fun onFunctionShowSucc(flag: Boolean)
    fun onProxyRoleTypes(types: MutableList<CSBean>, expand: Boolean)
}
