/*
 * Binds one merchant list row from a CustomerBean.ContentBean: it finds the row's views, fills in
 * name, number, POS serial and time, and maps confirmStatus and customerStatus to labels through
 * the fragment's lookup lists mConfirmStatusBeans and mCSBeans. customerStatus then picks the
 * status icon, the time visibility and the text of the two action buttons, with ROLE from
 * UserSession deciding some buttons. Row views are shared with the fragment's RecyclerView and can
 * be bound again for other items, so several texts and visibilities are reset before the status
 * branch sets them. Expanding or collapsing a failure reason works by flipping isReasonOpen on the
 * data item and rebinding the list, so the branch redraws the row from that flag.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.ViewBinder
import app.util.ToastUtil
import app.util.UserSession
import app.util.ViewUtil
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CustomerBean
import com.fenvetix.ytk.util.TimeUtil
import com.fenvetix.ytk.util.listener.CallPhoneUtils
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.customview.ObservableScrollView

/**
 * 绑定商户列表条目
 */
class MerchantAdapterBinder<T>(val fragment: MerchantFragment) :
    ViewBinder<CustomerBean.ContentBean> {
    /**
     * Builds the whole row on each call. It sets texts and visibilities first, then runs the
     * customerStatus branch, and attaches every click listener last so they capture the current
     * data item rather than the item previously bound to this view.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindView(data: CustomerBean.ContentBean, rootView: View, position: Int) {
        val tvStatus = rootView.findViewById<TextView>(R.id.tv_status)
        val tvMerchant = rootView.findViewById<TextView>(R.id.tv_merchant)
        val tvNo = rootView.findViewById<TextView>(R.id.tv_no)
        val tvSn = rootView.findViewById<TextView>(R.id.tv_sn)
        val tvTime = rootView.findViewById<TextView>(R.id.tv_time)
        val tvFailed = rootView.findViewById<TextView>(R.id.tv_failed)
        val tvLeft = rootView.findViewById<TextView>(R.id.tv_left)
        val tvRight = rootView.findViewById<TextView>(R.id.tv_right)
        val llFailed = rootView.findViewById<View>(R.id.ll_failed)
        val tvReason = rootView.findViewById<TextView>(R.id.tv_reason)
        val ivStatus: ImageView = rootView.findViewById(R.id.iv_status)
        val tvCall: TextView = rootView.findViewById(R.id.tv_call)
        val tvSubmer: TextView = rootView.findViewById(R.id.tv_submer)
        val tvReview: TextView = rootView.findViewById(R.id.tv_review)
        val tvFailedReason = rootView.findViewById<TextView>(R.id.tv_failed_reason)
        val tvPics = rootView.findViewById<TextView>(R.id.tv_pics)
        val nsView: ObservableScrollView = rootView.findViewById(R.id.ns_view)
        val vCover = rootView.findViewById<View>(R.id.v_cover)
        val llBottom = rootView.findViewById<View>(R.id.ll_bottom)
        val tvCustomerUpgrade =
            rootView.findViewById<TextView>(R.id.tv_customer_upgrade) // 是否商户升级
        val tvInformationStatus = rootView.findViewById<TextView>(R.id.tv_information_status) //   信息确认状态
        // This only turns the fragment-level confirm status views on and never hides them here, so
        // once any bound row has a confirmStatus they stay visible.
        if (!TextUtils.isEmpty(data.confirmStatus)) {
            fragment.mBinding.tvConfirmStatus.visibility = View.VISIBLE
            fragment.mBinding.gvConfirmStatus.visibility = View.VISIBLE
        }
        tvCustomerUpgrade.visibility = if (data.isCustomerUpgrade) View.VISIBLE else View.GONE
        // Cleared first so a row whose confirmStatus has no dictionary entry does not keep the
        // text from the previously bound item.
        tvInformationStatus.text = ""
        // Linear scan; if several entries share the same dictId, the last one decides text and
        // colour.
        for (temp in fragment.mConfirmStatusBeans) {
            if (temp.dictId == data.confirmStatus) {
                when (data.confirmStatus) {
                    "SUCCESS" -> {
                        tvInformationStatus.setTextColor(Color.parseColor("#6DD400"))
                        tvInformationStatus.text = temp.dictName
                    }
                    "REFU" -> {
                        // For example, a dictName of "A" becomes "A>", underlined over its full
                        // length of 2.
                        val spanString = SpannableString(temp.dictName + ">")
                        val underlineSpan = UnderlineSpan()
                        spanString.setSpan(
                            underlineSpan, 0, spanString.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tvInformationStatus.text = spanString
                        tvInformationStatus.setTextColor(Color.parseColor("#FF0000"))
                    }
                    else -> {
                        tvInformationStatus.text = temp.dictName
                        tvInformationStatus.setTextColor(Color.parseColor("#F1B900"))
                    }
                }
            }
        }
        // The listener is set whatever the status, even when the label was left empty.
        tvInformationStatus.setOnClickListener(UpdateInfoClick(fragment, data))
        // Widths are only known after layout, so the comparison waits for the pre-draw pass. The
        // listener removes itself first so it runs once, and returning true lets drawing continue.
        llBottom.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                llBottom.viewTreeObserver.removeOnPreDrawListener(this)
                val llBottomWidth = llBottom.width
                // The cover shows when the bottom row is wider than the scroll view,
                // meaning it can scroll.
                vCover.visibility = if (llBottomWidth > nsView.width) View.VISIBLE else View.GONE
                return true
            }
        })
        // Shown only when isUploadPhoto is exactly "N"; any other value, null included, hides it.
        tvPics.visibility = if (data.isUploadPhoto == "N") View.VISIBLE else View.GONE
        tvPics.setOnClickListener {
            // h5页面 跳转
            val map = Bundle()
            map.putString("key_web_title", "照片补充")
            // For example, supImgUrl "p" and customerNo "7" give "p?customerNo=7".
            val url = data.supImgUrl + "?customerNo=" + data.customerNo
            map.putString("keyWebUrl", "$url")
            WebFragment.open(fragment, map)
        }
        nsView.setScrollViewListener(object : ObservableScrollView.ScrollViewListener {
            override fun onScrollChanged(
                scrollView: ObservableScrollView,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {
                // x plus the viewport width is the right edge of the visible part. For example,
                // with x 100, a view width of 300 and a row width of 400, the edge reaches 400 and
                // the cover hides; any other value shows it.
                val width = x + scrollView.width
                vCover.visibility = if (width == llBottom.width) View.GONE else View.VISIBLE
            }
        })
        tvNo.setOnClickListener {
            // The non-null assertion throws if the fragment has no context when the number is
            // tapped.
            val cm =
                fragment.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText(null, data.externalCustomerNo))
            ToastUtil.showToast("商户号已复制到剪切板")
        }
        // Always hidden here, though a listener is still attached.
        tvCall.visibility = View.GONE
        tvCall.setOnClickListener {
            val phoneNo: String = data.phoneNo
            CallPhoneUtils.callPhone(phoneNo)
        }
        // The failure panel, reason button and failure text are reset before the status branch,
        // which alone may show them again.
        llFailed.visibility = View.GONE
        tvReason.visibility = View.GONE
        tvFailed.text = ""
        tvMerchant.text = data.customerName
        tvNo.text = data.externalCustomerNo
        tvSn.text = data.posSn
        // The fallback label replaces an empty or null posSn, overwriting the value set just
        // above.
        if (!TextUtils.isEmpty(data.posSn)) {
            tvSn.text = data.posSn
        } else {
            tvSn.text = "未绑定"
        }
        // The OPEN and ACTIVITY branches set this time again and hide it when openTime is "0".
        tvTime.text = TimeUtil.timestamp2Date(data.openTime.toString())
        tvStatus.text = ""
        // Empty when no tag matches; if several match, the last wins.
        for (tag in fragment.mCSBeans) {
            if (tag.key == data.customerStatus) {
                tvStatus.text = tag.value
            }
        }

        //商户状态
        tvFailedReason.visibility = if (data.isReviewStatus) View.VISIBLE else View.GONE
        tvReview.visibility = if (data.isReviewStatus) View.VISIBLE else View.GONE

        // Hidden by default; only the OPEN and ACTIVITY branches can show it, and only when
        // isSubMerchant is set.
        tvSubmer.visibility = View.GONE
        when (data.customerStatus) {
            "INIT" -> {
                ivStatus.setImageResource(R.mipmap.icon_merchant_waiting)
                tvTime.visibility = View.INVISIBLE
                tvLeft.text = "复议提交"
                fragment.setTextViewW(tvLeft,  4)
                tvLeft.text = "删除"
                tvLeft.visibility = View.VISIBLE
                // For roles other than these two, tvRight keeps whatever visibility and text the
                // view had from its previous binding.
                if (UserSession.userInfo.ROLE == "KLB") {
                    tvRight.visibility = View.GONE
                    tvRight.text = ""
                } else if (UserSession.userInfo.ROLE == "YTK") {
                    fragment.setTextViewW(tvRight,  4)
                    tvRight.setText("继续填写")
                    tvRight.visibility = View.VISIBLE
                }
            }
            "WAIT_AUDI" -> {
                ivStatus.setImageResource(R.mipmap.icon_merchant_examine)
                tvTime.visibility = View.INVISIBLE
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.GONE
            }
            "REJECT" -> {
                ivStatus.setImageResource(R.mipmap.icon_merchant_refuse)
                tvTime.visibility = View.INVISIBLE
                if (!TextUtils.isEmpty(data.failInfo)) {
                    // Both heights are read with a placeholder in the text view, then the top
                    // margin centres it: a panel 120 high and text 40 high give a margin of (120 -
                    // 40) / 2 = 40. requestLayout applies the new margin before the real failure
                    // text is set.
                    val viewHeight = ViewUtil.getViewHeight(llFailed)
                    tvFailed.text = "测试"
                    val textViewHeight = ViewUtil.getViewHeight(tvFailed)
                    val layoutParams = tvFailed.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = (viewHeight - textViewHeight) / 2
                    tvFailed.requestLayout()
                    tvFailed.text = data.failInfo
                    tvReason.visibility = View.VISIBLE
                    // isReasonOpen decides whether the failure panel is expanded; the reason
                    // button's colours and background follow the same flag.
                    if (data.isReasonOpen) {
                        llFailed.visibility = View.VISIBLE
                        tvReason.setTextColor(fragment.resources.getColor(R.color.white))
                        tvReason.background =
                            fragment.resources.getDrawable(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        llFailed.visibility = View.GONE
                        tvReason.setTextColor(fragment.resources.getColor(R.color.blue_7A8DFF))
                        tvReason.background =
                            fragment.resources.getDrawable(R.drawable.shape_r4_b3b76f4)
                    }
                    tvReason.setOnClickListener(ReasonToggleClick(fragment, data))
                } else {
                    tvFailed.text = ""
                }
                // ROLE decides the left button here; in this branch the right button is always
                // shown.
                if (UserSession.userInfo.ROLE == "KLB") {
                    tvLeft.setText("")
                    tvLeft.setVisibility(View.GONE)
                } else if (UserSession.userInfo.ROLE == "YTK") {
                    tvLeft.setVisibility(View.VISIBLE)
                    fragment.setTextViewW(tvLeft, 4)
                    tvLeft.setText("继续填写")
                }
                tvRight.setVisibility(View.VISIBLE)
                fragment.setTextViewW(tvRight, 4)
                tvRight.setText("复议提交")
            }
            "REVIEW_FAIL" -> {
                // A failed review shows no action buttons, only the icon and the optional failure
                // reason.
                tvRight.visibility = View.GONE
                tvLeft.visibility = View.GONE
                tvTime.visibility = View.INVISIBLE
                ivStatus.setImageResource(R.mipmap.icon_review_failed)
                if (!TextUtils.isEmpty(data.failInfo)) {
                    val viewHeight = ViewUtil.getViewHeight(llFailed)
                    tvFailed.text = "测试"
                    val textViewHeight = ViewUtil.getViewHeight(tvFailed)
                    val layoutParams = tvFailed.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = (viewHeight - textViewHeight) / 2
                    tvFailed.requestLayout()
                    tvFailed.text = data.failInfo
                    tvReason.visibility = View.VISIBLE
                    if (data.isReasonOpen) {
                        llFailed.visibility = View.VISIBLE
                        tvReason.setTextColor(fragment.resources.getColor(R.color.white))
                        tvReason.background =
                            fragment.resources.getDrawable(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        llFailed.visibility = View.GONE
                        tvReason.setTextColor(fragment.resources.getColor(R.color.blue_7A8DFF))
                        tvReason.background =
                            fragment.resources.getDrawable(R.drawable.shape_r4_b3b76f4)
                    }
                    // The flag is stored on the data item, so rebinding every row redraws this one
                    // through the isReasonOpen check above.
                    tvReason.setOnClickListener {
                        data.isReasonOpen = !data.isReasonOpen
                        fragment.mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    }
                } else {
                    tvFailed.text = ""
                }
            }
            "OPEN" -> {
                tvSubmer.visibility =
                    if (data.isSubMerchant) View.VISIBLE else View.GONE
                ivStatus.setImageResource(R.mipmap.icon_merchant_opened)
                tvRight.setVisibility(View.VISIBLE)
                fragment.setTextViewW(tvRight,  4)
                tvRight.setText("交易查询")
                fragment.setTextViewW(tvLeft, 6)
                tvLeft.text = "刷够返查询"
                tvLeft.visibility = View.VISIBLE
                val date = data.openTime.toString()
                // An openTime that prints as "0" or an empty string counts as missing, so the time
                // stays invisible and empty.
                if ("0" == date || "" == data.openTime.toString()) {
                    tvTime.visibility = View.INVISIBLE
                    tvTime.text = ""
                } else {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = TimeUtil.timestamp2Date(data.openTime.toString())
                }
            }
            "ACTIVITY" -> {
                tvSubmer.visibility =
                    if (data.isSubMerchant) View.VISIBLE else View.GONE
                ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                // Same missing-time rule as the OPEN branch.
                if ("0" == data.openTime.toString() || data.openTime.toString() == null || "" == data.openTime.toString()) {
                    tvTime.visibility = View.INVISIBLE
                    tvTime.text = ""
                } else {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = TimeUtil.timestamp2Date(data.openTime.toString())
                }
                fragment.setTextViewW(tvLeft,  6)
                tvLeft.text = " 刷够返查询 "
                tvLeft.visibility = View.VISIBLE
                tvRight.visibility = View.VISIBLE
                fragment.setTextViewW(tvRight, 4)
                tvRight.text = "交易查询"
            }
            else -> {
                // An unknown or null status clears the icon and hides the time and both buttons.
                ivStatus.setImageDrawable(null)
                tvTime.visibility = View.INVISIBLE
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.GONE
            }
        }
        // These listeners are set for every status, including on views hidden above, and each one
        // replaces the listener from the previous binding.
        tvSubmer.setOnClickListener(ChildMerchantClick(fragment, data))
        tvFailedReason.setOnClickListener(FailReasonClick(fragment, data))
        tvReview.setOnClickListener(RecommitClick(fragment, data))
        tvCustomerUpgrade.setOnClickListener(BusinessUpgradeClick(fragment, data))
        tvRight.setOnClickListener(CustomerStatusClick(fragment, data))
        tvLeft.setOnClickListener(StatusActionClick(fragment, data))
        // A tap anywhere else on the row goes to the row listener with the same fragment and data.
        rootView.setOnClickListener(MerchantDetailClick(fragment, data))
    }
}
