/*
 * Robolectric tests that log in against the stub server, open the personal tab (or its DS variant)
 * and drive the screens reached from it by clicking bound views. Each test then checks what the UI
 * shows and, where something is saved, what the stub server's store recorded. The private helpers
 * at the bottom do the shared steps: me() logs in and waits for the profile, top() waits for a
 * given fragment to be resumed on top, clickDialog() presses a button on a matching
 * MaterialDialog, and backToLogin() catches the relaunch of the login activity and builds it.
 * Tests that change shared state (the custom URL, the update config) put it back in a finally
 * block.
 */
package com.fenvetix.ytk.personal

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.TestSupport.idle
import com.fenvetix.ytk.TestSupport.screenText
import com.fenvetix.ytk.TestSupport.server
import com.fenvetix.ytk.TestSupport.waitUntil
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.dialog.InputConfirmDialog
import com.fenvetix.ytk.ui.DSMainFragment
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.ui.login.PwdFragment
import com.fenvetix.ytk.ui.login.WelcomeActivity
import com.fenvetix.ytk.ui.personal.AboutUsFragment
import com.fenvetix.ytk.ui.personal.AccountFragment
import com.fenvetix.ytk.ui.personal.DSPersonalFragment
import com.fenvetix.ytk.ui.personal.DSPersonalInfoFragment
import com.fenvetix.ytk.ui.personal.FeedbackFragment
import com.fenvetix.ytk.ui.personal.PersonalFragment
import com.fenvetix.ytk.ui.personal.PersonalInfoFragment
import com.fenvetix.ytk.ui.personal.ResetPwdFragment
import com.fenvetix.ytk.ui.personal.safe.LogoffCheckFragment
import com.fenvetix.ytk.ui.personal.safe.LogoffFragment
import com.fenvetix.ytk.ui.personal.safe.LogoffSuccessFragment
import com.fenvetix.ytk.ui.personal.safe.PermissionDetailsFragment
import com.fenvetix.ytk.ui.personal.safe.PermissionSettingFragment
import com.fenvetix.ytk.ui.personal.safe.SafeSettingFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.CommonPermissionDialog
import app.util.UserSession
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.io.File

/**
 * The Me tab and its settings, from the login screen on. Accounts P5001/P5004 (13600000005), P5002
 * (13600000006, password change) and P5003 (13600000007, deletion) are this area's seed accounts.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalTest {

    @After
    fun end() = TestSupport.end()

    @Test
    fun meTabShowsProfileBadgeCardStateAndServerMenus() {
        val (main, me) = me()
        val b = me.mBinding
        // The badge is identified by the resource its drawable was created from, read through the
        // Robolectric shadow, because Drawable instances cannot be compared by value; the wait
        // retries until the icon has switched.
        waitUntil("unread badge") { b.ivMsg.drawable?.let { shadowOf(it).createdFromResId } == R.mipmap.icon_message_read }
        assertEquals("去绑定>", b.tvBankBind.text.toString())
        assertTrue(b.tvCache.text.isNotEmpty())
        // two shown menus in front of the fixed trailing view; the hidden one is left out
        waitUntil("menus") { b.llContainer.childCount == 3 }
        // Only the first two children are read; the last child of the container is the fixed view
        // that follows the menus.
        val titles = (0 until 2).map { b.llContainer.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf("资料下载", "推广小程序"), titles)

        b.llContainer.getChildAt(0).performClick()
        // top() waits for the pushed WebFragment, and url() reads the address it was given in its
        // arguments.
        assertEquals("https://activity.example/data_download", url(top<WebFragment>(main)))
        main.onBackPressed()
        // Lets the pop finish before the next click, so that click goes to the Me tab and not to
        // the page being closed.
        idle()
        // the mini-program entry needs WeChat, which is not installed here
        b.llContainer.getChildAt(1).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dsMeTabOpensTheDsPersonalInfo() {
        val main = TestSupport.loginToMain("13600000005", "P5004", "pers5004")
        waitUntil("DS main screen") { main.topFragment is DSMainFragment }
        main.findViewById<View>(R.id.rb_tab_personal).performClick()
        idle()
        // The DS main screen hosts its own personal fragment, so it is looked up among the DS main
        // fragment's child fragments rather than MainFragment's.
        val me = (main.topFragment as DSMainFragment).childFragmentManager.fragments.first { it is DSPersonalFragment } as DSPersonalFragment
        waitUntil("DS profile") { me.mViewModel?.userInfo?.agentNo == "P5004" }
        me.mBinding.rlPersonal.performClick()
        val info = top<DSPersonalInfoFragment>(main)
        waitUntil("DS info") { info.mViewModel?.personalDetailBean?.agentNo == "P5004" }
        // The detail screen shows the phone number masked; screenText collects the texts of the
        // whole view tree.
        assertTrue(screenText(info.requireView()).contains("136****0005"))
        main.onBackPressed()
        // the DS wallet shows the total income as Me does, with its decimals
        me.mBinding.rlBalance.performClick()
        val wallet = top<AccountFragment>(main)
        // The wallet total is read from the number view inside the all-income tile and is expected
        // with two decimals.
        assertEquals("12.50", wallet.mBinding.tmAll.findViewById<TextView>(R.id.tv_num).text.toString())
    }

    @Test
    fun pushSwitchIsSentToTheServer() {
        val (_, me) = me()
        val sw = me.mBinding.swPush
        // The wait below reads this object again, so it only passes if the store updates this same
        // object in place.
        val switches = server.store.agent("P5001").getAsJsonObject("switches")
        // The expected value is the opposite of the current state, so the test holds whichever way
        // the account's push switch starts.
        val wanted = !sw.isChecked
        sw.performClick()
        // Waiting for isEnabled as well means the switch has come back after the request, not only
        // that the store changed.
        waitUntil("switch saved") { sw.isEnabled && switches.get("PUSH_MESSAGE").asBoolean == wanted }
        // The session copy of the user must follow the server's value.
        assertEquals(wanted, UserSession.userInfo.pushStatus)
    }

    @Test
    fun personalInfoEditsTheRemarkUpToTwentyCharacters() {
        val (main, me) = me()
        me.mBinding.rlPersonal.performClick()
        val info = top<PersonalInfoFragment>(main)
        waitUntil("remark") { info.mBinding.tvRemark.text.toString() == "我的备注" }

        // Twenty-one characters (ten, ten, then one more), one over the limit of twenty that the
        // toast names.
        remark(main, info, "一二三四五六七八九十一二三四五六七八九十一")
        assertEquals("最多可输入20个中文字", ShadowToast.getTextOfLatestToast())
        // The stored remark is unchanged, so the over-long text was refused before anything was
        // sent.
        assertEquals("我的备注", Store.str(server.store.agent("P5001"), "remark"))

        remark(main, info, "新的备注")
        waitUntil("remark saved") { Store.str(server.store.agent("P5001"), "remark") == "新的备注" }
        waitUntil("remark shown") { info.mBinding.tvRemark.text.toString() == "新的备注" }
    }

    @Test
    fun changedPasswordIsTheOneThatLogsInNext() {
        // A seed account of its own, so changing its password cannot affect the logins of other
        // tests.
        val (main, me) = me("13600000006", "P5002", "pers5002")
        me.mBinding.llReset.performClick()
        val reset = top<ResetPwdFragment>(main)
        reset.mBinding.etPwd.setText("pers5002")
        reset.mBinding.etPwdNew.setText("newpw5002")
        reset.mBinding.etPwdConfirm.setText("newpw5002")
        reset.mBinding.tvModify.performClick()
        clickDialog("修改密码成功", WhichButton.POSITIVE)
        // The stub server now holds the new password for this account.
        assertEquals("newpw5002", Store.str(server.store.agent("P5002"), "password"))

        // A successful change sends the user back to the login screen; backToLogin builds that
        // activity from the intent.
        val welcome = backToLogin(main)
        TestSupport.enterPassword(welcome, "13600000006", "P5002", "pers5002")
        // Logging in with the old password must fail with the wrong-credentials toast.
        waitUntil("old password refused") { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        val pwd = welcome.topFragment as PwdFragment
        // The password screen is still on top after the refusal, so only the password field is
        // replaced before pressing next.
        pwd.requireView().findViewById<TextView>(R.id.et_pwd).text = "newpw5002"
        pwd.requireView().findViewById<View>(R.id.tv_next).performClick()
        // Success is judged by the login activity starting MainActivity.
        waitUntil("MainActivity started") {
            shadowOf(welcome).nextStartedActivity?.component?.className == MainActivity::class.java.name
        }
    }

    @Test
    fun changePasswordRules() {
        val (main, me) = me()
        me.mBinding.llReset.performClick()
        val reset = top<ResetPwdFragment>(main)
        // Each case is the old password, the new and confirmed passwords, and the toast expected:
        // a mismatch, a too-simple password and a wrong old password.
        val cases = listOf(
            Triple("pers5001", "abcdefgh" to "abcdefgi", "两次密码不一致"),
            Triple("pers5001", "123456" to "123456", "密码太简单了,请重新设置"),
            Triple("wrong-old", "newpw5001" to "newpw5001", "原密码错误"),
        )
        for ((old, pwds, message) in cases) {
            reset.mBinding.etPwd.setText(old)
            reset.mBinding.etPwdNew.setText(pwds.first)
            reset.mBinding.etPwdConfirm.setText(pwds.second)
            reset.mBinding.tvModify.performClick()
            waitUntil(message) { ShadowToast.getTextOfLatestToast() == message }
            // Clearing the latest toast means the next case cannot pass on a toast left over from
            // this one.
            ShadowToast.reset()
        }
        // None of the refused attempts changed the stored password.
        assertEquals("pers5001", Store.str(server.store.agent("P5001"), "password"))
    }

    @Test
    fun feedbackIsSentWithTheRealPhone() {
        val (main, me) = me()
        me.mBinding.llFeedback.performClick()
        val feedback = top<FeedbackFragment>(main)
        // The contact field comes prefilled with the masked phone number.
        assertEquals("136****0005", feedback.mBinding.etPhone.text.toString())
        feedback.mBinding.etFeedback.setText("太短的意见")
        feedback.mBinding.btnConfirm.performClick()
        // Five characters are below the ten-character minimum named in the toast.
        assertEquals("意见填写范围10-500中文字", ShadowToast.getTextOfLatestToast())

        // Nineteen characters, inside the 10–500 range, so this text is accepted.
        feedback.mBinding.etFeedback.setText("个人中心的缓存清理按钮希望能再醒目一些")
        feedback.mBinding.btnConfirm.performClick()
        clickDialog("感谢您的反馈", WhichButton.POSITIVE)
        val sent = server.store.find("feedbacks") { Store.str(it, "agentNo") == "P5001" }
        // Although the screen showed the number masked, the feedback stored for this agent carries
        // the full number; the last one is taken in case the agent has several.
        assertEquals("13600000005", Store.str(sent.last(), "phoneNo"))
        // Confirming the thank-you dialog returns to the main screen.
        waitUntil("back on Me") { main.topFragment is MainFragment }
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensTheAgreement() {
        val (main, me) = me()
        me.mBinding.llAboutUs.performClick()
        val about = top<AboutUsFragment>(main)
        assertEquals("版本:1.1.6", about.mBinding.tvVersion.text.toString())
        about.mBinding.tvAgreement.performClick()
        // The agreement opens in a WebFragment whose address ends with the service protocol page.
        assertTrue(url(top<WebFragment>(main)).endsWith("service_protocol.html"))
    }

    @Test
    fun permissionExplanationsLeadToTheSystemSettings() {
        val (main, me) = me()
        me.mBinding.llSafe.performClick()
        top<SafeSettingFragment>(main).mBinding.cdPermission.performClick()
        top<PermissionSettingFragment>(main).mBinding.cdCamera.performClick()
        val details = top<PermissionDetailsFragment>(main)
        assertEquals("为什么要获取我的相机？", details.mBinding.tvQuestion.text.toString())
        details.mBinding.tvSetting.performClick()
        // The settings button starts the system screen for this app's details, seen as the next
        // activity the shadow recorded.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun deletedAccountCannotLogInAgain() {
        // A seed account of its own, because this test deletes it.
        val (main, me) = me("13600000007", "P5003", "pers5003")
        me.mBinding.llSafe.performClick()
        top<SafeSettingFragment>(main).mBinding.cdLogoff.performClick()
        top<LogoffFragment>(main).mBinding.tvCheck.performClick()
        val check = top<LogoffCheckFragment>(main)
        // The check screen prefills the account's full phone number; only the password is typed.
        assertEquals("13600000007", check.mBinding.etPhone.text.toString())
        check.mBinding.etPwd.setText("pers5003")
        check.mBinding.tvNext.performClick()
        clickDialog("账户注销后", WhichButton.POSITIVE)
        val done = top<LogoffSuccessFragment>(main)
        // The stub server has marked the account deleted.
        assertTrue(Store.bool(server.store.agent("P5003"), "deleted"))
        done.mBinding.tvLogin.performClick()

        val welcome = backToLogin(main)
        val login = welcome.topFragment as com.fenvetix.ytk.ui.login.LoginFragment
        login.requireView().findViewById<TextView>(R.id.et_phone).text = "13600000007"
        // The agreement box must be ticked, or the login button does not go on.
        login.requireView().findViewById<android.widget.CheckBox>(R.id.cb_agreement).isChecked = true
        login.requireView().findViewById<View>(R.id.btn_login).performClick()
        // A deleted account has no partner to choose, so the login stops at a dialog saying so.
        waitUntil("no account left") {
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let {
                it.isShowing && screenText(it.window!!.decorView).contains("该账户没有可选择的合作方")
            } == true
        }
    }

    @Test
    fun dataDownloadAndCustomLinkOpenTheirPages() {
        val (main, me) = me()
        me.mBinding.llData.performClick()
        // The data entry opens the current server's web path followed by the page name.
        assertEquals(ApiService.API_SERVER_URL.webPath + "data_download", url(top<WebFragment>(main)))
        main.onBackPressed()
        idle()
        // the custom link is the one entered in the environment switch
        ApiService.API_SERVER_URL.customUrl = "https://custom.example/page.html"
        try {
            me.mBinding.llMore.performClick()
            val custom = top<WebFragment>(main)
            // The custom page gets its title through the "key_web_title" argument.
            assertEquals("自定义链接", custom.requireArguments().getString("key_web_title"))
            assertEquals("https://custom.example/page.html", url(custom))
        } finally {
            ApiService.API_SERVER_URL.customUrl = ""
        }
    }

    @Test
    fun clearCacheAsksForStorageThenEmptiesTheCache() {
        val (main, me) = me()
        // an empty cache reads 0.00KB after a pull to refresh; then storage access is explained first
        // (the screen's own loads may still write to the cache, so it is emptied again until the size reads empty)
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // Each poll either finds the size label reading 0.00KB or deletes everything in the cache
        // directory, starts a pull to refresh and returns false so the wait tries again.
        waitUntil("empty cache") {
            me.mBinding.tvCache.text.toString() == "0.00KB" || run {
                cache.listFiles()?.forEach { it.deleteRecursively() }
                me.mBinding.swipeLayout.autoRefresh()
                false
            }
        }
        me.mBinding.llCache.performClick()
        // The permission explanation is a dialog fragment found by its tag; its view must exist
        // before its widgets can be read.
        waitUntil("permission explanation") { main.supportFragmentManager.findFragmentByTag("CommonPermissionDialog")?.view != null }
        val explain = main.supportFragmentManager.findFragmentByTag("CommonPermissionDialog") as CommonPermissionDialog
        assertEquals("相册/存储", explain.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // Permissions are granted before the explanation is confirmed, so confirming goes on to
        // the clear step instead of being refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 4096-byte file makes the cache size non-zero, so the clear has something to remove.
        File(cache, "pictures.tmp").writeBytes(ByteArray(4096))
        explain.requireView().findViewById<View>(R.id.tv_ok).performClick()
        idle()
        // The size label was refreshed and no longer reads empty.
        org.junit.Assert.assertNotEquals("0.00KB", me.mBinding.tvCache.text.toString())
        clickDialog("您确定要删除缓存数据吗", WhichButton.POSITIVE)
        // Confirming the delete dialog removed the file.
        assertFalse(File(cache, "pictures.tmp").exists())
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateCheckOffersTheNewerVersion() {
        val update = server.store.config().getAsJsonObject("update")
        // The update config is changed under the store's lock, as the store is shared with the
        // stub server; the finally block sets the version code back to 1.
        synchronized(server.store) { update.addProperty("versionCode", 117) }
        try {
            val (_, me) = me()
            // MainActivity's check at its start offers it first
            val offer = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
            waitUntil("update offer at start") { offer() != null }
            assertEquals("1.1.7", shadowOf(offer()).title.toString())
            // Dismissing the start-up offer makes offer() return null again, so the next wait can
            // only pass on the dialog the menu opens.
            offer()!!.dismiss()
            me.mBinding.llUpdate.performClick()
            waitUntil("update offer") { offer() != null }
            assertEquals("1.1.7", shadowOf(offer()).title.toString())
            assertEquals("修复已知问题", shadowOf(offer()).message.toString())
        } finally {
            synchronized(server.store) { update.addProperty("versionCode", 1) }
        }
    }

    @Test
    fun hotlineDialsTheServiceNumber() {
        val (main, me) = me()
        me.mBinding.llOnline.performClick()
        clickDialog("拨打客服电话", WhichButton.POSITIVE)
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The hotline menu starts a dial intent, not a call, carrying the service number as a tel:
        // URI.
        assertEquals("tel:55501", dial.dataString)
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToLogin() {
        val (main, me) = me()
        me.mBinding.llLogout.performClick()
        clickDialog("确定退出账号吗", WhichButton.POSITIVE)
        backToLogin(main)
        assertTrue(UserSession.userInfo.accessToken.isNullOrEmpty())
        // The token is cleared both in the in-memory session and in the persisted cache.
        assertTrue(CacheUtil.getInstance().getProperty("accessToken").isNullOrEmpty())
    }

    // ---- helpers ----

    /** Logs in and opens the Me tab, waiting for the profile. */
    private fun me(phone: String = "13600000005", agentNo: String = "P5001", password: String = "pers5001"): Pair<MainActivity, PersonalFragment> {
        // Any phone, agent number and password can be passed; the defaults are the seed account
        // this file uses most.
        val main = TestSupport.loginToMain(phone, agentNo, password)
        waitUntil("main screen") { main.topFragment is MainFragment }
        main.findViewById<View>(R.id.rb_tab_personal).performClick()
        idle()
        // The Me tab's fragment lives among MainFragment's child fragments, not in the activity's
        // own stack.
        val me = (main.topFragment as MainFragment).childFragmentManager.fragments.first { it is PersonalFragment } as PersonalFragment
        // The profile is loaded once the view model's user info has the expected agent number.
        waitUntil("profile") { me.mViewModel?.userInfo?.agentNo == agentNo }
        return main to me
    }

    private inline fun <reified T : Fragment> top(activity: SupportActivity): T {
        // The class name labels the wait; it passes only when the top fragment is of type T and
        // resumed, not merely added.
        waitUntil(T::class.java.simpleName) { (activity.topFragment as? T)?.isResumed == true }
        return activity.topFragment as T
    }

    /**
     * The address passed to the WebFragment under "keyWebUrl", or an empty string if that argument
     * is absent.
     */
    private fun url(web: WebFragment): String = web.requireArguments().getString("keyWebUrl", "")


    /**
     * Opens the remark dialog, types text into its content field and presses OK; the result is
     * checked by the caller.
     */
    private fun remark(main: MainActivity, info: PersonalInfoFragment, text: String) {
        info.mBinding.tvModifyRemark.performClick()
        // The dialog is found by its tag once its view has been created, because its widgets are
        // read from that view.
        waitUntil("remark dialog") { main.supportFragmentManager.findFragmentByTag("inputConfirmDialog")?.view != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("inputConfirmDialog") as InputConfirmDialog
        dialog.requireView().findViewById<TextView>(R.id.tv_content).text = text
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        idle()
    }

    /** Waits for the MaterialDialog whose text contains [text] and presses [which]. */
    private fun clickDialog(text: String, which: WhichButton) {
        var dialog: MaterialDialog? = null
        waitUntil("dialog \"$text\"") {
            // Among the shown MaterialDialogs, the last one that is showing and has a text
            // containing the given text is taken.
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull {
                it.isShowing && screenText(it.window!!.decorView).any { t -> t.contains(text) }
            }
            dialog != null
        }
        // getActionButton picks the positive, negative or neutral button as asked.
        dialog!!.getActionButton(which).performClick()
        idle()
    }

    /** Waits until the app sends the user back to the login screen and opens it there. */
    private fun backToLogin(main: MainActivity): WelcomeActivity {
        var started: Intent? = null
        waitUntil("login relaunched") {
            // Each read takes the next recorded started intent off the shadow's queue, so intents
            // started before the login relaunch are passed over.
            started = shadowOf(main).nextStartedActivity
            started?.component?.className == WelcomeActivity::class.java.name
        }
        // The relaunch must carry the "login" extra set to true.
        assertTrue(started!!.getBooleanExtra("login", false))
        // Robolectric does not start the recorded activity by itself, so WelcomeActivity is built
        // from that intent and set up here.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, started).setup().get()
        // The relaunched activity must land on the login fragment.
        waitUntil("login screen") { welcome.topFragment is com.fenvetix.ytk.ui.login.LoginFragment }
        return welcome
    }
}
