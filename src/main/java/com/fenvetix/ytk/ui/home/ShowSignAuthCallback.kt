/*
 * Handles an auth check result for the home screen. When AUTHED and the home fragment already has
 * mSignStatusBean, it shows a SignDialog the user cannot dismiss, whose button goes to
 * SignWebClickListener. When AUTH_NO, it opens IDFragment instead.
 */
package com.fenvetix.ytk.ui.home

import com.fenvetix.ytk.dialog.SignDialog
import com.fenvetix.ytk.ui.IDFragment

import app.callback.AuthCheckListener

import me.yokeyword.fragmentation.SupportFragment

/**
 * Desc :是否显示实名签约 检测是否认证接口回调
 *
 */
 class ShowSignAuthCallback(homeFragment: HomeFragment) : AuthCheckListener {

    val homeFragment: HomeFragment
    init {
        this.homeFragment = homeFragment
    }

    override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
        if (authStatus == AuthCheckListener.AuthState.AUTHED) {
            if (homeFragment.mSignStatusBean == null) return
            SignDialog().setCallBack(SignWebClickListener(homeFragment))
                    .cancelAble(false)
                    .show(homeFragment.fragmentManager!!, "signDialog")
        } else if (authStatus == AuthCheckListener.AuthState.AUTH_NO) {
            // Pushed from the home fragment's parent, which must be a SupportFragment or the cast
            // throws.
            IDFragment.newInstance(homeFragment.parentFragment as SupportFragment, null)
        }
    }
}
