/*
 * Loads cost templates for a sub-agent and shows each one as a tab with its own child page. Once
 * the entry animation finishes, the presenter is asked for templates using the sub-agent number
 * from the arguments. On success, titles, icons and pages are built by index, and the tab strip
 * and ViewPager are linked in both directions. The selected title is shown at 16sp and the rest at
 * 12sp. onViewCreated must run before doAfterAnim, because it creates the presenter and the
 * loading dialog that doAfterAnim dereferences.
 */
package com.fenvetix.ytk.ui.proxy

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import androidx.fragment.app.FragmentPagerAdapter

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentProxyCostOuterBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.presenter.impl.ProxyCostOutPresenter
import com.fenvetix.ytk.resp.TemplateInfo
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.ProxyCostModel
import com.fenvetix.ytk.views.ProxyCostOuterView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

import app.util.DialogUtils

import me.yokeyword.fragmentation.SupportFragment

class ProxyCostOuterFragment : BaseFragment<FragmentProxyCostOuterBinding, ProxyCostModel>(), ProxyCostOuterView {
    private var mIconUnselectIds: IntArray?= null
    private var mIconSelectIds: IntArray?= null
    /**
     * mTitle and mFragment are appended in step with mList, so index i in each refers to the same
     * template.
     */
    var mTitle:ArrayList<String> = ArrayList(2)
    var mFragment:ArrayList<Fragment> = ArrayList(2)
    private var mDialog: LoadingDialog? = null
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var mList = ArrayList<TemplateInfo>()
    private var mPresenter: ProxyCostOutPresenter? = null

    companion object{
        /**
         * Nothing is returned; the new fragment is pushed onto the given SupportFragment, and the
         * bundle should carry "subAgentNo" as a Long.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle) {
            val outerFragment = ProxyCostOuterFragment()
            outerFragment.arguments = bundle
            fragment.start(outerFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("成本设置")
        mPresenter = ProxyCostOutPresenter(this)
        // The dialog is only created here and is handed to the presenter's request in doAfterAnim.
        mDialog = DialogUtils.showLoadingDialog(fragmentManager)
    }
    override fun getLayoutId(): Int  = R.layout.fragment_proxy_cost_outer

    override fun getVariableId(): Int  = BR.proxyCostModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun doAfterAnim() {
        // A missing key reads as 0 and is sent as "0"; a null arguments bundle throws at the !!
        // check.
        val subAgentNo = this.arguments!!.getLong("subAgentNo", 0).toString()
        mPresenter!!.posTemplate(subAgentNo,mDialog!!)
    }

    override fun onPosTemplateSucc(list: List<TemplateInfo>) {
        mList.clear()
        mList.addAll(list)
        // Both icon arrays are sized to the template count and receive the same icon, so a tab
        // looks the same whether or not it is selected.
        mIconSelectIds = IntArray(mList.size)
        mIconUnselectIds = IntArray(mList.size)
        for (i in 0 until mList.size){
            val businessInfo = mList[i]
            mTitle.add(businessInfo.posType.key)
            // The icon is chosen by posType.value, and any value not listed falls back to the
            // generic icon.
            val icon = when (businessInfo.posType.value) {
                "BPOS" -> R.mipmap.pic_tradition
                "ZPOS" -> R.mipmap.pic_dq
                "ZPOS4G" -> R.mipmap.icon_zpos_4g
                "SUPER_POS" -> R.mipmap.icon_smart
                "B_WIZARD" -> R.mipmap.icon_blue
                "PAPER_CODE" -> R.mipmap.icon_code
                else -> R.mipmap.icon_pos_other
            }
            mIconSelectIds!![i] = icon
            mIconUnselectIds!![i] = icon
            val subAgentNo = this.arguments!!.getLong("subAgentNo", 0).toString()
            mFragment.add(ProxyCostInnerFragment(i,subAgentNo))
        }
        // With the limit equal to the page count, every page stays alive once created; for
        // example, 3 templates keep all 3 pages.
        mBinding.vPager.offscreenPageLimit = mList.size
        mBinding.vPager.adapter = object :FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                // The background is cleared every time the adapter reports its count.
                mBinding.vPager.setBackground(null)
                return mFragment.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragment[position]
            }
            override fun getPageTitle(position: Int): CharSequence?{
                return mTitle.get(position)
            }
        }
        val pagerScroller = ViewPagerScroller(activity)
        pagerScroller.setScrollDuration(500)
        pagerScroller.initViewPagerScroll(mBinding.vPager)
        for (i in 0 until  mTitle.size){
            val businessInfo = mTitle[i]
            mTabEntities.add(TabEntity(businessInfo, mIconSelectIds!![i], mIconUnselectIds!![i]))
        }
        // The pager must already have its adapter here, so the tab titles exist for the bold-font
        // loop below.
        mBinding.tabLayout.setViewPager(mBinding.vPager)
        for (index in 0 until  mTitle.size){
            val titleView = mBinding.tabLayout.getTitleView(index)
            titleView.setTypeface(Typeface.DEFAULT_BOLD)
        }

        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // With 3 tabs and position 1, tab 1 becomes 16sp while tabs 0 and 2 become 12sp.
            override fun onPageSelected(position: Int) {
                mList.forEach {
                    val titleView = mBinding.tabLayout.getTitleView(mList.indexOf(it))
                    if (mList.indexOf(it) == position) {
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                    } else {
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                    }
                }
            }

        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The true flag smooth-scrolls the page change, using the 500 ms duration set on
                // the scroller above.
                mBinding.vPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {
            }

        })
        mBinding.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself so the sizing runs only on the first layout; after
                // that, onPageSelected keeps the sizes current.
                mBinding.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mList.forEach {
                    val titleView = mBinding.tabLayout.getTitleView(mList.indexOf(it))
                    // This sets the starting sizes from the tab layout's current tab, since
                    // onPageSelected has not fired for the initial page.
                    if (mList.indexOf(it) == mBinding.tabLayout.currentTab) {
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                    } else {
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                    }
                }
            }

        })
    }

    /**
     * A failure leaves the pager without an adapter and no tabs are built.
     */
    override fun onPosTemplateFailed(msg: String) {
    }

    /**
     * Positions follow the order in which the pages were built, and any index outside the loaded
     * list throws.
     */
    fun getTemplate(position: Int): TemplateInfo {
        return mList[position]
    }


}
