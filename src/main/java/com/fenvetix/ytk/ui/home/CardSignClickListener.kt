/*
 * Starts a session auth check on click and passes itself to CardSignAuthCallback, which reads its
 * fragment and signStatusBean to decide where to go.
 */
package com.fenvetix.ytk.ui.home

import app.callback.ClickListener
import app.util.UserSession
import com.fenvetix.ytk.resp.CardSignStatusBean

class CardSignClickListener(val fragment: HomeFragment, val signStatusBean: CardSignStatusBean) : ClickListener {
    override fun onClick() {
        UserSession.getInstance().checkAuth(CardSignAuthCallback(this))
    }

}
