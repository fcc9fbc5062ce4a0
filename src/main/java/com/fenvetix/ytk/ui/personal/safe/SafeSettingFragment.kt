/*
 * Shows a security settings screen whose two cards push either LogoffFragment or
 * PermissionSettingFragment. Both are started with a null bundle, so neither receives arguments.
 * Listeners are set in doAfterAnim and dispatched by view id in onClick, the same pattern as the
 * permission screen.
 */
package com.fenvetix.ytk.ui.personal.safe

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentSafeBinding
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment

import me.yokeyword.fragmentation.SupportFragment

class SafeSettingFragment : BaseFragment<FragmentSafeBinding, CommonModel>() {


    companion object {
        fun newInstance(
            supportFragment: SupportFragment,
            bundle: Bundle?
        ) {
            val fragment = SafeSettingFragment()
            fragment.arguments = bundle
            supportFragment.start(fragment)
        }
    }

    override fun doAfterAnim() {
        mBinding.cdLogoff.setOnClickListener(this)
        mBinding.cdPermission.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The view must not be null, since !! throws on null. Ids other than the two cards match
        // the empty else branch.
        when (v!!.id) {
            R.id.cd_logoff -> {
                LogoffFragment.newInstance(this,null)
            }
            R.id.cd_permission -> {
                PermissionSettingFragment.newInstance(this,null)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set after the base class has created the view, so the toolbar exists by
        // this point.
        initToolBar("安全管理")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_safe
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }
}
