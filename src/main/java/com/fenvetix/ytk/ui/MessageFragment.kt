/*
 * Shows a message center with a system-message page and a personal-message page in a ViewPager,
 * kept in step with a tab strip. onViewCreated fills the titles and builds the tabs, while the
 * pages, adapter and listeners are built only when doAfterAnim runs. The adapter reads titles from
 * mTitle, so the titles must be in place before the pager asks for them. Swiping a page moves the
 * tab highlight, and tapping a tab scrolls the pager.
 */
package com.fenvetix.ytk.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.util.AppContext
import app.util.DisplayUtil
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentMessageBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.util.BadgerManger
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * @describe 消息中心
 */
class MessageFragment:BaseFragment<FragmentMessageBinding, CommonModel>(){
    /**
     * mFragment and mTitle are matched by index, because getItem and getPageTitle read the same
     * position, so both lists must keep the same order and length.
     */
    var mFragment = ArrayList<Fragment>(2)//fragment
    var mTitle = ArrayList<String>(2)//标题

    /**
     * Holds one entry per title, built from mTitle and handed to the tab layout.
     */
    private val mTabEntities = java.util.ArrayList<CustomTabEntity>()

    companion object {
        /**
         * 启动
         * @param fragment
         * @param bundle
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            // Nothing is returned; the new fragment is pushed onto the caller's fragment stack
            // through start.
            val messageFragment = MessageFragment()
            messageFragment.setArguments(bundle)
            fragment.start(messageFragment)
        }
    }



    private fun initViewPager() {
        mFragment.add(MessageSysFragment())//系统消息页面
        mFragment.add(MessagePersonalFragment())//个人消息页面

        // With two pages, a limit of 1 keeps the page next to the current one alive, so both stay
        // created.
        mBinding.vPager.setOffscreenPageLimit(1)
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager!!) {
            override fun getCount(): Int {
                // clear the pager's placeholder background once pages are being shown
                if (mBinding.vPager.background != null) {
                    // getCount can run several times before the 200 ms delay ends, queuing more
                    // than one clear; each clear only sets the background to null.
                    mBinding.vPager.postDelayed(object : Runnable {
                        override fun run() {
                            mBinding.vPager.background = null
                        }

                    }, 200)
                }
                return mFragment.size
            }

            override fun getItem(i: Int): Fragment {
                return mFragment[i]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitle[position]
            }
        }
        // Installs a custom scroller on the pager so animated page changes take 500 ms.
        val scroller = ViewPagerScroller(activity)
        scroller.setScrollDuration(500)
        scroller.initViewPagerScroll(mBinding.vPager)
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the tab highlight in step when the user swipes.
            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.setCurrentTab(position)
            }

        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // Passing true animates the change, which uses the 500 ms scroller.
                mBinding.vPager.setCurrentItem(position, true)
            }


        })
    }

    override fun doAfterAnim() {
        initViewPager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("消息中心")
        // Removes app icon badges through the top activity when the message center opens.
        BadgerManger.badgerRemoveAll(AppContext.getTopActivity())
            mTitle.add("系统消息")
            mTitle.add("个人消息")
            for (i in 0..mTitle.size - 1) {
                mTabEntities.add(TabEntity(mTitle[i]))
            }
            mBinding.tabLayout.setTabData(mTabEntities)
            // Adds an 8 dp bottom margin under each tab title, then calls requestLayout so the
            // changed margin is applied.
            for (i in 0..mTitle.size - 1) {
                val tabView = mBinding.tabLayout.getTitleView(i)
                val tabLayoutParams = tabView.getLayoutParams() as ViewGroup.MarginLayoutParams
                tabLayoutParams.bottomMargin = DisplayUtil.dp2px(8).toInt()
                mBinding.tabLayout.getTitleView(i).requestLayout();
            }

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    /**
     * Binds CommonModel to the layout variable commonModel.
     */
    override fun getVariableId(): Int {
        return BR.commonModel
    }
}
