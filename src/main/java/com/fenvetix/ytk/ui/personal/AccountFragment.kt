/*
 * Shows an agent's account balances for two business codes, "TPAD" and "CREDIT_CARD", behind a
 * two-tab switch, and routes its entries to withdraw, income and web pages. doAfterAnim creates
 * the presenter and a pull-to-refresh that requests both accounts. The presenter answers through
 * onAgentAccountSucc once per code, which caches the bean and updates the views only for the
 * selected mBusinessCode. onAgentAccountFinish counts down finishCount to stop the spinner. A
 * CashEvent or a RESULT_OK from a child page reloads both accounts, and "keyAppType" "DSBX" turns
 * the page into a reduced income-only view.
 */
package com.fenvetix.ytk.ui.personal

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentAccountBinding
import com.fenvetix.ytk.event.CashEvent
import com.fenvetix.ytk.presenter.impl.AccountPresenter
import com.fenvetix.ytk.resp.AccountBean
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.ui.WithdrawFragment
import com.fenvetix.ytk.ui.withdraw.IncomeFragment
import com.fenvetix.ytk.ui.withdraw.IncomeMonthFragment
import com.fenvetix.ytk.ui.withdraw.IncomeWaitingFragment
import com.fenvetix.ytk.ui.withdraw.CheckWebFragment
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.AccountModel
import com.fenvetix.ytk.views.AccountView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import app.util.AppContext
import app.util.DisplayUtil
import app.util.EventBus
import app.util.SpanUtil
import app.util.UserSession
import me.yokeyword.fragmentation.SupportFragment
import rx.Subscription

class AccountFragment : BaseFragment<FragmentAccountBinding, AccountModel>(), AccountView {

    /**
     * Set in doAfterAnim and null before it; the refresh listener and both tab listeners
     * dereference it with !!, so they rely on doAfterAnim having run.
     */
    var mPresenter: AccountPresenter? = null
    /**
     * Holds the event-bus subscriptions so onDestroy can unsubscribe them.
     */
    private val mRxList = arrayListOf<Subscription>()

    /**
     * Last response per code, with null amounts already replaced by "0"; a tab switch redisplays
     * from these without a new request, and they stay null until that code's first response.
     */
    var mAccountBeanTPad: AccountBean? = null
    var mAccountBeanCard: AccountBean? = null

    /**
     * Selected tab, either "TPAD" or "CREDIT_CARD", set by the tvSd and tvBk listeners;
     * onAgentAccountSucc updates views only for a response with this code.
     */
    var mBusinessCode: String = "TPAD"

    // Pending account requests; the refresh finishes once both have returned
    private var finishCount = 2

    override fun getVariableId() = BR.accountModel

    override fun getLayoutId() = R.layout.fragment_account

    /**
     * The presenter and refresh listener are set before autoRefresh(0), because the listener
     * dereferences mPresenter.
     */
    override fun doAfterAnim() {

        // Any CashEvent posted on the bus re-runs the pull-to-refresh, so both balances reload.
        mRxList.add(EventBus.getInstance().toObservable(CashEvent::class.java).subscribe {
            //刷新账户
            mBinding.swipeLayout.autoRefresh(0)
        })
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mPresenter = AccountPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener {
            // Reset before the two requests so that onAgentAccountFinish counts 2 to 1 to 0 and
            // closes the spinner only after the second one ends.
            finishCount = 2
            mPresenter!!.getAgentAccount(mBinding.swipeLayout, "TPAD")
            mPresenter!!.getAgentAccount(mBinding.swipeLayout, "CREDIT_CARD")
        }
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.tmWithdraw.setOnClickListener(this)
        mBinding.tmIncome.setOnClickListener(this)
        mBinding.tmIncomeMonth.setOnClickListener(this)
        mBinding.tmIncomeWaiting.setOnClickListener(this)
        mBinding.tmCanWithdraw.setOnClickListener(this)
    }

    /**
     * Handles one response per business code. The small number views and the
     * tvAll/tvReady/tvFreezing/tvWaiting texts only change when the response belongs to the
     * selected tab.
     */
    override fun onAgentAccountSucc(accountBean: AccountBean, businessCode: String) {
        // Missing amounts default to "0" before caching, so the number views, the formatter and
        // later tab switches all get a string.
        if (accountBean.freeze == null)
            accountBean.freeze = "0"

        if (accountBean.debt == null)
            accountBean.debt = "0"

        if (accountBean.withdraw == null)
            accountBean.withdraw = "0"

        if (accountBean.balance == null)
            accountBean.balance = "0"

        if ("TPAD" == businessCode) {
            mAccountBeanTPad = accountBean
        } else if ("CREDIT_CARD" == businessCode) {
            mAccountBeanCard = accountBean
        }

        val accountBeanCard = mAccountBeanCard
        // For example, while the card tab is selected, a TPAD response is only cached here and the
        // views keep showing the card values.
        if (mBusinessCode != businessCode) return

        // These four number views show the selected tab's account, whichever answers last.
        mBinding.tmAll.setmNumText(accountBean.balance)
        mBinding.tmAvailable.setmNumText(accountBean.withdraw)
        mBinding.tmFreezing.setmNumText(accountBean.freeze)
        mBinding.tmWaiting.setmNumText(accountBean.debt)

        mBinding.tvAll.text =
            AmountUtil.formatTosepara(accountBean.balance) + "元"
        mBinding.tvReady.text =
            AmountUtil.formatTosepara(accountBean.withdraw) + "元"
        mBinding.tvFreezing.text =
            AmountUtil.formatTosepara(accountBean.freeze) + "元"
        mBinding.tvWaiting.text =
            AmountUtil.formatTosepara(accountBean.debt) + "元"
    }

    override fun onprotocolCheckFinish() {

    }

    /**
     * Called once per finished account request; the spinner closes when the count reaches zero or
     * below.
     */
    override fun onAgentAccountFinish() {
        finishCount--
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun statusBarColor() = R.color.transparent

    override fun onClick(v: View?) {
        super.onClick(v)
        // Ids not listed below do nothing beyond super.onClick.
        when (v!!.id) {
            R.id.tm_withdraw -> {
                // A status equal to the fixed bound value opens WithdrawFragment directly. Any
                // other status shows a non-cancelable dialog, where the positive button opens
                // IDFragment and the negative one only closes it.
                if (UserSession.getUserInfo().USER_SETTLE_STATUS == "已绑定") {
                    //已绑定
                    WithdrawFragment.newInstance(this, null)
                } else {
                    //未绑定
                    MaterialDialog(context!!).title(null, "提示")
                        .message(null, "您还未绑定银行卡,前往绑卡？")
                        .negativeButton(
                            null, SpanUtil.colorText(
                                "取消",
                                AppContext.topActivity!!.resources.getColor(R.color.gray_9)
                            )
                        )
                        .positiveButton(
                            null,
                            SpanUtil.colorText(
                                "前往",
                                AppContext.topActivity!!.resources.getColor(R.color.blue_3A75F3)
                            )
                        ) {
                            IDFragment.newInstance(this, null)
                        }.cornerRadius(DisplayUtil.dp(2), null).cancelable(false).show()
                }

            }

            R.id.tm_can_withdraw -> {
                val bundle = Bundle().apply {
                    // Started for result, so a RESULT_OK on return reloads both accounts through
                    // onFragmentResult.
                    putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "flow/can-withdraw")
                    putString("key_web_title", "可提明细")
                }
                WebFragment.startForResult(this, bundle)
            }

            R.id.tm_income -> {
                // With no arguments, or any app type other than "DSBX", the income entry opens the
                // native income list (IncomeFragment).
                if (arguments != null) {
                    // The "" default sends a bundle without "keyAppType" to the native income list
                    // as well.
                    val appType = arguments!!.getString("keyAppType", "")
                    if (appType == "DSBX") {
                        //跳转到代收收集html
                        val bundle = Bundle().apply {
                            putString(
                                "keyWebUrl",
                                ApiService.API_SERVER_URL.dsWebPath + "standingbook/income"
                            )
                            putString("key_web_title", "收入查询")
                        }
                        WebFragment.startForResult(this, bundle)
                    } else {
                        IncomeFragment.newInstance(this, null)
                    }
                } else {
                    IncomeFragment.newInstance(this, null)
                }

            }

            R.id.tm_income_month -> IncomeMonthFragment.newInstance(this, null)

            R.id.tm_income_waiting -> IncomeWaitingFragment.newInstance(this, null)

        }
    }

    /**
     * Unsubscribing stops CashEvent from calling autoRefresh on this destroyed fragment's binding;
     * clearing drops the references.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRxList.forEach {
            it.unsubscribe()
        }

        mRxList.clear()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Any page this fragment started for result, such as the web pages, reloads both accounts
        // when it returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            mBinding.swipeLayout.autoRefresh(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("账户余额")
        // llOpenCard is shown only when the user's businessCode contains "CREDIT_CARD", and it
        // keeps its layout visibility when the model or the code is null.
        if (UserSession.getUserInfo().userInfoModel != null) {
            val businessCode = UserSession.getUserInfo().userInfoModel!!.businessCode
            if (businessCode != null) {
                //增加开卡
                if (businessCode.contains("CREDIT_CARD")) {
                    mBinding.llOpenCard.visibility = View.VISIBLE
                } else {
                    mBinding.llOpenCard.visibility = View.GONE
                }
            }
        }
        //为代收端时
        if (arguments != null) {
            val appType = arguments!!.getString("keyAppType", "")
            // DSBX mode hides the balance, available and waiting rows, the withdraw and
            // monthly/waiting income entries and the divider, and disables pull-to-refresh. tmAll
            // then shows dsTotalIncome through formatAmount, which needs userInfoModel to be
            // non-null here.
            if (appType == "DSBX") {
                mBinding.llBalance.visibility = View.GONE
                mBinding.llAvailable.visibility = View.GONE
                mBinding.llWaiting.visibility = View.GONE
                mBinding.tmWithdraw.visibility = View.GONE
                mBinding.tmIncomeMonth.visibility = View.GONE
                mBinding.tmIncomeWaiting.visibility = View.GONE
                mBinding.vDivider.visibility = View.GONE
                mBinding.swipeLayout.setEnableRefresh(false)
                mBinding.tmAll.setmNumText(
                    AmountUtil.formatAmount(
                        UserSession.getUserInfo().userInfoModel!!.dsTotalIncome.toString()
                    )
                )
            }
        }

        // Selects the TPAD tab by swapping the highlight style from tvBk to tvSd. A cached bean
        // updates only the four text views, not the tm number views. Without one, a single request
        // is sent, and its response fills both sets through onAgentAccountSucc because
        // mBusinessCode is already set.
        mBinding.tvSd.setOnClickListener {
            mBinding.tvSd.setBackgroundResource(R.drawable.shape_r10_cw)
            mBinding.tvSd.setTextColor(resources.getColor(R.color.blue_018dfc))
            mBinding.tvBk.setBackgroundResource(0)
            mBinding.tvBk.alpha = 1f
            mBinding.tvBk.setTextColor(resources.getColor(R.color.white_1))

            // Must be assigned before the request below, or onAgentAccountSucc would skip the view
            // update for this response.
            mBusinessCode = "TPAD"
            if (mAccountBeanTPad != null) {
                mBinding.tvAll.text =
                    AmountUtil.formatTosepara(mAccountBeanTPad!!.balance) + "元"
                mBinding.tvReady.text =
                    AmountUtil.formatTosepara(mAccountBeanTPad!!.withdraw) + "元"
                mBinding.tvFreezing.text =
                    AmountUtil.formatTosepara(mAccountBeanTPad!!.freeze) + "元"
                mBinding.tvWaiting.text =
                    AmountUtil.formatTosepara(mAccountBeanTPad!!.debt) + "元"
            } else {
                mPresenter!!.getAgentAccount(mBinding.swipeLayout, mBusinessCode)
            }

        }

        // Mirrors the tvSd listener for the "CREDIT_CARD" tab, with the highlight moving from tvSd
        // to tvBk.
        mBinding.tvBk.setOnClickListener {
            mBinding.tvBk.setBackgroundResource(R.drawable.shape_r10_cw)
            mBinding.tvBk.setTextColor(resources.getColor(R.color.blue_018dfc))
            mBinding.tvSd.setBackgroundResource(0)
            mBinding.tvSd.alpha = 1f
            mBinding.tvSd.setTextColor(resources.getColor(R.color.white_1))

            mBusinessCode = "CREDIT_CARD"
            if (mAccountBeanCard != null) {
                mBinding.tvAll.text =
                    AmountUtil.formatTosepara(mAccountBeanCard!!.balance) + "元"
                mBinding.tvReady.text =
                    AmountUtil.formatTosepara(mAccountBeanCard!!.withdraw) + "元"
                mBinding.tvFreezing.text =
                    AmountUtil.formatTosepara(mAccountBeanCard!!.freeze) + "元"
                mBinding.tvWaiting.text =
                    AmountUtil.formatTosepara(mAccountBeanCard!!.debt) + "元"
            } else {
                mPresenter!!.getAgentAccount(mBinding.swipeLayout, mBusinessCode)
            }

        }
    }


    /**
     * Reached from onProtocolCheckSucc when "sign" is true; it starts the withdraw web page from
     * the top activity's top fragment rather than from this fragment.
     */
    private fun goWithdrawH5() {
        val bundle = Bundle().apply {
            putString("key_web_title", "提现")
            putString(
                "keyWebUrl",
                ApiService.API_SERVER_URL.accountWebPath + "withdraw"
            )
        }
        WebFragment.startForResult(AppContext.topActivity!!.topFragment as SupportFragment, bundle)
    }

    companion object {

        /**
         * The bundle becomes the fragment's arguments, and "keyAppType" is read from it; a null
         * bundle gives the full two-account view.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val accountFragment = AccountFragment()
            accountFragment.arguments = bundle
            fragment.start(accountFragment)
        }


    }


    /**
     * Reads "sign" as a boolean. False shows a cancelable dialog bound to the activity's
     * lifecycle, whose positive button opens CheckWebFragment with the response's "url" and its
     * "data" object. True goes straight to the withdraw web page.
     */
    override fun onProtocolCheckSucc(jsonObject: JsonObject) {
        val sign = jsonObject.get("sign")
        if (!sign.asBoolean) {
            MaterialDialog(context!!).title(null, "提示")
                .message(null, "您将跳转到“示例税务中心”补充个人所得税报税相关信息").negativeButton(
                    null, SpanUtil.colorText(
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
                    val dataJson = jsonObject["data"].asJsonObject
                    val map = HashMap<String, String>()
                    // Each "data" value is read with asString into a HashMap, which is
                    // serializable, so it can travel in the bundle under "data".
                    for ((key, value1) in dataJson.entrySet()) {
                        val value = value1.asString
                        map[key] = value
                    }

                    val bundle = Bundle().apply {
                        putString(
                            "keyWebUrl", jsonObject["url"].asString
                        )
                        putString("key_web_title", "")
                        putSerializable("data", map)
                    }

                    CheckWebFragment.newInstance(this, bundle)
                }.lifecycleOwner(activity).cornerRadius(DisplayUtil.dp(2), null).cancelable(true).show()
        } else {
            //已经签约过，跳转到提现
            goWithdrawH5()
        }
    }


}
