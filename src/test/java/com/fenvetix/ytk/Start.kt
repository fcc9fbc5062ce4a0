package com.fenvetix.ytk

import com.fenvetix.ytk.ui.login.LoginFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start (README): stub backend, launcher activity, environment switch, then the screen's texts. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = TestSupport.launch()
        println("Backend replacement: " + TestSupport.server.baseUrl())
        TestSupport.agree(activity)
        TestSupport.waitUntil("login screen") { activity.topFragment is LoginFragment }
        println("---- screen ----")
        TestSupport.screenText(activity.window.decorView).forEach { println(it) }
    }
}
