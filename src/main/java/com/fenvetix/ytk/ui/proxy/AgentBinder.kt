/*
 * Binds one agent record into a list row and wires up the row's click targets. The two width
 * holders passed in are shared by every row this binder fills. The first bind measures the name
 * title and a sample status label, and later binds reuse those widths so the columns line up. Taps
 * on the phone, sub-agent and price views go to listener objects that hold this binder, for its
 * fragment, and the row's record.
 */
package com.fenvetix.ytk.ui.proxy

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.AgentDataDetaiBean
import com.fenvetix.ytk.util.TimeUtil
import app.callback.ViewBinder
import app.util.MaskUtils
import app.util.ViewUtil
import kotlin.jvm.internal.Ref

class AgentBinder<T>(
    val fragment: ProxyManageFragment,
    private val textWidth: Ref.IntRef,
    private val statusWidth: Ref.IntRef
): ViewBinder<AgentDataDetaiBean.ContentBean> {
    override fun onBindView(data: AgentDataDetaiBean.ContentBean, itemView: View, adapterPosition: Int) {
        val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)
        val tvMerchantNum = itemView.findViewById<TextView>(R.id.tv_merchant_num)
        val tvRole = itemView.findViewById<TextView>(R.id.tv_role)
        val tvUnion = itemView.findViewById<TextView>(R.id.tv_union)
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        val tvPhone = itemView.findViewById<TextView>(R.id.tv_phone)
        val tvRight = itemView.findViewById<TextView>(R.id.tv_right)
        val tvQbkRight = itemView.findViewById<TextView>(R.id.tv_qbk_right)
        val tvTitleName = itemView.findViewById<TextView>(R.id.tv_title_name)
        val tvTitleRole = itemView.findViewById<TextView>(R.id.tv_title_role)
        val tvTitleMerchant = itemView.findViewById<TextView>(R.id.tv_title_merchant)
        val ivStatus = itemView.findViewById<ImageView>(R.id.iv_status)
        val tvRoleNew = itemView.findViewById<TextView>(R.id.tv_role_new)
        val rlRoleNew = itemView.findViewById<RelativeLayout>(R.id.rl_role_new)
        val tvTitlePhone = itemView.findViewById<TextView>(R.id.tv_title_phone)
        val tvMerchantPhone = itemView.findViewById<TextView>(R.id.tv_merchant_phone)
        val vPhone = itemView.findViewById<ImageView>(R.id.v_phone)
        val vRole = itemView.findViewById<ImageView>(R.id.v_role)
        val vName = itemView.findViewById<ImageView>(R.id.v_name)
        val vNum = itemView.findViewById<ImageView>(R.id.v_num)

        vName.setImageResource(R.mipmap.icon_merchant_name)
        vRole.setImageResource(R.mipmap.icon_merchant_sn)
        vNum.setImageResource(R.mipmap.icon_merchant_sn)
        vPhone.setImageResource(R.mipmap.icon_merchant_phone)
        tvTitleName.text = "合作方名称:"
        tvTitleRole.text = "合作方数:"
        tvTitleMerchant.text = "商户数:"
        tvTitlePhone.text = "手机号:"

        // A zero width means it has not been measured yet. The holders outlive a single call, so
        // only the first bound row measures and every later row reuses the value.
        if (textWidth.element == 0) {
            textWidth.element = ViewUtil.measureWidth(tvTitleName)
        }
        if (statusWidth.element == 0) {
            // The status view gets a sample label only so it can be measured, and is emptied right
            // after. The real label is written further down.
            tvStatus.text = "未开始"
            statusWidth.element = ViewUtil.measureWidth(tvStatus)
            tvStatus.text = ""
        }
        // The status view gets the stored status width, and each title except the name title gets
        // the name title's measured width. Rows whose labels differ still keep their values in the
        // same column.
        tvStatus.layoutParams.width = statusWidth.element
        tvStatus.requestLayout()
        tvTitleRole.layoutParams.width = textWidth.element
        tvTitleRole.requestLayout()
        tvTitleMerchant.layoutParams.width = textWidth.element
        tvTitleMerchant.requestLayout()
        tvTitlePhone.layoutParams.width = textWidth.element
        tvTitlePhone.requestLayout()

        // The label is looked up by key in the fragment's status list, and the first match wins.
        // With no match the text is left empty.
        tvStatus.text = ""
        loop@ for (i in 0 until fragment.mStatusList.size ) {
            if (fragment.mStatusList[i].key == data.realNameStatus) {
                tvStatus.text = fragment.mStatusList[i].value
                break@loop
            }
        }

        // Only INIT and SUCCESS set an icon; any other status clears the image.
        if (data.realNameStatus == "INIT") {
            ivStatus.setImageResource(R.mipmap.icon_merchant_refuse)
        } else if (data.realNameStatus == "SUCCESS") {
            ivStatus.setImageResource(R.mipmap.icon_merchant_opened)
        } else {
            ivStatus.setImageDrawable(null)
        }

        // New listeners are made on every bind, so a recycled row acts on the record it shows now,
        // not the one it showed before.
        tvPhone.setOnClickListener(CallPhoneClickListener(binder = this, data = data))

        // The sub-agent button follows a flag shared by the whole fragment, while the price button
        // below follows each record's own flag.
        tvRight.visibility = if (fragment.showFenRun) View.VISIBLE else View.GONE
        tvRight.setOnClickListener(SubAgentClickListener(binder = this, data = data))

        tvQbkRight.visibility = if (data.allowStoreyProfit) View.VISIBLE else View.GONE
        tvQbkRight.setOnClickListener(PriceSettingClickListener(binder = this, data = data))

        tvRole.text = data.subAgentCount.toString()
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing role
        // name hides the whole role block.
        if (!TextUtils.isEmpty(data.roleName)){
            rlRoleNew.visibility = View.VISIBLE
            tvRoleNew.text = data.roleName
        } else {
            rlRoleNew.visibility = View.GONE
        }
        // openTime is turned into its string form first because the time helper takes a string
        // timestamp.
        tvTime.text = TimeUtil.timestamp2Date(data.openTime.toString())
        tvUnion.text = data.agentName
        tvMerchantNum.text = data.customerCount.toString()
        // The number shown in the row is masked, while the call dialog opened from tvPhone uses
        // the full number.
        tvMerchantPhone.text = MaskUtils.maskPhone(data.phoneNo)
    }
}
