/*
 * Binds a terminal type chip. On tap, it makes that chip the only checked type, stores its key as
 * mPosType and refills the activity options for that type. Activity lists are cached in the
 * fragment's mTypeMap: position 0 uses the key "activityFlag", and any other position uses its
 * type key followed by "activityFlag". On a cache miss the presenter is asked to load them behind
 * a loading dialog, and the activity grid is left as it is here.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.view.View
import android.widget.TextView
import app.callback.ViewBinder
import app.util.DialogUtils
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CSBean
import java.util.ArrayList
import java.util.TreeMap

/**
 * 机具类型选择
 */
class OnDictionaryAdapter(val fragment: TerminalFeeSelectorFragment) : ViewBinder<CSBean> {
    override fun onBindView(item: CSBean, view: View, position: Int) {
        var ti = view.findViewById<TextView>(R.id.tv_filter)
        ti.text = item.value
        if (item.checked) {
            ti.setTextColor(fragment.resources.getColor(R.color.white))
            ti.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
        } else {
            ti.setTextColor(fragment.resources.getColor(R.color.gray_9))
            ti.setBackgroundResource(R.drawable.shape_r4_eeeeee)
        }
        view.setOnClickListener {
            fragment.mPosTypeList.forEach {
                it.checked = false
            }
            fragment.mPosType = item.key
            item.checked = true
            (fragment.parentFragment as TerminalFeeFragment).getGvType().adapter!!.notifyDataSetChanged()

            // Position 0 uses the plain cache key and getPosDictionaryActivity. For a type key
            // "A", the other branch reads the key "AactivityFlag".
            if (position == 0) {
                if (fragment.mTypeMap["activityFlag"] == null) {
                    fragment.mPresenter!!.getPosDictionaryActivity(DialogUtils.showLoadingDialog(fragment.fragmentManager))
                } else {
                    // On a cache hit, the chosen activity is reset to empty and the first option
                    // is checked. addAll puts the cached CSBean objects themselves in the list, so
                    // checked flags set here also change the cached entries.
                    fragment.mActivityFlag = ""
                    fragment.mActivitiesList.clear()
                    fragment.mActivitiesList.addAll(fragment.mTypeMap["activityFlag"] as ArrayList<CSBean>)
                    fragment.mActivitiesList.forEachIndexed { i, item -> item.checked = i == 0 }
                    (fragment.parentFragment as TerminalFeeFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                }
            } else {
                if (fragment.mTypeMap[fragment.mPosType + "activityFlag"] != null) { //如果包含就刷新
                    fragment.mActivityFlag = ""
                    fragment.mActivitiesList.clear()
                    fragment.mActivitiesList.addAll(fragment.mTypeMap[fragment.mPosType + "activityFlag"] as ArrayList<CSBean>)
                    fragment.mActivitiesList.forEachIndexed { i, item -> item.checked = i == 0 }
                    (fragment.parentFragment as TerminalFeeFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                } else if (fragment.mTypeMap[fragment.mPosType + "activityFlag"] == null) { //如果没有就请求
                    val hashMap = TreeMap<String, Any>()
                    hashMap.put("posType", fragment.mPosType)
                    fragment.mPresenter!!.getDictionary("activity/flag", hashMap, DialogUtils.showLoadingDialog(fragment.fragmentManager))
                }
            }
        }
    }
}
