/*
 * Pages one FeeFragment per PosActivityFeeBean, so the page count is the list size. Each page's
 * fragment receives only its position index, not the bean. FragmentPagerAdapter calls getItem only
 * when it has no stored fragment for that position.
 */
package com.fenvetix.ytk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvetix.ytk.resp.PosActivityFeeBean
import com.fenvetix.ytk.ui.home.terminal.FeeFragment

class TerminalSettingAdapter(fm: FragmentManager,datas: List<PosActivityFeeBean>) : FragmentPagerAdapter(fm){
    val mDatas = datas

    override fun getCount(): Int = mDatas.size

    override fun getItem(position: Int): Fragment {
        return FeeFragment(position)
    }


}
