/*
 * Shows the app version and two underlined links that open the service agreement and the privacy
 * policy in WebFragment. Each link's displayed text is passed along as the page title. Callers
 * push this screen through newInstance.
 */
package com.fenvetix.ytk.ui.personal

import android.os.Bundle
import android.view.View
import app.util.SpannableUtils
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentAboutUsBinding
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportFragment

class AboutUsFragment () :BaseFragment<FragmentAboutUsBinding,CommonModel> (){
    companion object{
        /**
         * Pushes the new fragment onto the given fragment's stack instead of returning it.
         */
        fun newInstance(fragment: SupportFragment,bundle: Bundle?) {
            val f = AboutUsFragment()
            f.arguments = bundle
            fragment.start(f)
        }
    }
    override fun getVariableId(): Int {
       return BR.commonModel
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_about_us
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun doAfterAnim() {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v!!.id){
            R.id.tv_agreement ->{
                // The title is read from the link's current text, which is the underlined resource
                // string set in onViewCreated.
                val bundle = Bundle()
                bundle.putString("key_web_title",mBinding.tvAgreement.text.toString())
                bundle.putString("keyWebUrl", "https://docs.example/xieyi/service_protocol.html")
                WebFragment.start(this,bundle)
            }
            R.id.tv_policy ->{
                val bundle = Bundle()
                bundle.putString("key_web_title",mBinding.tvPolicy.text.toString())
                bundle.putString("keyWebUrl", "https://docs.example/xieyi/privacy_policy.html")
                WebFragment.start(this,bundle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("关于我们")
        // The version shown is a fixed string and is not read from the installed package.
        mBinding.tvVersion.text = "版本:1.1.6"

        // Both links route to onClick above, which tells them apart by view id.
        mBinding.tvAgreement.setOnClickListener(this)
        mBinding.tvPolicy.setOnClickListener(this)
        // The resource text replaces the layout text here, and these strings later become the web
        // page titles.
        mBinding.tvPolicy.text = SpannableUtils.underlineText(resources.getString(
            R.string.privacy_policy_about_us))
        mBinding.tvAgreement.text = SpannableUtils.underlineText(resources.getString(
            R.string.privacy_agreement_about_us))
    }
}
