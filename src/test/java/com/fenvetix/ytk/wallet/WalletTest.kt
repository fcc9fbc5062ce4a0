/*
 * Robolectric tests that drive the wallet screens through real clicks and check both the screen
 * and a stub server's JSON store: balances, withdrawal with its limits and tax-agreement step,
 * income lists, real-name verification with ID and card photos, and changing the settlement card.
 * Each test logs in through TestSupport, moves through the fragment stack by clicking views, and
 * polls with waitUntil until the page or text it expects appears. Tests that change an agent run
 * inside keeping, which puts that agent's records and the withdrawal list back afterwards, so
 * later tests start from the same data. Camera requests, dialogs and pickers are answered by the
 * helpers at the end.
 */
package com.fenvetix.ytk.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.TestSupport.idle
import com.fenvetix.ytk.TestSupport.screenText
import com.fenvetix.ytk.TestSupport.server
import com.fenvetix.ytk.TestSupport.waitUntil
import com.fenvetix.ytk.home.HomeScreens
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.ui.UploadBankFragment
import com.fenvetix.ytk.ui.WithdrawFragment
import com.fenvetix.ytk.ui.personal.AccountFragment
import com.fenvetix.ytk.ui.personal.BankBranchFragment
import com.fenvetix.ytk.ui.personal.BankFragment
import com.fenvetix.ytk.ui.personal.BankModifyFragment
import com.fenvetix.ytk.ui.personal.PersonalFragment
import com.fenvetix.ytk.ui.withdraw.IncomeDetailFragment
import com.fenvetix.ytk.ui.withdraw.IncomeFragment
import com.fenvetix.ytk.ui.withdraw.IncomeMonthFragment
import com.fenvetix.ytk.ui.withdraw.IncomeWaitingFragment
import com.google.gson.JsonObject
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /**
     * Runs TestSupport.end after every test, passing or failing.
     */
    @After
    fun end() = TestSupport.end()

    /**
     * Grants CAMERA to the application before each test, since the ID and card pages start the
     * camera page in several tests.
     */
    @Before
    fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    @Test
    fun balancesShowTheAccountOfEachTab() {
        val main = TestSupport.loginToMain()
        // rl_balance on the Me tab opens the balances page.
        val account = fromMe<AccountFragment>(main, R.id.rl_balance)
        val tpad = accountOf("A1001", "TPAD")
        // tvAll shows the store's TPAD balance as formatted by yuan, so this compares it with the
        // live store value rather than a fixed number.
        waitUntil("TPAD balance") { account.mBinding.tvAll.text.toString() == yuan(tpad["balance"].asString) }
        assertEquals(yuan(tpad["withdraw"].asString), account.mBinding.tvReady.text.toString())
        // the figures at the top follow the selected tab too, whichever account answers last
        waitUntil("both accounts") { account.mAccountBeanTPad != null && account.mAccountBeanCard != null }
        // tmAll holds the raw, unformatted balance string, so it is compared with the store's
        // value directly.
        assertEquals(tpad["balance"].asString, account.mBinding.tmAll.getmNumText())
        assertEquals(listOf("TPAD", "信用卡"), listOf(account.mBinding.tvSd, account.mBinding.tvBk).map { it.text.toString() })

        // Switching to the second tab must refill tvAll with the CREDIT_CARD account's balance.
        account.mBinding.tvBk.performClick()
        waitUntil("credit-card balance") { account.mBinding.tvAll.text.toString() == yuan(accountOf("A1001", "CREDIT_CARD")["balance"].asString) }
    }

    @Test
    fun withdrawWithoutBoundCardLeadsToRealName() {
        // A2001 has no bound card, so the withdraw button asks for one first.
        val main = TestSupport.loginToMain("13900000002", "A2001", "pass2001")
        val account = fromMe<AccountFragment>(main, R.id.rl_balance)
        account.mBinding.tmWithdraw.performClick()
        // The positive button of that prompt leads to the real-name page.
        clickDialog("您还未绑定银行卡", WhichButton.POSITIVE)
        waitUntil("IDFragment") { main.topFragment is IDFragment }
    }

    @Test
    fun withdrawLowersTheBalance() = keeping {
        val main = TestSupport.loginToMain()
        val account = fromMe<AccountFragment>(main, R.id.rl_balance)
        // Read before withdrawing; accountOf reads the live store, so the second read sees the new
        // balance.
        val before = accountOf("A1001", "TPAD")["balance"].asDouble
        val withdraw = openWithdraw(main, account)

        withdraw.mBinding.etWithdraw.setText("100")
        withdraw.mBinding.tvWithdraw.performClick()
        // Entering 100 must show a confirmation whose text contains the net amount 92.0.
        clickDialog("实际到账金额： ¥92.0", WhichButton.POSITIVE)

        waitUntil("back on the balances") { main.topFragment is AccountFragment }
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast())
        val after = accountOf("A1001", "TPAD")["balance"].asString
        // The store drops by the gross 100 entered, not by the 92.0 shown: a balance of 500 must
        // become 400.
        assertEquals(before - 100, after.toDouble(), 0.001)
        // The balances page must show the new value once it is back on top.
        waitUntil("refreshed balance") { account.mBinding.tvAll.text.toString() == yuan(after) }
    }

    @Test
    fun withdrawRejectsAmountsOutsideTheLimits() = keeping {
        val main = TestSupport.loginToMain()
        val withdraw = openWithdraw(main, fromMe(main, R.id.rl_balance))
        val b = withdraw.mBinding
        assertEquals(listOf("TPAD", "信用卡"), listOf(b.tvSd, b.tvBk).map { it.text.toString() })
        // 5 is under the minimum of 10, so only a toast appears and the page stays.
        b.etWithdraw.setText("5")
        b.tvWithdraw.performClick()
        assertEquals("单笔提现不得低于10元", ShadowToast.getTextOfLatestToast())
        // 60000 exceeds both the 50000 quota and the 20000 single cap; the toast expected is the
        // quota one.
        b.etWithdraw.setText("60000")
        b.tvWithdraw.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("日期内可提现额度为${AmountUtil.formatTosepara("50000")}元"))
        // 30000 fits the quota but exceeds the single cap of 20000.
        b.etWithdraw.setText("30000")
        b.tvWithdraw.performClick()
        assertEquals("单笔提现上限为20000.0元", ShadowToast.getTextOfLatestToast())

        // Within the limits but above the withdrawable amount: the server refuses it
        b.etWithdraw.setText("15000")
        b.tvWithdraw.performClick()
        // 15000 passes every check on the device, so the confirmation appears and the request
        // reaches the server.
        clickDialog("申请提现金额", WhichButton.POSITIVE)
        waitUntil("server refusal") { ShadowToast.getTextOfLatestToast() == "可提现余额不足" }
        // After the refusal the withdraw page stays on top.
        assertTrue(main.topFragment is WithdrawFragment)
    }

    @Test
    fun unsignedTaxAgreementOpensTheSigningPage() = keeping {
        // An INIT agreement with tips and a url; keeping removes it again after the test.
        server.store.agent("A1001").add("taxProtocol", JsonObject().apply {
            addProperty("signStatus", "INIT"); addProperty("signTips", "请先完成税务签约"); addProperty("url", "https://tax.example/sign")
        })
        val main = TestSupport.loginToMain()
        val withdraw = openWithdraw(main, fromMe(main, R.id.rl_balance))
        withdraw.mBinding.etWithdraw.setText("100")
        withdraw.mBinding.tvWithdraw.performClick()
        // The dialog shows the agreement's signTips, and its positive button opens the web page.
        clickDialog("请先完成税务签约", WhichButton.POSITIVE)
        waitUntil("signing page") { main.topFragment is WebFragment }
        // The web page gets the url stored in the agreement through its keyWebUrl argument.
        assertEquals("https://tax.example/sign", (main.topFragment as WebFragment).requireArguments().getString("keyWebUrl"))
    }

    @Test
    fun homeWithdrawOpensTheUnsignedTaxAgreement() {
        // P5001 has not signed it: its signing page opens
        val (main, home) = HomeScreens.home("13600000005", "P5001", "pers5001")
        // From the home page, no dialog appears first: the signing page opens directly.
        home.mBinding.tvWithdraw.performClick()
        waitUntil("signing page") { main.topFragment is WebFragment }
        assertEquals("https://tax.example/sign", (main.topFragment as WebFragment).requireArguments().getString("keyWebUrl"))
    }

    @Test
    fun anAgentWithoutATaxRecordWithdrawsFromHome() = keeping("A2001") {
        // no record of the agreement counts as signed: with its card bound, A2001 withdraws
        synchronized(server.store) {
            val agent = server.store.agent("A2001")
            // A deep copy, so A2001 and A1001 do not share one card object that later edits would
            // change for both.
            agent.add("bankCard", server.store.agent("A1001").get("bankCard").deepCopy())
            agent.addProperty("settleStatus", "已绑定")
        }
        val (main, home) = HomeScreens.home("13900000002", "A2001", "pass2001")
        home.mBinding.tvWithdraw.performClick()
        // With a bound card and no agreement record, the home withdraw button opens the balances
        // page.
        waitUntil("balances") { main.topFragment is AccountFragment }
        val withdraw = openWithdraw(main, main.topFragment as AccountFragment)
        withdraw.mBinding.etWithdraw.setText("25")
        withdraw.mBinding.tvWithdraw.performClick()
        clickDialog("实际到账金额", WhichButton.POSITIVE)
        waitUntil("withdrawal sent") { ShadowToast.getTextOfLatestToast() == "提现申请已提交" }
        // The test expects exactly 25.0 left in A2001's TPAD account after withdrawing 25.
        assertEquals(25.0, accountOf("A2001", "TPAD")["balance"].asDouble, 0.001)
    }

    @Test
    fun incomeListFiltersByTypeAndOpensTheDetail() {
        val main = TestSupport.loginToMain()
        val account = fromMe<AccountFragment>(main, R.id.rl_balance)
        account.mBinding.tmIncome.performClick()
        // The list is ready once it shows ten rows; until then topFragment may still be another
        // page.
        waitUntil("income list") { (main.topFragment as? IncomeFragment)?.let { TestSupport.rows(it).size == 10 } == true }
        val income = main.topFragment as IncomeFragment

        income.mBinding.llFilter.performClick()
        // Lets the filter panel lay out its rows before they are searched.
        idle()
        // Picks the filter row whose text contains the rebate type.
        rowsOf(income.mBinding.rvFilter).first { screenText(it).contains("返现") }.performClick()
        // three rebates this week; the one of twenty days ago is outside the date range
        waitUntil("rebates only") { TestSupport.rows(income).let { r -> r.size == 3 && r.all { screenText(it).contains("返现") } } }

        // Opens the first of the three rebate rows.
        TestSupport.rows(income)[0].performClick()
        waitUntil("income detail") { (main.topFragment as? IncomeDetailFragment)?.let { screenText(it.requireView()).contains("类型") } == true }
        val detail = screenText((main.topFragment as IncomeDetailFragment).requireView())
        // The collected screen text is the failure message, so a failed check shows what the
        // detail page held.
        assertTrue(detail.toString(), detail.containsAll(listOf("类型", "返现", "金额(元)", "80")))
    }

    @Test
    fun monthlyAndPendingListsShowTheirRows() {
        val main = TestSupport.loginToMain()
        val account = fromMe<AccountFragment>(main, R.id.rl_balance)
        account.mBinding.tmIncomeMonth.performClick()
        // The monthly list must show two rows, the first with the amount 1560 formatted and
        // prefixed with a plus sign.
        waitUntil("monthly list") { (main.topFragment as? IncomeMonthFragment)?.let { TestSupport.rows(it).size == 2 } == true }
        assertTrue(screenText(TestSupport.rows(main.topFragment as IncomeMonthFragment)[0]).contains("+" + AmountUtil.formatTosepara("1560")))
        (main.topFragment as BaseFragment<*, *>).pop()
        idle()

        account.mBinding.tmIncomeWaiting.performClick()
        // The pending list must also show two rows.
        waitUntil("pending list") { (main.topFragment as? IncomeWaitingFragment)?.let { TestSupport.rows(it).size == 2 } == true }
        assertTrue(screenText(TestSupport.rows(main.topFragment as IncomeWaitingFragment)[0]).contains("机具款扣款"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as a device does: a missing photo gives no bitmap
    fun realNameReadsTheIdPhotoAndGoesOnToTheCard() {
        val main = TestSupport.loginToMain("13900000002", "A2001", "pass2001")
        // For A2001, which has no card, the ll_bank row opens the real-name page straight away.
        val id = fromMe<IDFragment>(main, R.id.ll_bank)
        id.mBinding.tvNext.performClick()
        // Next with neither ID side taken is refused with a toast.
        assertEquals("身份证正反面不能为空", ShadowToast.getTextOfLatestToast())
        // the camera answers OK without a photo: a warning, and the front is not taken
        id.mBinding.ivId.performClick()
        clickDialog("请选择图片", WhichButton.POSITIVE)
        shoot(main, photo = false)
        assertEquals(id.mWarningText, ShadowToast.getTextOfLatestToast())
        // The front path stays empty, so a later Next would still be refused.
        assertEquals("", id.mPath)

        idPhotos(main, id)
        // Name and ID number are filled in from the front photo's reading, not typed by the test.
        assertEquals("李四", id.mBinding.etName.text.toString())
        assertEquals("440101198505055678", id.mBinding.etId.text.toString())
        id.mBinding.tvNext.performClick()
        waitUntil("card page") { main.topFragment is UploadBankFragment }
        // The name read from the ID is passed to the card page as bankAccountName.
        assertEquals("李四", (main.topFragment as UploadBankFragment).requireArguments().getString("bankAccountName"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as a device does: a missing photo gives no bitmap
    fun bindingTheSettlementCardCompletesRealName() {
        val main = TestSupport.loginToMain("13700000051", "W5001", "pass5001")
        // W5001 is not verified, so a dialog appears instead of a new page; expectTop = false
        // skips waiting for one.
        fromMe<BaseFragment<*, *>>(main, R.id.ll_bank, expectTop = false)
        clickDialog("该功能需要先认证", WhichButton.POSITIVE)
        waitUntil("IDFragment") { main.topFragment is IDFragment }
        idPhotos(main, main.topFragment as IDFragment)
        (main.topFragment as IDFragment).mBinding.tvNext.performClick()
        waitUntil("card page") { main.topFragment is UploadBankFragment }
        val upload = main.topFragment as UploadBankFragment

        upload.mBinding.ivBank.performClick()
        clickDialog("请选择图片", WhichButton.POSITIVE)
        shoot(main, photo = false)
        assertEquals(upload.mWarningText, ShadowToast.getTextOfLatestToast())
        // As on the ID page, a result without a photo leaves the card path empty.
        assertEquals("", upload.mBankPath)
        upload.mBinding.ivBank.performClick()
        clickDialog("请选择图片", WhichButton.POSITIVE)
        shoot(main)
        // The field groups digits with spaces, so these are stripped before comparing with the
        // number read.
        waitUntil("card number read") { upload.mBinding.etBankNo.text.toString().replace(" ", "") == "6217001234567890123" }
        upload.mBinding.tvCity.performClick()
        // Province index 1, city index 0 gives the text checked on the next line.
        pickCity(1, 0)
        assertEquals("上海市 上海市", upload.mBinding.tvCity.text.toString())
        upload.mBinding.tvBankBranch.performClick()
        // The branch page lists branches for the chosen city; the row containing the district name
        // is picked.
        pickBranch(main, "浦东")
        assertEquals("中国工商银行上海浦东支行", upload.mBinding.tvBankBranch.text.toString())

        upload.mBinding.tvNext.performClick()
        // Submitting must show the success dialog; its positive button returns to the main page.
        clickDialog("身份认证已通过", WhichButton.POSITIVE)
        waitUntil("back on the main page") { main.topFragment is MainFragment }
        // Verification must be stored on the agent: real-name status, settle status, card number
        // and the branch code of the picked branch.
        val agent = server.store.agent("W5001")
        assertEquals("SUCCESS", Store.str(agent, "realNameStatus"))
        assertEquals("已绑定", Store.str(agent, "settleStatus"))
        assertEquals("6217001234567890123", Store.str(agent.getAsJsonObject("bankCard"), "bankAccountNo"))
        assertEquals("102290000028", Store.str(agent.getAsJsonObject("bankCard"), "alliedBankCode"))
    }

    @Test
    fun changingTheBankCardSavesTheNewCard() = keeping {
        val main = TestSupport.loginToMain()
        val bank = fromMe<BankFragment>(main, R.id.ll_bank)
        // Modify is pressed only once the view model holds the current card.
        waitUntil("card loaded") { bank.mViewModel?.bankCardInfoBean != null }
        bank.mBinding.tvModify.performClick()
        waitUntil("modify page") { main.topFragment is BankModifyFragment }
        val modify = main.topFragment as BankModifyFragment

        val field = modify.mBinding.etBankNo
        // The field shows 6217 0098 7654 3210 987, grouped by fours.
        field.setText("6217009876543210987")
        // a backspace just after a grouping space takes the digit before it; the cursor stays there
        field.setSelection(5)
        // Removing the space at index 4 with the cursor at 5 drops the 7 before it, leaving
        // 621009876543210987, which regroups as shown with the cursor after 621.
        field.text!!.delete(4, 5)
        assertEquals("6210 0987 6543 2109 87", field.text.toString())
        assertEquals(3, field.selectionEnd)
        // Puts the full number back before the rest of the form is filled.
        field.setText("6217009876543210987")
        modify.mBinding.tvCity.performClick()
        pickCity(1, 0)
        modify.mBinding.tvBank.performClick()
        pickBranch(main, "建设银行")
        // another city drops the branch picked for the first
        modify.mBinding.tvCity.performClick()
        pickCity(0, 0)
        modify.mBinding.tvOk.performClick()
        // With the branch dropped by the city change, OK is refused with a toast until a branch is
        // picked again.
        assertEquals("请选择开户支行", ShadowToast.getTextOfLatestToast())
        modify.mBinding.tvCity.performClick()
        pickCity(1, 0)
        modify.mBinding.tvBank.performClick()
        pickBranch(main, "建设银行")
        modify.mBinding.tvOk.performClick()

        waitUntil("back on the card") { main.topFragment is BankFragment }
        assertEquals("结算卡已绑定", ShadowToast.getTextOfLatestToast())
        // The store now holds the new number and the bank of the picked branch.
        val card = server.store.agent("A1001").getAsJsonObject("bankCard")
        assertEquals("6217009876543210987", Store.str(card, "bankAccountNo"))
        assertEquals("中国建设银行", Store.str(card, "bankName"))
        // The card page must show the new number once it is back on top.
        waitUntil("new card shown") { screenText(bank.requireView()).any { it.contains("0987") } }
    }

    // ---- helpers ----

    /** Me tab, then [rowId]; returns the page it opened (or nothing is checked when [expectTop] is false). */
    @Suppress("UNCHECKED_CAST")
    private fun <T : BaseFragment<*, *>> fromMe(main: MainActivity, rowId: Int, expectTop: Boolean = true): T {
        // Opens the Me tab and idles so the PersonalFragment's view exists before it is searched.
        main.findViewById<View>(R.id.rb_tab_personal).performClick()
        idle()
        // The Me page is a child of MainFragment, not a stack entry, so it is found among
        // MainFragment's child fragments.
        val me = (main.topFragment as MainFragment).childFragmentManager.fragments.first { it is PersonalFragment } as PersonalFragment
        me.requireView().findViewById<View>(rowId).performClick()
        idle()
        // Returns the Me page itself, cast to T, when no new page is expected.
        if (!expectTop) return me as T
        // A page counts as opened only once it replaced MainFragment on top and its binding is set
        // up.
        waitUntil("page from Me") { main.topFragment !is MainFragment && (main.topFragment as BaseFragment<*, *>).isBindingInit }
        return main.topFragment as T
    }

    private fun openWithdraw(main: MainActivity, account: AccountFragment): WithdrawFragment {
        // Waits until the withdrawable figure is shown before pressing withdraw.
        waitUntil("balances") { account.mBinding.tvReady.text.isNotEmpty() }
        account.mBinding.tmWithdraw.performClick()
        // The withdraw page counts as ready only when its quota text is filled; the safe calls let
        // this poll while another page is on top.
        waitUntil("withdraw page") { (main.topFragment as? WithdrawFragment)?.mBinding?.tvQuota?.text?.isNotEmpty() == true }
        val withdraw = main.topFragment as WithdrawFragment
        // The available amount fills separately, so it is waited for too.
        waitUntil("available amount") { withdraw.mBinding.tvAvailable.text.isNotEmpty() }
        return withdraw
    }

    /** Runs [body] and puts [agentNo]'s accounts, card, settle status, tax agreement and withdrawals back afterwards. */
    private fun keeping(agentNo: String = "A1001", body: () -> Unit) {
        // agent is the live store object, so restoring into it changes what the server sees.
        val agent = server.store.agent(agentNo)
        // A deep copy, so the body's edits to nested objects do not reach the saved values.
        val saved = agent.deepCopy()
        // Only the count is kept: withdrawals added during the body are assumed to be at the end
        // of the list.
        val withdrawals = server.store.array("withdrawals").size()
        try {
            body()
        } finally {
            synchronized(server.store) {
                // Only these four keys are put back; a key missing from the copy is set to JSON
                // null rather than removed.
                for (k in listOf("accounts", "bankCard", "settleStatus", "taxProtocol")) agent.add(k, saved.get(k))
                val list = server.store.array("withdrawals")
                // Trims the list back to its earlier length, for example from 7 entries to 5 if
                // the body added two.
                while (list.size() > withdrawals) list.remove(list.size() - 1)
            }
        }
    }

    /**
     * Reads the account object for code from the live store, so each call sees the current
     * balance.
     */
    private fun accountOf(agentNo: String, code: String): JsonObject =
        server.store.agent(agentNo).getAsJsonObject("accounts").getAsJsonObject(code)

    /**
     * Gives the text the balance views show: the separator-formatted amount followed by the yuan
     * suffix.
     */
    private fun yuan(amount: String) = AmountUtil.formatTosepara(amount) + "元"

    /** Waits for the dialog whose text contains [text] and presses [which]. */
    private fun clickDialog(text: String, which: WhichButton) {
        var dialog: MaterialDialog? = null
        waitUntil("dialog \"$text\"") {
            // Only the latest dialog is checked, and only if it is a MaterialDialog still showing;
            // a newer dialog on top hides an older one.
            dialog = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf {
                // Matches when any text in the dialog's views contains text, so a part of a longer
                // message is enough.
                it.isShowing && screenText(it.window!!.decorView).any { t -> t.contains(text) }
            }
            dialog != null
        }
        // The button is pressed after the wait, then the looper idles so its effects are done
        // before the caller goes on.
        dialog!!.getActionButton(which).performClick()
        idle()
    }

    /** Both sides of the ID card through the camera stand-in; waits until the front has been read. */
    private fun idPhotos(main: MainActivity, id: IDFragment) {
        id.mBinding.ivId.performClick()
        clickDialog("请选择图片", WhichButton.POSITIVE)
        shoot(main)
        // The front is done once the ID number has been filled in from the reading.
        waitUntil("ID read") { id.mBinding.etId.text!!.isNotEmpty() }
        id.mBinding.ivIdBack.performClick()
        clickDialog("请选择图片", WhichButton.POSITIVE)
        shoot(main)
        // The back side has no reading to wait for, so its upload status text is checked instead.
        waitUntil("back side") { id.mBinding.tvIdBackStatus.text.toString() == "已上传" }
    }

    /** Answers the camera stand-in the page started: a photo at its output path (none unless [photo]), RESULT_OK with its extras. */
    private fun shoot(main: MainActivity, photo: Boolean = true) {
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil("camera") {
            // Polls until the page has started an activity for a result, then takes that request.
            request = shadowOf(main).nextStartedActivityForResult
            request != null
        }
        val intent = request!!.intent
        // The request must target the camera activity class the pages use.
        assertEquals("com.baidu.ocr.ui.camera.CameraActivity", intent.component!!.className)
        // The page passes the path it will read through the outputFilePath extra.
        val file = File(intent.getStringExtra("outputFilePath")!!)
        file.parentFile?.mkdirs()
        // With photo, a 120 by 80 RGB PNG is written there; without, any file left by an earlier
        // call is deleted so decoding finds nothing.
        if (photo) ImageIO.write(BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", file) else file.delete()
        // Answers RESULT_OK with a copy of the request's own extras, as the page reads them back
        // from the result.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, Intent().putExtras(intent))
        idle()
    }

    /** Picks the province at [province] and its city at [city] in the city picker. */
    private fun pickCity(province: Int, city: Int) {
        idle()
        // The picker is the latest dialog; its decor view is searched for the two number pickers.
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val pickers = ArrayList<NumberPicker>()
        fun walk(v: View) {
            // Depth-first walk, so the pickers are collected in view order: province first, then
            // city.
            if (v is NumberPicker) pickers.add(v) else if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        pickers[0].value = province
        // Setting value does not call the listener, so it is called by hand with old value 0,
        // letting the city column refill for the new province before it is set.
        shadowOf(pickers[0]).onValueChangeListener.onValueChange(pickers[0], 0, province)
        pickers[1].value = city
        val ok = RuntimeEnvironment.getApplication().getString(android.R.string.ok)
        // Finds the view showing the platform's OK string; if none is found the !! below throws.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == ok) v else
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        idle()
    }

    /** On the branch page: the row whose name contains [name]. */
    private fun pickBranch(main: MainActivity, name: String) {
        // Polls until the branch page is on top and a row containing name has appeared.
        waitUntil("branch $name") { (main.topFragment as? BankBranchFragment)?.let { f -> TestSupport.rows(f).any { screenText(it).any { t -> t.contains(name) } } } == true }
        // Clicks the first matching row; the branch page then returns the choice to the page that
        // opened it.
        TestSupport.rows(main.topFragment as BankBranchFragment).first { screenText(it).any { t -> t.contains(name) } }.performClick()
        idle()
    }

    /**
     * Rows of a list that is not a page's main list, such as the income filter.
     */
    private fun rowsOf(list: RecyclerView): List<View> = TestSupport.rows(list)
}
