package com.fenvetix.ytk.ui.home

import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import d.a.a.c_2

/**
 * Every invocation sends the user to login, ignoring its argument.
 */
class IndexFailedLambda : (c_2) -> Unit {
    override fun invoke(p1: c_2) {
        (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin()
    }
}
