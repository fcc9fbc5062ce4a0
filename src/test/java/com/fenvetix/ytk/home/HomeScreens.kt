/*
 * Shared helpers for the home tests: they reach the stub server's store, log in and wait for the
 * home tab, wait for a fragment or dialog to come on top, and read text and rows out of views.
 * Every wait goes through TestSupport.waitUntil, so the main looper keeps running and server
 * replies land while a helper waits.
 */
package com.fenvetix.ytk.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.ui.home.HomeFragment
import com.google.gson.JsonObject
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportActivity
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

/** Ways into the home screens for the home tests. */
object HomeScreens {

    /**
     * A getter, so each use reads the store of the one lazily started server.
     */
    val store: Store get() = TestSupport.server.store

    fun agent(agentNo: String): JsonObject = store.agent(agentNo)

    /** Logs in as [agentNo] and waits until the home tab has finished its first refresh. */
    fun home(phone: String = "13800000001", agentNo: String = "A1001", password: String = "abc12345"): Pair<MainActivity, HomeFragment> {
        val main = TestSupport.loginToMain(phone, agentNo, password)
        TestSupport.waitUntil("main screen") { main.topFragment is MainFragment }
        val home = (main.topFragment as MainFragment).childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // Waits until the binding exists, the income text is set and finishCount is at zero or
        // below, which the tests take as the first refresh being done.
        TestSupport.waitUntil("home refreshed") { home.isBindingInit && home.mBinding.cvIncome.text.isNotEmpty() && home.finishCount <= 0 }
        return main to home
    }

    /**
     * Reified so the type check works at run time; the class's simple name labels the timeout
     * message.
     */
    inline fun <reified T> top(activity: SupportActivity, what: String = T::class.java.simpleName): T {
        TestSupport.waitUntil(what) { activity.topFragment is T }
        return activity.topFragment as T
    }

    /** The page a WebFragment was opened with. */
    fun url(web: WebFragment): String = web.requireArguments().getString("keyWebUrl", "")

    /** The URL its WebView loaded, once it has loaded one. */
    fun loaded(web: WebFragment): String {
        // The WebView's url stays empty until a load starts, so a page that never loads fails with
        // a timeout rather than at the !! below.
        TestSupport.waitUntil("page load") { web.isBindingInit && !web.mBinding.webview.url.isNullOrEmpty() }
        return web.mBinding.webview.url!!
    }

    /** The laid-out rows of [list]. */
    fun rows(list: RecyclerView): List<View> = TestSupport.rows(list)

    /**
     * Returns the first row containing the text anywhere inside it; throws NoSuchElementException
     * when none does.
     */
    fun row(list: RecyclerView, text: String): View =
        rows(list).first { texts(it).any { t -> t.contains(text) } }

    /**
     * Depth-first in child order, hidden views included; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The latest MaterialDialog still showing. */
    fun dialog(): MaterialDialog {
        // The isShowing filter skips dialogs that were shown and then closed.
        fun showing() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.isShowing }
        TestSupport.waitUntil("dialog") { showing() != null }
        return showing()!!
    }

    /** A DialogFragment the home tab shows (they go to MainFragment's child fragments). */
    @Suppress("UNCHECKED_CAST")
    fun <T : DialogFragment> shown(home: HomeFragment, tag: String): T {
        // Looks the tag up in the home fragment's parent manager and waits until that fragment has
        // a view.
        TestSupport.waitUntil(tag) { home.parentFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.parentFragmentManager.findFragmentByTag(tag) as T
    }

    fun confirm(dialog: MaterialDialog = dialog()) {
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        TestSupport.idle()
    }
}
