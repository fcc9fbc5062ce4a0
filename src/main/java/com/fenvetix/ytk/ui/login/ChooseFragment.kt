/*
 * Shows the partners of a login account for the user to pick one, then passes that partner to the
 * password step. After the view is built, userPartner loads the partners into mItemList and
 * refreshes ChooseAdapter. The bind callback draws each row from its PartnerBean. The isCurrent
 * flag marks the chosen row, and mOpenNos records which rows have their policy list expanded. The
 * Next button reads the chosen partner's userNo and starts PwdFragment with the account and that
 * userNo.
 */
package com.fenvetix.ytk.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import api.converter.ApiCallback
import app.callback.ViewBinder
import app.util.DialogUtils
import app.util.ToastUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.ChooseAdapter
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.databinding.FragmentChooseBinding
import com.fenvetix.ytk.resp.PartnerBean
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.RoundCheckBox
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class ChooseFragment : BaseFragment<FragmentChooseBinding, CommonModel>() {

    /**
     * The same list the adapter renders. Selection lives in each bean's isCurrent flag, and the
     * click handlers below keep it set on at most one bean.
     */
    val mItemList: ArrayList<PartnerBean> = ArrayList()
    // userNo of the rows whose policy list is open
    private val mOpenNos = HashSet<String>()
    /**
     * Created in onViewCreated, so the click handlers and the network callback reach it through ?.
     * and skip the refresh when it is absent.
     */
    var mChooseAdapter: ChooseAdapter? = null


    companion object {

        /**
         * Pushes a new instance onto the given fragment's stack. The bundle must carry
         * "loginAccount", because onViewCreated reads arguments with !!.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val chooseFragment = ChooseFragment()
            chooseFragment.arguments = bundle
            fragment.start(chooseFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("合作方选择")
        mBinding.recyclerChoose.layoutManager = LinearLayoutManager(context)
        // This callback runs on every bind of a recycled row view. Each piece of per-row state
        // (texts, policy rows, checks, visibility, listeners) is therefore set again here, or an
        // old partner's data would show through.
        mChooseAdapter = ChooseAdapter(mItemList, R.layout.item_choose, object : ViewBinder<PartnerBean> {
            override fun onBindView(bean: PartnerBean?, view: View, position: Int) {
                if (bean == null)
                    return

                val cb = view.findViewById<RoundCheckBox>(R.id.cb)
                val agentNo = view.findViewById<TextView>(R.id.tv_agent_no)
                val agentName = view.findViewById<TextView>(R.id.tv_agent_name)
                val remark = view.findViewById<TextView>(R.id.tv_remark)
                val open = view.findViewById<TextView>(R.id.tv_open)
                val close = view.findViewById<TextView>(R.id.tv_close)
                val current = view.findViewById<TextView>(R.id.tv_current)
                val layout = view.findViewById<LinearLayout>(R.id.ll_policies)
                remark.text = "备注:" + if (bean.remark != null) bean.remark else ""
                agentName.text = "合作方名称:" + bean.fullName + "（" + (if ("SUCCESS" == bean.realNameStatus) "已实名" else "未实名") + '）'
                agentNo.text = "合作方编号:" + bean.userNo
                // keep only the last child of the policy list, then re-add the activity rows in front of it
                layout.removeViews(0, layout.childCount - 1)
                if (bean.activityList != null && !bean.activityList.isEmpty()) {
                    for (item in bean.activityList) {
                        val layout1 = LayoutInflater.from(this@ChooseFragment.context).inflate(R.layout.item_policy, null)
                        val key = layout1.findViewById<TextView>(R.id.tv_k)
                        val value = layout1.findViewById<TextView>(R.id.tv_v)
                        if (item != null) {
                            key.text = item.name
                            value.text = item.businessName
                            // Each row is inserted just before the one child left in place above,
                            // keeping list order.
                            layout.addView(layout1, layout.childCount - 1)
                        }
                    }
                }

                // A tap on the row or on its checkbox clears every flag and sets this bean's flag.
                // The full notifyDataSetChanged then rebinds all rows, so only one check mark and
                // one current label stay visible.
                view.setOnClickListener {
                    for (i in mItemList) {
                        i.isCurrent = false
                    }
                    bean.isCurrent = true
                    mChooseAdapter?.notifyDataSetChanged()
                }
                cb.setOnClickListener {
                    for (i in mItemList) {
                        i.isCurrent = false
                    }
                    bean.isCurrent = true
                    mChooseAdapter?.notifyDataSetChanged()
                }
                // Derived from the bean on each bind instead of kept in the view, so recycling
                // cannot carry a check mark to another partner.
                cb.isChecked = bean.isCurrent
                current.visibility = if (bean.isCurrent) View.VISIBLE else View.GONE
                // Expansion is looked up by userNo in mOpenNos, so an opened list stays open when
                // its row scrolls away and is bound again.
                layout.visibility = if (mOpenNos.contains(bean.userNo)) View.VISIBLE else View.GONE
                open.visibility = if (mOpenNos.contains(bean.userNo)) View.GONE else View.VISIBLE
                // Opening and closing change the visibility in place without a notify. The set is
                // updated as well, so the next bind agrees with what is on screen.
                open.setOnClickListener {
                    mOpenNos.add(bean.userNo)
                    layout.visibility = View.VISIBLE
                    open.visibility = View.GONE
                }
                close.setOnClickListener {
                    mOpenNos.remove(bean.userNo)
                    layout.visibility = View.GONE
                    open.visibility = View.VISIBLE
                }
            }

        })
        mChooseAdapter?.setNeedBackground(false)
        mBinding.recyclerChoose.adapter = mChooseAdapter
        mBinding.tvNext.setOnClickListener {
            // Takes the first bean flagged current. If none is flagged, or its userNo is null or
            // empty, the user gets a toast and nothing is started.
            val userNo = mItemList.find { s -> s.isCurrent }?.userNo
            if (TextUtils.isEmpty(userNo)) {
                ToastUtil.showToast("请选择合作方")
                return@setOnClickListener
            }
            val args = Bundle()
            args.putString("loginAccount", arguments!!.getString("loginAccount"))
            args.putString("changeAgentNo", userNo)
            PwdFragment.newInstance(this@ChooseFragment, args)
        }
        // Falls back to an empty account when the key is missing, but the request is still sent.
        val phone = arguments!!.getString("loginAccount", "")
        userPartner(phone)
    }

    private fun userPartner(phone: String) {
        // The loading dialog is dismissed in both onSuccess and onFailure. onFinish does nothing.
        val dialog = DialogUtils.showLoadingDialog(fragmentManager)
        // The account goes both in the path argument and in this sorted parameter map, together
        // with the fixed app code.
        val map = TreeMap<String, String>()
        map["loginAccount"] = phone
        map["appCode"] = "YTK"
        addSubscription(ApiClient.retrofitAuth().userPartner(phone, map),
                object : ApiCallback<List<PartnerBean>, retrofit2.Response<List<PartnerBean>>>() {

                    override fun onSuccess(model: List<PartnerBean>) {
                        dialog.dismiss()
                        // Appends to whatever the list already holds; it is never cleared first.
                        mItemList.addAll(model)
                        // Zero partners show a notice and pop back once it is confirmed. Exactly
                        // one partner is flagged current and PwdFragment opens straight away with
                        // its userNo. Two or more wait for the user to choose.
                        if (mItemList.size == 0) {
                            showConfirmDialog("提示", "该账户没有可选择的合作方", "确定") {
                                pop()
                            }
                        } else if (mItemList.size == 1) {
                            mItemList[0].isCurrent = true
                            val bundle = Bundle()
                            bundle.putString("loginAccount", arguments!!.getString("loginAccount"))
                            bundle.putString("changeAgentNo", mItemList[0].userNo)
                            PwdFragment.newInstance(this@ChooseFragment, bundle)
                        }
                        mChooseAdapter?.notifyDataSetChanged()
                    }

                    override fun onFinish() {

                    }

                    override fun onFailure(errorMessage: String?) {
                        ToastUtil.showError(errorMessage)
                        dialog.dismiss()
                    }

                })
    }

    /**
     * No work is done after the transition animation.
     */
    override fun doAfterAnim() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
