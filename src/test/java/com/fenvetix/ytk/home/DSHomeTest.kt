/*
 * Exercises the home tab and the company list of agent A1002, whose MainActivity opens on
 * DSMainFragment. Each test logs in through TestSupport and finds DSHomeFragment among
 * DSMainFragment's child fragments. It then compares what the screens show with the stub server's
 * store, which it reads through HomeScreens. The company test changes the store only through the
 * screens. Adding a company writes a record and deleting it removes that record again, so when
 * both steps pass the store ends as it began.
 */
package com.fenvetix.ytk.home

import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.TestSupport.waitUntil
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.home.HomeScreens.agent
import com.fenvetix.ytk.home.HomeScreens.confirm
import com.fenvetix.ytk.home.HomeScreens.dialog
import com.fenvetix.ytk.home.HomeScreens.row
import com.fenvetix.ytk.home.HomeScreens.rows
import com.fenvetix.ytk.home.HomeScreens.store
import com.fenvetix.ytk.home.HomeScreens.texts
import com.fenvetix.ytk.home.HomeScreens.top
import com.fenvetix.ytk.home.HomeScreens.url
import com.fenvetix.ytk.ui.DSMainFragment
import com.fenvetix.ytk.ui.home.DSHomeFragment
import com.fenvetix.ytk.ui.home.company.CompaniesFragment
import com.velrorio.base.basic.WebFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Store.num
import stubserver.Store.str

@RunWith(RobolectricTestRunner::class)
class DSHomeTest {

    @After
    fun end() = TestSupport.end()

    /**
     * Logs in as A1002 and returns the activity together with its home fragment, for the tests
     * below.
     */
    private fun dsHome(): Pair<MainActivity, DSHomeFragment> {
        val main = TestSupport.loginToMain("13800000001", "A1002", "xyz67890")
        val root = top<DSMainFragment>(main)
        val home = root.childFragmentManager.fragments.first { it is DSHomeFragment } as DSHomeFragment
        // isBindingInit is checked before mBinding is touched, and the total's text must be set
        // because the tests parse it as a number.
        waitUntil("ledger") { home.isBindingInit && home.mBinding.tvTotal.text.isNotEmpty() }
        return main to home
    }

    /**
     * Read fresh on each call, so it reflects companies added or deleted through the screen since
     * the last read.
     */
    private fun companies() = store.find("companies") { str(it, "agentNo") == "A1002" }

    @Test
    fun dsHomeShowsLedgerMenusAdsAndUnreadCount() {
        val (main, home) = dsHome()
        // Expected total is the sum of all of A1002's income amounts in the store; for example,
        // incomes of 10 and 5.5 should show 15.5, compared within 0.001.
        val income = store.find("incomes") { str(it, "agentNo") == "A1002" }.sumOf { num(it, "amount") }
        assertEquals(income, home.mBinding.tvTotal.text.toString().toDouble(), 0.001)
        val accounts = agent("A1002").getAsJsonObject("accounts")
        // The amount not yet withdrawn is the sum of the "withdraw" field over every account under
        // the agent's "accounts" object.
        assertEquals(accounts.keySet().sumOf { num(accounts.getAsJsonObject(it), "withdraw") }, home.mBinding.tvNoWithdraw.text.toString().toDouble(), 0.001)
        // Waits until the fragment holds as many ads as the store's "advertising" array.
        waitUntil("ads") { home.mAdds.size == store.array("advertising").size() }
        // Compares constant states, because each drawable loaded from a resource is a new object
        // that shares the resource's constant state.
        val unread = ContextCompat.getDrawable(main, R.mipmap.icon_message_read)!!.constantState
        waitUntil("unread badge") { home.mBinding.ivMsg.drawable?.constantState == unread }
        waitUntil("menus") { rows(home.mBinding.recyclerTop).size == 2 }
        // Only the first text of each row is compared, and it is taken as the menu's name.
        assertEquals(listOf("台账", "收益"), rows(home.mBinding.recyclerTop).map { texts(it).first() })
        row(home.mBinding.recyclerTop, "台账").performClick()
        // url() reads the address the WebFragment was opened with, not what its WebView later
        // loaded.
        assertEquals("https://ds.example/standingbook/income", url(top<WebFragment>(main)))
    }

    @Test
    fun partnerCompaniesAreListedAddedOpenedAndDeleted() {
        val (main, home) = dsHome()
        home.mBinding.tvCompany.performClick()
        val screen = top<CompaniesFragment>(main)
        val list = screen.mBinding.recyclerView
        // Expects one laid-out row per A1002 company in the store.
        waitUntil("company list") { rows(list).size == companies().size }
        // Reused later: taps are only made once the swipe layout reports RefreshState.None.
        val settled = { waitUntil("list settled") { screen.mBinding.swipeLayout.state == RefreshState.None } }
        settled()

        // the list opens for viewing: 管理 shows, the add bar does not
        assertEquals(View.GONE, screen.mBinding.llBottom.visibility)
        // The title bar's right-hand action; tapping it is what the test does before tvAdd.
        val manage = screen.requireView().findViewById<View>(R.id.tv_right)
        assertEquals(View.VISIBLE, manage.visibility)
        manage.performClick()
        screen.mBinding.tvAdd.performClick()
        // dialog() waits for the newest MaterialDialog still showing, here the add form.
        val add = dialog()
        add.view.findViewById<EditText>(R.id.et_name).setText("测试科技")
        add.view.findViewById<EditText>(R.id.et_name_all).setText("上海测试科技有限公司")
        confirm(add)
        waitUntil("added company listed") { rows(list).any { r -> texts(r).any { it.contains("测试科技") } } }
        // The store is read only after the row shows, so the new record's id can be compared with
        // the page argument below.
        val added = companies().first { str(it, "shortCompanyName") == "测试科技" }
        assertEquals("上海测试科技有限公司", str(added, "companyName"))
        // Leaves the editing step before the row is tapped to open the company.
        screen.mBinding.tvOk.performClick()

        row(list, "测试科技").performClick()
        val page = top<WebFragment>(main)
        // The detail page is the configured web path plus "company-detail", and the company's id
        // is passed as the "companyId" argument.
        assertEquals(ApiService.API_SERVER_URL.webPath + "company-detail", url(page))
        assertEquals(str(added, "id"), page.requireArguments().getString("companyId"))
        TestSupport.tapBack(page)

        // The list variable still refers to the first screen's RecyclerView, so the
        // CompaniesFragment back on top is expected to be that same screen.
        top<CompaniesFragment>(main).requireView().findViewById<View>(R.id.tv_right).performClick()
        settled()
        // The row's tv_arrow starts the deletion, and confirm() accepts the MaterialDialog that
        // follows.
        row(list, "测试科技").findViewById<View>(R.id.tv_arrow).performClick()
        confirm()
        waitUntil("deleted company gone") { rows(list).none { r -> texts(r).any { it.contains("测试科技") } } }
        // With the record gone, the store's company list is back to how the test found it.
        assertEquals(null, companies().firstOrNull { str(it, "shortCompanyName") == "测试科技" })
    }
}
