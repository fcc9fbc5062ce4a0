package com.fenvetix.ytk.merchant

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.dialog.AdDialog
import com.fenvetix.ytk.ui.MainFragment
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportActivity
import org.robolectric.shadows.ShadowDialog

/** Navigation helpers shared by the merchant and partner tests. */
object Screens {

    /** Logs in to the main screen with the home pop-up ad off (its animation is the home area's). */
    fun login(phone: String = "13800000001", agentNo: String = "A1001", password: String = "abc12345"): MainActivity {
        AdDialog.sHasShowAnim = true
        return TestSupport.loginToMain(phone, agentNo, password)
    }

    fun main(activity: MainActivity): MainFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first()

    inline fun <reified T : Fragment> waitTop(activity: FragmentActivity): T {
        TestSupport.waitUntil(T::class.java.simpleName) { (activity as SupportActivity).topFragment is T }
        return (activity as SupportActivity).topFragment as T
    }

    /** The first fragment of [type] anywhere under [fm] (child fragments included). */
    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            if (f.isAdded) find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    inline fun <reified T : Fragment> waitFind(activity: FragmentActivity): T {
        TestSupport.waitUntil(T::class.java.simpleName) { find(activity.supportFragmentManager, T::class.java)?.let { it.isAdded && !it.isHidden && it.view != null } == true }
        return find(activity.supportFragmentManager, T::class.java)!!
    }

    /** The visible view under [root] whose text is exactly [text]. */
    fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The laid-out rows of [list]. */
    fun rowsOf(list: RecyclerView): List<View> = TestSupport.rows(list)

    fun row(rows: List<View>, text: String): View = rows.first { TestSupport.screenText(it).any { t -> t.contains(text) } }

    fun dialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

    fun confirm() {
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        TestSupport.idle()
    }

    /** Fills the cost input dialog (layout_cost_input) that a cost row opens, and confirms it. */
    fun enterCost(value: String) {
        val view = dialog().window!!.decorView
        view.findViewById<EditText>(R.id.et_input).setText(value)
        view.findViewById<View>(R.id.tv_ok).performClick()
        TestSupport.idle()
    }

    fun webUrl(web: WebFragment): String = web.requireArguments().getString("keyWebUrl", "")
}
