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

/**
 * textWidth and statusWidth are shared across rows so each is measured once; 0 means not yet
 * measured.
 */
class AgentBinder<T>(
    val fragment: ProxyManageFragment,
    private val textWidth: Ref.IntRef,
    private val statusWidth: Ref.IntRef
): ViewBinder<AgentDataDetaiBean.ContentBean> {
    override fun onBindView(data: AgentDataDetaiBean.ContentBean, itemView: View, adapterPosition: Int) {
        val _rid_tv_status = itemView.findViewById<TextView>(R.id.tv_status)
        val _rid_tv_merchant_num = itemView.findViewById<TextView>(R.id.tv_merchant_num)
        val _rid_tv_role = itemView.findViewById<TextView>(R.id.tv_role)
        val _rid_tv_union = itemView.findViewById<TextView>(R.id.tv_union)
        val _rid_tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        val _rid_tv_phone = itemView.findViewById<TextView>(R.id.tv_phone)
        val _rid_tv_right = itemView.findViewById<TextView>(R.id.tv_right)
        val _rid_tv_qbk_right = itemView.findViewById<TextView>(R.id.tv_qbk_right)
        val _rid_tv_title_name = itemView.findViewById<TextView>(R.id.tv_title_name)
        val _rid_tv_title_role = itemView.findViewById<TextView>(R.id.tv_title_role)
        val _rid_tv_title_merchant = itemView.findViewById<TextView>(R.id.tv_title_merchant)
        val _rid_iv_status = itemView.findViewById<ImageView>(R.id.iv_status)
        val _rid_tv_role_new = itemView.findViewById<TextView>(R.id.tv_role_new)
        val _rid_rl_role_new = itemView.findViewById<RelativeLayout>(R.id.rl_role_new)
        val _rid_tv_title_phone = itemView.findViewById<TextView>(R.id.tv_title_phone)
        val _rid_tv_merchant_phone = itemView.findViewById<TextView>(R.id.tv_merchant_phone)
        val _rid_v_phone = itemView.findViewById<ImageView>(R.id.v_phone)
        val _rid_v_role = itemView.findViewById<ImageView>(R.id.v_role)
        val _rid_v_name = itemView.findViewById<ImageView>(R.id.v_name)
        val _rid_v_num = itemView.findViewById<ImageView>(R.id.v_num)

        _rid_v_name.setImageResource(R.mipmap.icon_merchant_name)
        _rid_v_role.setImageResource(R.mipmap.icon_merchant_sn)
        _rid_v_num.setImageResource(R.mipmap.icon_merchant_sn)
        _rid_v_phone.setImageResource(R.mipmap.icon_merchant_phone)
        _rid_tv_title_name.text = "合作方名称:"
        _rid_tv_title_role.text = "合作方数:"
        _rid_tv_title_merchant.text = "商户数:"
        _rid_tv_title_phone.text = "手机号:"

        // The name title is measured once, and that width is reused for the other title labels so
        // their values line up in one column.
        if (textWidth.element == 0) {
            textWidth.element = ViewUtil.measureWidth(_rid_tv_title_name)
        }
        // The status column is sized to fit the sample 未开始. The sample is then cleared so it never
        // shows; the loop below sets the real label.
        if (statusWidth.element == 0) {
            _rid_tv_status.text = "未开始"
            statusWidth.element = ViewUtil.measureWidth(_rid_tv_status)
            _rid_tv_status.text = ""
        }
        _rid_tv_status.layoutParams.width = statusWidth.element
        _rid_tv_status.requestLayout()
        _rid_tv_title_role.layoutParams.width = textWidth.element
        _rid_tv_title_role.requestLayout()
        _rid_tv_title_merchant.layoutParams.width = textWidth.element
        _rid_tv_title_merchant.requestLayout()
        _rid_tv_title_phone.layoutParams.width = textWidth.element
        _rid_tv_title_phone.requestLayout()

        // The label is looked up by key in the fragment's status list, and the first match wins.
        // With no match the text is left empty.
        _rid_tv_status.text = ""
        loop@ for (i in 0 until fragment.mStatusList.size ) {
            if (fragment.mStatusList[i].key == data.realNameStatus) {
                _rid_tv_status.text = fragment.mStatusList[i].value
                break@loop
            }
        }

        // Only INIT and SUCCESS set an icon; any other status clears the image.
        if (data.realNameStatus == "INIT") {
            _rid_iv_status.setImageResource(R.mipmap.icon_merchant_refuse)
        } else if (data.realNameStatus == "SUCCESS") {
            _rid_iv_status.setImageResource(R.mipmap.icon_merchant_opened)
        } else {
            _rid_iv_status.setImageDrawable(null)
        }

        // New listeners are made on every bind so that a recycled view acts on the current row's
        // data.
        _rid_tv_phone.setOnClickListener(CallPhoneClickListener(binder = this, data = data))

        _rid_tv_right.visibility = if (fragment.showFenRun) View.VISIBLE else View.GONE
        _rid_tv_right.setOnClickListener(SubAgentClickListener(binder = this, data = data))

        // The price setting entry is shown only when allowStoreyProfit is true.
        _rid_tv_qbk_right.visibility = if (data.allowStoreyProfit) View.VISIBLE else View.GONE
        _rid_tv_qbk_right.setOnClickListener(PriceSettingClickListener(binder = this, data = data))

        _rid_tv_role.text = data.subAgentCount.toString()
        if (!TextUtils.isEmpty(data.roleName)){
            _rid_rl_role_new.visibility = View.VISIBLE
            _rid_tv_role_new.text = data.roleName
        } else {
            _rid_rl_role_new.visibility = View.GONE
        }
        _rid_tv_time.text = TimeUtil.timestamp2Date(data.openTime.toString())
        _rid_tv_union.text = data.agentName
        _rid_tv_merchant_num.text = data.customerCount.toString()
        // The number is shown masked; the full number appears only in the call dialog.
        _rid_tv_merchant_phone.text = MaskUtils.maskPhone(data.phoneNo)
    }
}
