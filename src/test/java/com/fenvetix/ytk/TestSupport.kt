package com.fenvetix.ytk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.converter.TokenManager
import app.util.UserSession
import com.bumptech.glide.Glide
import com.fenvetix.ytk.databinding.FragmentLoginBinding
import com.fenvetix.ytk.dialog.AgreementDialog
import com.fenvetix.ytk.dialog.EnvironmentDialog
import com.fenvetix.ytk.ui.login.ChooseFragment
import com.fenvetix.ytk.ui.login.LoginFragment
import com.fenvetix.ytk.ui.login.PwdFragment
import com.fenvetix.ytk.ui.login.WelcomeActivity
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Drives the app as a user would: one stub backend per JVM, the environment switch pointed at it. */
object TestSupport {
    init {
        // The app (and the X5 SDK) end the process on some paths: in tests that throws ExitCalled; only surefire may end the JVM.
        @Suppress("DEPRECATION")
        if (System.getSecurityManager() !is ExitGuard) System.setSecurityManager(ExitGuard())
    }

    class ExitCalled(status: Int) : SecurityException("exitProcess($status)")

    @Suppress("DEPRECATION")
    class ExitGuard : SecurityManager() {
        override fun checkPermission(perm: java.security.Permission) {}
        override fun checkPermission(perm: java.security.Permission, context: Any?) {}
        override fun checkExit(status: Int) {
            if (Thread.currentThread().stackTrace.none { it.className.startsWith("org.apache.maven.surefire") }) throw ExitCalled(status)
        }
    }
    /** The backend; it offers no newer version unless a test asks (the offer at MainActivity's start would cover other dialogs). */
    val server: StubServer by lazy { StubServer().apply { start(); store.config().getAsJsonObject("update").addProperty("versionCode", 1) } }

    /** The MainActivity that [loginToMain] started (pause/resume it, send it new intents). */
    lateinit var main: ActivityController<MainActivity>
    private val opened = ArrayList<ActivityController<*>>()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** After each test: its screens go away, so the requests still open end with them, and what they left queued runs. */
    fun end() {
        opened.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        opened.clear()
        drain()
    }

    /** Lets the token refreshes still queued on TokenManager's executor finish and runs what they posted. */
    fun drain() {
        repeat(3) {
            TokenManager.executor?.submit {}?.get(30, TimeUnit.SECONDS)
            // what the previous test's screens left queued runs here; its failures are not this test's
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
            Thread.sleep(100)
        }
    }

    /** Runs the main looper (advancing its clock) until [cond] holds; network replies arrive meanwhile. */
    fun waitUntil(what: String, timeoutMs: Long = 20000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Starts the launcher activity and sets its server through EnvironmentDialog's local-server field. The
     * session object outlives a test, so it is cleared first (the cache is new with each test's application).
     */
    fun launch(): WelcomeActivity {
        drain()
        Glide.tearDown() // Glide keeps the context of the test that first used it
        // a start of Glide that failed in that leftover work would block every later Glide call
        Glide::class.java.getDeclaredField("isInitializing").apply { isAccessible = true }.setBoolean(null, false)
        UserSession.userInfo.clear()
        UserSession.userInfo.goLogin = false
        // A crash on the main thread fails the test with its own exception (not through Bugly's handler).
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        // The previous test's screens go away, so their subscriptions to the app's static bus end too.
        opened.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        opened.clear()
        app.util.EventBus.instance = null // a fresh bus: no subscriber of an earlier test's screens hears this test's events
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().also { opened.add(it) }.get()
        useServer(activity)
        return activity
    }

    fun useServer(activity: FragmentActivity, url: String = server.baseUrl()) {
        activity.findViewById<View>(R.id.tv_mode).performClick()
        idle()
        val view = dialog<EnvironmentDialog>(activity, "EnvironmentDialog").requireView()
        view.findViewById<EditText>(R.id.et_serve_local).setText(url)
        view.findViewById<View>(R.id.tv_serve_ok).performClick()
        idle()
    }

    /** First run: waits for the privacy agreement and agrees. */
    fun agree(activity: FragmentActivity) {
        waitUntil("agreement dialog") { activity.supportFragmentManager.findFragmentByTag("agreementDialog")?.isAdded == true }
        dialog<AgreementDialog>(activity, "agreementDialog").requireView().findViewById<View>(R.id.tv_agree).performClick()
        idle()
    }

    /** From the launcher to the login screen (agreeing on the first run). */
    fun toLogin(): WelcomeActivity {
        val activity = launch()
        agree(activity)
        waitUntil("login screen") { activity.topFragment is LoginFragment }
        return activity
    }

    /**
     * Logs in through the screens: phone and agreement on LoginFragment, the partner account [agentNo] on
     * ChooseFragment, the password on PwdFragment. Returns the started MainActivity, created and resumed.
     */
    fun loginToMain(phone: String = "13800000001", agentNo: String = "A1001", password: String = "abc12345"): MainActivity {
        val welcome = toLogin()
        enterPassword(welcome, phone, agentNo, password)
        var started: android.content.Intent? = null
        waitUntil("MainActivity started") {
            started = shadowOf(welcome).nextStartedActivity
            started != null
        }
        main = Robolectric.buildActivity(MainActivity::class.java, started).setup().also { opened.add(it) }
        idle()
        return main.get()
    }

    /** Drives LoginFragment → ChooseFragment → PwdFragment and presses next with [password]. */
    fun enterPassword(welcome: WelcomeActivity, phone: String, agentNo: String, password: String) {
        val login = welcome.topFragment as LoginFragment
        val binding = login.mBinding as FragmentLoginBinding
        binding.etPhone.setText(phone)
        binding.cbAgreement.isChecked = true
        binding.btnLogin.performClick()
        waitUntil("partner accounts") {
            val top = welcome.topFragment
            top is PwdFragment || (top is ChooseFragment && rows(top).isNotEmpty())
        }
        val choose = welcome.topFragment
        if (choose is ChooseFragment) {
            val row = rows(choose).first { screenText(it).any { t -> t.contains(agentNo) } }
            row.performClick()
            idle()
            choose.requireView().findViewById<View>(R.id.tv_next).performClick()
            waitUntil("password screen") { welcome.topFragment is PwdFragment }
        }
        val pwd = welcome.topFragment as PwdFragment
        pwd.requireView().findViewById<EditText>(R.id.et_pwd).setText(password)
        pwd.requireView().findViewById<View>(R.id.tv_next).performClick()
    }

    /** The laid-out rows of the first RecyclerView in a fragment. */
    fun rows(fragment: BaseFragment<*, *>): List<View> {
        fun find(v: View): RecyclerView? = if (v is RecyclerView) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return rows(find(fragment.requireView()) ?: return emptyList())
    }

    /** The rows of [list], laid out (a LoadMoreRecyclerView's empty header row left out). */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filterNot { list is LoadMoreRecyclerView && list.getChildAdapterPosition(it) == 0 }
    }

    /** Taps the back arrow of [page]'s title bar. */
    fun tapBack(page: Fragment) {
        val bar = page.requireView().findViewById<Toolbar>(R.id.tool_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : DialogFragment> dialog(activity: FragmentActivity, tag: String): T =
        activity.supportFragmentManager.findFragmentByTag(tag) as T

    /** The texts of the visible views under [root], top to bottom. */
    fun screenText(root: View): List<String> {
        val found = ArrayList<Pair<Int, String>>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) {
                val at = IntArray(2)
                v.getLocationOnScreen(at)
                found.add(at[1] to v.text.toString())
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found.sortedBy { it.first }.map { it.second }
    }
}
