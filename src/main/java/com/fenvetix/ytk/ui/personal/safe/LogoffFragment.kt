/*
 * Shows a fixed, numbered statement of the conditions and consequences of account cancellation,
 * and lets the user go on to the check step. newInstance builds the fragment with an optional
 * argument bundle and pushes it onto the caller's fragment stack through start. onViewCreated
 * fills the content text and the toolbar title. doAfterAnim registers this fragment as the click
 * listener for the check button, and a tap on it goes through onClick to LogoffCheckFragment.
 */
package com.fenvetix.ytk.ui.personal.safe

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentLogoffDetailsBinding
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment

import me.yokeyword.fragmentation.SupportFragment

class LogoffFragment : BaseFragment<FragmentLogoffDetailsBinding,CommonModel>() {
    companion object {
        /**
         * The bundle is attached unchanged, so passing null leaves the fragment with no arguments.
         */
        fun newInstance(
            fragment: SupportFragment,
            bundle: Bundle?
        ) {
            val targetFragment = LogoffFragment()
            targetFragment.arguments = bundle
            fragment.start(targetFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_logoff_details;
    }

    /**
     * Data-binding variable id that goes with the CommonModel type parameter.
     */
    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun doAfterAnim() {
        mBinding.tvCheck.setOnClickListener(this)
    }

    /**
     * super.onClick runs first so the base handling is kept; only tv_check is matched, and any
     * other id does nothing.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_check -> {
                // Passes null, so the check screen gets no arguments from here.
                LogoffCheckFragment.newInstance(this, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Numbered items are separated by blank lines; the last sentence says that tapping the
        // apply button means the user accepts the items above.
        mBinding.tvContent.text = "1、您仅能申请注销您的逸拓客账户，并依照我们的流程进行注销。\n" +
                "\n" +
                "2、您可以通过本APP提供的注销账户入口申请注销账户。\n" +
                "\n" +
                "3、您申请注销的账户处于正常状态，即您的账户信息是最新、完整、正确的，且账户未被采取有关机关冻结等限制措施。\n" +
                "\n" +
                "4、为了维护您和其他用户的合法利益，您申请注销账户，应当不存在未了解的权利义务或其他因为注销该账户会产生纠纷的情况。\n" +
                "\n" +
                "5、逸拓客账户注销后，您将无法使用我们的服务，双方的权利义务终止（本协议另有约定不得终止的或依其性质不能终止的除外），同时还可能产生如下结果：\n" +
                "\n" +
                "（1）与账户关联的权益（如数据查看、收益计算等）均将作废。\n" +
                "\n" +
                "（2）如您在注销账户前存在违约、侵权等不当行为或未完结合同的，您仍应当承担相应责任。\n" +
                "\n" +
                "点击“申请注销”后代表您知晓并同意以上内容。"
        initToolBar("注销详情")
    }
}
