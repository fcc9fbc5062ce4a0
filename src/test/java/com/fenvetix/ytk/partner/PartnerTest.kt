/*
 * Drives the partner tab and its sub-screens under Robolectric. Each test logs in, switches to the
 * partner tab through proxyTab, opens a screen, and checks the shown text or the values the
 * server's store holds after a save. Cost edits mostly share one flow, editAndSave: enter edit
 * mode with tv_modify, open the cost input for one row, type the value, and save with tv_expand.
 * cost then searches the saved JSON for one field so the test can compare its value. The
 * card-reward test edits through a row stepper instead, and removes the data it saved in a finally
 * block.
 */
package com.fenvetix.ytk.partner

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.databinding.FragmentProxyBinding
import com.fenvetix.ytk.databinding.FragmentProxyExpandOuterBinding
import com.fenvetix.ytk.databinding.FragmentTabProxyBinding
import com.fenvetix.ytk.databinding.FragmentTabUnionBinding
import com.fenvetix.ytk.databinding.FragmentUnionManageBinding
import com.fenvetix.ytk.dialog.SingleConfirmDialog
import com.fenvetix.ytk.merchant.Screens
import com.fenvetix.ytk.ui.proxy.AllianceCostFragment
import com.fenvetix.ytk.ui.proxy.AllianceDefaultFragment
import com.fenvetix.ytk.ui.proxy.ProxyCostFragment
import com.fenvetix.ytk.ui.proxy.ProxyExpandFragment
import com.fenvetix.ytk.ui.proxy.ProxyExpandOuterFragment
import com.fenvetix.ytk.ui.proxy.ProxyFragment
import com.fenvetix.ytk.ui.proxy.ProxyManageFragment
import com.fenvetix.ytk.ui.proxy.ProxyTabFragment
import com.fenvetix.ytk.ui.proxy.UnionManageFragment
import com.fenvetix.ytk.ui.proxy.UnionTabFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class PartnerTest {

    @After
    fun end() = TestSupport.end()

    /**
     * waitFind searches child fragment managers as well. It returns only once the fragment is
     * added, not hidden, and has a view.
     */
    private fun proxyTab(main: MainActivity): ProxyFragment {
        main.findViewById<View>(R.id.rb_tab_proxy).performClick()
        return Screens.waitFind(main)
    }

    /** The value of [field] in cost rows (flat, or grouped under "data" or "value"). */
    private fun cost(rows: JsonArray, field: String): String {
        // The search is depth-first. A row's "data" or "value" array is searched before the row's
        // own field, and the first non-empty match wins. Example: for
        // [{"data":[{"field":"creditRate","value":"0.58"}]}] and creditRate, the nested call
        // returns "0.58". A nested match whose value is empty is passed over as if nothing
        // matched.
        for (e in rows) {
            val r = e.asJsonObject
            for (group in listOf("data", "value")) {
                if (r.has(group) && r.get(group).isJsonArray) cost(r.getAsJsonArray(group), field).let { if (it.isNotEmpty()) return it }
            }
            if (Store.str(r, "field") == field) return Store.str(r, "value")
        }
        // With no match the result is "". Callers compare it with the expected value, so a missing
        // field just keeps a wait from passing.
        return ""
    }

    /** Edit mode through the footer, a new value for the row titled [title], then save. */
    private fun editAndSave(fragment: BaseFragment<*, *>, footer: () -> View, title: String, value: String) {
        // An idle follows each click so the list is rebound into edit mode before a row is looked
        // up. footer is a function so the footer view is fetched again after the rebind.
        footer().findViewById<View>(R.id.tv_modify).performClick()
        TestSupport.idle()
        Screens.row(TestSupport.rows(fragment), title).findViewById<View>(R.id.tv_proxy).performClick()
        Screens.enterCost(value)
        // tv_expand saves the edit. Checking the store is left to the caller.
        footer().findViewById<View>(R.id.tv_expand).performClick()
        TestSupport.idle()
    }

    @Test
    fun partnerTabShowsAllianceAndInvoicesPerBusiness() {
        val main = Screens.login()
        val proxy = proxyTab(main)
        val binding = proxy.mBinding as FragmentProxyBinding
        // For this account the pager has two pages and the tab strip is visible.
        TestSupport.waitUntil("alliance tab") { binding.vPager.adapter?.count == 2 && binding.tabLayout.visibility == View.VISIBLE }
        TestSupport.waitUntil("POS invoice") { binding.tvInvoiceAll.text.toString() == "5,000.00元" }
        // The not-ready figure is checked only after the total above has appeared.
        assertEquals("1,200.00元", binding.tvInvoiceNotReady.text.toString())
        // Child 1 of llOpenCard switches the invoice figures to the card business, whose total
        // replaces the POS one.
        binding.llOpenCard.getChildAt(1).performClick()
        TestSupport.waitUntil("card invoice") { binding.tvInvoiceAll.text.toString() == "800.00元" }
    }

    @Test
    fun partnerBasicsCallTheReferrerAndOpenManagement() {
        // This account has no alliance, so only the partner page is in the pager and the tab strip
        // is GONE.
        val main = Screens.login("13700000003", "3001", "sub30011")
        val proxy = proxyTab(main).mBinding as FragmentProxyBinding
        TestSupport.waitUntil("partner page only, no alliance") { proxy.vPager.adapter?.count == 1 }
        assertEquals(View.GONE, proxy.tabLayout.visibility)
        val tab = Screens.waitFind<ProxyTabFragment>(main)
        val binding = tab.mBinding as FragmentTabProxyBinding
        TestSupport.waitUntil("base info") { binding.tvSuggest.text.toString() == "华东服务商" }
        assertEquals("1", binding.tvMerchantNum.text.toString())

        // Tapping the referrer's phone opens a confirm dialog first. Confirming it starts a tel:
        // intent with that number.
        binding.rlPhone.performClick()
        Screens.confirm()
        val call: Intent = shadowOf(main).nextStartedActivity
        assertEquals("tel:13800000001", call.data.toString())

        binding.rlProxy.performClick()
        Screens.waitTop<ProxyManageFragment>(main)
    }

    @Test
    fun expandPartnersPicksRoleAndSetsDefaultCosts() {
        val main = Screens.login()
        proxyTab(main)
        Screens.waitFind<ProxyTabFragment>(main).requireView().findViewById<View>(R.id.rl_expand).performClick()
        val outer = Screens.waitTop<ProxyExpandOuterFragment>(main)
        val binding = outer.mBinding as FragmentProxyExpandOuterBinding
        // The invite code shown equals the agent number used to log in.
        TestSupport.waitUntil("invite code") { binding.tvInvite.text.toString() == "A1001" }

        binding.ivEdit.performClick()
        // The role list sits in the latest dialog's own view, not in the fragment.
        val roles = Screens.dialog().window!!.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        Screens.row(Screens.rowsOf(roles), "代理").performClick()
        Screens.confirm()
        // The chosen role shows on the outer screen only after the dialog is confirmed.
        TestSupport.waitUntil("role chosen") { binding.tvBusiness.text.toString() == "代理" }

        // The expand list is a child fragment of the outer screen, so waitFind is used rather than
        // waitTop.
        val expand = Screens.waitFind<ProxyExpandFragment>(main)
        TestSupport.waitUntil("default costs") { TestSupport.rows(expand).any { TestSupport.screenText(it).contains("贷记卡成本") } }
        Screens.row(TestSupport.rows(expand), "激活返现").findViewById<View>(R.id.tv_detail).performClick()
        TestSupport.waitUntil("remark dialog") { Screens.find(main.supportFragmentManager, SingleConfirmDialog::class.java) != null }
        // Only the remark dialog's appearance is checked. It is closed before the cost edit
        // starts.
        Screens.find(main.supportFragmentManager, SingleConfirmDialog::class.java)!!.dismiss()

        // In this list the last row holds the modify and save buttons, so it serves as the footer.
        editAndSave(expand, { TestSupport.rows(expand).last() }, "贷记卡成本", "0.58")
        // The lambda reads the store again on each call, so every wait check sees the latest
        // expandCosts entry under key "1".
        val saved = { TestSupport.server.store.agent("A1001").getAsJsonObject("expandCosts").getAsJsonArray("1") }
        TestSupport.waitUntil("default cost saved") { cost(saved(), "creditRate") == "0.58" }
    }

    @Test
    fun cardTabShowsCommissionDefaults() {
        val main = Screens.login()
        proxyTab(main)
        Screens.waitFind<ProxyTabFragment>(main).requireView().findViewById<View>(R.id.rl_expand).performClick()
        val outer = Screens.waitTop<ProxyExpandOuterFragment>(main)
        val binding = outer.mBinding as FragmentProxyExpandOuterBinding
        // The card tab appears only once llOpenCard is visible.
        TestSupport.waitUntil("card tab") { binding.llOpenCard.visibility == View.VISIBLE }
        binding.tvBk.performClick()
        TestSupport.waitUntil("card commission rows") {
            Screens.rowsOf(binding.recyclerView).any { TestSupport.screenText(it).contains("办卡奖励") }
        }
        assertEquals("是", binding.tvSwDay.text.toString())
        assertEquals("否", binding.tvSwIncome.text.toString())

        // a tapped row opens its own editor, and the value saved shows in that row
        val row = { Screens.row(Screens.rowsOf(binding.recyclerView), "办卡奖励") }
        // The modify and save buttons belong to the outer fragment's view here. The reward is
        // typed into the row's own stepper, not a dialog, so editAndSave is not used.
        try {
            outer.requireView().findViewById<View>(R.id.tv_modify).performClick()
            TestSupport.idle()
            row().findViewById<View>(R.id.rl_proxy).performClick()
            TestSupport.idle()
            // row() is called again after each idle because the tap rebinds the list, which can
            // leave an earlier row view stale.
            val stepper = row().findViewById<View>(R.id.stepper)
            assertEquals(View.VISIBLE, stepper.visibility)
            stepper.findViewById<EditText>(R.id.et_input).setText("50")
            outer.requireView().findViewById<View>(R.id.tv_expand).performClick()
            TestSupport.waitUntil("saved card reward shown") { TestSupport.screenText(row()).contains("50元") }
            // The store keeps the bare number "50"; the "元" unit is added only on screen.
            assertEquals("50", cost(TestSupport.server.store.agent("A1001").getAsJsonObject("cardCosts").getAsJsonArray("default"), "cardReward"))
        } finally {
            // Removes the saved card costs so later tests start without them, even when an
            // assertion above failed.
            synchronized(TestSupport.server.store) { TestSupport.server.store.agent("A1001").remove("cardCosts") }
        }
    }

    @Test
    fun allianceSummaryMembersAndCosts() {
        val main = Screens.login()
        proxyTab(main)
        val union = Screens.waitFind<UnionTabFragment>(main)
        val binding = union.mBinding as FragmentTabUnionBinding
        // The alliance summary has loaded once the member count reads "1".
        TestSupport.waitUntil("alliance summary") { binding.tvProxyNum.text.toString() == "1" }

        binding.rlUnionManage.performClick()
        val manage = Screens.waitTop<UnionManageFragment>(main)
        TestSupport.waitUntil("members") { TestSupport.rows(manage).size == 2 }
        val mb = manage.mBinding as FragmentUnionManageBinding
        // a picked status goes with the query
        mb.llSelectorStatusInner.performClick()
        TestSupport.idle()
        Screens.row(Screens.rowsOf(mb.rvSelectorStatus), "未实名").performClick()
        // Comparing the mapped list to listOf(true) requires exactly one row, and that row must
        // contain the name.
        TestSupport.waitUntil("members by status") { TestSupport.rows(manage).map { TestSupport.screenText(it).contains("闵行联盟") } == listOf(true) }
        // mSelectorAnim becomes null once the status panel's animation has ended. The role
        // selector is opened only after that.
        TestSupport.waitUntil("status panel closed") { manage.mSelectorAnim == null }
        mb.llSelectorRoleInner.performClick()
        TestSupport.idle()
        Screens.row(Screens.rowsOf(mb.rvSelectorRole), "下级盟友").performClick()
        TestSupport.waitUntil("filtered members") {
            val rows = TestSupport.rows(manage)
            rows.size == 1 && TestSupport.screenText(rows[0]).contains("闵行联盟")
        }

        // On a member row, tv_right opens that member's costs.
        TestSupport.rows(manage)[0].findViewById<View>(R.id.tv_right).performClick()
        val memberCost = Screens.waitTop<AllianceCostFragment>(main)
        TestSupport.waitUntil("member costs") { TestSupport.rows(memberCost).any { TestSupport.screenText(it).contains("盟友贷记卡成本") } }
        editAndSave(memberCost, { TestSupport.rows(memberCost).last() }, "盟友贷记卡成本", "0.57")
        val member = { TestSupport.server.store.first("allianceMembers") { Store.str(it, "agencyNo") == "9002" } }
        TestSupport.waitUntil("member cost saved") { member().has("rates") && cost(member().getAsJsonObject("rates").getAsJsonArray("default"), "allianceCredit").toDouble() == 0.57 }
        // The back stack is popped twice, cost screen and then member list, to return to the union
        // tab.
        memberCost.pop()

        Screens.waitTop<UnionManageFragment>(main).pop()
        binding.rlUnionExpand.performClick()
        val defaults = Screens.waitTop<AllianceDefaultFragment>(main)
        TestSupport.waitUntil("default costs") { TestSupport.rows(defaults).any { TestSupport.screenText(it).contains("默认贷记卡成本") } }
        // The modify and save buttons are in this fragment's own view, so the whole view is passed
        // as the footer.
        editAndSave(defaults, { defaults.requireView() }, "默认贷记卡成本", "0.52")
        // agent is read once. The wait re-reads fields of this same object, so it sees the save
        // only if the store updates this object in place.
        val agent: JsonObject = TestSupport.server.store.agent("A1001")
        TestSupport.waitUntil("alliance default saved") { agent.has("allianceDefault") && cost(agent.getAsJsonArray("allianceDefault"), "defaultCredit").toDouble() == 0.52 }
    }

    @Test
    fun subPartnersFilterAndCost() {
        val main = Screens.login()
        proxyTab(main)
        Screens.waitFind<ProxyTabFragment>(main).requireView().findViewById<View>(R.id.rl_proxy).performClick()
        val manage = Screens.waitTop<ProxyManageFragment>(main)
        TestSupport.waitUntil("sub-partners") { TestSupport.rows(manage).size == 2 }
        manage.requireView().findViewById<View>(R.id.ll_selector_status_inner).performClick()
        TestSupport.idle()
        // Picking a status reloads the list with that filter; one sub-partner is expected
        // afterwards.
        Screens.row(Screens.rowsOf(manage.requireView().findViewById(R.id.rv_selector_status)), "未实名").performClick()
        TestSupport.idle()
        TestSupport.waitUntil("filtered sub-partners") {
            val rows = TestSupport.rows(manage)
            rows.size == 1 && TestSupport.screenText(rows[0]).contains("闵行合伙人")
        }

        Screens.row(TestSupport.rows(manage), "闵行合伙人").findViewById<View>(R.id.tv_right).performClick()
        // The cost screen is found by waitFind, which also searches child fragments.
        val costScreen = Screens.waitFind<ProxyCostFragment>(main)
        TestSupport.waitUntil("sub-partner costs") { TestSupport.rows(costScreen).any { TestSupport.screenText(it).contains("贷记卡成本") } }
        costScreen.requireView().findViewById<View>(R.id.tv_modify).performClick()
        TestSupport.idle()
        // Toggling the 日结 switch in edit mode is expected to save daySettle as "1" together with
        // the new rate.
        Screens.row(TestSupport.rows(costScreen), "日结").findViewById<View>(R.id.v_switch).performClick()
        Screens.row(TestSupport.rows(costScreen), "贷记卡成本").findViewById<View>(R.id.tv_proxy).performClick()
        Screens.enterCost("0.57")
        costScreen.requireView().findViewById<View>(R.id.tv_expand).performClick()
        // ?. is used because sub-partner 3002 may have no costs entry before the save.
        val saved = { TestSupport.server.store.agent("3002").getAsJsonObject("costs")?.getAsJsonArray("1") }
        TestSupport.waitUntil("sub-partner cost saved") { saved()?.let { cost(it, "creditRate") == "0.57" && cost(it, "daySettle") == "1" } == true }
    }
}
