/*
 * Drives the agent home tab (HomeFragment) against the stub server. It covers the dashboard
 * figures, the menus with their signing, real-name and third-party checks, the pop-up ad and
 * banners, and the location step before a new merchant. Tests that need other data change the
 * shared store under synchronized(store), and most put it back in finally blocks, since the one
 * server outlives each test. Every test logs in through HomeScreens.home, which waits for the
 * first refresh. end() closes the screens afterwards.
 */
package com.fenvetix.ytk.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.UserSession
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.TestSupport.waitUntil
import com.fenvetix.ytk.dialog.AdDialog
import com.fenvetix.ytk.dialog.SignDialog
import com.fenvetix.ytk.dialog.ThirdAuthDialog
import com.fenvetix.ytk.home.HomeScreens.agent
import com.fenvetix.ytk.home.HomeScreens.confirm
import com.fenvetix.ytk.home.HomeScreens.dialog
import com.fenvetix.ytk.home.HomeScreens.loaded
import com.fenvetix.ytk.home.HomeScreens.row
import com.fenvetix.ytk.home.HomeScreens.rows
import com.fenvetix.ytk.home.HomeScreens.shown
import com.fenvetix.ytk.home.HomeScreens.store
import com.fenvetix.ytk.home.HomeScreens.texts
import com.fenvetix.ytk.home.HomeScreens.top
import com.fenvetix.ytk.home.HomeScreens.url
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.ui.home.HomeFragment
import com.fenvetix.ytk.ui.home.HomeMenuSubFragment
import com.fenvetix.ytk.ui.home.merchant.MerchantManageFragment
import com.google.gson.JsonObject
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.CommonPermissionDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Store.num
import stubserver.Store.str
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun end() = TestSupport.end()

    /**
     * Totals the "amount" fields of the given records; for example, 12.5 and 7.5 give 20.0.
     */
    private fun sum(list: List<JsonObject>) = list.sumOf { num(it, "amount") }

    /**
     * The menu list fills after its own request, so rows are only looked up once mMenuList is
     * non-empty.
     */
    private fun menus(home: HomeFragment) = waitUntil("menus") { home.mMenuList.isNotEmpty() }

    /**
     * Sets the agent's signing status for one business in place, under the same lock every store
     * change here takes.
     */
    private fun onlineSign(agentNo: String, business: String, status: String) = synchronized(store) {
        agent(agentNo).getAsJsonObject("onlineSign").getAsJsonObject(business).addProperty("signStatus", status)
    }

    /** Taps the banner page at [position] the way its adapter binds it. */
    private fun tapBanner(home: HomeFragment, position: Int) {
        // A holder is created and bound through the adapter's own calls, so tapping its image runs
        // whatever onBindView attached for that position.
        val adapter = home.mActivitiesAdapter!!
        val holder = adapter.onCreateHolder(home.mBinding.bannerLottie, 0)
        adapter.onBindView(holder, home.mActivitiesList[position], position, home.mActivitiesList.size)
        holder.imageView.performClick()
        TestSupport.idle()
    }

    @Test
    fun homeLoadsAnEmptyBannerListWithoutPopUps() {
        val saved = store.data.get("homeActivities")
        AdDialog.sHasShowAnim = false
        try {
            // The saved object goes back in finally; the empty array under "1" gives this test its
            // empty banner list.
            synchronized(store) { store.data.add("homeActivities", JsonObject().apply { add("1", com.google.gson.JsonArray()) }) }
            val (_, home) = HomeScreens.home()
            // A non-null adapter is taken as the banner answer having been handled.
            waitUntil("banner answered") { home.mActivitiesAdapter != null }
            TestSupport.idle()
            assertTrue(home.mActivitiesList.isEmpty())
            // An empty list must not raise the "网络或数据异常" toast.
            assertFalse(org.robolectric.shadows.ShadowToast.showedToast("网络或数据异常"))
        } finally {
            synchronized(store) { store.data.add("homeActivities", saved) }
        }
    }

    @Test
    fun dashboardShowsIncomeCountsBadgeAndNoticesAndRefreshes() {
        val (main, home) = HomeScreens.home()
        // Only A1001's DETAIL incomes count toward cvIncome, and cvFr shows the PROFIT subset of
        // them.
        val incomes = store.find("incomes") { str(it, "agentNo") == "A1001" && str(it, "category") == "DETAIL" }
        assertEquals(sum(incomes), home.mBinding.cvIncome.text.toString().toDouble(), 0.001)
        assertEquals(sum(incomes.filter { str(it, "subType") == "PROFIT" }), home.mBinding.cvFr.text.toString().toDouble(), 0.001)
        // Re-read on each call: today's count covers transactions with daysAgo 0, so two such
        // records give "2"; records without daysAgo are left out.
        val today = { store.find("transactions") { str(it, "agentNo") == "A1001" && it.has("daysAgo") && num(it, "daysAgo") == 0.0 }.size.toString() }
        waitUntil("today's transactions") { home.mBinding.cvTransCount.text.toString() == today() }
        val unread = ContextCompat.getDrawable(main, R.mipmap.icon_message_read)!!.constantState
        waitUntil("unread badge") { home.mBinding.ivMsg.drawable?.constantState == unread }
        // The marquee is expected to hold the first five SYSTEM message titles, in store order.
        val notices = store.find("messages") { str(it, "agentNo") == "A1001" && str(it, "type") == "SYSTEM" }.take(5).map { str(it, "title") }
        waitUntil("notice marquee") { home.mNoticeList.map { it.title } == notices }

        val sale = JsonObject().apply { addProperty("agentNo", "A1001"); addProperty("customerNo", "M0001"); addProperty("amount", 10); addProperty("daysAgo", 0) }
        // A sale for today raises the expected count by one, and the screen shows it only after a
        // refresh.
        synchronized(store) { store.array("transactions").add(sale) }
        try {
            // The refresh is only started from the idle state, so it does not overlap the first
            // refresh.
            waitUntil("refresh settled") { home.mBinding.swipeLayout.state == RefreshState.None }
            home.mBinding.swipeLayout.autoRefresh()
            waitUntil("refreshed count") { home.mBinding.cvTransCount.text.toString() == today() }
        } finally {
            // Removed by identity, so only this record goes.
            synchronized(store) { store.remove("transactions") { it === sale } }
        }
    }

    @Test
    fun aMenuPassesItsSigningAndRealNameChecksAndOpensItsChildren() {
        val (main, home) = HomeScreens.home()
        menus(home)
        val menu = row(home.mBinding.recyclerTop, "商户终端")
        val drafts = store.find("merchants") { str(it, "agentNo") == "A1001" && str(it, "customerStatus") == "INIT" }.size
        // The badge shows the number of A1001 merchants still in INIT; with none, the badge text
        // is not checked.
        if (drafts > 0) waitUntil("menu badge") { menu.findViewById<TextView>(R.id.tv_count).text.toString() == drafts.toString() }
        menu.performClick()

        val sub = top<HomeMenuSubFragment>(main)
        val list = sub.mBinding.recyclerView
        // Checks the child menus and their order by each row's first text.
        assertEquals(listOf("商户管理", "终端管理", "伙伴拓展", "经营报表"), rows(list).map { texts(it).first() })
        row(list, "商户管理").performClick()
        TestSupport.tapBack(top<MerchantManageFragment>(main))
        // Back from merchant management must land on the child menu page again, whose list the
        // next tap reuses.
        top<HomeMenuSubFragment>(main)
        row(list, "经营报表").performClick()
        assertEquals("https://activity.example/report", url(top<WebFragment>(main)))
    }

    @Test
    fun anUnverifiedAgentIsSentToRealNameVerification() {
        val (main, home) = HomeScreens.home("13700000072", "H7002", "pass7002")
        menus(home)
        row(home.mBinding.recyclerTop, "商户终端").performClick()
        // For this agent the menu tap shows a MaterialDialog, and confirming it must lead to
        // IDFragment.
        confirm(dialog())
        top<IDFragment>(main)
    }

    @Test
    fun aPartnerMenuAsksForThirdPartyAuthorisationBeforeItsPage() {
        // With no thirdAuth record the partner menu must ask first, and signing must then write
        // INSURANCE into the store, which is checked at the end.
        synchronized(store) { agent("A1001").remove("thirdAuth") }
        val (main, home) = HomeScreens.home()
        menus(home)
        row(home.mBinding.recyclerTop, "保险服务").performClick()
        val auth = shown<ThirdAuthDialog>(home, "thirdAuthDialog")
        assertEquals("合作方名称:安心保险经纪有限公司", auth.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        auth.requireView().findViewById<View>(R.id.btn_sign).performClick()
        assertEquals("https://partner.example/insurance", url(top<WebFragment>(main)))
        assertTrue(agent("A1001").getAsJsonObject("thirdAuth").has("INSURANCE"))
    }

    @Test
    fun thePopUpAdAndTheBannersOpenTheirPagesThroughTheirChecks() {
        AdDialog.sHasShowAnim = false
        synchronized(store) { agent("A1001").remove("thirdAuth") }
        // the ad closes itself once its animation has played, maybe before a test sees it: here it waits to be tapped
        val ext = store.data.getAsJsonObject("homeActivities").getAsJsonArray("2")[0].asJsonObject.getAsJsonObject("ext")
        // Put back to autoClose in finally.
        synchronized(store) { ext.addProperty("closeMode", "manual") }
        try {
            val (main, home) = HomeScreens.home()
            val ad = shown<AdDialog>(home, "adDialog")
            // The ad is tapped only after its animation archive has been unpacked into the
            // external "activity" folder.
            waitUntil("ad animation unpacked") { File(main.getExternalFilesDir("activity"), "newcomer/data.json").exists() }
            ad.requireView().findViewById<View>(R.id.iv_ad).performClick()
            assertEquals("https://activity.example/new", url(top<WebFragment>(main)))
            // Back removes the WebFragment so the banners on the home tab can be tapped next.
            main.onBackPressed()

            waitUntil("banners") { home.mActivitiesList.size == 2 }
            tapBanner(home, 0)
            assertEquals("https://activity.example/cash", url(top<WebFragment>(main)))
            main.onBackPressed()
            tapBanner(home, 1)
            // The second banner passes the third-party check first, then opens a page with
            // needTitle false.
            shown<ThirdAuthDialog>(home, "thirdAuthDialog").requireView().findViewById<View>(R.id.btn_sign).performClick()
            val web = top<WebFragment>(main)
            assertEquals("https://partner.example/welfare", url(web))
            assertFalse(web.requireArguments().getBoolean("needTitle", true))
        } finally {
            synchronized(store) { ext.addProperty("closeMode", "autoClose") }
        }
    }

    /**
     * The first pop-up loses its ext object; its iv_close button must remove the dialog.
     */
    @Test
    fun aPopUpWithoutExtShowsItsPictureAndCloses() = withPopUp({ remove("ext") }) { _, home ->
        val ad = shown<AdDialog>(home, "adDialog")
        ad.requireView().findViewById<View>(R.id.iv_close).performClick()
        TestSupport.idle()
        assertFalse(ad.isAdded)
    }

    /**
     * The pop-up's animationUrl is pointed at broken.zip.
     */
    @Test
    fun anAnimationThatIsNoZipLeavesNoFolderTakenAsUnpacked() = withPopUp({ getAsJsonObject("ext").addProperty("animationUrl", "{server}home/image/broken.zip") }) { main, home ->
        val folder = main.getExternalFilesDir("activity")
        // downloaded, not unpacked, and the ad closed (maybe while the home screen loaded)
        waitUntil("broken ad closed") { File(folder, "broken.zip").exists() && home.parentFragmentManager.findFragmentByTag("adDialog") == null }
        // the next start fetches it again instead of playing what is there
        assertFalse(File(folder, "broken").exists())
    }

    /** Logs in with the pop-up ad changed by [change] (restored afterwards) and runs [check] on the home screen. */
    private fun withPopUp(change: JsonObject.() -> Unit, check: (MainActivity, HomeFragment) -> Unit) {
        // sHasShowAnim is a static flag that outlives a test, so it is reset before each pop-up
        // test.
        AdDialog.sHasShowAnim = false
        val pops = store.data.getAsJsonObject("homeActivities").getAsJsonArray("2")
        val saved = pops[0]
        // A deep copy is changed, so the saved original stays intact and goes back unchanged in
        // finally.
        synchronized(store) { pops.set(0, saved.deepCopy().asJsonObject.apply(change)) }
        try {
            val (main, home) = HomeScreens.home()
            check(main, home)
        } finally {
            synchronized(store) { pops.set(0, saved) }
        }
    }

    @Test
    fun anUnsignedAgentIsAskedToSignAndToRenew() {
        val (main, home) = HomeScreens.home("13700000071", "H7001", "pass7001")
        // For H7001 a MaterialDialog containing "即将到期" comes first, and confirming it loads a
        // renew page whose temporaryToken is 24 hex digits.
        val renew = dialog()
        assertTrue(texts(renew.view).any { it.contains("即将到期") })
        confirm(renew)
        assertTrue(loaded(top<WebFragment>(main)).matches(Regex("https://sign\\.example/renew\\?temporaryToken=[0-9a-f]{24}.*")))
        main.onBackPressed()

        // After going back, a SignDialog that cannot be cancelled remains, and its sign button
        // loads the tpad page.
        val sign = shown<SignDialog>(home, "signDialog")
        assertFalse(sign.isCancelable)
        sign.requireView().findViewById<View>(R.id.btn_sign).performClick()
        assertTrue(loaded(top<WebFragment>(main)).matches(Regex("https://sign\\.example/tpad\\?temporaryToken=[0-9a-f]{24}.*")))
    }

    @Test
    fun anUnsignedDirectedBonusOpensItsSigningPage() {
        // Sets the directed bonus to unsigned; the signed test below also puts INIT back in its
        // finally block.
        onlineSign("A1001", "DIRECTED", "INIT")
        val (main, home) = HomeScreens.home()
        menus(home)
        row(home.mBinding.recyclerTop, "定向补奖").performClick()
        shown<SignDialog>(home, "signDialog").requireView().findViewById<View>(R.id.btn_sign).performClick()
        assertTrue(loaded(top<WebFragment>(main)).startsWith("https://sign.example/directed?temporaryToken="))
        main.onBackPressed()
        // a signed menu goes by its own answer, not by the directed bonus's
        row(home.mBinding.recyclerTop, "商户终端").performClick()
        top<HomeMenuSubFragment>(main)
    }

    @Test
    fun aSignedDirectedBonusOpensItsPage() {
        onlineSign("A1001", "DIRECTED", "SUCCESS")
        try {
            val (main, home) = HomeScreens.home()
            menus(home)
            row(home.mBinding.recyclerTop, "定向补奖").performClick()
            assertEquals("https://activity.example/directed-bonus", url(top<WebFragment>(main)))
        } finally {
            // INIT again, the status the unsigned test above sets as well.
            onlineSign("A1001", "DIRECTED", "INIT")
        }
    }

    @Test
    fun aNewMerchantNeedsLocationFirst() {
        val (main, home) = HomeScreens.home()
        // one pair of 开通/提现 entries shows
        val shown = TestSupport.screenText(home.requireView())
        assertEquals(1 to 1, shown.count { it == "开通" } to shown.count { it == "提现" })
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Location is denied first, so the tap shows CommonPermissionDialog, and its OK button
        // issues the request read back from the shadow below.
        shadowOf(main.application).denyPermissions(*location)
        home.mBinding.llCreate.performClick()
        waitUntil("permission notice") { main.supportFragmentManager.findFragmentByTag("CommonPermissionDialog")?.view != null }
        TestSupport.dialog<CommonPermissionDialog>(main, "CommonPermissionDialog").requireView().findViewById<View>(R.id.tv_ok).performClick()
        TestSupport.idle()
        val asked = shadowOf(main).lastRequestedPermission
        shadowOf(main.application).grantPermissions(*location)
        // The result is delivered by hand, using the request code and permissions the activity
        // asked for, all granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis() }
        // A simulated GPS location; the wait ends when UserSession.latitude holds it as text.
        shadowOf(main.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        waitUntil("location fix") { UserSession.latitude == "31.2304" }

        // With a location known, the same tap opens the registration WebFragment with "register"
        // set to true and a token in its URL.
        home.mBinding.llCreate.performClick()
        val web = top<WebFragment>(main)
        assertTrue(web.requireArguments().getBoolean("register"))
        assertTrue(loaded(web).startsWith("https://register.example/index.html?token="))
    }
}
