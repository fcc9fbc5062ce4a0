/*
 * doAfterAnim sets up the views once, and then autoRefresh triggers refresh, which fires four
 * presenter requests. Each request reports back through its Succ, Failed and Finish callbacks.
 * Succ fills the bound text views, or the menu and advert lists behind the two adapters. The
 * Failed callbacks do nothing, so a failure only shows as unchanged views. Every Finish calls
 * finishOne, which stops the pull spinner once all four are done. Taps on menus, adverts and the
 * withdrawal link all go through openWeb, which starts WebFragment from the parent fragment.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.ViewBinder
import app.util.UserSession
import com.bumptech.glide.Glide
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.DSHomeAddsAdapter
import com.fenvetix.ytk.adapter.DSHomeMenuAdapter
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentDsHomeBinding
import com.fenvetix.ytk.presenter.impl.DSHomePresenter
import com.fenvetix.ytk.resp.AdvertisBean
import com.fenvetix.ytk.resp.DSAppMenuBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.StandingBookTotalBean
import com.fenvetix.ytk.ui.MessageFragment
import com.fenvetix.ytk.ui.home.company.CompaniesFragment
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.DSHomeModel
import com.fenvetix.ytk.views.DSHomeView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * Home tab of the DSBX flavour: income total, menu grid, unread badge and advertising list, all
 * reloaded by pull to refresh.
 */
class DSHomeFragment : BaseFragment<FragmentDsHomeBinding, DSHomeModel>(), DSHomeView {

    /**
     * Created first in doAfterAnim, before any refresh can start, because refresh calls it with
     * !!.
     */
    var mPresenter: DSHomePresenter? = null
    /**
     * Backing list of the menu grid adapter; it is refilled in place so the adapter keeps the same
     * list object.
     */
    val mMenus = ArrayList<DSAppMenuBean>()
    /**
     * Backing list of the advert adapter, refilled the same way.
     */
    val mAdds = ArrayList<AdvertisBean>()
    /** Requests still running in the current refresh; the last one to finish ends the refresh. */
    var finishCount = 0

    override fun getLayoutId() = R.layout.fragment_ds_home

    override fun getVariableId() = BR.dsHomeModel

    override fun statusBarColor() = R.color.transparent

    override fun doAfterAnim() {
        mPresenter = DSHomePresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // Both a pull-down and the autoRefresh call at the end land in refresh.
        mBinding.swipeLayout.setOnRefreshListener { refresh() }
        // Shows the agent name cached in the session; a missing profile leaves the text empty.
        mBinding.tvCompany.text = UserSession.userInfo.userInfoModel?.agentName
        // Four columns, so eight menus make two rows.
        mBinding.recyclerTop.layoutManager = GridLayoutManager(context, 4)
        // Each tile loads its icon with Glide and, when tapped, opens its h5Url titled with
        // menuName.
        mBinding.recyclerTop.adapter = DSHomeMenuAdapter(mMenus, R.layout.item_menu_sub, ViewBinder<DSAppMenuBean> { menu, view, _ ->
            val ivHead = view.findViewById<ImageView>(R.id.iv_head)
            Glide.with(ivHead).load(menu.iconUrl).into(ivHead)
            view.findViewById<TextView>(R.id.tv_title).text = menu.menuName
            view.setOnClickListener { openWeb(menu.h5Url, menu.menuName) }
        })
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter = DSHomeAddsAdapter(mAdds, R.layout.item_home_adds, ViewBinder<AdvertisBean> { bean, view, _ ->
            val ivAdd = view.findViewById<ImageView>(R.id.iv_add)
            Glide.with(ivAdd).load(bean.imageUrl).into(ivAdd)
            view.setOnClickListener { openWeb(bean.link, bean.name) }
        })
        // No paging: load-more is off here, as it is on the swipe layout.
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.ivMsg.setOnClickListener(this)
        mBinding.tvWithdraw.setOnClickListener(this)
        mBinding.tvCompany.setOnClickListener(this)
        // Starts the first load through the refresh listener, so the pull header shows.
        mBinding.swipeLayout.autoRefresh()
    }

    /**
     * Resets the countdown before starting the requests, so every Finish callback counts against
     * this round.
     */
    private fun refresh() {
        // One for each request below: total, menu, unread count and adverts.
        finishCount = 4
        val map = TreeMap<String, String>()
        // An absent agent number is sent as an empty string rather than left out.
        map["agentNo"] = UserSession.userInfo.userInfoModel?.agentNo ?: ""
        mPresenter!!.standingBookTotal(map, mBinding.swipeLayout)
        mPresenter!!.dsAppMenu(mBinding.swipeLayout)
        mPresenter!!.getNoticeInfoUnRead(mBinding.swipeLayout)
        mPresenter!!.advertisingInfoList(mBinding.swipeLayout, mBinding.recyclerView)
    }

    /**
     * Example: refresh sets 4, and the fourth Finish brings it to 0 and stops the spinner; <= 0
     * means any later Finish just stops it again.
     */
    private fun finishOne() {
        finishCount--
        if (finishCount <= 0) mBinding.swipeLayout.finishRefresh()
    }

    /**
     * Passes the address and title under keyWebUrl and key_web_title; the cast needs
     * parentFragment to be a SupportFragment, or it throws ClassCastException.
     */
    private fun openWeb(url: String?, title: String?) {
        val bundle = Bundle()
        bundle.putString("keyWebUrl", url)
        bundle.putString("key_web_title", title)
        WebFragment.startForResult(parentFragment as SupportFragment, bundle)
    }

    /**
     * Only the three views registered in doAfterAnim reach this when.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.iv_msg -> MessageFragment.newInstance(parentFragment as SupportFragment, null)
            R.id.tv_company -> CompaniesFragment.newInstance(parentFragment as SupportFragment, null)
            // The income details page sits under dsWebPath.
            R.id.tv_withdraw -> openWeb(ApiService.API_SERVER_URL.dsWebPath + "standingbook/income", "收入明细")
        }
    }

    /**
     * A null reply leaves the previous figures on screen.
     */
    override fun onStandingBookTotalSucc(bean: StandingBookTotalBean?) {
        if (bean == null) return
        mBinding.tvTotal.text = bean.totalAmount
        mBinding.tvNoWithdraw.text = bean.unWithdrawAmount
    }

    /**
     * Empty: failures show no message on this tab.
     */
    override fun onStandingBookTotalFailed(msg: String?) {
    }

    override fun onStandingBookTotalFinish() {
        finishOne()
    }

    /**
     * Replaces the whole menu list and then redraws the grid; an empty list clears it.
     */
    override fun onDSAppMenuSucc(list: List<DSAppMenuBean>) {
        mMenus.clear()
        mMenus.addAll(list)
        mBinding.recyclerTop.adapter!!.notifyDataSetChanged()
    }

    override fun onDSAppMenuFailed(msg: String?) {
    }

    override fun onDSAppMenuFinish() {
        finishOne()
    }

    override fun onNoticeInfoUnReadSucc(bean: NoticeInfoUnReadBean?) {
        // A null reply or zero unread shows the plain icon.
        mBinding.ivMsg.setImageResource(if (bean != null && bean.unRead > 0) R.mipmap.icon_message_read else R.mipmap.icon_message)
    }

    override fun onNoticeInfoUnReadFailed(msg: String?) {
    }

    override fun onNoticeInfoUnReadFinish() {
        finishOne()
    }

    /**
     * A null list clears the adverts rather than keeping the old ones.
     */
    override fun onAdvertisingInfoListSucc(list: List<AdvertisBean>?) {
        mAdds.clear()
        if (list != null) mAdds.addAll(list)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onAdvertisingInfoListFailed(msg: String?) {
    }

    override fun onAdvertisingInfoListFinish() {
        finishOne()
    }
}
