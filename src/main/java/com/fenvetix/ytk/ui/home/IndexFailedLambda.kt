/*
 * Serves as a MaterialDialog action that looks up the app router at RouterPaths.CLASS_APP and
 * sends the user to login.
 */
package com.fenvetix.ytk.ui.home

import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.afollestad.materialdialogs.MaterialDialog

class IndexFailedLambda : (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {
        (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin()
    }
}
