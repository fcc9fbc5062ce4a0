/*
 * Robolectric tests for MainActivity after login and for the session. They cover tab switching and
 * double-back exit, the tab lock while TPAD signing is needed, and the DS main screen for A1002.
 * They also cover the push-switch prompt, push broadcasts and web links, switching partner
 * accounts, logout, token refresh after a 401, and falling back to login when refresh fails. The
 * helpers read MainFragment's binding and take started-activity intents off the Robolectric queue.
 * Server records changed by a test are restored in finally.
 */
package com.fenvetix.ytk.login

import android.content.Intent
import android.view.View
import app.util.UserSession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.databinding.FragmentMainBinding
import com.fenvetix.ytk.dialog.ConfirmDialog
import com.fenvetix.ytk.ui.DSMainFragment
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.ui.MessageWebFragment
import com.fenvetix.ytk.ui.home.HomeFragment
import com.fenvetix.ytk.ui.login.WelcomeActivity
import com.fenvetix.ytk.ui.personal.PersonalFragment
import com.google.gson.JsonParser
import com.velrorio.base.basic.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** MainActivity's screens and the session: tabs, push prompt and messages, account switch, logout, expiry. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @After
    fun end() = TestSupport.end()

    /**
     * Throws ClassCastException if another fragment is on top.
     */
    private fun mainFragment(main: MainActivity) = main.topFragment as MainFragment

    private fun binding(main: MainActivity) = mainFragment(main).mBinding as FragmentMainBinding

    /**
     * nextStartedActivity removes the intent from the queue, so an intent for another class is
     * dropped and returns null here.
     */
    private fun started(main: MainActivity, cls: Class<*>): Intent? =
        shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == cls.name }

    /**
     * Polls until an activity of the given class is started and returns its intent. Intents for
     * other classes seen along the way are discarded.
     */
    private fun waitStarted(main: MainActivity, cls: Class<*>): Intent {
        var intent: Intent? = null
        TestSupport.waitUntil(cls.simpleName + " started") {
            intent = started(main, cls)
            intent != null
        }
        return intent!!
    }

    @Test
    fun mainTabsAndBack() {
        val main = TestSupport.loginToMain()
        val b = binding(main)
        assertTrue(b.rbTabProxy.isClickable)
        b.rbTabPersonal.performClick()
        TestSupport.idle()
        // Slot 2 of mFragments holds the personal tab and slot 0 the home tab; after the click
        // only the personal one is visible.
        val personal = mainFragment(main).mFragments[2]!!
        assertTrue(personal is PersonalFragment && !personal.isHidden)
        assertTrue(mainFragment(main).mFragments[0]!!.isHidden)
        main.onBackPressed()
        // The first back press only shows a toast; a second press leaves the app.
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast()?.toString())
        assertEquals("exitProcess(0)", assertThrows(SecurityException::class.java) { main.onBackPressed() }.message)
    }

    @Test
    fun tabsAreLockedWhileTpadSigningIsNeeded() {
        val agent = TestSupport.server.store.agent("A2001")
        // The original value is kept because `add` replaces the property on the shared agent
        // record.
        val saved = agent.get("businessCodeSign")
        // Marks TPAD signing as needed for A2001; after login the proxy tab must then be
        // unclickable.
        agent.add("businessCodeSign", JsonParser.parseString("""[{"businessCode":"TPAD","need":true}]"""))
        try {
            val main = TestSupport.loginToMain("13900000002", "A2001", "pass2001")
            assertFalse(binding(main).rbTabProxy.isClickable)
        } finally {
            agent.add("businessCodeSign", saved)
        }
    }

    @Test
    fun dsbxUserGetsTheDsMainScreen() {
        val main = TestSupport.loginToMain("13800000001", "A1002", "xyz67890")
        assertTrue(main.topFragment is DSMainFragment)
    }

    @Test
    fun pushSwitchIsOfferedOnReturnOncePer48Hours() {
        // The agent's switches object. The test sets PUSH_MESSAGE to true through the app, so
        // finally turns it off again.
        val switches = TestSupport.server.store.agent("A1001").getAsJsonObject("switches")
        try {
            val main = TestSupport.loginToMain()
            // Pausing and resuming the activity counts as a return to the app, which is when the
            // prompt is offered.
            TestSupport.main.pause().resume()
            TestSupport.waitUntil("push prompt") { main.supportFragmentManager.findFragmentByTag("confirmDialog") != null }
            val dialog = main.supportFragmentManager.findFragmentByTag("confirmDialog") as ConfirmDialog
            dialog.requireView().findViewById<View>(R.id.btn_agree).performClick()
            TestSupport.waitUntil("switch turned on") { UserSession.userInfo.pushStatus }
            assertTrue(switches.get("PUSH_MESSAGE").asBoolean)
            // off again on the server: within 48 h no second offer
            switches.addProperty("PUSH_MESSAGE", false)
            // Waits for the prompt to close before the next resume, so a leftover dialog is not
            // mistaken for a second offer.
            TestSupport.waitUntil("prompt closed") { main.supportFragmentManager.findFragmentByTag("confirmDialog") == null }
            TestSupport.main.pause().resume()
            // The app has read the false status from the server, yet within 48 hours it must not
            // offer the prompt again.
            TestSupport.waitUntil("status read") { !UserSession.userInfo.pushStatus }
            assertNull(main.supportFragmentManager.findFragmentByTag("confirmDialog"))
        } finally {
            switches.addProperty("PUSH_MESSAGE", false)
        }
    }

    @Test
    fun pushedMessageAndWebLinkOpen() {
        val main = TestSupport.loginToMain()
        // A "push_message" broadcast whose body names a system message must open the message page.
        main.sendBroadcast(Intent("push_message").putExtra("body", """{"action":"message_detail","id":"1","type":"SYSTEM"}"""))
        TestSupport.waitUntil("message page") { main.topFragment is MessageWebFragment }
        // A new intent carrying keyWebUrl must open that address in a WebFragment.
        TestSupport.main.newIntent(Intent(main, MainActivity::class.java).putExtra("keyWebUrl", "https://docs.example/notice.html"))
        TestSupport.waitUntil("web page") { main.topFragment is WebFragment }
    }

    @Test
    fun switchesToAnotherPartnerAccount() {
        val main = TestSupport.loginToMain()
        val home = mainFragment(main).mFragments[0] as HomeFragment
        val checkout = home.requireView().findViewById<View>(R.id.ll_checkout)
        TestSupport.waitUntil("account switch offered") { checkout.visibility == View.VISIBLE }
        checkout.performClick()
        val b = binding(main)
        TestSupport.waitUntil("account panel") { b.llAccount.visibility == View.VISIBLE }
        // The panel loads its rows asynchronously; the row for A1002 is found by its text.
        TestSupport.waitUntil("A1002 in the panel") { TestSupport.rows(b.recyclerView).any { TestSupport.screenText(it).any { t -> t.contains("A1002") } } }
        TestSupport.rows(b.recyclerView).first { TestSupport.screenText(it).any { t -> t.contains("A1002") } }.performClick()
        TestSupport.idle()
        // Confirming the choice restarts MainActivity for the chosen account.
        b.tvOk.performClick()
        waitStarted(main, MainActivity::class.java)
        TestSupport.waitUntil("switched to A1002") { UserSession.userInfo.userInfoModel?.agentNo == "A1002" }
        // The server maps the new session token to A1002, not to A1001.
        assertEquals("A1002", TestSupport.server.store.byAccess[UserSession.userInfo.accessToken]!!.agentNo)
    }

    @Test
    fun logoutClearsTheSessionAndGoesToLogin() {
        val main = TestSupport.loginToMain()
        val b = binding(main)
        b.rbTabPersonal.performClick()
        TestSupport.idle()
        mainFragment(main).mFragments[2]!!.requireView().findViewById<View>(R.id.ll_logout).performClick()
        TestSupport.idle()
        // The logout confirmation is the last MaterialDialog still showing.
        ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing }
            .getActionButton(WhichButton.POSITIVE).performClick()
        val intent = waitStarted(main, WelcomeActivity::class.java)
        // The launcher is started with login = true, and both the cached and the in-memory tokens
        // are cleared.
        assertTrue(intent.getBooleanExtra("login", false))
        assertTrue(CacheUtil.getInstance().getProperty("accessToken").isEmpty())
        assertNull(UserSession.userInfo.accessToken)
    }

    @Test
    fun expiredTokenIsRefreshedOn401() {
        val main = TestSupport.loginToMain()
        val old = UserSession.userInfo.accessToken!!
        // Removing the token from the server makes the next request fail, with the 401 the test's
        // name refers to.
        TestSupport.server.store.byAccess.remove(old)
        TestSupport.main.pause().resume()
        TestSupport.waitUntil("new token") { UserSession.userInfo.accessToken != old }
        // Drains pending work so the new token is in place everywhere before the checks.
        TestSupport.drain()
        assertEquals("A1001", TestSupport.server.store.byAccess[UserSession.userInfo.accessToken]!!.agentNo)
        assertEquals(UserSession.userInfo.accessToken, CacheUtil.getInstance().getProperty("accessToken"))
        // No launcher was started: the refresh kept the session alive.
        assertTrue(started(main, WelcomeActivity::class.java) == null)
    }

    @Test
    fun sessionThatCannotBeRefreshedGoesToLogin() {
        val main = TestSupport.loginToMain()
        // Revoking the agent makes the refresh fail too, so the app must return to login with a
        // toast.
        TestSupport.server.store.revokeAgent("A1001")
        TestSupport.main.pause().resume()
        val intent = waitStarted(main, WelcomeActivity::class.java)
        assertTrue(intent.getBooleanExtra("login", false))
        assertEquals("登录状态失效,请重新登录", ShadowToast.getTextOfLatestToast()?.toString())
        // Drains pending work before the test ends.
        TestSupport.drain()
    }
}
