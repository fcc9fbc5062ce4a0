/*
 * Data class of nullable sign status, tips and URL, all null by default.
 */
package com.fenvetix.ytk.resp

data class AgentSignStatusBean(
    var signStatus: String? = null,
    var signTips: String? = null,
    var signUrl: String? = null
)
