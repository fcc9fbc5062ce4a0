/*
 * Lets the user resubmit bank card details. The loaded card arrives as the "model" argument; the
 * user types a card number, picks a city in a dialog and picks a branch on BankBranchFragment. OK
 * validates the form and sends it through BankModifyPresenter, which answers in onAddBankSucc. On
 * success that returns RESULT_OK to the opener and closes the screen. The city and branch fields
 * below are linked: picking a different city clears the branch.
 */
package com.fenvetix.ytk.ui.personal

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentBankModifyBinding
import com.fenvetix.ytk.presenter.impl.BankModifyPresenter
import com.fenvetix.ytk.resp.AddBankBean
import com.fenvetix.ytk.resp.BankCardInfoBean
import com.fenvetix.ytk.util.DialogSelectorUtil
import com.fenvetix.ytk.util.listener.CityCallback
import com.fenvetix.ytk.viewmodel.BankModifyModel
import com.fenvetix.ytk.views.BankModifyView
import com.velrorio.base.BaseFragment
import app.util.DialogUtils
import app.util.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class BankModifyFragment : BaseFragment<FragmentBankModifyBinding, BankModifyModel>(),
    BankModifyView {
    /**
     * Set together with mProvinceCode, and only by the city picker, so it is null until the first
     * pick.
     */
    var mCityCode: Int? = null
    var mProvinceCode: Int? = null
    var mPresenter: BankModifyPresenter? = null
    /**
     * Filled from the branch screen's result and emptied whenever a different city is picked.
     */
    var mBranchBankNo = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_modify
    }

    override fun getVariableId(): Int {
        return BR.bankModifyModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("修改银行卡")
    }

    override fun doAfterAnim() {
        mPresenter = BankModifyPresenter(this)
        // The opener starts this screen only once a card has loaded, and the OK handler relies on
        // this bean with !!.
        mViewModel!!.bankCardInfoBean = arguments!!.getParcelable("model")
        mBinding.tvOk.setOnClickListener(this)
        mBinding.tvCity.setOnClickListener(this)
        mBinding.tvBank.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_ok -> {
                // The checks run in screen order and stop at the first empty field with a warning.
                if (TextUtils.isEmpty(mBinding.etBankNo.text)) {
                    ToastUtil.showWarning("银行卡号不能为空")
                    return
                }
                if (TextUtils.isEmpty(mBinding.tvCity.text)) {
                    ToastUtil.showWarning("请选择开户行城市")
                    return
                }
                if (TextUtils.isEmpty(mBinding.tvBank.text)) {
                    ToastUtil.showWarning("请选择开户支行")
                    return
                }
                // TreeMap keeps the request keys in sorted order. The account holder name and
                // identity number come from the loaded card; the other values come from this form.
                val map: MutableMap<String, String> = TreeMap()
                val bean: BankCardInfoBean = mViewModel!!.bankCardInfoBean!!
                map["bankAccountName"] = bean.bankAccountName
                map["identityNo"] = bean.identityNo
                // Spaces are stripped, so "1234 5678" is sent as "12345678".
                map["bankAccountNo"] = mBinding.etBankNo.text.toString().replace(" ", "")
                map["provinceCode"] = mProvinceCode.toString()
                map["cityCode"] = mCityCode.toString()
                map["branchBankNo"] = mBranchBankNo
                // The loading dialog is created here and handed to the presenter together with the
                // request.
                mPresenter!!.addBankCard(map, DialogUtils.showLoadingDialog(fragmentManager))
            }
            R.id.tv_city -> {
                hideKeyboard()
                DialogSelectorUtil.showCityPickView(context!!, object : CityCallback {
                    override fun onCityCallback(
                        provinceCode: Int,
                        cityCode: Int,
                        address: String
                    ) {
                        // A branch belongs to one city, so any change of city clears the chosen
                        // branch. This includes the first pick, when mCityCode is still null.
                        if (mCityCode != cityCode) {
                            mBranchBankNo = ""
                            mBinding.tvBank.text = ""
                        }
                        mProvinceCode = provinceCode
                        mCityCode = cityCode
                        mBinding.tvCity.text = address
                    }
                })
            }
            R.id.tv_bank -> {
                hideKeyboard()
                // The city text is only ever set together with mCityCode, so a non-empty city
                // means a code is available for the branch search.
                if (!TextUtils.isEmpty(mBinding.tvCity.text)) {
                    val bundle = Bundle()
                    bundle.putString("areaCode", mCityCode.toString())
                    BankBranchFragment.newInstance(this, bundle)
                } else {
                    ToastUtil.showWarning("请选择开户行城市")
                }
            }
        }
    }

    override fun onAddBankSucc(addBankBean: AddBankBean) {
        // Only the status strings "true" and "false" are handled; any other status leaves the
        // screen unchanged and shows no message.
        if ("true" == addBankBean.status) {
            ToastUtil.showMessage(addBankBean.message)
            setFragmentResult(RESULT_OK, null)
            pop()
        } else if ("false" == addBankBean.status) {
            ToastUtil.showMessage(addBankBean.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // These keys come from BankBranchFragment, and missing keys fall back to empty
            // strings. requestCode is not checked, so any child result with RESULT_OK is read this
            // way.
            mBranchBankNo = data!!.getString("branchBankNo", "")
            mBinding.tvBank.setText(data.getString("branchBankName", ""))
        }
    }

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val modifyFragment = BankModifyFragment()
            modifyFragment.arguments = bundle
            // Request code 10 is attached to this screen's result, but BankFragment checks only
            // the result code.
            fragment.startForResult(modifyFragment, 10)
        }
    }
}
