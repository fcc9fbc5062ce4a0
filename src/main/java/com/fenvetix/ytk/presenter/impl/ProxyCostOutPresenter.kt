/*
 * Sends an agent number to the template endpoint through the token-managed request helper, then
 * hands the resulting template list or the error text to the view. The loading dialog is closed in
 * onFinish, and the refresh listener given to the helper closes it as well. The view is cast to
 * BaseFragment for the request, so it must also be a BaseFragment or a ClassCastException is
 * thrown.
 */
package com.fenvetix.ytk.presenter.impl

import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IProxyCostOut
import com.fenvetix.ytk.resp.TemplateInfo
import com.fenvetix.ytk.views.ProxyCostOuterView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import retrofit2.Response

class ProxyCostOutPresenter(view: ProxyCostOuterView) : IProxyCostOut {
    /**
     * Every callback dereferences this with !!, so it must still be set when a response arrives.
     */
    var iView: ProxyCostOuterView? = view

    override fun posTemplate(agentNo: String, dialog: LoadingDialog) {
        TokenManager
            .helper
            .request(
                ApiClient
                    .retrofit()
                    .posTemplate(agentNo),
                object : ApiCallback<List<TemplateInfo>, Response<List<TemplateInfo>>>() {
                    override fun onSuccess(model: List<TemplateInfo>) {
                        iView!!.onPosTemplateSucc(model)
                    }

                    override fun onFailure(s: String?) {
                        // A null or empty message becomes "", so the view always gets a non-null
                        // string.
                        iView!!.onPosTemplateFailed(if (s.isNullOrEmpty()) "" else s)
                    }

                    override fun onFinish() {
                        dialog.dismiss()
                    }
                },
                iView as BaseFragment<*, *>,
                RefreshListener {
                    dialog.dismiss()
                }
            )
    }

    override fun posCount(agentNo: String, posType: String, template: String) {
        // No request is made here.
    }

}
