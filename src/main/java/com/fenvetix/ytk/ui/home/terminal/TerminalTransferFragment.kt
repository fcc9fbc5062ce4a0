/*
 * Hosts the terminal transfer screen: a tab bar and a ViewPager with three pages (selection, range
 * and query) that follow each other, plus a right-side drawer. Titles and tabs are built in
 * onViewCreated, while pages, adapter and listeners are set up in doAfterAnim, and mTitle and
 * mFragment share the same index order. Public methods open and close the drawer and expose its
 * views, and back closes the drawer first when it is open. Fragment results with codes 10 and 11
 * are passed on by index to the first and second pages.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentTerminalTransferBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.TerminalTransferModel
import com.velrorio.base.BaseFragment
import app.util.DisplayUtil
import me.yokeyword.fragmentation.SupportFragment

class TerminalTransferFragment : BaseFragment<FragmentTerminalTransferBinding, TerminalTransferModel>() {
    companion object{
        /**
         * Starts the screen from the given fragment, with the bundle as its arguments; the bundle
         * may be null.
         */
        fun newInstance(fragment: SupportFragment,bundle: Bundle?){
            val newFragment=TerminalTransferFragment()
            newFragment.arguments=bundle
            fragment.start(newFragment)
        }
    }
    /**
     * Page titles in tab order; index i titles mFragment[i].
     */
    var mTitle=ArrayList<String>(2)
    /**
     * onFragmentResult relies on this index order: 0 is the selector page, 1 the range page and 2
     * the query page.
     */
    var mFragment=ArrayList<Fragment>(2)
    //tab数据
    private val mTabEntities = ArrayList<CustomTabEntity>()
    override fun statusBarColor() = R.color.transparent

    override fun getLayoutId() = R.layout.fragment_terminal_transfer

    override fun getVariableId() = BR.terminalTransferModel

    override fun doAfterAnim() {
        initViewPager()
    }

    private fun initViewPager() {
        mFragment.add(TerminalTransferSelectorFragment())
        mFragment.add(TerminalTransferAreaFragment())
        mFragment.add(TerminalTransferQueryFragment())
        // With three pages, a limit of 2 keeps every page alive once it is created, whichever one
        // is shown.
        mBinding.vPager.offscreenPageLimit = 2
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                // The pager background is cleared whenever the adapter reports its count.
                mBinding.vPager.background = null
                return mFragment.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragment[position]
            }

            // A page the fragment manager restored is used instead of getItem's; the list keeps the
            // page that is shown, so results forwarded by index reach it.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return super.instantiateItem(container, position).also { mFragment[position] = it as Fragment }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitle[position]
            }

        }
        val mScroller = ViewPagerScroller(activity);
        mScroller.setScrollDuration(500)
        // Installs ViewPagerScroller on the pager with a scroll duration of 500.
        mScroller.initViewPagerScroll(mBinding.vPager)
        /**
         * viewpager滑动监听
         */
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPx: Int) {

            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageSelected(p0: Int) {
                // Swipes move the tab highlight, and tab taps below move the pager with a smooth
                // scroll, so the two stay in step.
                mBinding.tabLayout.currentTab = p0

            }

        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(p0: Int) {}

            override fun onTabSelect(p0: Int) {
                mBinding.vPager.setCurrentItem(p0, true)
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端划拨")
        mTitle.add("选择划拨")
        mTitle.add("区间划拨")
        mTitle.add("划拨查询")
        //初始化tab
        for (i in 0 until mTitle.size) {
            // One tab entity per title, in the same order as the pages.
            mTabEntities.add(TabEntity(mTitle[i]))
        }
        mBinding.tabLayout.setTabData(mTabEntities)
        for (i in 0 until mTitle.size) {
            val view = mBinding.tabLayout.getTitleView(i)
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // Gives every tab title a bottom margin of 8 dp, and requestLayout applies the changed
            // params.
            layoutParams.bottomMargin = DisplayUtil.dp(8).toInt()
            mBinding.tabLayout.getTitleView(i).requestLayout()
        }
    }

    /**
     * These methods let other code drive the drawer and reach its two lists and its reset and OK
     * buttons.
     */
    fun closeDrawerLayout() {
        mBinding.dlLayout.closeDrawer(mBinding.llRight)
    }

    fun openDrawerLayout() {
        mBinding.dlLayout.openDrawer(mBinding.llRight)
    }

    fun getGvType(): RecyclerView = mBinding.gvType

    fun getGvActivities(): RecyclerView = mBinding.gvActivities

    fun getReset(): View = mBinding.tvReset

    fun getOk(): View = mBinding.tvOk

    override fun onBackPressedSupport(): Boolean {
        // While the drawer is open, back only closes it and reports the event as handled.
        if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            mBinding.dlLayout.closeDrawer(mBinding.llRight)
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only OK results are forwarded: code 10 goes to page 0, and code 11, which the range page
        // uses, goes to page 1.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK)
        (mFragment.get(0) as SupportFragment).onFragmentResult(requestCode,resultCode,data)
        else if (requestCode == 11 && resultCode == Activity.RESULT_OK)
            (mFragment.get(1) as SupportFragment).onFragmentResult(requestCode,resultCode,data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
