/*
 * Drives the merchant screens under Robolectric. Each test logs in through Screens and opens the
 * merchant hub through the home sub-menu. It then taps tiles, rows or headers and checks which
 * fragment or activity comes up, or what the server's store holds afterwards. locationReady has to
 * run before login for any test that uses the add or query tiles, because those paths wait for
 * UserSession.locationTime to be under a minute old. openQuery builds on openHub and also waits
 * for the account type and a minimum row count, so later lookups by row name find laid-out views.
 */
package com.fenvetix.ytk.merchant

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.databinding.FragmentMerchantBinding
import com.fenvetix.ytk.databinding.FragmentMerchantManageBinding
import com.fenvetix.ytk.resp.HomeChildBean
import com.fenvetix.ytk.ui.home.HomeMenuSubFragment
import com.fenvetix.ytk.dialog.ChildMerchantDialog
import com.fenvetix.ytk.ui.home.merchant.Constants
import com.fenvetix.ytk.ui.home.merchant.MDPosActivity
import com.fenvetix.ytk.ui.home.merchant.MerchantAddActivity
import com.fenvetix.ytk.ui.home.merchant.MerchantFragment
import com.fenvetix.ytk.ui.home.merchant.MerchantSetActivity
import com.fenvetix.ytk.ui.home.merchant.ReconsiderActivity
import com.fenvetix.ytk.ui.home.merchant.MerchantManageFragment
import com.fenvetix.ytk.ui.home.merchant.MerchantTransDetailFragment
import com.google.gson.Gson
import com.velrorio.base.basic.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class MerchantTest {

    /**
     * JUnit calls this after each test, whether the test passed or failed.
     */
    @After
    fun end() = TestSupport.end()

    /** Location granted, GPS on and a fresh fix, as the add and query tiles require. */
    private fun locationReady() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both permissions are granted on the application shadow, so a permission check made
        // through any context of the app sees them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The coordinates only need to form a valid fix; the tests check the fix's age, not its
        // place.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23
            longitude = 121.47
            // Stamped with the current time so the fix counts as fresh for the 60_000 ms checks
            // that follow.
            time = System.currentTimeMillis()
        }
        // The fix is stored as last-known for code that reads the cached location, and also pushed
        // to listeners for code that waits for an update.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        shadowOf(lm).simulateLocation(fix)
    }

    /** Main screen → the home sub-menu (as HomeFragment.goFunction opens it) → tile tag 1. */
    private fun openHub(main: MainActivity): MerchantManageFragment {
        // Only menuTag "1" selects the hub tile; the empty URL and type fields give the row
        // nothing else to act on.
        val child = Gson().fromJson("{\"menuName\":\"商户管理\",\"menuTag\":\"1\",\"rightType\":\"\",\"htmlUrl\":\"\",\"imgUrl\":\"\"}", HomeChildBean::class.java)
        val bundle = Bundle()
        // The keys childList and key_web_title are the argument names this sub-menu is opened with
        // here.
        bundle.putParcelableArrayList("childList", arrayListOf(child))
        bundle.putString("key_web_title", "商户服务")
        // newInstance is called only to show the sub-menu on the main fragment; its return value
        // is dropped, and the fragment is fetched from the top of the stack on the next line.
        HomeMenuSubFragment.newInstance(Screens.main(main), bundle)
        val sub = Screens.waitTop<HomeMenuSubFragment>(main)
        // The sub-menu holds only the one bean above, so row 0 is the merchant tile.
        TestSupport.rows(sub)[0].performClick()
        // The target type is inferred from the return type, so this waits until
        // MerchantManageFragment is on top.
        return Screens.waitTop(main)
    }

    private fun openQuery(main: MainActivity, accountType: String = "REAL", rows: Int = 4): MerchantFragment {
        val hub = openHub(main)
        // This wait can pass only if locationReady has supplied a fix. The query tile is tapped
        // only after it passes.
        TestSupport.waitUntil("fresh location fix") { System.currentTimeMillis() - app.util.UserSession.locationTime < 60_000 }
        // The list's kind (REAL records or ordinary pages) follows the account type loaded at start.
        TestSupport.waitUntil("account type") { app.util.UserSession.getUserInfo().accountType == accountType }
        (hub.mBinding as FragmentMerchantManageBinding).tmQuery.performClick()
        // The result is returned only once at least rows items are laid out, 4 by default, so
        // callers can pick rows by name right away.
        val query = Screens.waitTop<MerchantFragment>(main)
        TestSupport.waitUntil("merchant rows") { TestSupport.rows(query).size >= rows }
        return query
    }

    @Test
    fun hubShowsAcquiringTileAndOpensWebTiles() {
        val main = Screens.login()
        val hub = openHub(main)
        val binding = hub.mBinding as FragmentMerchantManageBinding
        // The tile's visibility is waited for rather than asserted at once, so a change after the
        // hub opens still counts.
        TestSupport.waitUntil("acquiring-bank tile") { binding.tmQueryAcquiringBank.visibility == View.VISIBLE }
        binding.tmStatus.performClick()
        val web = Screens.waitTop<WebFragment>(main)
        // Only the suffix of the URL argument is checked, not the host.
        assertTrue(Screens.webUrl(web).endsWith("merchant-status"))
    }

    @Test
    fun addMerchantWithFreshFixOpensRegisterPage() {
        locationReady()
        val main = Screens.login()
        val hub = openHub(main)
        // The doc comment on locationReady says the add tile needs a fresh fix, so the test waits
        // for one before tapping.
        TestSupport.waitUntil("fresh location fix") { System.currentTimeMillis() - app.util.UserSession.locationTime < 60_000 }
        (hub.mBinding as FragmentMerchantManageBinding).tmAddMerchant.performClick()
        val web = Screens.waitTop<WebFragment>(main)
        assertTrue(web.requireArguments().getBoolean("register"))
        val view = web.requireView()
        // A depth-first walk that returns the first WebView at any depth of the fragment's view
        // tree.
        fun webView(v: View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        // The test waits until a loaded URL carries token= and only then checks the prefix, so a
        // load without the token is not the one asserted.
        TestSupport.waitUntil("register page with token") { shadowOf(webView(view)!!).lastLoadedUrl?.contains("token=") == true }
        assertTrue(shadowOf(webView(view)!!).lastLoadedUrl.startsWith("https://register.example/index.html"))
    }

    @Test
    fun queryMerchantsSearchesAndFilters() {
        locationReady()
        val main = Screens.login()
        val query = openQuery(main)
        val binding = query.mBinding as FragmentMerchantBinding

        binding.etQuery.setText("商户2")
        // Sending IME_ACTION_SEARCH to the field runs the search as the keyboard's search key
        // would. Only one row is expected for this keyword.
        binding.etQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSupport.waitUntil("search result") { TestSupport.rows(query).size == 1 }
        assertTrue(TestSupport.screenText(TestSupport.rows(query)[0]).contains("商户2号便利店"))

        // Cleared so the status filter below is not combined with the earlier keyword.
        binding.etQuery.setText("")
        binding.llFilter.performClick()
        // The grid fills in later; more than one item means the status options have arrived.
        TestSupport.waitUntil("status filters") { binding.gvReturn.adapter?.itemCount ?: 0 > 1 }
        Screens.row(Screens.rowsOf(binding.gvReturn), "已开通").performClick()
        binding.tvOk.performClick()
        TestSupport.waitUntil("filtered list") {
            val rows = TestSupport.rows(query)
            rows.size == 1 && TestSupport.screenText(rows[0]).contains("商户1号便利店")
        }
    }

    @Test
    fun ordinaryAccountListsItsMerchantPages() {
        locationReady()
        // This account's type is NORMAL, so the ordinary-page list is shown and openQuery waits
        // for 2 rows instead of 4.
        val main = Screens.login("13700000061", "M6001", "pass6001")
        val query = openQuery(main, "NORMAL", 2)
        val shop = Screens.row(TestSupport.rows(query), "普通1号超市")
        assertEquals("SN00060001", shop.findViewById<android.widget.TextView>(R.id.tv_sn).text.toString())
        Screens.row(TestSupport.rows(query), "普通2号餐馆").findViewById<View>(R.id.tv_pics).performClick()
        val web = Screens.waitTop<WebFragment>(main)
        // The picture page's URL carries the row's customerNo as a query parameter.
        assertEquals("https://web.example/sup-img?customerNo=N0002", Screens.webUrl(web))
    }

    @Test
    fun actsOnMerchantRows() {
        locationReady()
        val main = Screens.login()
        val query = openQuery(main)
        val store = TestSupport.server.store

        // copy the merchant number
        Screens.row(TestSupport.rows(query), "商户2号便利店").findViewById<View>(R.id.tv_no).performClick()
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("EXT0002", clip.getItemAt(0).text.toString())

        // delete the unsubmitted merchant
        Screens.row(TestSupport.rows(query), "商户4号便利店").findViewById<View>(R.id.tv_left).performClick()
        Screens.confirm()
        // There are two separate waits. The store losing M0004 shows the delete request was
        // handled. The rows losing the name show the list was reloaded.
        TestSupport.waitUntil("merchant deleted") { store.list("merchants").none { Store.str(it, "customerNo") == "M0004" } }
        TestSupport.waitUntil("list refreshed") { TestSupport.rows(query).none { r -> TestSupport.screenText(r).contains("商户4号便利店") } }

        // request reconsideration of the rejected one
        Screens.row(TestSupport.rows(query), "商户5号便利店").findViewById<View>(R.id.tv_right).performClick()
        Screens.confirm()
        TestSupport.waitUntil("reconsideration sent") {
            // The request counts as sent only when M0005's customerStatus in the store has changed
            // to REVIEW_AUDIT.
            store.list("merchants").any { Store.str(it, "customerNo") == "M0005" && Store.str(it, "customerStatus") == "REVIEW_AUDIT" }
        }

        // the fail reason of a failed review
        Screens.row(TestSupport.rows(query), "商户6号水果店").findViewById<View>(R.id.tv_failed_reason).performClick()
        val web = Screens.waitTop<WebFragment>(main)
        assertEquals("https://web.example/fail-reason?customerNo=M0006", Screens.webUrl(web))
    }

    @Test
    fun merchantHeaderRoutesByStatusAndSubMerchants() {
        locationReady()
        val main = Screens.login("13700000061", "M6001", "pass6001")
        val query = openQuery(main, "NORMAL", 3)
        fun header(name: String) = Screens.row(TestSupport.rows(query), name).findViewById<View>(R.id.ll_header)
        // Takes the next activity intent recorded on main and checks its target class. Each call
        // uses up one start, so the calls must follow the taps in order.
        fun started(type: Class<*>): android.content.Intent {
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(type.name, intent.component!!.className)
            return intent
        }

        header("普通1号超市").performClick()
        // The recorded intent is replayed into a new MDPosActivity. Its first content child must
        // read the name and customerNo joined by a space.
        val pos = Robolectric.buildActivity(MDPosActivity::class.java, started(MDPosActivity::class.java)).setup().get()
        assertEquals("普通1号超市 N0001", (pos.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString())

        // no sub-merchant: add; several: the dialog first, then set; pending review: reconsider
        header("普通1号超市").findViewById<View>(R.id.tv_status).performClick()
        started(MerchantAddActivity::class.java)
        header("普通2号餐馆").findViewById<View>(R.id.tv_status).performClick()
        TestSupport.waitUntil("sub-merchant dialog") { Screens.find(main.supportFragmentManager, ChildMerchantDialog::class.java) != null }
        Screens.find(main.supportFragmentManager, ChildMerchantDialog::class.java)!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // After the dialog's OK, the set screen receives INTENT_TYPE "4".
        assertEquals("4", started(MerchantSetActivity::class.java).getStringExtra(Constants.Str.INTENT_TYPE))
        header("普通3号药店").findViewById<View>(R.id.tv_status).performClick()
        // A row whose status text reads as pending review hands "20" to the reconsider screen.
        assertEquals("20", started(ReconsiderActivity::class.java).getStringExtra("RECONSIDER"))
        // a reconsideration to submit sends "10"
        val merchant = TestSupport.server.store.first("merchants") { it.get("customerNo").asString == "N0003" }!!
        try {
            // The write is made while holding the store object's lock.
            synchronized(TestSupport.server.store) { merchant.addProperty("statusStr", "复议提交") }
            (query.mBinding as FragmentMerchantBinding).swipeLayout.autoRefresh(0)
            // runCatching turns a lookup with no matching row into null. Screens.row uses first,
            // which throws NoSuchElementException when nothing matches, as can happen while the
            // list rebinds.
            fun status() = runCatching { header("普通3号药店").findViewById<TextView>(R.id.tv_status) }.getOrNull()
            TestSupport.waitUntil("refreshed status") { status()?.text?.toString() == "复议提交" }
            status()!!.performClick()
            assertEquals("10", started(ReconsiderActivity::class.java).getStringExtra("RECONSIDER"))
        } finally {
            // Puts the original status text back so later tests read the store as it was, even if
            // an assertion above failed.
            synchronized(TestSupport.server.store) { merchant.addProperty("statusStr", "审核待处理") }
        }
    }

    @Test
    fun merchantTransactionsByMonthAndDay() {
        locationReady()
        val main = Screens.login()
        val query = openQuery(main)
        // On a merchant row, tv_right opens the transaction detail.
        Screens.row(TestSupport.rows(query), "商户1号便利店").findViewById<View>(R.id.tv_right).performClick()
        val detail = Screens.waitTop<MerchantTransDetailFragment>(main)
        // The detail screen shows months first; two month rows are expected.
        TestSupport.waitUntil("months") { TestSupport.rows(detail).size == 2 }
        val month = TestSupport.rows(detail)[0]
        month.performClick()
        // The rows are read again on each check because the tap expands a day list inside the
        // first row itself. Waiting on a value in a day row shows the day data has loaded.
        TestSupport.waitUntil("days of the month") {
            val days = TestSupport.rows(detail)[0].findViewById<RecyclerView>(R.id.rv_day)
            days.visibility == View.VISIBLE && Screens.rowsOf(days).any { TestSupport.screenText(it).contains("1200.00") }
        }
    }
}
