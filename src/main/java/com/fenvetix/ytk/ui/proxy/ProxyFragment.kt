/*
 * Builds a partner page whose pager holds one or two tabs depending on a union check, plus an
 * invoice summary panel shown only for level "1" users. onViewCreated creates a ProxyPresenter and
 * asks for the union flag. It then either shows the invoice panel from session data or fetches
 * user info first. The presenter's callbacks (onUnionSucc, onInvoiceListSucc, onInvoiceSucc,
 * onUserInfoSucc) drive every UI change, and invoice details are cached per business code in mMap.
 * An account-switch event blanks the panel and reloads union and user info.
 */
package com.fenvetix.ytk.ui.proxy

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.JsonObject
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.lib.util.StatusBarUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentProxyBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.event.SwitchAccountEvent
import com.fenvetix.ytk.presenter.impl.ProxyPresenter
import com.fenvetix.ytk.resp.InvoiceBean
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.ProxyModel
import com.fenvetix.ytk.views.ProxyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import app.util.DisplayUtil
import app.util.EventBus
import app.util.UserSession
import rx.Subscription
import rx.functions.Action1
import java.util.TreeMap

/**
 *管理者fragment
 */
class ProxyFragment: BaseFragment<FragmentProxyBinding, ProxyModel>(),ProxyView {
    /**
     * Assigned in onViewCreated; the callbacks and onSupportVisible dereference it with !!, so
     * they rely on that having run first.
     */
    var mPresenter: ProxyPresenter?=null
    /**
     * Latest list from onInvoiceListSucc; each item is read for "code" and "name". In the
     * multi-item case, its order matches the child order of llOpenCard, and the click handler maps
     * views back to items by that order.
     */
    private var mInvoiceList: ArrayList<JsonObject>? = null
    /**
     * Code of the currently selected invoice item; onInvoiceSucc compares against it to drop
     * answers for items no longer selected.
     */
    var mBusinessCode = ""
    /**
     * Cache of invoice details keyed by business code, emptied whenever a new invoice list
     * arrives.
     */
    private val mMap = TreeMap<String, InvoiceBean>()
    /**
     * Parallel to mFragment: index i holds the title of page i. While it is empty, no union result
     * has built pages yet, and onSupportVisible retries the request.
     */
    var mTitle = ArrayList<String>(2)
    var mFragment = ArrayList<Fragment>(2)

    override fun getLayoutId() = R.layout.fragment_proxy
    override fun getVariableId() = BR.proxyModel
    override fun needSetStatusHeight() = false
    override fun doAfterAnim() {

    }

    /**
     * Filled by initViewPager from mTitle, with the icons at the same index.
     */
    private val mTabEntities = java.util.ArrayList<CustomTabEntity>()
    /**
     * Indexed together with mTitle, so initViewPager can have at most two titles before these
     * arrays run out.
     */
    private val mIconSelectIds = intArrayOf(
        R.mipmap.pic_proxy_manage,
        R.mipmap.pic_proxy_union
    )
    private val mIconUnselectIds = intArrayOf(
        R.mipmap.pic_proxy_manage_nor,
        R.mipmap.pic_proxy_union_nor
    )

    /**
     * Clears the page, title and tab lists first, so a repeated union result rebuilds two tabs
     * instead of appending more, then installs a fresh adapter.
     */
    private fun initViewPager(){
        mBinding.tabLayout.visibility = View.VISIBLE
        mFragment.clear()
        mTitle.clear()
        mTabEntities.clear()
        mTitle.add("合作方")
        mTitle.add("联盟")
        mFragment.add(ProxyTabFragment())
        mFragment.add(UnionTabFragment())

        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                mBinding.vPager.setBackground(null)
                return mFragment.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragment[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitle[position]
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE: pages are recreated on every data change
                return -2
            }
        }

        val scroller = ViewPagerScroller(activity)
        scroller.setScrollDuration(500)
        scroller.initViewPagerScroll(mBinding.vPager)

        for (i in mTitle.indices) {
            val mRadioButton = mTitle[i]
            val tabEntity = TabEntity(
                mRadioButton,
                mIconSelectIds[i],
                mIconUnselectIds[i]
            )
            mTabEntities.add(tabEntity)
        }
        mBinding.tabLayout.setTabData(mTabEntities)
        // Gives each tab title a bottom margin of 8 dp converted to pixels; requestLayout makes
        // the changed params take effect.
        for (i in mTitle.indices) {
            mBinding.tabLayout.getTitleView(i).layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).bottomMargin = DisplayUtil.dp2px(8).toInt()
            }
            mBinding.tabLayout.getTitleView(i).requestLayout()
        }
        // keep the tab bar in step with the pager
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.currentTab = position
            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })

        // Together with the page listener above, keeps tab bar and pager in sync in both
        // directions.
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.vPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Starts on the first tab every time the pages are rebuilt.
        mBinding.vPager.setCurrentItem(0, true)
        mBinding.tabLayout.currentTab = 0
    }
    /**
     * Single-page variant: only the partner page, with the tab bar hidden, so no tab entities or
     * listeners are set up.
     */
    private fun initViewPagerWithoutUnion(){
        mTitle.clear()
        mTitle.add("合作方")
        mFragment.clear()
        mBinding.tabLayout.visibility = View.GONE
        mFragment.add(ProxyTabFragment())
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                mBinding.vPager.setBackground(null)
                return mFragment.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragment[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitle[position]
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE: pages are recreated on every data change
                return -2
            }
        }
    }
    var mInvoiceBeanCard: InvoiceBean? = null
    var mInvoiceBeanTPad: InvoiceBean? = null

    /**
     * Event-bus subscriptions made in onViewCreated, kept so they can be unsubscribed on teardown.
     */
    private val mRxList = ArrayList<Subscription>()

    override fun onDestroyView() {
        super.onDestroyView()
        for (subscription in mRxList) {
            subscription.unsubscribe()
        }
        mRxList.clear()
    }

    /**
     * Event-bus subscriptions from onViewCreated are released in onDestroyView and here, and the
     * list is emptied so none is unsubscribed twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (subscription in mRxList) {
            subscription.unsubscribe()
        }
        mRxList.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //<editor-fold desc="切换用户通知">
        mRxList.add(EventBus.getInstance().toObservable(SwitchAccountEvent::class.java).subscribe(object : Action1<Any> {
            override fun call(o: Any?) {
                mPresenter!!.getUnion()
                mInvoiceBeanCard = null
                mInvoiceBeanTPad = null
                mBinding.tvInvoiceAll.text = "0.00元"
                mBinding.tvInvoiceNotReady.text = "0.00元"
                mBinding.tvCompany.text = ""
                mPresenter!!.getUserInfo(true)

            }
        }))
        //</editor-fold>

        mPresenter = ProxyPresenter(this)
        // The answer arrives in onUnionSucc, which picks the one- or two-tab layout.
        mPresenter?.getUnion()

        // A non-empty INVOICE means user info is already in the session. Level "1" shows the panel
        // and loads the invoice list; any other level hides it. Otherwise user info is fetched,
        // and onUserInfoSucc makes the same choice.
        if (!TextUtils.isEmpty(UserSession.getUserInfo().INVOICE)) {
            if ("1" == UserSession.getUserInfo().LEVEL){
                mBinding.llInvoice.visibility = View.VISIBLE
                refreshInvoice()
            }else
                mBinding.llInvoice.visibility = View.GONE
        }else mPresenter!!.getUserInfo(false)
    }

    /**
     * Retries the union request on becoming visible while mTitle is still empty; onUnionFailed
     * does nothing, so this is the only retry path shown.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (mTitle.isEmpty()) {
            mPresenter!!.getUnion()
        }
    }

    override fun onUnionSucc(jsonObject: JsonObject) {
        // "YES" builds both tabs with no top padding. Any other message builds the single page and
        // pads the layout top by the status bar height.
        if (jsonObject["message"].asString == "YES") {
            mBinding.cdLayout.setPadding(0, 0, 0, 0)
            initViewPager()
        }else {
            mBinding.cdLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(context !!), 0, 0)
            initViewPagerWithoutUnion()
        }
    }

    override fun onUnionFailed(msg: String) {
    }


    /**
     * Only reloads the invoice list; the result comes back in onInvoiceListSucc.
     */
    fun refreshInvoice(refreshCurrent: Boolean = false) {
        mPresenter!!.getInvoiceList()
    }

    /**
     * Clears the item buttons and the cache. With exactly one item, no buttons are made: its
     * details are requested with isSingle true and the method returns. With several items, one
     * TextView is made per item and the first is clicked. With an empty list, nothing is added or
     * clicked, and the panel keeps its previous text.
     */
    override fun onInvoiceListSucc(model: ArrayList<JsonObject>) {
        mInvoiceList = model
        mBinding. llOpenCard.removeAllViews()
        mMap.clear()
        if(mInvoiceList!!.size == 1 ){
            mBusinessCode = mInvoiceList !![0]["code"].asString
            mPresenter!!.getInvoiceInfo(ApiService.API_SERVER_URL.wsmsdApi + "agency/invoice/info/", mBusinessCode, true)
            return
        }else {
            for (invoice in mInvoiceList?: arrayListOf()) {
                (LayoutInflater.from(context).inflate(R.layout.item_invoice, null) as TextView).let {
                    mBinding.llOpenCard.addView(it)
                    it.text = invoice["name"].asString
                    // Every button after the first gets a 4 dp left margin as a gap.
                    if (mInvoiceList!!.indexOf(invoice) > 0) {
                        it.layoutParams.apply {
                            (this as LinearLayout.LayoutParams).leftMargin = DisplayUtil.dp2px(4).toInt()
                        }
                    }
                    it.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val tv:TextView = v as TextView
                            // The child index equals the list index because the buttons were added
                            // in list order and llOpenCard holds nothing else.
                            val invoice = mInvoiceList!![mBinding.llOpenCard.indexOfChild(v)]
                            // highlight the tapped item, reset the others
                            for (i in 0 until mBinding.llOpenCard.childCount){
                                val tvTemp = mBinding.llOpenCard.getChildAt(i)
                                val tvt = tvTemp as TextView
                                if (tvTemp == v) {
                                    tvTemp.setBackgroundResource(R.drawable.shape_r10_cw)
                                    tvt.setTextColor(resources.getColor(R.color.blue_018dfc))
                                } else {
                                    tvt.background = null
                                    tvt.setTextColor(resources.getColor(R.color.white_1))
                                }
                            }

                            // The selection is recorded before requesting, so onInvoiceSucc
                            // accepts only this code's answer. An item already in mMap is shown at
                            // once with no request.
                            mBusinessCode = invoice["code"].asString
                            if (mMap[invoice["code"].asString] == null) {
                                mPresenter!!.getInvoiceInfo(ApiService.API_SERVER_URL.wsmsdApi + "agency/invoice/info/", mBusinessCode, false)
                            } else {
                                val model = mMap[invoice["code"].asString]
                                model!!.let {
                                    mBinding.tvInvoiceAll.text = AmountUtil.formatTosepara(it.drawInvoiceAmount) + "元"
                                    mBinding.tvInvoiceNotReady.text = AmountUtil.formatTosepara(it.unDrawInvoiceAmount) + "元"
                                    mBinding.tvCompany.text = it.enterpriseName
                                }
                            }
                        }
                    })

                }
            }
        }
        // Clicking the first button highlights it and loads or shows its details, giving an
        // initial selection.
        if (mBinding.llOpenCard.childCount > 0)mBinding.llOpenCard.getChildAt(0).performClick()
        mBinding.llOpenCard.requestLayout()
    }

    override fun onInvoiceFailed(msg: String) {

    }

    /**
     * Example: tap A, which requests A; tap B before A answers, so mBusinessCode is now B and A's
     * answer is dropped without being cached. In the single-item case the answer is cached and
     * shown directly. Otherwise it is cached and the matching button is clicked to display it.
     */
    override fun onInvoiceSucc(model: InvoiceBean, businessCode: String, isSingle : Boolean) {
        // ignore answers for a code that is no longer selected, unless it is the only one
        if(mBusinessCode != businessCode && !isSingle)return
        mMap[businessCode] = model
        if(mInvoiceList!!.size == 1 ){
            mBinding.tvInvoiceAll.text = AmountUtil.formatTosepara(model.drawInvoiceAmount) + "元"
            mBinding.tvInvoiceNotReady.text = AmountUtil.formatTosepara(model.unDrawInvoiceAmount) + "元"
            mBinding.tvCompany.text = model.enterpriseName
        }else {
            mInvoiceList?.let {
                for (invoice in it) {
                    if (invoice["code"].asString == businessCode) {
                        // mMap now holds this code, so the click takes the cached branch, showing
                        // the details and re-highlighting without another request.
                        mBinding.llOpenCard.getChildAt(mInvoiceList!!.indexOf(invoice)).performClick()
                    }
                }
            }
        }
    }

    override fun onUserInfoSucc(it: UserInfoBean, isSwitchAccount : Boolean) {
        // When the session is marked logged in but has no AGENT_NO, the flag is cleared and the
        // agent number filled. AGENT_NO is set again from the same value below.
        if(TextUtils.isEmpty(UserSession.getUserInfo().AGENT_NO) && UserSession.getUserInfo().isLoginStatus){
            UserSession.getUserInfo().isLoginStatus = false
            UserSession.getUserInfo().AGENT_NO = it.agentNo
        }
        if (UserSession.getUserInfo().coldStartWithToken
            && !UserSession.getUserInfo().hasSendColdStartInfo) {
            UserSession.getUserInfo().hasSendColdStartInfo = true

        }
        // Null code lists are replaced with empty ones before the model is stored in the session.
        if(it.businessCode == null) it.businessCode = ArrayList()
        if(it.businessCodeSign == null) it.businessCodeSign = ArrayList()

        UserSession.getUserInfo().userInfoModel = it
        UserSession.getUserInfo().USER_IS_AUTH = it.realNameStatus
        UserSession.getUserInfo().USER_SETTLE_STATUS = it.settleStatus
        UserSession.getUserInfo().IS_PUSH = it.isPush
        UserSession.getUserInfo().HOT_LINE = it.hotLine
        UserSession.getUserInfo().ROLE = it.role
        UserSession.getUserInfo().AGENT_NO = it.agentNo
        UserSession.getUserInfo().LEVEL = it.level
        UserSession.getUserInfo().INVOICE = it.invoice

        // register push alias and tags when push is enabled
        if ("YES" == UserSession.getUserInfo().IS_PUSH) {
            UserSession.getUserInfo().addAlias()
            UserSession.getUserInfo().addTags()
        }


        // Same level rule as onViewCreated: level "1" shows the panel and loads the list.
        if ("1" == it.level){
            mBinding.llInvoice.visibility = View.VISIBLE
            refreshInvoice()
        }else
            mBinding.llInvoice.visibility = View.GONE

        // The steps above make userInfoModel and its businessCode non-null, so this test reduces
        // to isSwitchAccount. On an account switch the list is requested here whatever the level,
        // in addition to the level "1" request above.
        if(UserSession.getUserInfo().userInfoModel != null
            && UserSession.getUserInfo().userInfoModel!!.businessCode != null && isSwitchAccount)
        refreshInvoice()

    }

    override fun onUserInfoFailed(msg: String) {

    }


}
