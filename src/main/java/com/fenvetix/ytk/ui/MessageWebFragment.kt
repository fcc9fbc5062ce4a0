/*
 * Shows one message as a title, a time and an HTML body in a Tencent X5 WebView, then reports the
 * message as read. newInstance puts the caller's bundle on a new instance and starts it from a
 * parent SupportFragment. onViewCreated sets the toolbar title and a transparent WebView
 * background. doAfterAnim then picks a path: if the arguments carry the HTML, it is shown
 * directly; otherwise the notice detail is fetched by "messageId". Each path sends the read
 * request only after the body has been handed to the WebView.
 */
package com.fenvetix.ytk.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.databinding.FragmentMessageWebBinding
import com.fenvetix.ytk.resp.NoticeDetailBean
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import api.converter.ApiCallback
import api.converter.TokenManager
import app.util.AppContext
import app.util.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response
import java.util.TreeMap

class MessageWebFragment : BaseFragment<FragmentMessageWebBinding, CommonModel>() {
    companion object {
        /**
         * The bundle becomes the fragment's arguments as given. doAfterAnim and onViewCreated read
         * it with !!, so a null bundle makes them throw.
         */
        fun newInstance(fragment: SupportFragment, data: Bundle?) {
            val webFragment = MessageWebFragment()
            webFragment.arguments = data
            fragment.start(webFragment, 1)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun doAfterAnim() {
        // A non-empty "keyWebContent" selects the local path. An absent or empty value falls to
        // the else branch and a network fetch.
        if (!TextUtils.isEmpty(arguments!!.getString("keyWebContent", ""))) {
            mBinding.tvTitleWeb.text = arguments!!.getString("keyWebSubTitle", "")
            mBinding.tvTime.text = arguments!!.getString("keyWebTime", "")
            mBinding.webView.settings.javaScriptEnabled = true
            mBinding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)


                    // While AppContext.isBackground() is true, injected script sets the body text
                    // fill color to #999999 after each finished page load.
                    if (AppContext.isBackground()) {
                        var js = "javascript:function getSub(){document.getElementsByTagName('body')[0].style.webkitTextFillColor='#999999'};getSub();"
                        view!!.loadUrl(js)
                    }

                }
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Any certificate error cancels the load instead of proceeding.
                    handler?.cancel()

                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // URLs starting with "http", which also covers "https", load in this same
                    // WebView, and returning true marks the navigation as handled.
                    if (url?.startsWith("http")!!) {
                        view?.loadUrl(url)
                        return true
                    }
                    return false
                }
            }
            mBinding.webView.loadDataWithBaseURL(null, arguments!!.getString("keyWebContent", ""), "text/html", "utf-8", null)
            // A TreeMap keeps the request parameters in key order. Here it holds only the message
            // id.
            var signatureMap = TreeMap<String, String>()
            signatureMap["id"] = arguments?.getString("messageId", "")!!
            // The read-report callbacks are empty, so its result and any failure are ignored. The
            // fragment itself is passed as the subscription's host.
            TokenManager.subscribeForFragment(
                ApiClient.retrofit().postRead(signatureMap), object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFinish() {

                }

                override fun onFailure(message: String?) {
                }

                override fun onSuccess(model: JsonObject) {
                }
            }, this@MessageWebFragment, null)
        } else {
            // In this path the title, time and body come from the server response instead of the
            // arguments.
            TokenManager.subscribeForFragment(
                ApiClient.retrofitUser().noticeDetail(arguments?.getString("messageId", "")!!), object : ApiCallback<NoticeDetailBean, Response<NoticeDetailBean>>() {
                override fun onFinish() {

                }

                override fun onFailure(message: String?) {
                    // Only this fetch shows its failure to the user. Read-report failures stay
                    // silent.
                    ToastUtil.showToast(message)
                }

                override fun onSuccess(model: NoticeDetailBean) {
                    mBinding.tvTitleWeb.text = model.title
                    mBinding.tvTime.text = model.createTime
                    // No WebViewClient is set in this path, so the SSL, link and text-color
                    // handling above does not apply to fetched content.
                    mBinding.webView.settings.javaScriptEnabled = true
                    mBinding.webView.loadDataWithBaseURL(null, model.content, "text/html", "utf-8", null)
                    var signatureMap = TreeMap<String, String>()
                    signatureMap["id"] = arguments?.getString("messageId", "")!!
                    // The read request is nested in onSuccess, so a failed detail fetch never
                    // marks the message as read.
                    TokenManager.subscribeForFragment(
                        ApiClient.retrofit().postRead(signatureMap), object : ApiCallback<JsonObject, Response<JsonObject>>() {
                        override fun onFinish() {

                        }

                        override fun onFailure(message: String?) {
                        }

                        override fun onSuccess(model: JsonObject) {
                        }
                    }, this@MessageWebFragment, null)

                }
            }, this@MessageWebFragment, null)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar uses its own key, "key_web_title", separate from the content title that
        // doAfterAnim sets.
        var title = getArguments()!!.getString("key_web_title", "")
        initToolBar(title)
        mBinding.webView.setBackgroundColor(0) //背景色
        mBinding.webView.background.alpha = 0 //背景透明度 0-255,0为完全透明

    }

    override fun getLayoutId(): Int = R.layout.fragment_message_web

    // data binding variable id of the view model
    override fun getVariableId(): Int = BR.commonModel

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
