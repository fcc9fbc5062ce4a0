/*
 * Opens the web form for adding a merchant as an upgrade, prefilled from the clicked row's
 * customer data. It acts only when the signed-in user's account type is BUSINESS. For any other
 * account type the click does nothing.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.resp.CustomerBean
import com.velrorio.base.basic.WebFragment

import app.util.UserSession

internal class BusinessUpgradeClick(
    private val fragment: MerchantFragment,
    private val data: CustomerBean.ContentBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (UserSession.getUserInfo().accountType == "BUSINESS") {
            val bundle = Bundle()
            bundle.putString("customerNo", data.customerNo)
            bundle.putString("posSn", data.posSn)
            bundle.putString("FromWhich", "MerUpgrade")
            bundle.putString("key_web_title", "新增商户")
            bundle.putBoolean("register", true)
            bundle.putBoolean("continue", true)
            bundle.putString("activityType", data.activityType)
            bundle.putString("bzPos", data.bzPos)
            // The registration URL goes under the merchant_upgrade key, not keyWebUrl, which the
            // other handlers use for the page address.
            bundle.putString("merchant_upgrade", data.registrationUrl)
            WebFragment.open(fragment, bundle)
        }
    }
}
