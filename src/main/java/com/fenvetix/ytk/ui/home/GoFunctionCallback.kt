/*
 * Handles the third-party auth check for a function menu entry. If auth is required, it shows
 * ThirdAuthDialog labelled with menuName, and a click there reaches HomeFragment.authThird through
 * GoFunctionClickListener. Otherwise it opens htmlUrl in a WebFragment. onFinish dismisses the
 * loading dialog if one was given.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle
import api.converter.ApiCallback
import com.fenvetix.ytk.dialog.ThirdAuthDialog
import com.fenvetix.ytk.resp.FunctionBean
import com.fenvetix.ytk.resp.ThirdAuthBean
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.LoadingDialog
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response

class GoFunctionCallback(val fragment: HomeFragment, val functionBean: FunctionBean,
                         private val loadingDialog: LoadingDialog?) : ApiCallback<ThirdAuthBean, Response<ThirdAuthBean>>() {
    override fun onSuccess(t: ThirdAuthBean) {
        if (t.isAuth) {
            val dialog = ThirdAuthDialog().setCallBackWithBean(GoFunctionClickListener(this), t, functionBean.menuName)
            dialog.show(fragment.fragmentManager!!, "thirdAuthDialog")
        } else {
            val bundle = Bundle()
            bundle.putString("keyWebUrl", functionBean?.htmlUrl)
            bundle.putString("key_web_title", functionBean?.menuName)
            // Unlike the banner path, this launches from the HomeFragment's parent, which must be
            // a SupportFragment, and sets no needTitle flag.
            WebFragment.startForResult(fragment.parentFragment as SupportFragment, bundle)
        }

    }

    override fun onFailure(errorMessage: String?) {
    }

    override fun onFinish() {
        loadingDialog?.dismiss()
    }

}
