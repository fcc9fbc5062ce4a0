/*
 * Routes the result of the auth check that CardSignClickListener starts. An authed user gets the
 * card's signUrl opened in a WebFragment, a cancelled check does nothing, and any other state
 * opens IDFragment.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle
import app.callback.AuthCheckListener
import com.fenvetix.ytk.ui.IDFragment
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportFragment

class CardSignAuthCallback(private val listener: CardSignClickListener) : AuthCheckListener{

    override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
        when (authStatus) {
            AuthCheckListener.AuthState.AUTHED -> {
                val bundle = Bundle()
                bundle.putString("keyWebUrl", listener.signStatusBean.signUrl)
                bundle.putString("key_web_title", "签约")
                bundle.putBoolean("sign", true)
                // Both navigating branches launch from the HomeFragment's parent fragment, which
                // must be a SupportFragment for the cast to succeed.
                WebFragment.startForResult((listener?.fragment?.parentFragment as SupportFragment), bundle)
            }
            // On cancel the user stays on the home screen.
            AuthCheckListener.AuthState.AUTH_CANCEL -> {

            }
            else -> {
                IDFragment.newInstance(listener.fragment?.parentFragment as SupportFragment, null)
            }

        }
    }
}
