/*
 * Handles the third-party auth check for a home banner item. If the reply says auth is needed, it
 * shows ThirdAuthDialog, and a click there goes through GoBannerFunctionClickListener to
 * HomeFragment.authBannerThird. Otherwise it opens the item's path directly in a WebFragment.
 * onFinish dismisses whatever dialog the shared Ref holds at that moment.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle
import api.converter.ApiCallback
import app.util.AppContext
import com.fenvetix.ytk.dialog.ThirdAuthDialog
import com.fenvetix.ytk.resp.HomeActivityBean
import com.fenvetix.ytk.resp.ThirdAuthBean
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.LoadingDialog
import kotlin.jvm.internal.Ref
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response

/**
 * loadingDialog is a Ref box, so the caller can set or replace its element after it builds this
 * callback.
 */
class GoBannerFunctionCallback(val fragment: HomeFragment, val functionBean: HomeActivityBean,
                               private val loadingDialog: Ref.ObjectRef<LoadingDialog?>) : ApiCallback<ThirdAuthBean, Response<ThirdAuthBean>>() {

    override fun onSuccess(model: ThirdAuthBean) {
        if (model.isAuth) {
            val dialog = ThirdAuthDialog().setCallBackWithBean(
                    GoBannerFunctionClickListener(this),
                    model, (if (functionBean.type == 1) functionBean.name else functionBean.title) + "信息授权")
            dialog.show(fragment.fragmentManager!!, "thirdAuthDialog")
        } else {
            val bundle = Bundle()
            bundle.putString("keyWebUrl", functionBean?.path)
            bundle.putString("key_web_title", functionBean?.title)
            // A missing ext or a missing isNativeBarShow value shows the native title bar.
            bundle.putBoolean("needTitle", functionBean?.ext?.isNativeBarShow ?: true)
            WebFragment.startForResult(AppContext.getTopActivity()!!.topFragment as SupportFragment, bundle)
        }
    }

    override fun onFailure(errorCode: String?) {}

    override fun onFinish() {
        loadingDialog?.element?.dismiss()
    }
}
