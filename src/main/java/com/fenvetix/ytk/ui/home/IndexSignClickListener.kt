/*
 * Opens the signing web page from a home prompt, but only for an authenticated user. checkAuth
 * decides the path: AUTHED starts WebFragment for a result with the sign URL from the given
 * SignStatusBean and the sign flag set, AUTH_CANCEL does nothing, and any other state opens the ID
 * page on the parent fragment.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle
import app.callback.AuthCheckListener
import app.callback.ClickListener
import app.util.UserSession
import com.fenvetix.ytk.resp.SignStatusBean
import com.fenvetix.ytk.ui.IDFragment
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportFragment

internal class IndexSignClickListener(private val fragment: HomeFragment, private val signStatusBean: SignStatusBean) : ClickListener {
    override fun onClick() {
        UserSession.getUserInfo().checkAuth(object : AuthCheckListener {
            override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                if (authStatus === AuthCheckListener.AuthState.AUTHED) {
                    val bundle = Bundle()
                    bundle.putString("keyWebUrl", signStatusBean.signUrl)
                    bundle.putString("key_web_title", "签约")
                    // SignWebClickListener builds this same three-key bundle, so the keys must
                    // stay in step in both places.
                    bundle.putBoolean("sign", true)
                    WebFragment.startForResult(fragment.parentFragment as SupportFragment, bundle)
                } else if (authStatus !== AuthCheckListener.AuthState.AUTH_CANCEL) {
                    IDFragment.newInstance(fragment
                            .parentFragment as SupportFragment, null)
                }
            }
        })
    }
}
