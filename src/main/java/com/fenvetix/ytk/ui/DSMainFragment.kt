/*
 * Hosts two tabs, home and personal, and switches between them with show/hide so both stay alive.
 * It passes activity results to the visible tab and opens the environment picker from tvMode. On
 * start it schedules a delayed upgrade check that runs once.
 */
package com.fenvetix.ytk.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentDsMainBinding
import com.fenvetix.ytk.ui.home.DSHomeFragment
import com.fenvetix.ytk.ui.personal.DSPersonalFragment
import com.fenvetix.ytk.viewmodel.MainModel
import com.velrorio.base.BaseFragment
import com.tencent.bugly.beta.Beta
import app.util.UserSession
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator

class DSMainFragment : BaseFragment<FragmentDsMainBinding, MainModel>() {

    /**
     * The result goes to the visible tab. mFragments is filled in onViewCreated, so a call that
     * comes before then throws at !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val mCurrentFragment = mFragments[mCurrentIndex]
        mCurrentFragment!!.onActivityResult(requestCode, resultCode, data)
    }



    override fun needSetStatusHeight(): Boolean {
        return false
    }

    /**
     * Index into mFragments of the visible tab (0 home, 1 personal). The radio listener keeps it
     * in sync.
     */
    private var mCurrentIndex: Int = 0
    private var mFragments = arrayOfNulls<SupportFragment>(2)

    // Gives EnvironmentClickListener access to the protected binding
    internal val binding: FragmentDsMainBinding
        get() = mBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun doAfterAnim() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ds_main
    }

    override fun getVariableId(): Int {
        return BR.main
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragments[0] = DSHomeFragment()
        mFragments[1] = DSPersonalFragment()

        // Both tabs are added at once with index 0 shown and the other hidden. After that, tabs
        // are switched only with showHideFragment.
        loadMultipleRootFragment(R.id.host_fragment, 0, mFragments[0], mFragments[1])
        fragmentAnimator = DefaultHorizontalAnimator()
        mBinding.tvMode.setOnClickListener(EnvironmentClickListener(this))

        mBinding.radioTab.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rb_tab_home -> {
                    // Shows the chosen tab and hides the one recorded in mCurrentIndex. The index
                    // is updated afterwards, so the hide still targets the old tab.
                    showHideFragment(mFragments[0], mFragments[mCurrentIndex])
                    mCurrentIndex = 0
                }
                R.id.rb_tab_personal -> {
                    showHideFragment(mFragments[1], mFragments[mCurrentIndex])
                    mCurrentIndex = 1
                }
            }
        }

        //首次进app延迟2秒执行升级提示检测
        if (!UserSession.isLoggedIn) {
            // Runs 2000 ms later. isLoggedIn becomes true only if the fragment and activity are
            // still alive by then. Otherwise the check is tried again the next time the view is
            // created.
            mBinding.container.postDelayed({
                if (!isDetached && activity != null && !activity!!.isFinishing) {
                    Beta.checkUpgrade(false, false)
                    UserSession.isLoggedIn = true
                }
            }, 2000)
        }
    }
}
