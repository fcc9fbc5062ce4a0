/*
 * Hosts a tabbed ViewPager with three child pages (selector, range and query) alongside a
 * right-hand drawer. onViewCreated reads the "esim" argument, sets the toolbar title and builds
 * the tab entries from mTitle. doAfterAnim then creates the pages and the adapter, whose
 * getPageTitle reads mTitle, so the titles must already be filled. Swiping the pager and selecting
 * a tab keep each other in step. Results returned with RESULT_OK are forwarded by request code to
 * a page index, so the order of mFragment has to match the order in which pages are added.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.app.Activity.RESULT_OK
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
import com.fenvetix.ytk.databinding.FragmentTerminalFeeBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.TerminalFeeModel
import com.velrorio.base.BaseFragment

import app.util.DisplayUtil

import me.yokeyword.fragmentation.SupportFragment

class TerminalFeeFragment : BaseFragment<FragmentTerminalFeeBinding, TerminalFeeModel>() {

    /**
     * Set from the "esim" argument, defaulting to false. TerminalFeeAreaFragment reads it through
     * parentFragment to pick its next page.
     */
    var isEsim = false
    /**
     * The 2 is only an initial capacity; both lists grow to hold three entries.
     */
    var mTitle = ArrayList<String>(2)
    var mFragment = ArrayList<Fragment>(2)
    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun getLayoutId(): Int = R.layout.fragment_terminal_fee

    override fun getVariableId(): Int = BR.terminalFeeModel


    companion object {
        /**
         * Creates the fragment with the bundle as its arguments and pushes it with start on the
         * given fragment; nothing is returned.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            (TerminalFeeFragment().let {
                it.arguments = bundle
                it
            }).run { fragment.start(this) }
        }
    }


    override fun doAfterAnim() {
        initViewPager()
    }


    private fun initViewPager() {
        // Adding order fixes the indices: 0 is the selector, 1 is the range page and 2 is the
        // query page, matching mTitle and the indices used in onFragmentResult.
        mFragment.add(TerminalFeeSelectorFragment())
        mFragment.add(TerminalFeeAreaFragment())
        mFragment.add(TerminalFeeQueryFragment())




        // With three pages and a limit of 1, selecting the middle page keeps all three alive,
        // while either end page keeps only itself and the middle page.
        mBinding.vPager.offscreenPageLimit = 1
        mBinding.vPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager) {
                override fun getCount(): Int {
                    // The pager background is cleared every time the adapter is asked for its
                    // count.
                    mBinding.vPager.background = null
                    return mFragment.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitle[position]
                }

                override fun getItem(position: Int): Fragment {
                    return mFragment[position]
                }

                // A page the fragment manager restored is used instead of getItem's; the list keeps the
                // page that is shown, so results forwarded by index reach it.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    return super.instantiateItem(container, position).also { mFragment[position] = it as Fragment }
                }

            }


        val viewPagerScroller = ViewPagerScroller(activity)
        //设置滑动速度
        viewPagerScroller.setScrollDuration(500)
        viewPagerScroller.initViewPagerScroll(mBinding.vPager)

        // onPageSelected moves the tab when the user swipes, and onTabSelect scrolls the pager
        // when a tab is chosen, so both always show the same index.
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.vPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * When the right drawer is open, back only closes it and consumes the event; otherwise default
     * back handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            closeDrawerLayout()
            return true
        }
        return super.onBackPressedSupport()
    }

    fun closeDrawerLayout() {
        mBinding.dlLayout.closeDrawer(mBinding.llRight)
    }

    fun openDrawerLayout() {
        mBinding.dlLayout.openDrawer(mBinding.llRight)
    }

    /**
     * These accessors return views from this fragment's binding so other code can reach them; they
     * are usable only while the view exists.
     */
    fun getOk(): View {
        return mBinding.tvOk
    }

    fun getGvActivities(): RecyclerView {
        return mBinding.gvActivities
    }

    fun getGvType(): RecyclerView {
        return mBinding.gvType
    }

    fun getGvReward(): RecyclerView {
        return mBinding.gvRewardMode
    }

    fun getReset(): View {
        return mBinding.tvReset
    }


    /**
     * Only RESULT_OK with code 10 (forwarded to page 0) or code 11 (forwarded to page 1) is passed
     * on; any other code stops here.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == RESULT_OK) {
            (mFragment[0] as SupportFragment).onFragmentResult(requestCode, resultCode, data)
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            (mFragment[1] as SupportFragment).onFragmentResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title order must follow the page order in initViewPager because tabs and pages are
        // matched by index.
        mTitle.add("选择设置")
        mTitle.add("区间设置")
        mTitle.add("设置查询")
        arguments?.run {
            isEsim = getBoolean("esim", false)
        }
        // isEsim only switches the toolbar title here; the tabs and pages are the same in both
        // modes.
        if (!isEsim) {
            initToolBar("终端设置")
        } else {
            initToolBar("通讯费设置")
        }

        for (i in 0 until mTitle.size) {
            mTabEntities.add(
                TabEntity(
                    mTitle[i]
                )
            )
        }
        mBinding.tabLayout.setTabData(mTabEntities)

        // Each tab title view gets an 8 dp bottom margin, and requestLayout applies the changed
        // layout params.
        for (i in 0 until mTitle.size) {
            val layoutParams =
                mBinding.tabLayout.getTitleView(i).layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = DisplayUtil.dp(8).toInt()
            mBinding.tabLayout.getTitleView(i).requestLayout()
        }
    }

    /**
     * The status bar colour is transparent for this screen.
     */
    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
