/*
 * Passes the banner item at the clicked position in mActivitiesList to HomeFragment.onBannerClick.
 */
package com.fenvetix.ytk.ui.home

import com.fenvetix.ytk.listener.ItemClickCallback

class HomeActivityItemClickListener(private val callback: HomeActivitiesCallback): ItemClickCallback {
    override fun onItemClick(position: Int) {
            callback.fragment.onBannerClick(callback.fragment.mActivitiesList[position])
    }

}
