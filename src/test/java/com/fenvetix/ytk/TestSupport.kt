package com.fenvetix.ytk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenvetix.ytk.dialog.AgreementDialog
import com.fenvetix.ytk.dialog.EnvironmentDialog
import com.fenvetix.ytk.ui.login.WelcomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Drives the app as a user would: one stub backend per JVM, the environment switch pointed at it. */
object TestSupport {
    val server: StubServer by lazy { StubServer().apply { start() } }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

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

    /** Starts the launcher activity and sets its server through EnvironmentDialog's local-server field. */
    fun launch(): WelcomeActivity {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        useServer(activity)
        return activity
    }

    fun useServer(activity: FragmentActivity) {
        activity.findViewById<View>(R.id.tv_mode).performClick()
        idle()
        val view = dialog<EnvironmentDialog>(activity, "EnvironmentDialog").requireView()
        view.findViewById<EditText>(R.id.et_serve_local).setText(server.baseUrl())
        view.findViewById<View>(R.id.tv_serve_ok).performClick()
        idle()
    }

    /** First run: waits for the privacy agreement and agrees. */
    fun agree(activity: FragmentActivity) {
        waitUntil("agreement dialog") { activity.supportFragmentManager.findFragmentByTag("agreementDialog")?.isAdded == true }
        dialog<AgreementDialog>(activity, "agreementDialog").requireView().findViewById<View>(R.id.tv_agree).performClick()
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
