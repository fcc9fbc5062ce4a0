/*
 * Robolectric tests for the launcher and the login flow. They cover the agreement dialog and
 * leaving the app on disagreement, and password login with its validation toasts and no-partner
 * dialog. They also cover start-up with a cached token, with an unreachable server and with an
 * expired token that cannot be refreshed, and the forgotten-password reset by SMS code. They drive
 * WelcomeActivity's fragments through TestSupport and check CacheUtil properties, UserSession and
 * the server's store. Leaving the app shows up as a SecurityException whose message is
 * "exitProcess(0)". Store records a test changes are reset in finally.
 */
package com.fenvetix.ytk.login

import android.view.View
import android.widget.EditText
import app.util.UserSession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.databinding.FragmentForgotBinding
import com.fenvetix.ytk.databinding.FragmentLoginBinding
import com.fenvetix.ytk.dialog.AgreementDialog
import com.fenvetix.ytk.dialog.AgreementWebFragment
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.ui.login.ForgotPwdFragment
import com.fenvetix.ytk.ui.login.LoginFragment
import com.fenvetix.ytk.ui.login.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun end() = TestSupport.end()

    /**
     * Text of the latest toast, or null if none has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Polls until the latest toast equals the text, for toasts raised by asynchronous server
     * replies.
     */
    private fun waitToast(text: String) = TestSupport.waitUntil("toast $text") { toast() == text }

    @Test
    fun agreementLinkOpensTheTextAndTheDialogComesBack() {
        val activity = TestSupport.launch()
        // The agreement dialog is added some time after launch, so its tag is polled rather than
        // read once.
        TestSupport.waitUntil("agreement dialog") { activity.supportFragmentManager.findFragmentByTag("agreementDialog") != null }
        TestSupport.dialog<AgreementDialog>(activity, "agreementDialog").requireView().findViewById<View>(R.id.tv_agreement).performClick()
        TestSupport.waitUntil("agreement text") { activity.topFragment is AgreementWebFragment }
        // Leaving the agreement text must bring the same dialog back, which shows as it being
        // added again.
        activity.pop()
        TestSupport.waitUntil("agreement dialog again") { activity.supportFragmentManager.findFragmentByTag("agreementDialog")?.isAdded == true }
    }

    @Test
    fun disagreeingEndsTheApp() {
        val activity = TestSupport.launch()
        TestSupport.waitUntil("agreement dialog") { activity.supportFragmentManager.findFragmentByTag("agreementDialog") != null }
        val disagree = TestSupport.dialog<AgreementDialog>(activity, "agreementDialog").requireView().findViewById<View>(R.id.tv_no_agree)
        // ExitCalled, by name: each Robolectric sandbox has its own copy of the class
        assertEquals("exitProcess(0)", assertThrows(SecurityException::class.java) { disagree.performClick() }.message)
        // After refusing, the "agreement" flag is still false in the cache.
        assertFalse(CacheUtil.getInstance().getProperty("agreement", false))
    }

    @Test
    fun logsInWithPhoneAndPassword() {
        val main = TestSupport.loginToMain()
        assertTrue(main.topFragment is MainFragment)
        assertEquals("A1001", UserSession.userInfo.userInfoModel!!.agentNo)
        val token = CacheUtil.getInstance().getProperty("accessToken")
        // The cached token is the one the server issued for A1001, which shows the app stored the
        // token it was given.
        assertEquals("A1001", TestSupport.server.store.byAccess[token]!!.agentNo)
        assertEquals("13800000001", CacheUtil.getInstance().getProperty("telephone"))
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        val welcome = TestSupport.toLogin()
        TestSupport.enterPassword(welcome, "13800000001", "A1001", "wrong-pass")
        waitToast("用户名或密码错误")
        // A failed login leaves no access token in the cache.
        assertTrue(CacheUtil.getInstance().getProperty("accessToken").isEmpty())
    }

    @Test
    fun loginScreenRules() {
        val welcome = TestSupport.toLogin()
        val login = welcome.topFragment as LoginFragment
        val binding = login.mBinding as FragmentLoginBinding
        // Waits until the first-run permission notice has been added before typing.
        TestSupport.waitUntil("permission notice of the first run") { welcome.supportFragmentManager.findFragmentByTag("PermissionDialog") != null }
        // Seven digits fail the phone check.
        binding.etPhone.setText("1380000")
        binding.btnLogin.performClick()
        assertEquals("请输入正确的手机号", toast())
        // A well-formed number with the agreement unticked gets the agreement toast. This number
        // has no partner accounts, which the next step relies on.
        binding.etPhone.setText("13600000000")
        binding.cbAgreement.isChecked = false
        binding.btnLogin.performClick()
        assertEquals("请阅读并同意服务协议及个人信息保护政策", toast())
        // a phone without partner accounts: a dialog, then back to the phone
        binding.cbAgreement.isChecked = true
        binding.btnLogin.performClick()
        TestSupport.waitUntil("no-partner dialog") {
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true
        }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(TestSupport.screenText(dialog.window!!.decorView).contains("该账户没有可选择的合作方"))
        // The dialog's positive button leads back to the login screen.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        TestSupport.waitUntil("login screen") { welcome.topFragment is LoginFragment }
    }

    /** A cached token at start: with an unreachable server the retry dialog, then retry against the right one. */
    @Test
    fun storedTokenOpensMainAfterTheRetryDialog() {
        val cache = CacheUtil.getInstance()
        cache.setProperty("agreement", true)
        // Launches once, then points the app at port 1 on localhost, so the start-up check of the
        // cached token cannot connect.
        TestSupport.useServer(TestSupport.launch(), "http://127.0.0.1:1/")
        // A real token for A1001, cached with its expiry time as a previous session would have
        // left it.
        val token = TestSupport.server.store.issue("A1001")
        cache.setProperty("accessToken", token.access)
        cache.setProperty("refreshToken", token.refresh)
        cache.setProperty("expireTime", token.accessExpires)
        // A new launcher reads the cached token when it starts, which leads to the retry dialog.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        var dialog: MaterialDialog? = null
        TestSupport.waitUntil("retry dialog") {
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().firstOrNull { it.isShowing }
            dialog != null
        }
        assertTrue(TestSupport.screenText(dialog!!.window!!.decorView).contains("网络环境异常，请检查网络后重试"))
        // Points the app back at the test server before pressing retry, so the retry succeeds.
        TestSupport.useServer(welcome)
        dialog!!.getActionButton(WhichButton.POSITIVE).performClick()
        TestSupport.waitUntil("MainActivity started") {
            // nextStartedActivity takes intents off the queue, so each poll looks at the next
            // started activity.
            shadowOf(welcome).nextStartedActivity?.component?.className == MainActivity::class.java.name
        }
        assertEquals("A1001", UserSession.userInfo.userInfoModel!!.agentNo)
        assertEquals("REAL", UserSession.userInfo.accountType)
    }

    @Test
    fun expiredStoredTokenThatCannotBeRefreshedGoesToLogin() {
        val cache = CacheUtil.getInstance()
        cache.setProperty("agreement", true)
        TestSupport.launch()
        // The server knows neither token, and expireTime is one second in the past, so start-up
        // needs a refresh that cannot succeed.
        cache.setProperty("accessToken", "gone")
        cache.setProperty("refreshToken", "unknown")
        cache.setProperty("expireTime", System.currentTimeMillis() - 1000)
        // the launcher again, now pointed at the server
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        TestSupport.waitUntil("login screen") { welcome.topFragment is LoginFragment }
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        // The agent record is kept so its password can be restored afterwards.
        val agent = TestSupport.server.store.agent("A2001")
        try {
            val welcome = TestSupport.toLogin()
            (welcome.topFragment as LoginFragment).requireView().findViewById<View>(R.id.tv_forgot).performClick()
            TestSupport.waitUntil("forgot screen") { welcome.topFragment is ForgotPwdFragment }
            val forgot = welcome.topFragment as ForgotPwdFragment
            val b = forgot.mBinding as FragmentForgotBinding
            b.etPhone.setText("13900000002")
            b.tvTiming.performClick()
            // The server records the codes it sends for each phone number; waiting here makes sure
            // one was sent.
            TestSupport.waitUntil("sms code") { TestSupport.server.store.smsCodes.containsKey("13900000002") }
            TestSupport.waitUntil("countdown") { b.tvTiming.isTiming() }
            // Uses the first code recorded for that phone.
            b.etSms.setText(TestSupport.server.store.smsCodes["13900000002"]!![0])
            // Each pair is (password, confirmation) and maps to the toast it must produce: "abc"
            // has 3 characters, below the 6-character minimum; the second pair differs; "123456"
            // is rejected as too simple.
            val rules = listOf(
                "abc" to "abc" to "请输入不少于6位密码",
                "newpass01" to "newpass02" to "两次密码不一致",
                "123456" to "123456" to "密码太简单了,请重新设置",
            )
            for ((pwds, message) in rules) {
                b.etPwd.setText(pwds.first)
                b.etPwdConfirm.setText(pwds.second)
                b.btnConfirm.performClick()
                assertEquals(message, toast())
            }
            b.etPwd.setText("newpass01")
            b.etPwdConfirm.setText("newpass01")
            b.btnConfirm.performClick()
            TestSupport.waitUntil("back on login") { welcome.topFragment is LoginFragment }
            // The server record now holds the new password.
            assertEquals("newpass01", agent.get("password").asString)
            // the new password logs in (one partner account: straight to the password)
            TestSupport.enterPassword(welcome, "13900000002", "A2001", "newpass01")
            TestSupport.waitUntil("MainActivity started") { shadowOf(welcome).nextStartedActivity != null }
        } finally {
            // Restores "pass2001", the password other logins of A2001 use.
            agent.addProperty("password", "pass2001")
        }
    }

    @Test
    fun smsForAnUnknownPhoneShowsTheServerMessage() {
        val welcome = TestSupport.toLogin()
        (welcome.topFragment as LoginFragment).requireView().findViewById<View>(R.id.tv_forgot).performClick()
        TestSupport.waitUntil("forgot screen") { welcome.topFragment is ForgotPwdFragment }
        val view = (welcome.topFragment as ForgotPwdFragment).requireView()
        view.findViewById<EditText>(R.id.et_phone).setText("13600000000")
        view.findViewById<View>(R.id.tv_timing).performClick()
        // The server's error text for an unregistered number is shown as a toast.
        waitToast("该手机号未注册")
    }
}
