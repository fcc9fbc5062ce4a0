/*
 * Checks a first run through TestSupport: launch against the stub server, accept the agreement
 * dialog, reach LoginFragment, then find the "agreement" property stored as true; end() closes the
 * screens after each test.
 */
package com.fenvetix.ytk

import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.ui.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun end() = TestSupport.end()

    @Test
    fun firstRunGoesThroughTheAgreementToLogin() {
        val activity = TestSupport.launch()
        TestSupport.agree(activity)
        TestSupport.waitUntil("login screen") { activity.topFragment is LoginFragment }
        assertTrue(CacheUtil.getInstance().getProperty("agreement", false))
    }
}
