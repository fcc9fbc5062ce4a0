/*
 * Opens the cost view for the row's agent, passing its agentNo under the subAgentNo key to the
 * fragment's factory method.
 */
package com.fenvetix.ytk.ui.proxy

import android.os.Bundle
import android.view.View
import com.fenvetix.ytk.resp.AgentDataDetaiBean

class SubAgentClickListener(
    private val binder: AgentBinder<*>,
    private val data: AgentDataDetaiBean.ContentBean
): View.OnClickListener {

    override fun onClick(v: View?) {
        val mData = Bundle().apply {
            // The number is stored as a Long, so the receiving side has to read it back as a Long.
            putLong("subAgentNo", data.agentNo)
        }
        ProxyCostOuterFragment.newInstance(binder.fragment, mData)
    }
}
