/*
 * Binds one terminal row of the selector fragment's result list. The type, reward mode and
 * activity labels are looked up by key in the fragment's dictionary lists, the eSIM amount shows
 * only in the parent's eSIM mode, and the checkbox mirrors item.isSelected. Tapping the row or the
 * checkbox flips that flag, lets the fragment recompute through setStatus, then redraws the whole
 * list. Tapping the serial number copies it to the clipboard.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.callback.ViewBinder
import app.util.ToastUtil
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.FeePosBean

class DoAfterAnimAdapter(val fragment: TerminalFeeSelectorFragment) : ViewBinder<FeePosBean.ContentBean> {

    override fun onBindView(item: FeePosBean.ContentBean, view: View, position: Int) {
        var tv_sn = view.findViewById<TextView>(R.id.tv_sn)
        var tv_type = view.findViewById<TextView>(R.id.tv_type)
        var tv_mode = view.findViewById<TextView>(R.id.tv_mode)
        var tv_activity = view.findViewById<TextView>(R.id.tv_activity)
        var tv_esim_amount = view.findViewById<TextView>(R.id.tv_esim_amount)
        var cb_status = view.findViewById<CheckBox>(R.id.cb_status)

        // There is no break, so the last matching key wins. If no key matches, tv_type is left
        // empty.
        tv_type.text = ""
        for (cs in fragment.mPosTypeList) {
            if (item.posType == cs.key) { //机具类型
                tv_type.text = cs.value
            }
        }

        // Outside eSIM mode the column is hidden, not just emptied. Inside it, esimPayAmountValue
        // is shown only when esimPayAmount is non-empty.
        tv_esim_amount.visibility = if ((fragment.parentFragment as TerminalFeeFragment).isEsim) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(item.policy.esimPayAmount)) {
            tv_esim_amount.text = ""
        } else {
            tv_esim_amount.text = item.policy.esimPayAmountValue
        }

        // This fixed label stays when no reward mode key matches the policy's rewardMode.
        tv_mode.text = "返合作方"

        for (cs in fragment.mRewardModeList) {
            if (cs.key == item.policy.rewardMode) { //返现方式
                tv_mode.text = cs.value
            }
        }

        // The prefix is added only on a match, so an unmatched activityFlag leaves this column
        // blank.
        tv_activity.text = ""
        for (cs in fragment.mActivityFlagAllList) {
            if (cs.key == item.activityFlag) { //活动
                tv_activity.text = "活动:" + cs.value
            }
        }

        cb_status.isChecked = item.isSelected

        tv_sn.text = item.posSn
        tv_sn.setOnClickListener {
            // Any exception while reaching the clipboard is swallowed, so no toast appears in that
            // case.
            try {
                val cmb = fragment.activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null, item.posSn))
                ToastUtil.show("机具序列号已复制到剪贴板")
            } catch (e: Exception) {
            }
        }

        // setStatus runs after the flag flips, so it sees the new selection. notifyDataSetChanged
        // then rebinds every row, including this checkbox.
        cb_status.setOnClickListener {
            item.isSelected = !item.isSelected
            fragment.setStatus()
            fragment.mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        }

        // This is the same toggle as the checkbox, so a tap anywhere on the row selects or
        // deselects it.
        view.setOnClickListener {
            item.isSelected = !item.isSelected
            fragment.setStatus()
            fragment.mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        }


    }
}
