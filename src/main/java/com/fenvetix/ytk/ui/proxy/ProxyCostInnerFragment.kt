/*
 * Shows one page of a proxy cost screen. It looks up a TemplateInfo by index from the parent
 * ProxyCostOuterFragment, builds one ProxyCostFragment and one tab title per template entry, and
 * links a ViewPager with a tab layout so each follows the other. After the first layout pass it
 * animates the top padding of llLayout down to zero, and it cancels that animation when destroyed.
 * mTitle, mFragment and mTabEntities are rebuilt in each onViewCreated and feed the adapter and
 * tabs.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

import com.baidu.ocr.ui.util.DimensionUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentProxyCostInnerBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.resp.TemplateInfo
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.ProxyCostModel
import com.velrorio.base.BaseFragment

class ProxyCostInnerFragment(index:Int,agentNo:String) : BaseFragment<FragmentProxyCostInnerBinding, ProxyCostModel>() {
    /**
     * Selects which template the parent returns. It is never reassigned, so the !! read in
     * onViewCreated always sees the constructor value.
     */
    private var mIndex: Int? = index
    private var mTemplate: TemplateInfo? = null
    var valueAnimator: ValueAnimator? = null
    private var mAgentNo = ""

    init {
        mAgentNo = agentNo
    }

    private val mTabEntities = ArrayList<CustomTabEntity>()


    /**
     * Animates the current top padding down to zero over 300 ms with deceleration, for example
     * from 120 px through shrinking values to 0. Each frame also sets left, right and bottom
     * padding to 0.
     */
    fun animPadding() {
        valueAnimator = ValueAnimator.ofInt(mBinding.llLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener { animation: ValueAnimator ->
            val height = animation.animatedValue as Int
            mBinding.llLayout.setPadding(0, height, 0, 0)
        }
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling and dropping the listeners stops pending frames from writing padding through
        // mBinding after the fragment is gone.
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
            valueAnimator!!.removeAllUpdateListeners()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llLayout.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the slide run only on the first layout
                    // pass, not on every later relayout.
                    mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animPadding()
                }
            })
        // The cast throws unless this fragment is a child of ProxyCostOuterFragment.
        mTemplate = (parentFragment as ProxyCostOuterFragment).getTemplate(mIndex!!)
        // Clearing first keeps entries from doubling when the view is created again for the same
        // instance.
        mTitle.clear()
        mFragment.clear()
        mTabEntities.clear()
        for (i in mTemplate!!.template.indices) {
            mTitle.add((mTemplate!!.template[i] as TemplateInfo.TemplateBean).key)

            mFragment.add(
                ProxyCostFragment(
                    mAgentNo,
                    mTemplate!!.posType.value,
                    (mTemplate!!.template[i] as TemplateInfo.TemplateBean).intro,
                    (mTemplate!!.template[i] as TemplateInfo.TemplateBean).value
                )
            )
        }
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                // The pager's background is cleared each time the adapter is asked for its count.
                mBinding.vPager.background = null
                return mFragment.size
            }

            override fun getItem(i: Int): Fragment {
                return mFragment[i]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return mTitle[position]
            }
        }

        val scroller = ViewPagerScroller(activity)
        scroller.setScrollDuration(500)
        scroller.initViewPagerScroll(mBinding.vPager)
        for (c in mTitle) {
            mTabEntities.add(TabEntity(c))
        }

        // Tabs share the width equally only when there are at most two titles.
        mBinding.tabLayout.setTabSpaceEqual(mTitle.size <= 2)
        mBinding.tabLayout.setViewPager(mBinding.vPager)
        for (i in mTitle.indices) {
            // Each title is made bold and given an 8 dp bottom margin; requestLayout then applies
            // the changed margin.
            mBinding.tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD)

            val params =
                mBinding.tabLayout.getTitleView(i).layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = DimensionUtil.dpToPx(8)
            mBinding.tabLayout.getTitleView(i).requestLayout()
        }


        //监听
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(i: Int) {

                // Keeps the tab highlight on the page reached by swiping, while the tab listener
                // below scrolls the pager when a tab is tapped.
                mBinding.tabLayout.currentTab = i
            }

            override fun onPageScrollStateChanged(i: Int) {

            }

        })

        //点击tab
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            //第几个
            override fun onTabSelect(position: Int) {
                mBinding.vPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    var mTitle = ArrayList<String>(2)

    // 创建父Fragment中的内容
    var mFragment = ArrayList<Fragment>(2)
    override fun doAfterAnim() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_proxy_cost_inner
    }

    override fun getVariableId(): Int {
        return BR.proxyCostModel
    }
}
