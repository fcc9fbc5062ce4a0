/*
 * Opens a web page for a sub-agent's value-added profit setting, handing the page address and
 * title to the shared web fragment in a bundle.
 */
package com.fenvetix.ytk.ui.proxy

import android.os.Bundle
import android.view.View
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.resp.AgentDataDetaiBean
import com.velrorio.base.basic.WebFragment

class PriceSettingClickListener(
    private val binder: AgentBinder<*>,
    private val data: AgentDataDetaiBean.ContentBean
): View.OnClickListener {

    override fun onClick(v: View?) {
        val mData = Bundle().apply {
            // The record's agentNo goes in as the subAgentNo query parameter after the server's
            // web base path.
            val url = "${ApiService.API_SERVER_URL.paterWebPath}qbk-profit/set-the-price?subAgentNo=${data.agentNo}"
            putString("keyWebUrl", url)
            putString("key_web_title", "增值业务分润设置")
        }
        WebFragment.start(binder.fragment, mData)
    }
}
