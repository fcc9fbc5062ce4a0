/*
 * Hosts the terminal callback screen: a selection page and an interval page in a ViewPager linked
 * to a tab bar, plus a right-side drawer. The drawer's views are handed out through getters.
 * onViewCreated fills the titles and tab data, and doAfterAnim builds the pager, whose adapter
 * reads those titles by position. Page changes move the tab and tab taps move the pager, keeping
 * both on the same index. A back press closes an open drawer before it can leave the screen.
 */
package com.fenvetix.ytk.ui.home.terminal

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
import com.fenvetix.ytk.databinding.FragmentTerminalTransferbackBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.TerminalTransferBackModel
import com.velrorio.base.BaseFragment

import app.util.DisplayUtil

import me.yokeyword.fragmentation.SupportFragment

class TerminalTransferbackFragment : BaseFragment<FragmentTerminalTransferbackBinding, TerminalTransferBackModel>() {

    companion object{
        /**
         * Creates the fragment with the given arguments and starts it from the passed fragment.
         * Nothing is returned to the caller.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle? ){
            val mFragment = TerminalTransferbackFragment()
            mFragment.arguments = bundle
            fragment.start(mFragment)
        }
    }

    override fun getVariableId(): Int {
        return BR.terminalTransferBackModel
    }

    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Each index must line up with the title at the same index in mTitle, because getPageTitle
     * reads mTitle by position.
     */
    var mFragment: ArrayList<Fragment> = ArrayList(2)
    var mTitle: ArrayList<String> = ArrayList(2)

    private fun initViewPager(){
        // Each call appends, giving the order selector then area, which matches the titles added
        // in onViewCreated.
        mFragment.add(TerminalTransferbackSelectorFragment())
        mFragment.add(TerminalTransferbackAreaFragment())
        // With two pages, a limit of 1 keeps the other page alive while either is shown.
        mBinding.vPager.offscreenPageLimit = 1
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager!!) {

            override fun getPageTitle(position: Int): CharSequence {
                return mTitle[position]
            }

            override fun getItem(position: Int): Fragment {
                return mFragment[position]
            }

            override fun getCount(): Int {
                // 去掉ViewPager的默认背景
                mBinding.vPager.background = null
                return mFragment.size
            }
        }
        //初始化自定义viewpager
        var viewPagerScroller = ViewPagerScroller(activity)
        //设置时长为500ms。
        viewPagerScroller.setScrollDuration(500)
        //替换原有的Scroller
        viewPagerScroller.initViewPagerScroll(mBinding.vPager)

        mBinding.vPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab indicator on the page reached by swiping.
                mBinding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Smooth scroll, so the 500 ms duration of the replaced scroller applies.
                mBinding.vPager.setCurrentItem(position,true)
            }

            override fun onTabReselect(position: Int) {
            }

        })
    }

    /** 关闭右侧抽屉 */
    fun closeDrawerLayout(){
        mBinding.dlLayout.closeDrawer(mBinding.llRight)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_transferback
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun doAfterAnim() {
        initViewPager()
    }

    /** 返回事件 */
    override fun onBackPressedSupport(): Boolean {
        // An open right drawer takes the back press and is closed. Back reaches the default
        // handling only when the drawer is closed.
        if( mBinding.dlLayout.isDrawerOpen(mBinding.llRight) ){
            mBinding.dlLayout.closeDrawer(mBinding.llRight)
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端回调")
        mTitle.add("选择回调")
        mTitle.add("区间回调")
        // Tab entities are built from the same titles, so tab i and page i always refer to the
        // same page.
        for (i in 0 until mTitle.size) {
            mTabEntities.add(TabEntity(mTitle[i]))
        }
        mBinding.tabLayout.setTabData(mTabEntities)
        for (index in 0 until mTitle.size){
            val textView = mBinding.tabLayout.getTitleView(index)
            // The cast assumes the title view's parent gives it margin layout params. Any other
            // type would throw ClassCastException.
            val rlp: ViewGroup.MarginLayoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
            rlp.bottomMargin = DisplayUtil.dp2px(8).toInt()
            // Requests a new layout so the changed 8 dp bottom margin takes effect.
            mBinding.tabLayout.getTitleView(index).requestLayout()
        }
    }

    fun openDrawerLayout(){
        mBinding.dlLayout.openDrawer(mBinding.llRight)
    }

    /**
     * Exposes the drawer's confirm view to callers. This class attaches no listener to it itself.
     */
    fun getOk(): View {
        return mBinding.tvOk
    }

    fun getReset(): View {
        return mBinding.tvReset
    }

    /**
     * Hands out the drawer's list. This class sets no adapter or layout manager on it.
     */
    fun getGvActivities(): RecyclerView {
        return mBinding.gvActivities
    }

    fun getGvType(): RecyclerView {
        return mBinding.gvType
    }
}
