/*
 * Shows the terminal-management screen, with counts for all, opened and unopened terminals and
 * tiles that open further screens or web pages. After the enter animation it creates a presenter
 * and starts a pull-to-refresh that sends four requests. Their success callbacks fill the view and
 * show or hide tiles, while each finish callback counts down a shared counter that stops the
 * refresh indicator. A separate menu-status request sets the alliance tiles and is not counted.
 * The loaded statistics are kept in the view model and gate the detail link, and taps are
 * dispatched by view id in onClick.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import app.util.UserSession

import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentTerminalBinding
import com.fenvetix.ytk.dialog.QuestionDialog
import com.fenvetix.ytk.presenter.impl.TerminalPresenter
import com.fenvetix.ytk.resp.PosBillUpdateBean
import com.fenvetix.ytk.resp.PosCrossAllianceBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalModel
import com.fenvetix.ytk.views.TerminalView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment

import java.util.TreeMap

import me.yokeyword.fragmentation.SupportFragment

class TerminalFragment : BaseFragment<FragmentTerminalBinding, TerminalModel>(),TerminalView {
    companion object {
        /**
         * Builds the fragment with the given arguments and pushes it onto the caller's
         * Fragmentation stack through start; nothing is returned to the caller.
         */
        fun newInstance(fragment: SupportFragment, args: Bundle?) {
            fragment.start(TerminalFragment().apply { arguments = args })
        }
    }

    /**
     * The eSIM tile is visible only while both flags are true. esimShow comes from the ESIM_SWITCH
     * response and esimFunctionShow from function type 3, so either response may arrive first and
     * each one recomputes visibility.
     */
    var esimShow = false
    var esimFunctionShow = false

    override fun statusBarColor(): Int {
        return R.color.transparent
    }


    // Number of pending refresh requests; the refresh indicator stops when it reaches zero
    var mFinishCount = 0
    /**
     * Runs after the enter animation and assigns the presenter before the refresh listener can
     * reach it through mPresenter!!.
     */
    override fun doAfterAnim() {
        mPresenter = TerminalPresenter(this)
        mPresenter?.getPosCrossMenuShowStatus()
        val header = mBinding.header
        SwipeUtil.initHeader(header)

        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            // Set to 4 to match the four requests below, since each of their finish callbacks
            // decrements it once; the menu-status call above is not part of this count.
            mFinishCount = 4
            mPresenter!!.getPosDataTotalAll(mBinding.swipeLayout)
            val pmap = TreeMap<String, String>()
            pmap["name"] = "ESIM_SWITCH"
            mPresenter!!.esimSwitch(pmap)
            val pmap2 = TreeMap<String, Int>()
            pmap2["functionType"] = 1
            mPresenter!!.functionShow(pmap2)
            val pmap3 = TreeMap<String, Int>()
            pmap3["functionType"] = 3
            mPresenter!!.functionShow(pmap3)
        }

        // Fires the refresh listener at once, so the first load takes the same counted path as a
        // manual pull.
        mBinding.swipeLayout.autoRefresh(0)

        // Every tile shares this fragment as listener, and onClick tells them apart by view id.
        mBinding.tvDetail.setOnClickListener(this)
        mBinding.tivQuery.setOnClickListener(this)
        mBinding.tmReward.setOnClickListener(this)
        mBinding.tmFee.setOnClickListener(this)
        mBinding.tmEsim.setOnClickListener(this)
        mBinding.tmTransfer.setOnClickListener(this)
        mBinding.tmTransferBack.setOnClickListener(this)
        mBinding.tmCallBack.setOnClickListener(this)
        mBinding.tmThransfer.setOnClickListener(this)
    }

    /**
     * Null until doAfterAnim assigns it.
     */
    var mPresenter: TerminalPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal
    }

    override fun getVariableId(): Int {
        return BR.terminalModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端管理")
        val userInfoModel = UserSession.instance().userInfoModel!!
        // Only users whose level is the string "1" get the help icon on the all-terminals tile,
        // and tapping it opens an explanatory dialog.
        if (userInfoModel.level == "1") {
            val ivQuestion = mBinding.tmAll.findViewById<ImageView>(R.id.iv_question)
            ivQuestion.visibility = View.VISIBLE
            ivQuestion.setOnClickListener {
                val dialog = QuestionDialog("统计说明", "总终端数=总开通数+未开通数\n统计的终端数据包括本机构及盟友所有的终端数据")
                dialog.show(fragmentManager!!, "questionDialog")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEsimSwitchFinish() {
        // The <= test also stops the indicator when a finish arrives after the count has already
        // reached zero.
        mFinishCount --
        if (mFinishCount <= 0) mBinding.swipeLayout.finishRefresh(0)
    }


    override fun onEsimSwitchSucc(jsonObject: JsonObject) {
        // Reads the boolean onOff field of the switch response.
        esimShow = jsonObject.get("onOff").asBoolean
        mBinding.tmEsim.visibility = if (esimShow && esimFunctionShow) View.VISIBLE else View.GONE
    }

    override fun onFunctionShowFinish() {
        mFinishCount --
        if (mFinishCount <= 0) mBinding.swipeLayout.finishRefresh(0)
    }

    /**
     * Type 1 drives the fee tile, and any other type (3 from the refresh) updates the eSIM
     * function flag instead.
     */
    override fun onFunctionShowSucc(show: Boolean, type: Int) {
        if (type == 1) {
            mBinding.tmFee.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            esimFunctionShow = show
            mBinding.tmEsim.visibility = if (esimShow && esimFunctionShow) View.VISIBLE else View.GONE
        }
    }

    override fun onPosDataTotalAllFinish() {
        mFinishCount --
        if (mFinishCount <= 0) mBinding.swipeLayout.finishRefresh(0)
    }

    @SuppressLint("SetTextI18n")
    override fun onPosDataTotalAllSucc(posBillUpdateBean: PosBillUpdateBean) {
        // Storing the bean here enables the detail link in onClick.
        mViewModel!!.posBillUpdateBean = posBillUpdateBean
        mBinding.tmAll.setmNumText(mViewModel!!.posBillUpdateBean!!.totalTerminal)
        mBinding.tmOpen.setmNumText(mViewModel!!.posBillUpdateBean!!.openTerminal)
        mBinding.tmUnOpen.setmNumText(mViewModel!!.posBillUpdateBean!!.unOpenTerminal)
        // A missing or empty date hides the cut-off line rather than showing the label with no
        // value.
        if (posBillUpdateBean.date.isNullOrEmpty()) {
            mBinding.tvTitleTime.visibility = View.GONE
        } else {
            mBinding.tvTitleTime.visibility = View.VISIBLE
            mBinding.tvTitleTime.text = "统计截止至 ${posBillUpdateBean.date}"
        }

        // The in-transit tile likewise appears only when the response carries a non-empty count.
        if (posBillUpdateBean.procurementInTransitTerminal.isNullOrEmpty()){
            mBinding.tmTransitNum.visibility = View.GONE
        }else{
            mBinding.tmTransitNum.visibility = View.VISIBLE
            mBinding.tmTransitNum.setmNumText(posBillUpdateBean.procurementInTransitTerminal)
        }
    }

    override fun onShowMenuSuc(bean: PosCrossAllianceBean) {
        // Comparing with == true treats a null flag the same as false and hides the tile.
        mBinding.tmThransfer.visibility = if (bean.canShowAllianceAssign==true) View.VISIBLE else View.GONE
        mBinding.tmCallBack.visibility = if (bean.canShowAllianceRecycle==true) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_detail -> {
                // Until the first successful statistics load, tapping detail does nothing.
                if (null != mViewModel
                        && null != mViewModel!!.posBillUpdateBean) {
                    TerminalStatisticsFragment.newInstance(this@TerminalFragment, null)
                }
            }
            R.id.tm_transfer -> {
                TerminalTransferFragment.newInstance(this, null)
            }
            R.id.tm_transfer_back -> {
                TerminalTransferbackFragment.newInstance(this, null)
            }
            R.id.tm_reward -> {
                RewardModeFragment.newInstance(this, null)
            }
            R.id.tiv_query -> {
                val args = Bundle()
                args.putString("key_web_title", "终端查询")
                // The web screen reads its title and address from these two keys. The address is
                // the configured terminal web path plus a page name and the channelId query.
                args.putString("keyWebUrl", ApiService.API_SERVER_URL.terminalWebPath + "terminal-query?channelId=YTK")
                WebFragment.newInstance(this, args)
            }
            // Without the "esim" flag the fee screen sets the terminal fee.
            R.id.tm_fee -> {
                TerminalFeeFragment.newInstance(this, null)
            }
            R.id.tm_esim -> {
                val args = Bundle()
                args.putBoolean("esim", true)
                TerminalFeeFragment.newInstance(this, args)
            }
            R.id.tm_call_back -> {
                val args = Bundle()
                args.putString("key_web_title", "联盟回调")
                args.putString("keyWebUrl", ApiService.API_SERVER_URL.terminalWebPath + "alliance-callback?channelId=YTK")
                WebFragment.newInstance(this, args)
            }
            R.id.tm_thransfer -> {
                val args = Bundle()
                args.putString("key_web_title", "联盟划拨")
                args.putString("keyWebUrl", ApiService.API_SERVER_URL.terminalWebPath + "alliance-allocation?channelId=YTK")
                WebFragment.newInstance(this, args)
            }
            else -> return
        }
    }
}
