/*
 * Shows a screen with three tabs, each backed by a child fragment in a ViewPager, plus a
 * right-side drawer. onViewCreated builds the tab titles and tab strip, and doAfterAnim later
 * builds the pager, its fragments and the two listeners that keep tab and page selection in step.
 * Back presses close an open drawer before anything else. Public accessors let callers open or
 * close the drawer and reach its reset and OK views and its three RecyclerViews.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentRewardModeBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.RewardModeModel
import com.velrorio.base.BaseFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import app.util.DisplayUtil
import me.yokeyword.fragmentation.SupportFragment

class RewardModeFragment : BaseFragment<FragmentRewardModeBinding, RewardModeModel>() {

    /**
     * Titles are indexed in the same order as mFragment, so position i names both tab i and page
     * i; getPageTitle relies on that order.
     */
    var mTitle: ArrayList<String> = ArrayList<String>(3)
    var mFragment: ArrayList<Fragment> = ArrayList<Fragment>(3)

    /**
     * Holds one tab entity per title, built from mTitle and handed to the tab strip.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()

    companion object {
        // Returns nothing; it pushes the new fragment onto the stack of the given SupportFragment,
        // and the bundle may be null.
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val instance = RewardModeFragment()
            instance.arguments = bundle
            fragment.start(instance)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward_mode
    }

    override fun getVariableId(): Int {
        return BR.rewardModeModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("刷够返设置")
        mTitle.add("选择设置")
        mTitle.add("区间设置")
        mTitle.add("变更查询")
        for (i in mTitle.indices) {
            mTabEntities.add(TabEntity(mTitle[i]))
        }

        mBinding.tabLayout.setTabData(mTabEntities)
        // Runs after setTabData so that each index already has a title view to adjust.
        for (i in mTitle.indices) {
            val tabView = mBinding.tabLayout.getTitleView(i)
            val mlp: ViewGroup.MarginLayoutParams =
                tabView.getLayoutParams() as ViewGroup.MarginLayoutParams;
            // Converts 8 dp to pixels for each title's bottom margin; requestLayout then makes the
            // new margin take effect.
            mlp.bottomMargin = DisplayUtil.dpToPx(8).toInt();
            mBinding.tabLayout.getTitleView(i).requestLayout();
        }
    }

    override fun doAfterAnim() {
        // The pager and its child fragments are built only after the enter animation ends, not in
        // onViewCreated.
        initViewPager()
    }


    override fun onBackPressedSupport(): Boolean {
        // If the right drawer is open, the back press only closes it and is consumed; otherwise
        // default back handling runs.
        if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            closeDrawerLayout()
            return true
        }
        return super.onBackPressedSupport()
    }

    private fun initViewPager() {
        mFragment.add(RewardSelectorFragment())
        mFragment.add(RewardAreaFragment())
        mFragment.add(RewardQueryFragment())

        // With three pages, a limit of 2 keeps every page alive whichever page is current.
        mBinding.vPager.setOffscreenPageLimit(2)
        mBinding.vPager.setAdapter(object :
            FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                // Clears the pager background each time the adapter is asked for its count.
                mBinding.vPager.setBackground(null)
                return mFragment.size
            }

            override fun getItem(position: Int): Fragment {
                // Returns the instances built above rather than creating new ones, in the same
                // order as the titles.
                return mFragment[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return mTitle[position]
            }
        })
        // Applies a scroller with a 500 ms duration, so animated page changes such as the one in
        // onTabSelect take that long.
        var mViewPagerScroller: ViewPagerScroller = ViewPagerScroller(activity)
        mViewPagerScroller.setScrollDuration(500)
        mViewPagerScroller.initViewPagerScroll(mBinding.vPager)
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping the pager moves the tab indicator to match.
                mBinding.tabLayout.setCurrentTab(position)
            }

        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                // Tapping a tab scrolls the pager to that page with animation, the other half of
                // the tab-pager sync.
                mBinding.vPager.setCurrentItem(position, true)
            }

        })
    }


    fun closeDrawerLayout() {
        mBinding.dlLayout.closeDrawer(mBinding.llRight)
    }

    fun openDrawerLayout() {
        mBinding.dlLayout.openDrawer(mBinding.llRight)
    }

    /**
     * These accessors expose views inside the drawer layout so other code can bind lists and
     * handle the reset and OK actions.
     */
    fun getReset(): View {
        return mBinding.tvReset
    }

    fun getOk(): View {
        return mBinding.tvOk
    }

    fun getGvReturn(): RecyclerView {
        return mBinding.gvReturn
    }

    fun getGvStatus(): RecyclerView {
        return mBinding.gvStatus
    }

    fun getGvType(): RecyclerView {
        return mBinding.gvType
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }
}
