/*
 * Fills the home screen from a map of activity lists keyed by string. Key "2" feeds the popup and
 * key "1" fills the banner. If there is no "2" list, the banner list can serve as the popup.
 * Failures collect distinct error messages, and onFinish counts down a counter shared with other
 * requests so that the last request to finish shows the errors and ends the refresh.
 */
package com.fenvetix.ytk.ui.home

import android.text.TextUtils
import android.view.View
import api.converter.ApiCallback
import com.fenvetix.ytk.adapter.HomeActivitiesAdapter
import com.fenvetix.ytk.dialog.AdDialog
import com.fenvetix.ytk.resp.HomeActivityBean
import com.youth.banner.indicator.CircleIndicator
import app.util.ScreenUtil
import java.util.TreeMap
import retrofit2.Response

class HomeActivitiesCallback(val fragment: HomeFragment) : ApiCallback<TreeMap<String,MutableList<HomeActivityBean>>,Response<TreeMap<String,MutableList<HomeActivityBean>>>>() {
    override fun onFailure(errorMessage: String?) {
        if (!TextUtils.isEmpty(errorMessage)) {
            // Duplicates are skipped, so showErrors lists each message once.
            if (!fragment.mErrors.contains(errorMessage)) fragment.mErrors.add(errorMessage!!)
        }
    }

    override fun onSuccess(t: TreeMap<String, MutableList<HomeActivityBean>>) {
        // An empty map leaves mAdMap, the list and the banner untouched.
        if (t.isEmpty()) return
        fragment.mAdMap = t
        // The list is cleared before any refill, so a map without key "1" leaves the banner empty
        // after the notify in the last branch.
        fragment.mActivitiesList.clear()
        if (t.containsKey("2")) {
            val popList = t["2"]
            // Once AdDialog.sHasShowAnim is set, no popup is shown.
            if (!AdDialog.sHasShowAnim) fragment.showPop(popList)
        }
        if (t.containsKey("1")) {
            fragment.mBinding.bannerLottie.visibility = View.VISIBLE
            fragment.mActivitiesList.addAll(t["1"]!!)
            if (fragment.mActivitiesList.isNotEmpty()) {
                fragment.mBinding.bannerLottie.setPadding(fragment.mBinding.bannerLottie.paddingLeft, 0, fragment.mBinding.bannerLottie.paddingLeft, 0)
                fragment.mBinding.bannerLottie.setBannerGalleryEffect(0, 0, 0, 1f)
                fragment.mBinding.bannerLottie.setIndicator(CircleIndicator(fragment.context))
                val layoutParams = fragment.mBinding.banner.layoutParams
                // banner height is a fixed fraction of the screen width
                layoutParams.height = (ScreenUtil.screenWidth(fragment.context!!) * 0.39628482972136225).toInt()
            }
            fragment.mBinding.bannerLottie.requestLayout()
            // The adapter is created once around mActivitiesList itself, so later refreshes only
            // need to notify it.
            if (fragment.mActivitiesAdapter == null) {
                fragment.mActivitiesAdapter = HomeActivitiesAdapter(fragment.mActivitiesList, HomeActivityItemClickListener(this), 5)
                fragment.mBinding.bannerLottie.setAdapter(fragment.mActivitiesAdapter)
            } else {
                fragment.mBinding.bannerLottie.adapter.notifyDataSetChanged()
            }
            if (!t.containsKey("2")) {
                if (!AdDialog.sHasShowAnim) {
                    // Only the first banner item is checked for an animationUrl.
                    if (fragment.mActivitiesList.isNotEmpty() && fragment.mActivitiesList[0].ext != null) {
                        if (!TextUtils.isEmpty(fragment.mActivitiesList[0].ext!!.animationUrl)) fragment.showPop(fragment.mActivitiesList)
                    }
                }
            }
        } else if (fragment.mActivitiesAdapter != null) {
            fragment.mBinding.bannerLottie.adapter.notifyDataSetChanged()
        }
    }

    override fun onFinish() {
        // Shared countdown: whichever callback brings it to zero or below shows the collected
        // errors and calls swipeLayout.finishRefresh(0).
        fragment.finishCount--
        if (fragment.finishCount <= 0) {
            fragment.showErrors()
            fragment.mBinding.swipeLayout.finishRefresh(0)
        }
    }


}
