/*
 * Robolectric tests of the terminal screens. Each test logs in through TerminalScreens.dashboard,
 * works one terminal function (query, unbind, transfer, recall, reward mode, eSIM fee, terminal
 * fee, statistics) on its own serial numbers, and then checks the stub server's store through
 * field() and own(). The tabbed pages hold their sub-pages in mFragment: index 0 picks terminals
 * one by one, index 1 takes a start and end serial, and index 2 is the log. The private helpers
 * open each tabbed page from the dashboard and wait for it to be on top.
 */
package com.fenvetix.ytk.terminal

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.terminal.TerminalScreens.confirm
import com.fenvetix.ytk.terminal.TerminalScreens.dialog
import com.fenvetix.ytk.terminal.TerminalScreens.field
import com.fenvetix.ytk.terminal.TerminalScreens.message
import com.fenvetix.ytk.terminal.TerminalScreens.row
import com.fenvetix.ytk.terminal.TerminalScreens.rows
import com.fenvetix.ytk.terminal.TerminalScreens.search
import com.fenvetix.ytk.terminal.TerminalScreens.store
import com.fenvetix.ytk.terminal.TerminalScreens.texts
import com.fenvetix.ytk.terminal.TerminalScreens.top
import com.fenvetix.ytk.terminal.TerminalScreens.waitRow
import com.fenvetix.ytk.ui.home.terminal.RewardAreaFragment
import com.fenvetix.ytk.ui.home.terminal.RewardModeFragment
import com.fenvetix.ytk.ui.home.terminal.RewardQueryFragment
import com.fenvetix.ytk.ui.home.terminal.RewardSelectorFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalDetailFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalEsimSettingFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalFeeAreaFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalFeeFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalFeeQueryFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalFeeSelectorFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalFeeSettingFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalQueryFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalStatisticsFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalSubProxyFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalTransferAreaFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalTransferFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalTransferQueryFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalTransferSelectorFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalTransferbackAreaFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalTransferbackFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalTransferbackSelectorFragment
import com.fenvetix.ytk.ui.home.terminal.TransferToFragment
import com.fenvetix.ytk.dialog.QuestionDialog
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Store

/** Each test starts from the launcher and works on terminals no other test touches. */
@RunWith(RobolectricTestRunner::class)
class TerminalTest {

    @After
    fun end() = TestSupport.end()

    /**
     * Every terminal record whose owner is the given agent, read under the store's lock.
     */
    private fun own(agentNo: String) = synchronized(store) { store.find("terminals") { Store.str(it, "ownerAgentNo") == agentNo } }

    /**
     * Passes on the latest toast containing the text, not one equal to it.
     */
    private fun toast(text: String) = TestSupport.waitUntil("toast $text") { ShadowToast.getTextOfLatestToast()?.contains(text) == true }

    @Test
    fun dashboardShowsCountsTilesAndExplanation() {
        val (main, terminal) = TerminalScreens.dashboard()
        val b = terminal.mBinding
        val mine = own("A1001")
        // The dashboard counts must match the store: all of the agent's terminals, then those open
        // and those not opened.
        assertEquals(mine.size.toString(), b.tmAll.getmNumText())
        assertEquals(mine.count { Store.str(it, "posStatus") == "OPEN" }.toString(), b.tmOpen.getmNumText())
        assertEquals(mine.count { Store.str(it, "posStatus") == "UNOPEN" }.toString(), b.tmUnOpen.getmNumText())
        // A1001: eSIM switch on and function 3 shown, function 1 shown, alliance member
        TestSupport.waitUntil("tiles") { b.tmEsim.visibility == View.VISIBLE && b.tmThransfer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, b.tmFee.visibility)
        assertEquals(View.VISIBLE, b.tmCallBack.visibility)

        b.tmAll.findViewById<View>(R.id.iv_question).performClick()
        TestSupport.waitUntil("statistics explanation") { main.supportFragmentManager.findFragmentByTag("questionDialog") is QuestionDialog }
        // the activity is re-created (a rotation): the explanation comes back with its texts
        TestSupport.main.recreate()
        val restored = TestSupport.main.get().supportFragmentManager.findFragmentByTag("questionDialog") as QuestionDialog
        TestSupport.waitUntil("restored explanation") { restored.view != null }
        // The restored dialog shows its title again, so its texts survived the re-creation.
        assertEquals("统计说明", restored.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun queryFindsTerminalBySnAndOpensItsDetail() {
        val (main, terminal) = TerminalScreens.dashboard()
        terminal.mBinding.tivQuery.performClick()
        val web = top<WebFragment>(main)
        assertTrue(web.requireArguments().getString("keyWebUrl")!!.contains("terminal-query"))
        // the query page hands over to the native list through its bridge
        web.JsBridge().goToTerminalQuery("")
        val query = top<TerminalQueryFragment>(main)
        waitRow(query.mBinding.recyclerView, "SN00010001")
        search(query.mBinding.etQuery, "SN00010003")
        // The search leaves exactly one row, and that row shows the searched serial.
        TestSupport.waitUntil("one row") { rows(query.mBinding.recyclerView).size == 1 && texts(rows(query.mBinding.recyclerView)[0]).any { it.contains("SN00010003") } }

        rows(query.mBinding.recyclerView)[0].performClick()
        val detail = top<TerminalDetailFragment>(main)
        val row = waitRow(detail.mBinding.recyclerView, "序列号")
        // The detail row holds exactly the label and the value.
        assertEquals(listOf("序列号", "SN00010003"), texts(row))
        assertTrue(rows(detail.mBinding.recyclerView).any { texts(it) == listOf("终端类型", "手机POS") })
    }

    @Test
    fun unbindFromQueryFreesTheTerminal() {
        val (main, terminal) = TerminalScreens.dashboard()
        terminal.mBinding.tivQuery.performClick()
        top<WebFragment>(main).JsBridge().goToTerminalQuery("")
        val query = top<TerminalQueryFragment>(main)
        search(query.mBinding.etQuery, "SN00010002")
        val row = waitRow(query.mBinding.recyclerView, "SN00010002")
        row.findViewById<View>(R.id.tv_unbind).performClick()
        // The confirmation names the merchant the terminal is bound to.
        assertTrue(message(dialog()).contains("商户号：M0002"))
        confirm()
        toast("解绑成功")
        // Unbinding is recorded in the store as the terminal's bind status.
        assertEquals("UNBIND", field("SN00010002", "bindStatus"))
    }

    private fun transfer(main: SupportActivity, terminal: com.fenvetix.ytk.ui.home.terminal.TerminalFragment): TerminalTransferFragment {
        terminal.mBinding.tmTransfer.performClick()
        return top(main)
    }

    @Test
    fun transferSelectedTerminalsToSubAgent() {
        val (main, terminal) = TerminalScreens.dashboard()
        val page = transfer(main, terminal)
        // The first page of the transfer screen picks terminals one at a time.
        val selector = page.mFragment[0] as TerminalTransferSelectorFragment
        val list = selector.mBinding.recyclerView
        waitRow(list, "SN00010007").performClick()
        row(list, "SN00010008").performClick()
        // Picking two rows gives a total of two.
        assertEquals("总计：2台", selector.mBinding.tvSelected.text.toString())
        selector.mBinding.btnOk.performClick()
        val check = dialog()
        // The check dialog gives how many of the picked terminals can be transferred before
        // anything is sent.
        assertTrue(message(check).contains("可划拨2台"))
        confirm(check)

        val to = top<TransferToFragment>(main)
        // A second dialog confirms the chosen sub-agent; only after that is the transfer sent.
        waitRow(to.mBinding.recyclerView, "3001").performClick()
        confirm()
        toast("成功划拨2台")
        assertEquals("3001", field("SN00010007", "ownerAgentNo"))
        assertEquals("3001", field("SN00010008", "ownerAgentNo"))
        // After success the transfer screen is on top again.
        top<TerminalTransferFragment>(main)
    }

    @Test
    fun transferRangeAsksForBothSnsThenMovesTheRange() {
        val (main, terminal) = TerminalScreens.dashboard()
        val area = transfer(main, terminal).mFragment[1] as TerminalTransferAreaFragment
        // The count must have loaded before pressing OK, so the empty-start toast comes from the
        // check and not from a page still loading.
        TestSupport.waitUntil("transferable count") { area.mBinding.tmTrans.getmNumText()?.isNotEmpty() == true }
        area.mBinding.tvOk.performClick()
        toast("请输入划拨终端起始序列号ID")

        area.mBinding.etStart.setText("SN00010009")
        area.mBinding.etEnd.setText("SN00010010")
        area.mBinding.tvOk.performClick()
        val check = dialog()
        // The range from the start serial to the end serial counts two terminals here.
        assertTrue(message(check).contains("可划拨2台"))
        confirm(check)
        val to = top<TransferToFragment>(main)
        waitRow(to.mBinding.recyclerView, "3002").performClick()
        confirm()
        toast("成功划拨2台")
        assertEquals("3002", field("SN00010009", "ownerAgentNo"))
        assertEquals("3002", field("SN00010010", "ownerAgentNo"))
    }

    @Test
    fun transferLogListsBatchesAndExplainsFailures() {
        val (main, terminal) = TerminalScreens.dashboard()
        val log = transfer(main, terminal).mFragment[2] as TerminalTransferQueryFragment
        val list = log.mBinding.recyclerView
        // A logged batch row names the sub-partner it went to.
        assertTrue(texts(waitRow(list, "SN00020002")).contains("浦东合伙人"))
        search(log.mBinding.etQuery, "SN00010004")
        TestSupport.waitUntil("filtered log") { rows(list).size == 1 && texts(rows(list)[0]).contains("SN00010004") }
        // This view on the filtered row opens the dialog that explains why the transfer failed.
        rows(list)[0].findViewById<View>(R.id.tv_4).performClick()
        assertTrue(message(dialog()).contains("终端已绑定商户，不可划拨"))
    }

    private fun recall(main: SupportActivity, terminal: com.fenvetix.ytk.ui.home.terminal.TerminalFragment): TerminalTransferbackFragment {
        terminal.mBinding.tmTransferBack.performClick()
        return top(main)
    }

    @Test
    fun recallSelectedTerminalBringsItBack() {
        val (main, terminal) = TerminalScreens.dashboard()
        val selector = recall(main, terminal).mFragment[0] as TerminalTransferbackSelectorFragment
        waitRow(selector.mBinding.recyclerView, "SN00020001").performClick()
        selector.mBinding.btnOk.performClick()
        val check = dialog()
        assertTrue(message(check).contains("可回调1台"))
        confirm(check)
        toast("成功回调1台")
        // The recalled terminal belongs to the dashboard's agent again.
        assertEquals("A1001", field("SN00020001", "ownerAgentNo"))
    }

    @Test
    fun recallRangeBringsTheRangeBack() {
        val (main, terminal) = TerminalScreens.dashboard()
        val area = recall(main, terminal).mFragment[1] as TerminalTransferbackAreaFragment
        // The same start and end serial makes a range of one terminal.
        area.mBinding.etStart.setText("SN00020003")
        area.mBinding.etEnd.setText("SN00020003")
        area.mBinding.tvOk.performClick()
        val check = dialog()
        assertTrue(message(check).contains("可回调1台"))
        confirm(check)
        toast("成功回调1台")
        assertEquals("A1001", field("SN00020003", "ownerAgentNo"))
    }

    private fun reward(main: SupportActivity, terminal: com.fenvetix.ytk.ui.home.terminal.TerminalFragment): RewardModeFragment {
        terminal.mBinding.tmReward.performClick()
        return top(main)
    }

    /** Ticks 返商户 in the reward-mode dialog and confirms it. */
    private fun chooseMerchantReward() {
        // The reward choice is a dialog whose custom view holds the checkbox and its own OK
        // button.
        val view = dialog().view
        view.findViewById<CheckBox>(R.id.cb_merchant).performClick()
        view.findViewById<View>(R.id.tv_ok).performClick()
        TestSupport.idle()
    }

    @Test
    fun rewardModeForSelectedTerminal() {
        val (main, terminal) = TerminalScreens.dashboard()
        val selector = reward(main, terminal).mFragment[0] as RewardSelectorFragment
        // The number of changes left is read from the store first, so the dialog text can be
        // checked against it.
        val left = synchronized(store) { Store.num(store.agent("A1001"), "rewardChangesLeft").toInt() }
        waitRow(selector.mBinding.recyclerView, "SN00010001").performClick()
        selector.mBinding.btnOk.performClick()
        // The check dialog states how many changes are left this month.
        assertTrue(message(dialog()).contains("本月还可修改${left}次"))
        chooseMerchantReward()
        // The result dialog gives how many terminals were set.
        assertTrue(message(dialog()).contains("成功设置1台"))
        assertEquals("TO_MERCHANT", field("SN00010001", "rewardMode"))
    }

    @Test
    fun rewardModeForRangeAndItsLog() {
        val (main, terminal) = TerminalScreens.dashboard()
        val page = reward(main, terminal)
        val area = page.mFragment[1] as RewardAreaFragment
        area.mBinding.etStart.setText("SN00010003")
        area.mBinding.etEnd.setText("SN00010004")
        area.mBinding.tvOk.performClick()
        assertTrue(message(dialog()).contains("共2台,可变更2台"))
        chooseMerchantReward()
        assertTrue(message(dialog()).contains("成功设置2台"))
        assertEquals("TO_MERCHANT", field("SN00010003", "rewardMode"))
        assertEquals("TO_MERCHANT", field("SN00010004", "rewardMode"))

        // The result dialog is closed before moving to the log page.
        confirm()
        val log = page.mFragment[2] as RewardQueryFragment
        page.mBinding.vPager.currentItem = 2
        // Switching to the log page does not reload it, so a refresh is started with no delay to
        // fetch the new entry.
        log.mBinding.swipeLayout.autoRefresh(0)
        waitRow(log.mBinding.recyclerView, "SN00010004")
    }

    private fun esim(main: SupportActivity, terminal: com.fenvetix.ytk.ui.home.terminal.TerminalFragment): TerminalFeeFragment {
        // The eSIM tile shows only after the settings load, so its visibility is awaited before
        // clicking.
        TestSupport.waitUntil("eSIM tile") { terminal.mBinding.tmEsim.visibility == View.VISIBLE }
        terminal.mBinding.tmEsim.performClick()
        return top(main)
    }

    /** Picks 激活后90天 and 36元 on the eSIM setting screen and submits. */
    private fun setEsimFee(main: SupportActivity) {
        val setting = top<TerminalEsimSettingFragment>(main)
        // Both choices are rows in separate lists, found by their labels and clicked.
        waitRow(setting.mBinding.rvSelectorEsimTime, "激活后90天").performClick()
        waitRow(setting.mBinding.rvSelectorEsimAmount, "36元").performClick()
        setting.mBinding.tvOk.performClick()
        // Confirms the dialog that follows the submit.
        confirm()
    }

    @Test
    fun esimFeeForSelectedTerminal() {
        val (main, terminal) = TerminalScreens.dashboard()
        val selector = esim(main, terminal).mFragment[0] as TerminalFeeSelectorFragment
        waitRow(selector.mBinding.recyclerView, "SN00010006").performClick()
        selector.mBinding.btnOk.performClick()
        val check = dialog()
        assertTrue(message(check).contains("可修改1台"))
        confirm(check)
        setEsimFee(main)
        // The store keeps both values as strings.
        assertEquals("90", field("SN00010006", "esimPayTime"))
        assertEquals("36", field("SN00010006", "esimPayAmount"))
        // After setting, the fee screen that holds the tabs is back on top.
        top<TerminalFeeFragment>(main)
    }

    @Test
    fun esimFeeForRangeAndItsLog() {
        val (main, terminal) = TerminalScreens.dashboard()
        val page = esim(main, terminal)
        val area = page.mFragment[1] as TerminalFeeAreaFragment
        area.mBinding.etStart.setText("SN00010011")
        area.mBinding.etEnd.setText("SN00010012")
        area.mBinding.tvOk.performClick()
        // Confirms the range check dialog before the setting screen opens.
        confirm()
        setEsimFee(main)
        assertEquals("36", field("SN00010011", "esimPayAmount"))
        assertEquals("36", field("SN00010012", "esimPayAmount"))

        top<TerminalFeeFragment>(main)
        val log = page.mFragment[2] as TerminalFeeQueryFragment
        page.mBinding.vPager.currentItem = 2
        log.mBinding.swipeLayout.autoRefresh(0)
        waitRow(log.mBinding.recyclerView, "SN00010012")
    }

    @Test
    fun terminalFeeForSelectedTerminal() {
        val (main, terminal) = TerminalScreens.dashboard()
        terminal.mBinding.tmFee.performClick()
        // The fee tile opens the same tabbed TerminalFeeFragment as the eSIM tile, here for the
        // fee itself.
        val selector = top<TerminalFeeFragment>(main).mFragment[0] as TerminalFeeSelectorFragment
        waitRow(selector.mBinding.recyclerView, "SN00010005").performClick()
        selector.mBinding.btnOk.performClick()
        confirm()
        val setting = top<TerminalFeeSettingFragment>(main)
        // one terminal: its current fee comes preselected
        TestSupport.waitUntil("current fee preselected") { setting.mList.any { it.selected } }
        val fee = waitRow(setting.mBinding.recyclerView, "标准费率")
        assertTrue(fee.findViewById<CheckBox>(R.id.cb).isChecked)
        assertEquals(listOf("借记卡 0.5%", "贷记卡 0.6%", "扫码 0.38%", "借记卡封顶 20元", "扫码D0 0.5元/笔"),
            listOf(R.id.tv_fee_debit, R.id.tv_credit, R.id.tv_scan, R.id.tv_debit, R.id.tv_d0).map { fee.findViewById<TextView>(it).text.toString() })
        // the reward modes load, and the one picked goes with the fee
        TestSupport.waitUntil("reward modes") { setting.mRewardList.isNotEmpty() }
        row(setting.mBinding.rvSelectorReward, "返给商户").performClick()
        setting.mBinding.tvOk.performClick()
        confirm()
        top<TerminalFeeFragment>(main)
        val logged = synchronized(store) {
            store.find("feeLogs") { Store.str(it, "posSn") == "SN00010005" && Store.str(it, "typeTrans") == "FEE" }
        }
        // Exactly one fee log was written for this terminal, so the submit was sent once.
        assertEquals(1, logged.size)
        // The reward mode picked with the fee was saved on the terminal.
        assertEquals("TO_MERCHANT", field("SN00010005", "rewardMode"))
    }

    @Test
    fun aRestoredFeeScreenHandsASettingResultToItsShownPage() {
        val (main, terminal) = TerminalScreens.dashboard()
        terminal.mBinding.tmFee.performClick()
        top<TerminalFeeFragment>(main)
        // The activity is re-created while the fee screen is on top.
        TestSupport.main.recreate()
        val fee = top<TerminalFeeFragment>(TestSupport.main.get())
        // The restored screen must have its three pages again and a laid-out pager.
        TestSupport.waitUntil("fee pages") { fee.mFragment.size == 3 && fee.mBinding.vPager.childCount > 0 }
        // single() fails if the restored child fragment manager holds no selector or more than
        // one.
        val selector = fee.childFragmentManager.fragments.filterIsInstance<TerminalFeeSelectorFragment>().single()
        // Waits for the first load to end, so a refresh seen afterwards can only come from the
        // result.
        TestSupport.waitUntil("first load") { selector.mBinding.swipeLayout.state == RefreshState.None }
        // A successful result is handed to the restored screen directly, as a finished setting
        // screen would hand it.
        fee.onFragmentResult(10, Activity.RESULT_OK, null)
        // the page the pager shows reloads its list
        assertTrue(selector.mBinding.swipeLayout.state != RefreshState.None)
    }

    @Test
    fun statisticsBySubPartnerAndMonth() {
        val (main, terminal) = TerminalScreens.dashboard()
        TestSupport.waitUntil("counts") { terminal.mViewModel?.posBillUpdateBean != null }
        terminal.mBinding.tvDetail.performClick()
        val stats = top<TerminalStatisticsFragment>(main)
        // The statistics list shows the sub-partner by name; its binding is nullable here, hence
        // the !!.
        val sub = waitRow(stats.mBinding!!.recyclerView, "浦东合伙人")
        sub.performClick()
        val proxy = top<TerminalSubProxyFragment>(main)
        TestSupport.waitUntil("sub-partner figures") { proxy.mBinding.tvAgentNo.text.toString() == "3001" }
        // The sub-partner's total must match the number of terminals it owns in the store.
        assertEquals(own("3001").size.toString(), proxy.mBinding.tmAll.getmNumText())
        // The month row lists a count of one for this sub-partner.
        assertTrue(texts(waitRow(proxy.mBinding.recyclerView, "2026-05")).contains("1"))
    }
}
