/*
 * Hosts the app's single-activity fragment stack. On a fresh start it picks the root fragment from
 * the logged-in user's business codes, wires the environment label and starts an update check
 * against the current API server. Back presses either pop the stack or, at the root, need a second
 * press within two seconds to end the process. New intents, the home menu item and activity
 * results are passed on to the top fragment.
 */
package com.fenvetix.ytk

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.util.ToastUtil
import app.util.UserSession
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.ui.DSMainFragment
import com.fenvetix.ytk.ui.MainFragment
import com.velrorio.base.BaseActivity
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.tencent.bugly.beta.Beta
import com.xuexiang.xupdate.XUpdate
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.SupportFragment
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Clears the session's goLogin flag on every creation of this activity.
        UserSession.getInstance().goLogin = false

        initEnv()

        // A non-null saved state means the fragment manager restores the previous stack, so no
        // root fragment is loaded again.
        if (savedInstanceState != null) {
            // the fragment manager has restored the screens
        } else if (UserSession.getInstance().userInfoModel != null) {
            if (UserSession.getInstance().userInfoModel!!.businessCode != null && !UserSession.getInstance().userInfoModel!!.businessCode!!.isEmpty()) {
                // The version string "1.1.6" becomes 116, which is below 300. Whether
                // Beta.checkUpgrade runs therefore depends only on the user having more than one
                // business code.
                if (UserSession.getInstance().userInfoModel!!.businessCode!!.size > 1 && "1.1.6".replace(".", "").toInt() < 300) {
                    Beta.checkUpgrade()
                }
            }
            // A null business code list becomes an empty list, so it falls through to
            // MainFragment. Any list containing "DSBX" selects DSMainFragment.
            if (mutableListOf<String>().apply {
                        UserSession.getInstance().userInfoModel!!.businessCode?.let { addAll(it) }
                    }
                            .contains("DSBX")) {
                loadRootFragment(R.id.host_fragment, DSMainFragment())
            } else {
                loadRootFragment(R.id.host_fragment, MainFragment())
            }
        } else {
            loadRootFragment(R.id.host_fragment, MainFragment())
        }
        setFragmentAnimator(DefaultHorizontalAnimator())

        // The update URL is built from the API server selected at this point. A later environment
        // switch does not re-run this check.
        checkUpdate()

    }

    /**
     * 检查应用版本
     */
    private fun checkUpdate() {
        XUpdate.newBuild(this)
                .updateUrl(ApiService.API_SERVER_URL.tkApi + "htkuser/update/checkVersion")
                .isAutoMode(false)
                .promptThemeColor(getResources().getColor(R.color.blue_3a75f3))
                .promptTopResId(R.mipmap.pic_update_top)
                .supportBackgroundUpdate(false)
                .update()
    }

    private fun initEnv() {
        val tvMode = findViewById<android.widget.TextView>(R.id.tv_mode)
        tvMode.setOnClickListener(EnvModeClickListener(this, tvMode))
    }

    private var mLastTime: Long = 0
    /**
     * With more than one back-stack entry, the top fragment may veto the pop through canBack. At
     * the root, MainFragment gets the first chance to consume the press before the exit logic
     * runs.
     */
    override fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            if ((topFragment as BaseFragment<*, *>).canBack()) {
                pop()
            }
        } else {
            if (topFragment is MainFragment && (topFragment as MainFragment).onBack()) {
                return
            }
            val currentTime = System.currentTimeMillis()
            // Double-press exit: a press at t=0 shows the toast and records 0; a press at t=1500
            // exits because 1500 < 2000; a press at t=2500 instead shows the toast again and
            // restarts the window.
            if (currentTime - mLastTime < 2000) {
                exitProcess(0)
            } else {
                ToastUtil.show("再点一次退出")
                mLastTime = System.currentTimeMillis()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent() calls see this one rather than the
        // launch intent.
        setIntent(intent)
        // Only intents carrying "keyWebUrl" open a WebFragment. It is started for result from the
        // current top fragment with the intent's full extras bundle.
        if (intent?.hasExtra("keyWebUrl") == true) {
            WebFragment.Companion.startForResult(topFragment as SupportFragment, intent.extras!!)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home (up) button is handled entirely by the top fragment, and its return value
            // is what this activity reports.
            return (topFragment as SupportFragment).onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After the default handling, every result is also forwarded to the top fragment, whatever the
     * request code.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (topFragment as SupportFragment).onActivityResult(requestCode, resultCode, data)
    }
}
