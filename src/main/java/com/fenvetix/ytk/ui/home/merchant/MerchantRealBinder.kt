/*
 * Fills one merchant list row from a CustomerRealBean.RecordsBean, reading lookup lists and the
 * binding from the owning MerchantFragment. onBindView first resets the row's views to defaults.
 * It then sets the confirm-status label and the status text. Next it chooses an icon, the time
 * visibility and the left and right buttons from customerStatus and, for some statuses, from the
 * user's ROLE. Last it attaches new click listeners built from this binder and the record. Some
 * listeners change shared state such as isReasonOpen and call notifyDataSetChanged, which binds
 * the rows through this method again.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.ViewBinder
import app.util.UserSession
import app.util.ViewUtil
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CustomerRealBean
import com.velrorio.base.customview.ObservableScrollView

/**
 * fragment is public so the listener classes built here can reach the fragment's binding, lists
 * and resources.
 */
class MerchantRealBinder<T>(val fragment: MerchantFragment) : ViewBinder<CustomerRealBean.RecordsBean> {

    /**
     * Each view is looked up by id on every call. Each id must exist in the row layout: a null
     * result makes the first property access on that view throw.
     */
    override fun onBindView(data: CustomerRealBean.RecordsBean, itemView: View, position: Int) {
        val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)
        val tvMerchant = itemView.findViewById<TextView>(R.id.tv_merchant)
        val tvNo = itemView.findViewById<TextView>(R.id.tv_no)
        val llSn = itemView.findViewById<ViewGroup>(R.id.ll_sn)
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        val tvFailed = itemView.findViewById<TextView>(R.id.tv_failed)
        val tvLeft = itemView.findViewById<TextView>(R.id.tv_left)
        val tvRight = itemView.findViewById<TextView>(R.id.tv_right)
        val llFailed = itemView.findViewById<View>(R.id.ll_failed)
        val tvReason = itemView.findViewById<TextView>(R.id.tv_reason)
        val ivStatus = itemView.findViewById<ImageView>(R.id.iv_status)
        val tvCall = itemView.findViewById<TextView>(R.id.tv_call)
        val tvSubmer = itemView.findViewById<TextView>(R.id.tv_submer)
        val tvReview = itemView.findViewById<TextView>(R.id.tv_review)
        val tvFailedReason = itemView.findViewById<TextView>(R.id.tv_failed_reason)
        val tvUnbind = itemView.findViewById<TextView>(R.id.tv_unbind)
        val llBottom = itemView.findViewById<View>(R.id.ll_bottom)
        val nsView = itemView.findViewById<ObservableScrollView>(R.id.ns_view)
        val vCover = itemView.findViewById<View>(R.id.v_cover)
        val tvInformationStatus = itemView.findViewById<TextView>(R.id.tv_information_status)

        // This changes the fragment's own views, not the row. Once any bound record has a
        // non-empty confirmStatus, tvConfirmStatus and gvConfirmStatus are shown, and nothing here
        // hides them again.
        if (!TextUtils.isEmpty(data.confirmStatus)) {
            fragment.mBinding.tvConfirmStatus.visibility = View.VISIBLE
            fragment.mBinding.gvConfirmStatus.visibility = View.VISIBLE
        }
        // The label is cleared first, so a row whose confirmStatus matches no dictId shows no
        // text. The loop has no break, so with duplicate dictIds the last match wins.
        tvInformationStatus.text = ""
        for (b in fragment.mConfirmStatusBeans) {
            if (b.dictId == data.confirmStatus) {
                when(data.confirmStatus) {
                    "REFU" -> {
                        // For REFU the dictionary name gets a trailing '>' and the underline
                        // covers the whole string. For example, a 4-character name gives a
                        // 5-character string with a span from 0 to 5. The text is drawn in red.
                        val str = "${b.dictName}>"
                        val spStr = SpannableString(str)
                        spStr.setSpan(UnderlineSpan(), 0, str.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
                        tvInformationStatus.text = spStr
                        tvInformationStatus.setTextColor(Color.parseColor("#FF0000"))
                    }
                    "SUCCESS" -> {
                        tvInformationStatus.setTextColor(Color.parseColor("#6DD400"))
                        tvInformationStatus.text = b.dictName
                    }
                    else -> {
                        tvInformationStatus.text = b.dictName
                        tvInformationStatus.setTextColor(Color.parseColor("#F1B900"))
                    }
                }
            }
        }
        // The listener is attached whatever the status, even when the label is empty.
        tvInformationStatus.setOnClickListener(MerchantRealUpdateInfoClick(this, data))

        // Registered on each bind, before the status branches run, so it is in place even when the
        // else branch later hides llBottom.
        llBottom.viewTreeObserver.addOnPreDrawListener(MerchantRealCoverPreDraw(llBottom, vCover, nsView))

        nsView.setScrollViewListener(MerchantRealCoverScroll(vCover, llBottom))

        // These are defaults for a reused row: the bottom bar is shown and the sn row is hidden.
        // The branches below may override them; for example, the else branch hides llBottom.
        llBottom.visibility = View.VISIBLE
        llSn.visibility = View.GONE
        // equipmentName is written only when isEquipment is true; otherwise the view is hidden and
        // keeps its old text.
        tvUnbind.visibility = if (data.isEquipment) View.VISIBLE else View.GONE
        if (tvUnbind.visibility == View.VISIBLE) {
            tvUnbind.text = data.equipmentName
        }
        // Both views follow the same isReviewStatus flag, so they are shown or hidden together.
        tvFailedReason.visibility = if (data.isReviewStatus) View.VISIBLE else View.GONE
        tvReview.visibility = if (data.isReviewStatus) View.VISIBLE else View.GONE

        tvNo.setOnClickListener(CopyMerchantNoClickListener(this, data))
        // tvCall is hidden here and no branch below shows it again, but it still gets its
        // listener.
        tvCall.visibility = View.GONE
        tvCall.setOnClickListener(CallPhoneClickListener(data))
        // The failure views start hidden and empty. Only REJECT and REVIEW_FAIL with a non-empty
        // failReason show them again.
        llFailed.visibility = View.GONE
        tvReason.visibility = View.GONE
        tvFailed.text = ""
        tvMerchant.text = data.customerName
        // A null number becomes an empty string, so text from the previously bound record is not
        // left behind.
        if (data.externalCustomerNo != null) {
            tvNo.text = data.externalCustomerNo
        } else {
            tvNo.text = ""
        }
        tvTime.visibility = View.VISIBLE
        // This is the default time display. INIT, WAIT_AUDI and REJECT make it INVISIBLE, which
        // keeps its space unlike GONE. ACTIVITY and OPEN check openTime again.
        tvTime.text = data.openTime ?: ""
        tvStatus.text = ""
        // The status text comes from mCSBeans matched by key. No match leaves it empty, and with
        // duplicate keys the last match wins.
        for (b in fragment.mCSBeans) {
            if (b.key == data.customerStatus) {
                tvStatus.text = b.value
            }
        }

        // Only ACTIVITY and OPEN can show the sub-merchant tag, and only when isSubMerchant is
        // true.
        tvSubmer.visibility = View.GONE
        // Each branch sets the icon and decides which of tvLeft and tvRight are visible. Their
        // listeners are attached after this block for every status.
        when (data.customerStatus) {
            "INIT" -> {
                ivStatus.setImageResource(R.mipmap.icon_merchant_waiting)
                tvTime.visibility = View.INVISIBLE
                tvLeft.text = "复议提交"
                fragment.setTextViewW(tvLeft, 4)
                tvLeft.text = "删除"
                tvLeft.visibility = View.VISIBLE
                // For INIT, role KLB hides the right button and clears its text, and YTK shows it.
                // Any other role leaves tvRight as it was.
                if (UserSession.getUserInfo().ROLE == "KLB") {
                    tvRight.visibility = View.GONE
                    tvRight.text = ""
                } else if (UserSession.getUserInfo().ROLE == "YTK") {
                    fragment.setTextViewW(tvRight, 4)
                    tvRight.text = "继续填写"
                    tvRight.visibility = View.VISIBLE
                }

            }
            "WAIT_AUDI" -> {
                // No action buttons for this status, and the time keeps its space but is not
                // drawn.
                ivStatus.setImageResource(R.mipmap.icon_merchant_examine)
                tvTime.visibility = View.INVISIBLE
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.GONE
            }
            "ACTIVITY" -> {
                tvSubmer.visibility = if (data.isSubMerchant) View.VISIBLE else View.GONE
                ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                // An openTime that is null, empty or the literal "0" counts as no time. For
                // example, "0" hides and clears tvTime, while any other string is shown as given.
                if (("0" == data.openTime
                                || data.openTime == null) || TextUtils.isEmpty(data.openTime)
                ) {
                    tvTime.visibility = View.INVISIBLE
                    tvTime.text = ""
                } else {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = data.openTime
                }
                // tvLeft is sized and labelled but ends GONE, so tvRight is the only visible
                // button.
                fragment.setTextViewW(tvLeft, 6)
                tvLeft.text = " 刷够返查询 "
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.VISIBLE
                fragment.setTextViewW(tvRight, 4)
                tvRight.text = "交易查询"
            }
            "REJECT" -> {
                ivStatus.setImageResource(R.mipmap.icon_merchant_refuse)
                tvTime.visibility = View.INVISIBLE
                // The reason panel is filled only for a non-empty failReason. Otherwise tvFailed
                // is cleared and tvReason stays hidden from the defaults.
                if (!TextUtils.isEmpty(data.failReason)) {
                    // To centre tvFailed vertically, llFailed and tvFailed (holding a short sample
                    // text) are measured, and half the difference becomes the top margin. For
                    // example, 120 and 40 give (120 - 40) / 2 = 40. The real failReason is set
                    // only after measuring.
                    val viewHeight: Int = ViewUtil.getViewHeight(llFailed)
                    tvFailed.setText("测试")
                    val height: Int = ViewUtil.getViewHeight(tvFailed)
                    (tvFailed.layoutParams as LinearLayout.LayoutParams).topMargin =
                        (viewHeight - height) / 2
                    // Changing the layoutParams field alone does not re-layout the view, so
                    // requestLayout applies the new margin.
                    tvFailed.requestLayout()
                    tvFailed.text = data.failReason
                    tvReason.visibility = View.VISIBLE
                    // isReasonOpen controls both the panel and the toggle's look. Open shows
                    // llFailed with white text on the gradient background. Closed hides llFailed
                    // and uses the blue_7A8DFF colour with the shape_r4_b3b76f4 background.
                    if (data.isReasonOpen) {
                        llFailed.visibility = View.VISIBLE
                        tvReason.setTextColor(
                            fragment.getResources().getColor(R.color.white)
                        )
                        tvReason.setBackground(
                            fragment.getResources().getDrawable(R.drawable.shape_r4_gradient_63a3f7)
                        )
                    } else {
                        llFailed.visibility = View.GONE
                        tvReason.setTextColor(
                            fragment.getResources().getColor(R.color.blue_7A8DFF)
                        )
                        tvReason.setBackground(
                            fragment.getResources().getDrawable(R.drawable.shape_r4_b3b76f4)
                        )
                    }
                    // The toggle flips isReasonOpen and rebinds the list, so the row comes back
                    // through this branch in the other state.
                    tvReason.setOnClickListener(RejectReasonExpandClickListener(this, data))
                } else {
                    tvFailed.text = ""
                }
                // For REJECT, role KLB gets no left button and YTK gets a visible one. tvRight is
                // shown for every role.
                if (UserSession.getUserInfo().ROLE == "KLB") {
                    tvLeft.text = ""
                    tvLeft.visibility = View.GONE
                } else if (UserSession.getUserInfo().ROLE == "YTK") {
                    tvLeft.visibility = View.VISIBLE
                    fragment.setTextViewW(tvLeft, 4)
                    tvLeft.text = "继续填写"
                }
                tvRight.visibility = View.VISIBLE
                fragment.setTextViewW(tvRight, 4)
                tvRight.text = "复议提交"
            }
            "REVIEW_AUDIT" -> {
                // The review statuses show only tvRight and leave tvTime at its default visible
                // state with the openTime text.
                ivStatus.setImageResource(R.mipmap.icon_review)
                tvRight.visibility = View.VISIBLE
                fragment.setTextViewW(tvRight, 4)
                tvRight.text = "交易查询"
                tvLeft.visibility = View.GONE
            }
            "REVIEW_CLOSE" -> {
                ivStatus.setImageResource(R.mipmap.icon_review_close)
                tvRight.visibility = View.VISIBLE
                fragment.setTextViewW(tvRight, 4)
                tvRight.text = "交易查询"
                tvLeft.visibility = View.GONE
            }
            "REVIEW_FAIL" -> {
                // Uses the same right button as the other review statuses and the same reason
                // panel as REJECT, but FailedReasonExpandClickListener is the toggle.
                tvRight.visibility = View.VISIBLE
                fragment.setTextViewW(tvRight, 4)
                tvRight.text = "交易查询"
                tvLeft.visibility = View.GONE
                ivStatus.setImageResource(R.mipmap.icon_review_failed)
                if (!TextUtils.isEmpty(data.failReason)) {
                    val viewHeight: Int = ViewUtil.getViewHeight(llFailed)
                    tvFailed.setText("测试")
                    val height: Int = ViewUtil.getViewHeight(tvFailed)
                    (tvFailed.layoutParams as LinearLayout.LayoutParams).topMargin =
                        (viewHeight - height) / 2
                    tvFailed.requestLayout()
                    tvFailed.text = data.failReason
                    tvReason.visibility = View.VISIBLE
                    if (data.isReasonOpen) {
                        llFailed.visibility = View.VISIBLE
                        tvReason.setTextColor(
                            fragment.getResources().getColor(R.color.white)
                        )
                        tvReason.setBackground(
                            fragment.getResources().getDrawable(R.drawable.shape_r4_gradient_63a3f7)
                        )
                    } else {
                        llFailed.visibility = View.GONE
                        tvReason.setTextColor(
                            fragment.getResources().getColor(R.color.blue_7A8DFF)
                        )
                        tvReason.setBackground(
                            fragment.getResources().getDrawable(R.drawable.shape_r4_b3b76f4)
                        )
                    }
                    tvReason.setOnClickListener(FailedReasonExpandClickListener(this, data))
                } else {
                    tvFailed.text = ""
                }
            }
            "OPEN" -> {
                tvSubmer.visibility = if (data.isSubMerchant) View.VISIBLE else View.GONE
                ivStatus.setImageResource(R.mipmap.icon_merchant_opened)
                tvRight.visibility = View.VISIBLE
                fragment.setTextViewW(tvRight, 4)
                tvRight.text = "交易查询"
                fragment.setTextViewW(tvLeft, 6)
                tvLeft.text = "刷够返查询"
                tvLeft.visibility = View.GONE
                // Applies the ACTIVITY rule stated the other way round: openTime must be non-null
                // and neither "0" nor empty to be shown.
                if ((data.openTime != null && "0" != data.openTime.toString()
                            && "" != data.openTime.toString())
                ) {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = data.openTime
                } else {
                    tvTime.visibility = View.INVISIBLE
                    tvTime.text = ""
                }

            }
            else -> {
                // Any other customerStatus, including null, clears the icon with resource id 0 and
                // hides the whole bottom bar.
                ivStatus.setImageResource(0)
                llBottom.visibility = View.GONE
            }
        }

        // The listeners are created again on every bind and hold this record, so a reused row acts
        // on the record it shows now.
        tvSubmer.setOnClickListener(ChildMerchantClickListener(this, data))
        tvUnbind.setOnClickListener(MerchantRealBindPosClick(this, data))
        tvFailedReason.setOnClickListener(MerchantRealFailReasonClick(this, data))
        tvReview.setOnClickListener(MerchantRealRecommitClick(this, data))
        tvRight.setOnClickListener(MerchantRealCustomerStatusClick(this, data))
        tvLeft.setOnClickListener(MerchantRealStatusActionClick(this, data))
        // Clicks on child views that have their own listeners are handled by those views; taps
        // elsewhere on the row go here.
        itemView.setOnClickListener(MerchantRealDetailClick(this, data))
    }

}
