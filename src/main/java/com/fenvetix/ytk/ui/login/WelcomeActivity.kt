/*
 * Entry activity that copies stored tokens and the phone number from CacheUtil into UserSession
 * and chooses the welcome or login screen as its root fragment. It also hands clicks on the mode
 * label to EnvironmentClickListener. Back handling and onPause share isFinish: every path that
 * closes the activity through back sets it, and onPause then removes the anti-hijack notice.
 */
package com.fenvetix.ytk.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import app.util.UserSession
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.R
import com.fenvetix.ytk.ui.WelcomeFragment
import com.fenvetix.ytk.util.AntiHijackUtil
import com.velrorio.base.BaseActivity
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import kotlin.system.exitProcess
import me.yokeyword.fragmentation.SupportFragment

class WelcomeActivity : BaseActivity() {
    var animation: AlphaAnimation? = null

    /**
     * Set only by onBackPressedSupport and read in onPause.
     */
    private var isFinish = false

    override fun onBackPressedSupport() {
        val fg = supportFragmentManager
        // With more than one back-stack entry, back on the login screen closes the activity, while
        // other screens are popped. With one entry or none, the default back runs and then the
        // whole process is killed.
        if (fg.backStackEntryCount > 1) {
            if (topFragment is LoginFragment) {
                isFinish = true
                finish()
            } else {
                pop()
            }
        } else {
            isFinish = true
            super.onBackPressedSupport()
            exitProcess(0)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is handed to the top fragment, and all other items take the
        // default path.
        return if (item.itemId == android.R.id.home) {
            (topFragment as SupportFragment).onOptionsItemSelected(item)
        } else super.onOptionsItemSelected(item)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //去除launcher的重复启动
        val intent = intent
        // The early return skips the layout and all fragment setup for the duplicate instance.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // navigationBarColor and statusBarColor need API 21, so older devices keep the default
        // bars.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            //沉浸式代码，写在setContentView上方
            window.navigationBarColor = Color.TRANSPARENT
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        setContentView(R.layout.activity_welcome)

        UserSession.userInfo.accessToken = CacheUtil.getInstance().getProperty("accessToken")
        UserSession.userInfo.refreshToken = CacheUtil.getInstance().getProperty("refreshToken")
        UserSession.userInfo.telePhone = CacheUtil.getInstance().getProperty("telephone")
        // The remembered phone falls back to the stored telephone only when it is empty, so a
        // value already in the session is kept.
        if (TextUtils.isEmpty(UserSession.userInfo.remberPhone)) {
            UserSession.userInfo.remberPhone = UserSession.userInfo.telePhone
        }
        // An expiry time is restored only alongside a stored token; it defaults to 0L when none
        // was saved.
        if (!TextUtils.isEmpty(UserSession.userInfo.accessToken)) {
            val EXPIRETIME = CacheUtil.getInstance().getProperty("expireTime", 0L)
            UserSession.userInfo.expiresIn = EXPIRETIME
        }
        // A true "login" extra sends the user straight to LoginFragment, skipping WelcomeFragment.
        val mIsFirstStart = intent.getBooleanExtra("login", false)
        // After recreation the fragment manager restores its fragments itself, so loading a root
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            if (!mIsFirstStart) {
                loadRootFragment(R.id.wel_layout, WelcomeFragment())
            } else {
                loadRootFragment(R.id.wel_layout, LoginFragment())
            }
        }
        fragmentAnimator = DefaultHorizontalAnimator()
        // This must come after setContentView, because tv_mode is looked up in that layout.
        initEnvironment()
    }

    private fun initEnvironment() {
        val tvMode = findViewById<android.widget.TextView>(R.id.tv_mode)
        tvMode.setOnClickListener(EnvironmentClickListener(this, tvMode))
    }

    public override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The notice is removed only when leaving through back; plain backgrounding leaves it in
        // place.
        if (isFinish) {
            AntiHijackUtil.getInstance(this).removeNotify()
        }
    }

}
