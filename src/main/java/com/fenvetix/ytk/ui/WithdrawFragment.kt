/*
 * Runs a withdrawal screen whose balance comes from one of two business codes, "TPAD" or
 * "CREDIT_CARD", held in mBusinessCode. A pull-to-refresh loads the agent account for the current
 * code and the bank card info. Card info then triggers a quota request, and mCount counts the
 * pending requests so the refresh spinner closes once the finish callbacks bring it to zero. A
 * withdraw tap checks the amount, then chains protocolCheck, withDraw1 (fee), getWithDrawCardInfo
 * and a confirm dialog before withDraw. Account beans are cached per code in the view model, so
 * switching tabs reuses them instead of fetching again.
 */
package com.fenvetix.ytk.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.EventBus
import app.util.DecimalInputWatcher
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentWithdrawBinding
import com.fenvetix.ytk.event.CashEvent
import com.fenvetix.ytk.presenter.impl.WithdrawPresenter
import com.fenvetix.ytk.resp.AccountBean
import com.fenvetix.ytk.resp.BankCardInfoBean
import com.fenvetix.ytk.resp.QuotaBean
import com.fenvetix.ytk.resp.WithdrawCardInfoBean
import com.fenvetix.ytk.resp.WithdrawFeeBean
import com.fenvetix.ytk.ui.personal.BankModifyFragment
import com.fenvetix.ytk.ui.withdraw.CheckWebFragment
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.WithdrawModel
import com.fenvetix.ytk.views.WithdrawView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment
import com.cunoraz.tagview.Tag as TagItem
import java.util.TreeMap

class WithdrawFragment : BaseFragment<FragmentWithdrawBinding, WithdrawModel>(),
    WithdrawView {
    override fun getVariableId(): Int = BR.withdrawModel
    override fun getLayoutId(): Int = R.layout.fragment_withdraw
    companion object {
        /**
         * Starts the fragment for a result with request code 100. onWithDrawSucc sets result -1
         * before popping, and the host receives that result.
         */
        fun newInstance(
            fragment: SupportFragment,
            bundle: Bundle?
        ) {
            fragment.startForResult(WithdrawFragment().apply {
                arguments = bundle
            }, 100)
        }
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    //单笔提现下限
    var mMinAmount = 10.0

    //单笔提现上限
    var mMaxAmount = 98000.0

    /**
     * Fee result from withDraw1, kept so getWithDrawCardInfo can show it in the confirmation
     * dialog.
     */
    private var withdrawBean: WithdrawFeeBean? = null

    /**
     * Every request map carries this code. The tab clicks change it, and onAgentAccountSucc drops
     * account responses whose code no longer matches it.
     */
    var mBusinessCode = "TPAD"
    var mPresenter: WithdrawPresenter? = null

    /**
     * 查看请求结果个数
     */
    var mCount = 0

    /**
     * 额度信息
     */
    private var mQuotaBean: QuotaBean? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows llOpenCard only when the session user's business code contains the substring
     * "CREDIT_CARD".
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("提现")
        val userInfoBean = UserSession.getAuthManager().userInfoModel!!
        if(userInfoBean!!.getBusinessCode()!!.contains("CREDIT_CARD")){
            mBinding.llOpenCard.visibility = View.VISIBLE
        } else{
            mBinding.llOpenCard.visibility = View.GONE
        }

    }

    override fun doAfterAnim() {
        // The presenter is created before any listener is attached, because every listener and
        // callback dereferences it with !!.
        mPresenter = WithdrawPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // This resets the counter rather than adding to it, so a new refresh discards any
                // leftover count from earlier tab-switch requests.
                mCount = 2
                mPresenter!!.getAgentAccount(mBusinessCode, mBinding.swipeLayout, null)
                mPresenter!!.getBankCardInfo(mBinding.swipeLayout)
            }

        })
        // A zero-delay autoRefresh fires onRefresh, so the first load takes the same counted path
        // as a manual pull.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.etWithdraw.addTextChangedListener(
            DecimalInputWatcher(
                mBinding.etWithdraw,
                2
            )
        )
        mBinding.tvWithdraw.setOnClickListener(this)
        mBinding.tvAll.setOnClickListener(this)
        mBinding.tvModify.setOnClickListener(this)
        // Highlights the TPAD tab, loads the TPAD account (cached or fetched), and asks for the
        // quota for this code again.
        mBinding.tvSd.setOnClickListener {
            mBinding.tvSd.setBackgroundResource(R.drawable.shape_r12_cb)
            mBinding.tvSd.setTextColor(resources.getColor(R.color.white_1))
            mBinding.tvBk.setBackgroundResource(R.drawable.shape_r12_cececec)
            mBinding.tvBk.setTextColor(resources.getColor(R.color.gray_6))
            // The amount is cleared only on a real switch of code. Tapping the tab that is already
            // selected keeps the typed value.
            if (mBusinessCode != "TPAD") {
                mBinding.etWithdraw.setText("")
            }
            mBusinessCode = "TPAD"
            // run returns resetTPAD's Unit, which is non-null, so the fetch after ?: runs only
            // when no TPAD account is cached. That fetch shows its own loading dialog.
            mViewModel!!.mInvoiceBeanTPad?.run {
                resetTPAD(this)
            }
                ?: mPresenter!!.getAgentAccount(
                    mBusinessCode,
                    mBinding.swipeLayout,
                    DialogUtils.showLoadingDialog(fragmentManager)
                )
            // The quota call needs the identity number from the card info. If the card info has
            // not arrived yet, the call is skipped, and onBankCardInfoSucc requests the quota
            // later with whichever code is current then.
            mViewModel?.bankCardInfoBean?.run {
                TreeMap<String, String>().apply {
                    put("identCardNo", identityNo)
                    put("businessCode", mBusinessCode)
                }.let { mPresenter!!.quota(it, mBinding.swipeLayout) }
            }

        }
        // Mirrors the TPAD tab for CREDIT_CARD, using mInvoiceBeanCard as its cache.
        mBinding.tvBk.setOnClickListener {
            mBinding.tvBk.setBackgroundResource(R.drawable.shape_r12_cb)
            mBinding.tvBk.setTextColor(resources.getColor(R.color.white_1))
            mBinding.tvSd.setBackgroundResource(R.drawable.shape_r12_cececec)
            mBinding.tvSd.setTextColor(resources.getColor(R.color.gray_6))
            if (mBusinessCode != "CREDIT_CARD") {
                mBinding.etWithdraw.setText("")
            }
            mBusinessCode = "CREDIT_CARD"
            mViewModel!!.mInvoiceBeanCard?.run {
                resetCREDITCARD(this)
            }
                ?: mPresenter!!.getAgentAccount(
                    mBusinessCode, mBinding.swipeLayout, DialogUtils.showLoadingDialog(
                        fragmentManager
                    )
                )
            mViewModel?.bankCardInfoBean?.run {
                TreeMap<String, String>().apply {
                    put("identCardNo", identityNo)
                    put("businessCode", mBusinessCode)
                }.let { mPresenter!!.quota(it, mBinding.swipeLayout) }
            }
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_withdraw -> {
                // Taps are ignored without a message until both the card info and the
                // available-balance text have loaded.
                if (mViewModel!!.bankCardInfoBean == null || TextUtils.isEmpty(mBinding.tvAvailable.text)) {
                    return
                }
                if (mBinding.etWithdraw.text!!.isEmpty()) {
                    ToastUtil.showErrorToast("提现金额不能为空")
                    return
                }
                try {
                    val amount = mBinding.etWithdraw.text.toString().toDouble()
                    if (amount < mMinAmount) {
                        ToastUtil.showErrorToast("单笔提现不得低于10元")
                        return
                    }
                    // Period-quota check, run before the single-withdrawal cap. Example: with
                    // withdrawQuota "5000", an amount of 6000 shows a toast with the start and end
                    // times and the formatted quota, then stops.
                    if (mQuotaBean != null && !TextUtils.isEmpty(mQuotaBean!!.withdrawQuota)) {
                        if (amount > mQuotaBean!!.withdrawQuota.toDouble()) {
                            ToastUtil.showErrorToast("${mQuotaBean!!.startTime} - ${mQuotaBean!!.endTime}日期内可提现额度为${
                                AmountUtil.formatTosepara(
                                    mQuotaBean!!.withdrawQuota
                                )
                            }元")
                            return
                        }
                    }
                    if (amount > mMaxAmount) {
                        ToastUtil.showErrorToast("单笔提现上限为${mMaxAmount}元")
                        return
                    }
                    TreeMap<String, String>().apply {
                        put("businessCode", mBusinessCode)
                        // The amount is sent as the Double's string, so input "100" goes out as
                        // "100.0". The final withDraw call uses the raw field text instead.
                        put("amount", "$amount")
                    }
                        .let {
                            // The response comes back in onProtocolCheckSucc together with this
                            // same map and loading dialog, so the next step can reuse both.
                            mPresenter!!.protocolCheck(
                                it,
                                DialogUtils.showLoadingDialog(fragmentManager)
                            )
                        }
                } catch (e: Exception) {
                    ToastUtil.showErrorToast(e.message!!)
                }
            }
            // Fills the field with the full withdrawable amount cached for the current code.
            // Nothing happens if that account has not loaded yet.
            R.id.tv_all -> {
                var mInvoiceBean: AccountBean? = null
                if (mBusinessCode == "TPAD") {
                    if (mViewModel!!.mInvoiceBeanTPad != null)
                        mInvoiceBean = mViewModel!!.mInvoiceBeanTPad
                } else {
                    if (mViewModel!!.mInvoiceBeanCard != null)
                        mInvoiceBean = mViewModel!!.mInvoiceBeanCard
                }
                if (mInvoiceBean != null) {
                    mBinding.etWithdraw.setText(mInvoiceBean.withdraw)
                }
            }

            // Opens the card-edit screen with the current card info. onFragmentResult refreshes on
            // any -1 result, whatever its request code.
            R.id.tv_modify -> {
                if (mViewModel!!.bankCardInfoBean == null) return
                val bundle = Bundle().apply {
                    putParcelable("model", mViewModel!!.bankCardInfoBean)
                }
                BankModifyFragment.newInstance(this, bundle)

            }
        }
    }

    override fun onBankCardInfoSucc(bankCardInfoBean: BankCardInfoBean) {
        mViewModel!!.bankCardInfoBean = bankCardInfoBean
        // The count goes up before the quota call, so the spinner also waits for onQuotaFinish.
        mCount++
        TreeMap<String, String>().apply {
            put("identCardNo", bankCardInfoBean.getIdentityNo())
            put("businessCode", mBusinessCode)
        }.let { mPresenter!!.quota(it, mBinding.swipeLayout) }
    }

    override fun onBankCardInfoFinish() {
        // "<= 0" instead of "== 0" still closes the spinner when finish callbacks from tab-switch
        // requests, which never raised mCount, push it below zero.
        if (--mCount <= 0) mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onAgentAccountSucc(accountBean: AccountBean, businessCode: String) {
        // Drops stale responses. For example, if the user switches to CREDIT_CARD while a TPAD
        // fetch is pending, the TPAD result is neither shown nor cached.
        if (mBusinessCode != businessCode) return
        if (businessCode == "TPAD")
            resetTPAD(accountBean)
        else if (businessCode == "CREDIT_CARD")
            resetCREDITCARD(accountBean)
    }

    override fun onAgentAccountFinish() {
        if (--mCount <= 0) mBinding.swipeLayout.finishRefresh(0)
    }

    /**
     * Shows the formatted balance, caches the bean as the TPAD account, and rebuilds the tags.
     * resetCREDITCARD differs only in which cache field it fills.
     */
    private fun resetTPAD(accountBean: AccountBean) {
        mBinding.tvAvailable.text =
            "可提现金额: ${AmountUtil.formatTosepara(accountBean.withdraw)}元"
        mViewModel!!.mInvoiceBeanTPad = accountBean
        parseTags(accountBean)
    }

    /**
     * Prefix for the period-quota line in setQuota, chosen by the current code.
     */
    private fun getQuotaStr(): String {
        return if (mBusinessCode == "TPAD") {
            "分润与奖励在"
        } else {
            "趣伴卡在"
        }
    }

    private fun resetCREDITCARD(accountBean: AccountBean) {
        mBinding.tvAvailable.text =
            "可提现金额: ${AmountUtil.formatTosepara(accountBean.withdraw)}元"
        mViewModel!!.mInvoiceBeanCard = accountBean
        parseTags(accountBean)
    }

    override fun onQuotaSucc(quotaBean: QuotaBean) {
        mQuotaBean = quotaBean
        setQuota()
    }

    override fun onQuotaFinish() {
        if (--mCount <= 0) mBinding.swipeLayout.finishRefresh(0)
    }

    /**
     * Branches on signStatus. UNDER_REVIEW shows the sign tips, and INIT or FAIL offer to open the
     * signing page. Any other status goes straight on to the fee step, reusing the params and
     * loading dialog from the withdraw click.
     */
    override fun onProtocolCheckSucc(
        jsonObject: JsonObject,
        params: MutableMap<String, String>,
        loadingDialog: LoadingDialog
    ) {
        when (jsonObject["signStatus"].asString) {
            "UNDER_REVIEW" -> showConfirmDialog(
                "提示",
                jsonObject["signTips"].asString,
                "确定",
                null,
            )

            "INIT", "FAIL" -> {
                // The loading dialog is dismissed only in this branch before the prompt opens. In
                // the other branch, withDraw1 receives it.
                loadingDialog.dismiss()
                MaterialDialog(context!!)
                    .title(null, "提示")
                    .message(null, jsonObject["signTips"].asString)
                    .negativeButton(
                        null,
                        SpanUtil.colorText(
                            "取消",
                            context!!.resources.getColor(R.color.gray_9)
                        )
                    )
                    .positiveButton(
                        null,
                        SpanUtil.colorText(
                            "前往",
                            context!!.resources.getColor(R.color.blue_3A75F3)
                        )
                    ) {

                        // Opens the signing web page from "url", with an empty title.
                        CheckWebFragment.newInstance(
                            this,
                            Bundle().apply {
                                putString(
                                    "keyWebUrl",
                                    jsonObject["url"].asString
                                )
                                putString(
                                    "key_web_title",
                                    ""
                                )
                                // Any "data" object is passed along as a string map. Conversion
                                // errors are swallowed, so the page still opens, just without that
                                // extra.
                                try {
                                    jsonObject["data"]?.run {
                                        putSerializable(
                                            "data",
                                            jsonObject["data"].asJsonObject
                                                .entrySet()
                                                .toHashMap()
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            },
                        )
                    }
                    .lifecycleOwner(activity)
                    .cornerRadius(DisplayUtil.dp(2).toFloat())
                    .cancelable(true).show()

            }

            else -> mPresenter!!.withDraw1(params, loadingDialog)


        }
    }

    /**
     * Converts each entry with asString, so a nested object or array value throws. The caller's
     * try catches that.
     */
    private fun Set<Map.Entry<String, JsonElement>>.toHashMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        for (par in this) {
            map[par.key] = par.value.asString
        }
        return map
    }

    override fun onWithDraw1Succ(withdrawFeeBean: WithdrawFeeBean) {
        // Stores the fee first, because the confirmation dialog built in getWithDrawCardInfo reads
        // it from this field.
        withdrawBean = withdrawFeeBean
        mPresenter?.getWithDrawCardInfo()
    }

    override fun getWithDrawCardInfo(bean: WithdrawCardInfoBean) {
        // The account number, bank name and holder name all come from the settlement card in the
        // response.
        val bankAccountNo = bean.accountSettleCard.bankAccountNo
        val bankName = bean.accountSettleCard.bankName
        val userName = bean.accountSettleCard.bankAccountName
        MaterialDialog(context!!)
            .title(null, "提示")
            .message(null,
                "申请提现金额： ¥${withdrawBean?.withdraw}\n" +
                        "服务费： ¥${withdrawBean?.serviceFee}\n" +
                        "实际到账金额： ¥${withdrawBean?.income}\n" +
                        "开户名称： ${userName}\n" +
                        "开户支行： ${bankName}\n" +
                        "银行卡号： ${bankAccountNo}"
            )
            .positiveButton(
                null,
                SpanUtil.colorText(
                    "确认",
                    context!!.resources.getColor(R.color.blue_3A75F3)
                )
            ) {
                TreeMap<String, String>().apply {
                    // The field is read again at confirm time, so the request carries the text as
                    // typed, not the Double form sent to protocolCheck.
                    put("amount", mBinding.etWithdraw.text.toString())
                    put("businessCode", mBusinessCode)
                }
                    .let {
                        mPresenter!!.withDraw(
                            it,
                            DialogUtils.showLoadingDialog(fragmentManager)
                        )
                    }
            }
            .negativeButton(
                null,
                SpanUtil.colorText(
                    "取消",
                    context!!.resources.getColor(R.color.gray_9)
                )
            )
            .lifecycleOwner(activity)
            .cornerRadius(DisplayUtil.dp(2).toFloat())
            .cancelable(true).show()
    }

    override fun onWithDrawSucc(jsonObject: JsonObject) {
        ToastUtil.showCenterToast(jsonObject["message"].asString)
        // The result is set before pop so the host receives -1. A CashEvent is also posted on the
        // EventBus.
        setFragmentResult(-1, null)
        EventBus.getInstance().post(CashEvent())
        pop()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // A -1 result from a child, such as the card-edit screen, triggers a full refresh, which
        // reloads the card info and the quota.
        if (resultCode == -1) {
            //更新卡信息
            mBinding.swipeLayout.autoRefresh(0)
        }
    }

    private fun parseTags(accountBean: AccountBean) {
        // The tags are cleared first, because both tabs share one tag view.
        mBinding.tagView.removeAllTags()
        val tagItemList = ArrayList<TagItem>()
        accountBean.detailList?.run {
            for (kvBean in this) {
                // Skips empty values and values equal to zero. Example: "0.00" is skipped, while
                // "12.5" becomes a tag with the key and the formatted amount. A non-numeric value
                // makes toFloat throw.
                if (!TextUtils.isEmpty(kvBean.value) && kvBean.value.toFloat() != 0f) {
                    val tagItem = TagItem("")
                    tagItem.background =
                        resources.getDrawable(R.drawable.shape_cw)
                    tagItem.textColor =
                        resources.getColor(R.color.gray_9)
                    tagItem.textSize = 10.0f
                    tagItem.text =
                        "${kvBean.key}: ${AmountUtil.formatTosepara(kvBean.value)}元"
                    tagItemList.add(tagItem)
                }
            }
        }

        mBinding.tagView.addTags(tagItemList)
    }

    /**
     * 设置额度
     */
    private fun setQuota() {
        // This note is set only when there is no start time. When a start time is present, the
        // block below writes its own numbered version.
        if (mQuotaBean == null || TextUtils.isEmpty(mQuotaBean!!.startTime)) {
            mBinding.tvLimit.text =
                "\u6ce8\uff1a\u5355\u7b14\u63d0\u73b0\u4e0b\u9650\u4e3a10\u5143\uff0c\u4e0a\u9650\u4e3a${mQuotaBean!!.withdrawSingleQuota}\u5143"
        }
        // Cleared first so no period line from an earlier quota remains when the new one has no
        // start time.
        mBinding.tvQuota.text = ""
        mQuotaBean?.run {
            // The single-withdrawal cap follows the server's value, and the tv_withdraw check uses
            // it from then on.
            mMaxAmount = (this.withdrawSingleQuota).toDouble()
            this.startTime?.takeIf { it.isNotEmpty() }?.let {
                mBinding.tvLimit.text =
                    "\u6ce8\uff1a\n1.\u5355\u7b14\u63d0\u73b0\u4e0b\u9650\u4e3a10\u5143\uff0c\u4e0a\u9650\u4e3a${withdrawSingleQuota}\u5143"
                // Builds the period line from getQuotaStr, the start and end times, and
                // withdrawQuota. Its period matches the one tv_withdraw enforces.
                val quota =
                    "2.${getQuotaStr()}${it} - ${this.endTime}\u53ef\u63d0\u73b0\u989d\u5ea6\u4e3a${this.withdrawQuota}\u5143"
                mBinding.tvQuota.text = quota

            }
        }

    }
}
