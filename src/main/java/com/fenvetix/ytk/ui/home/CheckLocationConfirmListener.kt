/*
 * On confirm, requests the location permission group for the HomeFragment's activity and passes
 * the result to LocationPermissionCallback, while cancel does nothing.
 */
package com.fenvetix.ytk.ui.home

import app.callback.ConfirmListener
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class CheckLocationConfirmListener(val fragment: HomeFragment) : ConfirmListener {
    override fun onOk() {
        XXPermissions.with(fragment.activity).permission(Permission.Group.LOCATION).request(LocationPermissionCallback(this))
    }

    override fun onCancel() {
        return

    }

}
