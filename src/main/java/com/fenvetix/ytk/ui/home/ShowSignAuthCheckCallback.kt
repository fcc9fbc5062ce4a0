/*
 * Handles an auth check result for users who are already signed. When AUTHED and a sign status
 * bean was captured at construction, it shows a cancelable SignDialog(true). ShowSignAuthClick
 * handles that dialog's button and reads the bean and fragment back from this object. When
 * AUTH_NO, it opens IDFragment from the home fragment's parent.
 */
package com.fenvetix.ytk.ui.home

import com.fenvetix.ytk.dialog.SignDialog
import com.fenvetix.ytk.resp.SignStatusBean
import com.fenvetix.ytk.ui.IDFragment

import app.callback.AuthCheckListener

import me.yokeyword.fragmentation.SupportFragment

/**
 * Desc :已实名签约  弹窗
 *
 */
 class ShowSignAuthCheckCallback(
    fragment: HomeFragment,
    bean: SignStatusBean?
) : AuthCheckListener {

    val signStatusBean: SignStatusBean?
    val homeFragment: HomeFragment
    init {
        signStatusBean = bean
        homeFragment = fragment
    }

    override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
        if (authStatus == AuthCheckListener.AuthState.AUTHED) {
            // A null bean means no dialog is shown, so ShowSignAuthClick never sees a null
            // signStatusBean.
            if (signStatusBean == null) return
            SignDialog(true).setCallBack(ShowSignAuthClick(this))
                    .cancelAble(true)
                    .show(homeFragment.fragmentManager!!, "signDialog")
        } else if (authStatus == AuthCheckListener.AuthState.AUTH_NO) {
            IDFragment.newInstance(homeFragment.parentFragment as SupportFragment, null)
        }
    }
}
