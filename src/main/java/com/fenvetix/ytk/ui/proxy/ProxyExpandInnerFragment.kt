/*
 * Shows one template's entries as swipeable pages under a tab strip, and slides the layout's top
 * padding away once the view is first laid out. The constructor keeps an index and an agent
 * number. onViewCreated asks the parent ProxyExpandOuterFragment for the template at that index
 * and builds one ProxyExpandFragment and one title per entry. It then links the ViewPager and the
 * tab layout so that each follows the other. The padding animator is kept in a field so that
 * onDestroy can stop it.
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
import androidx.viewpager.widget.ViewPager

import androidx.fragment.app.FragmentPagerAdapter

import com.baidu.ocr.ui.util.DimensionUtil
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentProxyExpandInnerBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.resp.TemplateInfo
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.ProxyExpandModel
import com.velrorio.base.BaseFragment

/**
 * The fragment must be hosted as a child of ProxyExpandOuterFragment, because onViewCreated casts
 * parentFragment to that type.
 */
class ProxyExpandInnerFragment(index: Int, agentNo: String) :
    BaseFragment<FragmentProxyExpandInnerBinding, ProxyExpandModel>() {
    private var mTemplate: TemplateInfo? = null
    var valueAnimator: ValueAnimator? = null
    private var mAgentNo: String = ""
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList<CustomTabEntity>()
    var mFragment = ArrayList<Fragment>(2)
    var mTitle = ArrayList<String>(2)

    private var mIndex: Int? = null

    init {
        mIndex = index
        mAgentNo = agentNo
    }

    // Animates the layout's top padding down to zero
    fun animPadding() {
        // The animation runs from the current top padding down to zero; for example, 40 px steps
        // down to 0 over 300 ms, slowing near the end.
        valueAnimator = ValueAnimator.ofInt(mBinding.llLayout.paddingTop, 0)
        valueAnimator?.run {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    // Left, right and bottom padding are also written as 0 on each frame, so any
                    // other padding from the layout is replaced.
                    mBinding.llLayout.setPadding(0, animator.animatedValue as Int, 0, 0)
                }
            })
            interpolator = DecelerateInterpolator()
            duration = 300
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling before removing the listeners stops any further frame from touching the
        // binding after destruction.
        if (valueAnimator != null) {
            valueAnimator?.cancel()
            valueAnimator?.removeAllUpdateListeners()
        }
    }

    override fun doAfterAnim() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_proxy_expand_inner
    }

    override fun getVariableId(): Int {
        return BR.proxyExpandModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the animation starts
                // only once instead of on every relayout.
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
        // mIndex was set in init, so it is non-null here; the template must be loaded before the
        // adapter is built.
        mTemplate = (parentFragment as ProxyExpandOuterFragment).getTemplate(mIndex!!)
        // The lists are cleared so that a recreated view does not append duplicate pages and
        // titles.
        mTitle.clear()
        mFragment.clear()
        mTabEntities.clear()
        // Pages and titles are added at the same index i, so title i labels page i.
        for (i in 0 until mTemplate!!.template.size) {
            mTitle.add(mTemplate!!.template[i].key)
            mFragment.add(
                ProxyExpandFragment(
                    mTemplate!!.template[i].intro,
                    mTemplate!!.template[i].value.toString()
                )
            )
        }
        // Using childFragmentManager makes the pages children of this fragment.
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                // The pager's placeholder background is dropped whenever the page count is
                // queried.
                mBinding.vPager.background = null
                return mFragment.size
            }

            override fun getItem(p0: Int): Fragment {
                return mFragment[p0]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return mTitle[position]
            }
        }
        val scroller = ViewPagerScroller(activity)
        // This lengthens each programmatic page change to 500 ms.
        scroller.setScrollDuration((500).toInt())
        scroller.initViewPagerScroll(mBinding.vPager)
        for (mTitle in mTitle) {
            mTabEntities.add(TabEntity(mTitle))
        }
        // Tabs get equal widths only when there are two or fewer titles.
        mBinding.tabLayout.setTabSpaceEqual(mTitle.size <= 2)
        mBinding.tabLayout.setViewPager(mBinding.vPager)
        // The title views exist only after setViewPager, so the styling must come after it.
        for (i in 0 until mTitle.size) {
            mBinding.tabLayout.getTitleView(i).typeface = Typeface.DEFAULT_BOLD
            (mBinding.tabLayout.getTitleView(i).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                DimensionUtil.dpToPx(8)
            mBinding.tabLayout.getTitleView(i).requestLayout()
        }
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                // Paired with the tab listener below, this keeps the tabs and the pages in sync in
                // both directions.
                mBinding.tabLayout.currentTab = p0
            }
        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(p0: Int) {
                mBinding.vPager.setCurrentItem(p0, true)
            }

            override fun onTabReselect(p0: Int) {
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
