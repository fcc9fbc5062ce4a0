/*
 * Class-name key handed to RouterUtil to look up the app router.
 */
package com.fenvetix.lib.util.constants

/**
 * 路由键(RouterUtil按类名登记)
 */
object RouterPaths {
    const val CLASS_APP = "com.fenvetix.ytk.router.AppRouter"
}
