/*
 * Shared helpers for the terminal tests: reading terminals from the stub server's store under its
 * lock, opening the terminal dashboard from the home menu, finding list rows by their visible
 * texts, searching, and handling MaterialDialogs. Most lookups go through texts(), which collects
 * the visible text of a view tree. The waiting helpers retry through TestSupport.waitUntil.
 */
package com.fenvetix.ytk.terminal

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.ui.MainFragment
import android.os.Bundle
import com.fenvetix.ytk.resp.HomeChildBean
import com.google.gson.Gson
import com.fenvetix.ytk.ui.home.HomeMenuSubFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalFragment
import com.google.gson.JsonObject
import me.yokeyword.fragmentation.SupportActivity
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

/** Ways into the terminal screens and the server state the terminal tests read. */
object TerminalScreens {

    /**
     * Read from TestSupport on each access, so it is always the current server's store.
     */
    val store: Store get() = TestSupport.server.store

    /**
     * The terminal record whose posSn matches, looked up while holding the store's lock.
     */
    fun terminal(sn: String): JsonObject = synchronized(store) { store.first("terminals") { Store.str(it, "posSn") == sn } }

    /**
     * Calls terminal() inside its own synchronized block; the lock is re-entrant, so the nested
     * lock on the same store does not block.
     */
    fun field(sn: String, name: String): String = synchronized(store) { Store.str(terminal(sn), name) }

    inline fun <reified T : Fragment> top(activity: SupportActivity): T {
        // Passes only when the top fragment is of type T and resumed.
        TestSupport.waitUntil(T::class.java.simpleName) { activity.topFragment is T && (activity.topFragment as T).isResumed }
        return activity.topFragment as T
    }

    /** Logs in as A1001, opens the home menu 商户终端 and its entry 终端管理, and waits for the figures. */
    fun dashboard(): Pair<MainActivity, TerminalFragment> {
        // Logs in with TestSupport's defaults and waits for the main fragment.
        val main = TestSupport.loginToMain()
        val mainFragment = top<MainFragment>(main)
        // the home tab's 商户终端 menu opens its child list this way (HomeFragment.goFunction)
        val child = Gson().fromJson("{\"menuName\":\"终端管理\",\"menuTag\":\"5\",\"rightType\":\"\",\"htmlUrl\":\"\",\"imgUrl\":\"\"}", HomeChildBean::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList("childList", arrayListOf(child))
        bundle.putString("key_web_title", "商户终端")
        // The return value is not kept; the next line waits for the sub screen to be on top.
        HomeMenuSubFragment.newInstance(mainFragment, bundle)
        val sub = top<HomeMenuSubFragment>(main)
        TestSupport.waitUntil("menu entry") { TestSupport.rows(sub).isNotEmpty() }
        // The row whose texts include the entry name is clicked, which leads to the terminal
        // dashboard.
        TestSupport.rows(sub).first { texts(it).contains("终端管理") }.performClick()
        val terminal = top<TerminalFragment>(main)
        TestSupport.waitUntil("terminal figures") { terminal.mViewModel?.posBillUpdateBean != null }
        return main to terminal
    }

    /** The laid-out rows of [list]. */
    fun rows(list: RecyclerView): List<View> = TestSupport.rows(list)

    /**
     * Kotlin's first throws NoSuchElementException if no row has a text containing the given text.
     */
    fun row(list: RecyclerView, text: String): View = rows(list).first { v -> texts(v).any { it.contains(text) } }

    fun waitRow(list: RecyclerView, text: String): View {
        // Waits until the row is laid out, then returns it through row().
        TestSupport.waitUntil("row $text") { rows(list).any { v -> texts(v).any { it.contains(text) } } }
        return row(list, text)
    }

    /**
     * Depth first in child order; a view that is not VISIBLE contributes nothing, nor does
     * anything beneath it.
     */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types [text] into a search field and presses the keyboard's search key. */
    fun search(field: EditText, text: String) {
        field.setText(text)
        // The search runs through the field's editor-action handling, as if the keyboard's search
        // key had been pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSupport.idle()
    }

    /** The latest MaterialDialog still showing. */
    fun dialog(): MaterialDialog {
        fun showing() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.isShowing }
        try {
            TestSupport.waitUntil("dialog") { showing() != null }
        } catch (e: AssertionError) {
            throw AssertionError("no dialog; last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        }
        return showing()!!
    }

    /**
     * All visible texts of the dialog's view, one per line, so contains() can match any of them.
     */
    fun message(dialog: MaterialDialog): String = texts(dialog.view).joinToString("\n")

    /**
     * The default argument is evaluated at call time, so confirm() presses the positive button of
     * whichever dialog is showing then.
     */
    fun confirm(dialog: MaterialDialog = dialog()) {
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        TestSupport.idle()
    }
}
