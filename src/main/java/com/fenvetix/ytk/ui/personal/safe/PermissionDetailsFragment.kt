/*
 * Explains why the app asks for one permission and how to change it, picking the text from the
 * permissionType string in the arguments. The values "photo" and "camera" select the storage and
 * camera explanations. Any other value, including a missing key, falls through to the location
 * text. All three branches set the same title and four text views, and they share one settings
 * how-to. The settings button opens the app's permission page through XXPermissions. Callers must
 * pass a non-null bundle to newInstance, because onViewCreated dereferences arguments with !!.
 */
package com.fenvetix.ytk.ui.personal.safe

import android.os.Bundle
import android.view.View

import com.hjq.permissions.XXPermissions

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentPermissopnDetailsBinding
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment

import me.yokeyword.fragmentation.SupportFragment

class PermissionDetailsFragment : BaseFragment<FragmentPermissopnDetailsBinding, CommonModel>() {
    companion object {
        /**
         * The bundle should hold permissionType; it is attached unchanged as the fragment's
         * arguments.
         */
        fun newInstance(
            fragment: SupportFragment,
            bundle: Bundle?
        ) {
            val targetFragment = PermissionDetailsFragment()
            targetFragment.arguments = bundle
            fragment.start(targetFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_permissopn_details;
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun doAfterAnim() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kotlin == calls equals and is null-safe, so a null result just fails the test; for
        // example, "camera" skips this branch and matches the next one.
        if (arguments!!.getString("permissionType") == "photo") {
            // Storage branch: the text covers picking and uploading photos for adding merchants,
            // changing merchants and binding bank cards.
            initToolBar("相册/存储权限")
            mBinding.tvQuestion.text = "为什么要获取我的相册/手机存储？"
            mBinding.tvPermission.text =
                "为帮助您取用和上传手机中的照片、图片，以实现新增商户、商户变更以及银行卡绑定等操作，我们需要获取您的相册/手机存储权限。"
            mBinding.tvOperation.text = "如何进行权限设置？能否停止授权？"
            mBinding.tvPermissionOperation.text =
                "如果要开启或关闭权限授予，请按照以下步骤操作：\n" +
                        "\n" +
                        "1、打开手机设置\n" +
                        "\n" +
                        "2、在应用列表内找到应用\n" +
                        "\n" +
                        "3、点击进入，查看或修改权限设置"
        } else if (arguments!!.getString("permissionType") == "camera") {
            // Camera branch: the text covers direct shooting for uploads, real-name verification
            // and face recognition the user has authorised.
            initToolBar("相机权限")
            mBinding.tvQuestion.text = "为什么要获取我的相机？"
            mBinding.tvPermission.text =
                "为了您可以使用摄像头进行直接拍摄，并上传图片用于新增商户、商户变更、实名认证，以及其他您明确知悉的特定场景下经您授权的人脸识别，我们需要访问您的相机。"
            mBinding.tvOperation.text = "如何进行权限设置？能否停止授权？"
            mBinding.tvPermissionOperation.text =
                "如果要开启或关闭权限授予，请按照以下步骤操作：\n" +
                        "\n" +
                        "1、打开手机设置\n" +
                        "\n" +
                        "2、在应用列表内找到应用\n" +
                        "\n" +
                        "3、点击进入，查看或修改权限设置"
        } else {
            // Fallback branch: "location", an unknown value or a missing key all show the location
            // text about region-dependent onboarding limits and compliance.
            initToolBar("位置权限")
            mBinding.tvQuestion.text = "为什么要获取我的位置信息？"
            mBinding.tvPermission.text =
                "我们会根据您的位置信息为您提供更契合您需要的产品及服务，在您使用我们的新增商户服务时，由于不同地区有不同的进件限制，为保证合规以及风控要求，我们需要获取您的位置信息。"
            mBinding.tvOperation.text = "如何进行权限设置？能否停止授权？"
            mBinding.tvPermissionOperation.text =
                "如果要开启或关闭权限授予，请按照以下步骤操作：\n" +
                        "\n" +
                        "1、打开手机设置\n" +
                        "\n" +
                        "2、在应用列表内找到应用\n" +
                        "\n" +
                        "3、点击进入，查看或修改权限设置"
        }
        // Opens the permission settings page for this app, using the fragment's current Context.
        mBinding.tvSetting.setOnClickListener {
            XXPermissions.startPermissionActivity(context)
        }
    }
}
