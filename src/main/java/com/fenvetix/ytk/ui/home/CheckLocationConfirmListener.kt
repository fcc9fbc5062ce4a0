package com.fenvetix.ytk.ui.home

import app.callback.ConfirmListener
import d.j.a.c_2
import d.j.a.g_2

class CheckLocationConfirmListener(val fragment: HomeFragment) : ConfirmListener {
    override fun onOk() {
        // Confirming passes this listener to a new LocationPermissionCallback; cancelling does
        // nothing.
        g_2.f(fragment.activity).d(c_2.c).e(LocationPermissionCallback(this))
    }

    override fun onCancel() {
        return

    }

}
