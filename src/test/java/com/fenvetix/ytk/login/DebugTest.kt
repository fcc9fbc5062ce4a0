package com.fenvetix.ytk.login

import app.util.UserSession
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.TestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DebugTest {
    @Test
    fun stored() {
        val token = TestSupport.server.store.issue("A1001")
        val cache = CacheUtil.getInstance()
        cache.setProperty("agreement", true)
        cache.setProperty("accessToken", token.access)
        cache.setProperty("refreshToken", token.refresh)
        cache.setProperty("expireTime", token.accessExpires)
        val c = org.robolectric.Robolectric.buildActivity(com.fenvetix.ytk.ui.login.WelcomeActivity::class.java).setup()
        val wf0 = c.get().topFragment as com.fenvetix.ytk.ui.WelcomeFragment
        println("DBG0 anim=" + wf0.animation?.hasStarted() + "/" + wf0.animation?.hasEnded() + " dialog=" + ShadowDialog.getLatestDialog() + " cold=" + UserSession.userInfo.coldStartWithToken)
        c.get().finish()
        val welcome = TestSupport.launch()
        try { TestSupport.waitUntil("x", 8000) { false } } catch (e: AssertionError) {}
        println("DBG top=" + welcome.topFragment + " token=" + UserSession.userInfo.accessToken + " exp=" + UserSession.userInfo.expiresIn + " model=" + UserSession.userInfo.userInfoModel)
        println("DBG toast=" + ShadowToast.getTextOfLatestToast() + " dialog=" + ShadowDialog.getLatestDialog())
        val wf = welcome.topFragment as com.fenvetix.ytk.ui.WelcomeFragment
        println("DBG anim=" + wf.animation?.hasStarted() + "/" + wf.animation?.hasEnded() + " vis=" + (wf.mBinding as com.fenvetix.ytk.databinding.FragmentWelcomeBinding).llWelcome.visibility + " cold=" + UserSession.userInfo.coldStartWithToken + " agree=" + CacheUtil.getInstance().getProperty("agreement", false))
        try {
            val r = com.fenvetix.ytk.api.ApiClient.retrofit().getUserInfo().toBlocking().first()
            println("DBG direct=" + r.code() + " " + r.body() + " " + r.errorBody()?.string())
        } catch (e: Throwable) { println("DBG direct exc=" + e); e.printStackTrace(System.out) }
        println("DBG started=" + shadowOf(welcome).nextStartedActivity)
        println("DBG frags=" + welcome.supportFragmentManager.fragments)
        println("DBG screen=" + TestSupport.screenText(welcome.window.decorView))
    }
}
