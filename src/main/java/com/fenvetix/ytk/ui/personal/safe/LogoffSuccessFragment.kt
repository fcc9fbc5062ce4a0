/*
 * Final screen of account cancellation, and both of its actions lead to login. canBack returns
 * false, and both the toolbar home item and the tv_login button resolve the app router from
 * RouterUtil by RouterPaths.CLASS_APP and call goLogin. newInstance attaches no arguments, so the
 * screen carries no data from the caller.
 */
package com.fenvetix.ytk.ui.personal.safe

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentLogoffSuccessBinding
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment

import me.yokeyword.fragmentation.SupportFragment

class LogoffSuccessFragment : BaseFragment<FragmentLogoffSuccessBinding, CommonModel>() {
    companion object {
        fun newInstance(fragment: SupportFragment) {
            val targetFragment = LogoffSuccessFragment()
            fragment.start(targetFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_logoff_success
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun canBack(): Boolean {
        return false
    }

    override fun doAfterAnim() {
    }

    /**
     * Home, the toolbar up arrow, is consumed with true after routing to login; every other item
     * goes to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The cast requires the object registered under CLASS_APP to implement IAppRouter;
                // any other type throws ClassCastException.
                val router = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                router.goLogin()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("注销完成 ")
        // Same routing as the home item, so the button and the up arrow lead to the same place.
        mBinding.tvLogin.setOnClickListener {
            val router = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
            router.goLogin()
        }
    }
}
