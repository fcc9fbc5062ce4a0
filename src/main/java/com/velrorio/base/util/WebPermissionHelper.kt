package com.velrorio.base.util

import android.content.Context
import android.net.Uri
import com.tencent.smtt.sdk.WebView
import java.lang.ref.WeakReference

/**
 * Decides which web origins may be granted camera and microphone: only the page loaded in the
 * bound web view.
 */
class WebPermissionHelper private constructor() {

    private var webView: WeakReference<WebView>? = null

    fun bind(webView: WebView, context: Context) {
        this.webView = WeakReference(webView)
    }

    fun isTrustedOrigin(origin: String): Boolean {
        val url = webView?.get()?.url ?: return false
        val page = Uri.parse(url)
        val request = Uri.parse(origin)
        return page.scheme == request.scheme && page.host == request.host && page.port == request.port
    }

    companion object {
        private val instance = WebPermissionHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
