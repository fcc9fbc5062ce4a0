/*
 * Shows a permission screen with three cards (camera, photo and position). Each card opens
 * PermissionDetailsFragment with a Bundle whose "permissionType" string names the chosen card. The
 * screen is pushed by the companion newInstance through SupportFragment.start, gets its click
 * handlers in doAfterAnim, and routes every click through onClick by view id.
 */
package com.fenvetix.ytk.ui.personal.safe

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentPermissionBinding
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment

import me.yokeyword.fragmentation.SupportFragment

class PermissionSettingFragment : BaseFragment<FragmentPermissionBinding, CommonModel>() {


    companion object {
        /**
         * Returns nothing: the new fragment is started from the given SupportFragment, and a null
         * bundle leaves it without arguments.
         */
        fun newInstance(
            supportFragment: SupportFragment,
            bundle: Bundle?
        ) {
            val fragment = PermissionSettingFragment()
            fragment.arguments = bundle
            supportFragment.start(fragment)
        }
    }

    override fun doAfterAnim() {
        mBinding.cdCamera.setOnClickListener(this)
        mBinding.cdPhoto.setOnClickListener(this)
        mBinding.cdPosition.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Any other id is ignored. Adding a card needs a matching listener in doAfterAnim and a
        // branch here with its own permissionType string.
        when (v!!.id) {
            R.id.cd_camera -> {
                val bundle = Bundle()
                bundle.putString("permissionType","camera")
                PermissionDetailsFragment.newInstance(this,bundle)
            }
            R.id.cd_photo -> {
                val bundle = Bundle()
                bundle.putString("permissionType","photo")
                PermissionDetailsFragment.newInstance(this,bundle)
            }
            R.id.cd_position -> {
                val bundle = Bundle()
                bundle.putString("permissionType","position")
                PermissionDetailsFragment.newInstance(this,bundle)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title is set once the view exists, through the base class helper.
        initToolBar("权限管理")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_permission
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }
}
