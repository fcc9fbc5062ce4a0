/*
 * Handles the reply to a request made for a home banner item. On success it opens the item's path
 * in a WebFragment titled with the item's title, and onFinish dismisses the loading dialog it was
 * given.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle
import api.converter.ApiCallback
import app.util.AppContext
import com.fenvetix.ytk.resp.HomeActivityBean
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.LoadingDialog
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response

class AuthBannerThirdCallback(private val functionBean: HomeActivityBean, private val dialog: LoadingDialog) : ApiCallback<Any, Response<Any>>() {

    /**
     * A failure opens no page.
     */
    override fun onFailure(errorCode: String?) {}

    override fun onSuccess(t: Any) {
        val bundle = Bundle()
        bundle.putString("keyWebUrl", functionBean?.path)
        bundle.putString("key_web_title", functionBean?.title)
        // The native title bar is shown unless ext sets isNativeBarShow to false, and a missing
        // ext also gives true.
        bundle.putBoolean("needTitle", functionBean?.ext?.isNativeBarShow ?: true)
        // Launches from the top activity's top fragment, which must exist and be a
        // SupportFragment.
        WebFragment.startForResult(AppContext.getTopActivity()!!.topFragment as SupportFragment, bundle)
    }

    override fun onFinish() {
        dialog.dismiss()
    }
}
