/*
 * Robolectric tests for the environment dialog opened from the mode label on the launcher. They
 * change the local server address, the web path, the custom link and the chosen environment. After
 * each change they check ApiService.API_SERVER_URL, ApiService.API_OAUTH_2, the cached "mode"
 * property and the label text. The Environment objects are shared and mutable, so the test that
 * edits PRODUCT saves its fields first and puts them back in finally.
 */
package com.fenvetix.ytk.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentLoginBinding
import com.fenvetix.ytk.api.Environment
import com.fenvetix.ytk.dialog.EnvironmentDialog
import com.fenvetix.ytk.ui.login.ChooseFragment
import com.fenvetix.ytk.ui.login.LoginFragment
import com.fenvetix.ytk.ui.login.WelcomeActivity
import com.velrorio.base.basic.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** EnvironmentDialog, opened from the mode label of the launcher screen. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentTest {

    @After
    fun end() = TestSupport.end()

    /**
     * Clicks the label and idles so the dialog fragment is committed, then returns its view. It
     * can be called again after the dialog has closed, and each call yields a fresh view.
     */
    private fun open(activity: WelcomeActivity): View {
        activity.findViewById<View>(R.id.tv_mode).performClick()
        TestSupport.idle()
        return TestSupport.dialog<EnvironmentDialog>(activity, "EnvironmentDialog").requireView()
    }

    /**
     * Text of the latest toast, or null when none has been shown since the last ShadowToast.reset.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Null once the dialog has been dismissed.
     */
    private fun dialogShown(activity: WelcomeActivity) = activity.supportFragmentManager.findFragmentByTag("EnvironmentDialog")

    @Test
    fun localServerField() {
        val activity = TestSupport.launch()
        val base = TestSupport.server.baseUrl()
        // After launch the server path is the test server's base URL, and the OAuth URL is that
        // base plus htkauth/oauth/token.
        assertEquals(base, ApiService.API_SERVER_URL.path)
        assertEquals(base + "htkauth/oauth/token", ApiService.API_OAUTH_2)
        assertEquals("逸拓客:生产", activity.findViewById<TextView>(R.id.tv_mode).text.toString())

        val view = open(activity)
        val field = view.findViewById<EditText>(R.id.et_serve_local)
        assertEquals(base, field.text.toString())
        // the sheet shows; the launcher has no web path, so only the path row is hidden
        assertTrue(field.isShown)
        // The row is the parent of tv_path, so its visibility decides whether the whole row is
        // shown.
        assertEquals(View.GONE, (view.findViewById<View>(R.id.tv_path).parent as View).visibility)
        for ((input, message) in listOf("http://a" to "请输入正确的地址", "abcdefghijkl" to "no protocol: abcdefghijkl")) {
            field.setText(input)
            view.findViewById<View>(R.id.tv_serve_ok).performClick()
            assertEquals(message, toast())
            assertEquals(base, ApiService.API_SERVER_URL.path)
        }
        // The dialog stays open after a rejected address.
        assertNotNull(dialogShown(activity))
        // empty: the local override is dropped
        field.setText("")
        view.findViewById<View>(R.id.tv_serve_ok).performClick()
        TestSupport.idle()
        // With the override cleared, the path falls back to the production API. The OAuth URL
        // moves to its own production auth host, and the dialog closes.
        assertEquals("", ApiService.API_SERVER_URL.localServeUrl)
        assertEquals("https://api.example/api/", ApiService.API_SERVER_URL.path)
        assertEquals("https://api.prod.example/auth/oauth/token", ApiService.API_OAUTH_2)
        assertNull(dialogShown(activity))
    }

    @Test
    fun theLocalServerFieldAlsoMovesThePartnerLookup() {
        val activity = TestSupport.toLogin()
        // Types a phone number, ticks the agreement, presses login and waits for the partner
        // screen. Each call pushes a new ChooseFragment.
        fun lookUp(): ChooseFragment {
            val binding = (activity.topFragment as LoginFragment).mBinding as FragmentLoginBinding
            binding.etPhone.setText("13800000001")
            binding.cbAgreement.isChecked = true
            binding.btnLogin.performClick()
            TestSupport.waitUntil("partner screen") { activity.topFragment is ChooseFragment }
            return activity.topFragment as ChooseFragment
        }
        val choose = lookUp()
        // The first lookup lists partner accounts, which shows the current server answers.
        TestSupport.waitUntil("partner accounts") { TestSupport.rows(choose).isNotEmpty() }
        activity.onBackPressed()
        TestSupport.waitUntil("login screen") { activity.topFragment is LoginFragment }

        // a server with nothing listening: the lookup fails instead of reaching the old one
        val view = open(activity)
        view.findViewById<EditText>(R.id.et_serve_local).setText("http://127.0.0.1:1/")
        view.findViewById<View>(R.id.tv_serve_ok).performClick()
        TestSupport.idle()
        // Clears earlier toasts so the wait below reacts only to the failed lookup.
        ShadowToast.reset()
        val again = lookUp()
        TestSupport.waitUntil("lookup failure") { toast() != null }
        // An empty list shows the new address was used, not the earlier server.
        assertTrue(TestSupport.rows(again).isEmpty())
    }

    @Test
    fun tokenCacheWebPathCustomLinkAndTestEnvironment() {
        val activity = TestSupport.launch()
        // PRODUCT's web paths are saved because the dialog writes them on this shared object.
        val prod = Environment.PRODUCT
        val webPath = prod.webPath
        val dsWebPath = prod.dsWebPath
        try {
            var view = open(activity)
            // Before login there is no token to copy, so only a toast appears. Clearing always
            // reports success.
            view.findViewById<View>(R.id.tv_copy).performClick()
            assertEquals("请登录后获取", toast())
            view.findViewById<View>(R.id.tv_clear).performClick()
            assertEquals("清除成功", toast())

            // A local web path on the test server. Saving it sets mode to pro-local and adds a
            // suffix to the label.
            val local = TestSupport.server.baseUrl() + "web/"
            view.findViewById<EditText>(R.id.et_local).setText(local)
            view.findViewById<View>(R.id.tv_ok).performClick()
            TestSupport.idle()
            assertEquals(local, prod.webPath)
            assertEquals("pro-local", CacheUtil.getInstance().getProperty("mode"))
            assertEquals("逸拓客:生产-本地", activity.findViewById<TextView>(R.id.tv_mode).text.toString())

            view = open(activity)
            view.findViewById<EditText>(R.id.et_custom).setText("https://docs.example/custom.html")
            view.findViewById<View>(R.id.tv_custom).performClick()
            // The custom link opens in a WebFragment.
            TestSupport.waitUntil("custom link page") { activity.topFragment is WebFragment }

            view = open(activity)
            // Choosing row 1 of the list must switch API_SERVER_URL to DEV_OUTER, set mode to
            // "dev" and return to the login screen.
            TestSupport.rows(view.findViewById<RecyclerView>(R.id.recycler_view))[1].performClick()
            TestSupport.waitUntil("login screen") { activity.topFragment is LoginFragment }
            assertSame(Environment.DEV_OUTER, ApiService.API_SERVER_URL)
            assertEquals("dev", CacheUtil.getInstance().getProperty("mode"))
            // In this environment the OAuth URL is built on ApiService.OAUTH_URL rather than on
            // the server path.
            assertTrue(ApiService.API_OAUTH_2.startsWith(ApiService.OAUTH_URL))
        } finally {
            // Restores the production environment, both web paths and an empty customUrl, whatever
            // the steps above stored.
            ApiService.API_SERVER_URL = prod
            prod.webPath = webPath
            prod.dsWebPath = dsWebPath
            prod.customUrl = ""
        }
    }
}
