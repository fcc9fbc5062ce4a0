/*
 * Hosts a web page in a fragment, picks how it is first loaded from the fragment arguments, routes
 * link clicks to the same WebView, outside apps or a browser, and gives the page a JavaScript
 * bridge. onViewCreated configures the WebView, its chrome and view clients and the JsBridge; the
 * first URL is loaded later, in doAfterAnim, by one of three token-fetching loaders or by
 * appending forwarded arguments to the query string. File inputs share one flow: a chrome-client
 * callback stores a pending ValueCallback, permissions are requested, a chooser dialog starts a
 * camera, recorder or picker activity, and onActivityResult completes and clears the stored
 * callback. Bridge calls can open new WebFragment instances, start scanners whose result returns
 * through onFragmentResult, share to WeChat through a lazily created wxApi, and proxy HTTP
 * requests whose replies go back to the page as JSON strings.
 */
package com.velrorio.base.basic

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.fenvetix.lib.util.AndroidBug5497Workaround
import com.fenvetix.lib.util.FileProvider7
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ytk.BR
import com.velrorio.base.BaseFragment
import com.velrorio.base.R
import app.ui.binding.WebViewBinding
import app.callback.CompressCallback
import app.callback.ConfirmListener
import api.converter.ResponseSubscriber
import api.converter.TokenManager
import api.converter.WebApiFactory
import app.util.AppContext
import app.util.BitmapUtils
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.AppLaunchUtils
import app.util.PermissionUtils
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UrlParamsBuilder
import app.util.UrlParser
import app.util.UserSession
import com.velrorio.base.util.WebPermissionHelper
import app.common.base.model.WebModel
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import okhttp3.Call
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import rx.Observable
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectOutputStream
import java.net.URL
import java.util.TreeMap
import java.util.UUID

/**
 * Bound to WebModel through BR.webModel. The arguments read here are key_web_title, keyWebUrl,
 * FromWhich, merchant_upgrade, sign, register, posSn and customerNo, and the whole bundle is also
 * handed to UrlParamsBuilder when query strings are built, so extra keys can reach the page URL.
 */
class WebFragment : BaseFragment<WebViewBinding, WebModel>() {

    companion object {

        /**
         * Pushes a new instance whose arguments are the given bundle, using the SINGLETOP launch
         * mode of the Fragmentation stack rather than the standard mode that start uses.
         */
        fun startForResult(from: SupportFragment, bundle: Bundle) {
            val webFragment = WebFragment()
            webFragment.arguments = bundle
            from.start(webFragment, ISupportFragment.SINGLETOP)
        }

        /**
         * Pushes a new instance in standard launch mode, so every call stacks another page above
         * the current one; the JsBridge navigation methods all open pages through this method.
         */
        fun start(from: SupportFragment, bundle: Bundle) {
            val webFragment = WebFragment()
            webFragment.arguments = bundle
            from.start(webFragment)
        }

        /**
         * newInstance, open and openWeb are plain aliases of startForResult, so all three push in
         * SINGLETOP mode.
         */
        fun newInstance(from: SupportFragment, bundle: Bundle) = startForResult(from, bundle)

        fun open(from: SupportFragment, bundle: Bundle) = startForResult(from, bundle)

        fun openWeb(from: SupportFragment, bundle: Bundle) = startForResult(from, bundle)

        /**
         * Gives code outside the class a way into the private shareImage; the page learns the
         * outcome only through the handler, which shareImage completes after compression.
         */
        fun invokeShareImage(fragment: WebFragment, shareImg: Bitmap, data: JSONObject, handler: CompletionHandler<Any>) =
            fragment.shareImage(shareImg, data, handler)
    }

    /**
     * Created on first use by shareImage or shareWebpage and kept for the fragment's lifetime;
     * loadSignPage and loadWithTemporaryToken also assign it from an executor thread before their
     * token requests finish.
     */
    private var wxApi: IWXAPI? = null
    private var title: String? = null
    /**
     * Close button that is shown only while the WebView has back history (see onPageFinished);
     * tapping it pops the whole fragment instead of going back one page.
     */
    var closeLayout: RelativeLayout? = null
        private set
    private lateinit var mAndroidBug5497Workaround: AndroidBug5497Workaround

    /**
     * Starts as the keyWebUrl argument; doAfterAnim and the two temporary-token loaders rewrite it
     * through router.parseUrl before loading.
     */
    private var webUrl: String? = null
    /**
     * Set in doAfterAnim when the start URL contains "partner-one"; buildHeaders then adds a
     * Referer header to every load it is used for.
     */
    private var needsReferer = false

    // file
    private var filePathCallback: ValueCallback<Uri>? = null
    /**
     * Pending callback of the newer multi-file chooser. At most one is kept: every path that ends
     * a chooser session completes it with a result or null and clears it, and requestFileChooser
     * completes any leftover one with null before storing the next.
     */
    private var filePathCallbackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * First holds the external Documents directory so clearHtkPic can tidy it, then is replaced by
     * each new capture file from getNewFile.
     */
    private var photoFile: File? = null
    /**
     * Request codes for startActivityForResult. onActivityResult treats 102 and 103 as picker
     * results, whose URI comes only from the returned intent, and 100 and 101 as capture results,
     * which fall back to photoUri or outputUri when the camera app returns no data.
     */
    private val requestCodeCamera = 100
    private val requestCodeVideo = 101
    private val requestCodeChooser = 102
    private val requestCodeVideoPick = 103
    /**
     * Completion handler of the scan most recently started from the page; onFragmentResult
     * completes it once and clears it.
     */
    private var qrCodeHandler: CompletionHandler<Any>? = null
    /**
     * Becomes true once any intercepted URL contains "jump=remote" and stays true until onDestroy;
     * while true, isWhitelistedUrl can send URLs out to a browser.
     */
    private var isJumpRemote = false

    /**
     * photoUri is the FileProvider URI of the last photo file; outputUri is the URI of the last
     * video file, and the pickers also overwrite it. Both serve as fallback results when a capture
     * intent returns no data.
     */
    private var photoUri: Uri? = null
    private var outputUri: Uri? = null
    private var videoFile: File? = null
    /**
     * Fallback page URL for loadRegisterPage when the token response has an empty url; any
     * non-empty value also switches that request to the token/v2 path.
     */
    private var merchantUpgrade: String = ""
    /**
     * Sent as operateType in the register request when non-empty; the value "MerUpgrade" also
     * drops posSN from that request.
     */
    private var fromWhich: String? = ""

    /**
     * Every capture file is named with this prefix (htk_ plus a millisecond timestamp), which lets
     * clearHtkPic delete only files this class created.
     */
    private val filePrefix = "htk_"

    private val pendingCalls = ArrayList<Call>(2)

    /**
     * Looked up again from RouterUtil on every access and cast to IAppRouter; it supplies the API
     * base URLs, URL placeholder parsing and the native navigation targets.
     */
    private val router: IAppRouter
        get() = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter


    /**
     * Only request code 200 with RESULT_OK is handled; both the QR and the barcode scanner are
     * started with 200, so they share this path. A scan of "ABC" completes the stored handler with
     * {"results":["ABC"]}. The handler is cleared afterwards so a later result cannot complete it
     * twice; on a cancelled scan it stays stored until the next scan replaces it.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            val result = JSONObject()
            val results = JSONArray()
            results.put(data?.getString("qrCode"))
            result.put("results", results)
            qrCodeHandler?.complete(result)
            qrCodeHandler = null
        }
    }

    /**
     * Order matters here: settings and clients are installed before any URL is loaded, and the
     * load itself waits for doAfterAnim.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created per view with the current activity and released in onDestroy with the same
        // activity.
        mAndroidBug5497Workaround = AndroidBug5497Workaround(activity)

        initWebViewSettings()

        closeLayout = mBinding.root.findViewById(R.id.rl_close)
        closeLayout!!.setOnClickListener {
            pop()
        }

        // The fragment needs arguments: with none, title stays null and initToolBar(title!!) at
        // the end of this method throws.
        title = arguments?.getString("key_web_title", "")

        webUrl = arguments?.getString("keyWebUrl", "")

        fromWhich = arguments?.getString("FromWhich", "")
        merchantUpgrade = arguments?.getString("merchant_upgrade", "") ?: ""


        // Points photoFile at the external Documents directory, then clearHtkPic either creates it
        // or removes htk_ files left by earlier sessions.
        photoFile = File(Environment.getExternalStorageDirectory(), "Documents")
        clearHtkPic()

        // The chrome client feeds file inputs, page progress, page titles and the page's camera,
        // microphone and location requests into this fragment.
        mBinding.webview!!.setWebChromeClient(object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams,
            ): Boolean {
                // Returning true tells the WebView the app now owns the callback and will complete
                // it later from onActivityResult or one of the cancel paths.
                requestFileChooser(filePathCallback, fileChooserParams)
                return true
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage!!.message()
                return true
            }

            // The bar is hidden once progress reaches 100; below that only its value is updated.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress >= 100) {
                    mBinding.progressBar!!.visibility = View.GONE
                } else {
                    mBinding.progressBar!!.progress = newProgress
                }
            }

            // Keeps the argument title for empty titles, titles starting with "http" (a URL shown
            // before the real title arrives) and two fixed page titles; any other title replaces
            // the toolbar text.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title) && "示例支付-示例客H5前端" != title && "新增商户" != title && !title!!.startsWith(
                        "http"
                    )
                ) {
                    val titleText = mBinding.root.findViewById<TextView>(R.id.tv_title)
                    titleText.setText(title)
                }
            }

            // Older single-file form of the chooser; the capture hint is ignored and the accept
            // type goes straight to requestChooserPermission.
            override fun openFileChooser(
                valueCallback: ValueCallback<Uri>,
                acceptType: String,
                capture: String,
            ) {
                this@WebFragment.requestChooserPermission(valueCallback, acceptType)
            }

            // Acts only for origins accepted by WebPermissionHelper.isTrustedOrigin. It always
            // asks for CAMERA and RECORD_AUDIO together, whichever resources the page listed, and
            // grants the page request only when both are granted.
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request?.resources == null)
                    return

                if (WebPermissionHelper.getInstance()
                        .isTrustedOrigin(request.origin.toString())
                ) {
                    XXPermissions.with(activity)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .request(object : OnPermission {
                            override fun hasPermission(granted: List<String>, all: Boolean) {
                                if (all) {
                                    grantRequest(request)
                                } else {
                                    ToastUtil.show("获取权限成功，部分权限未正常授予")
                                }
                            }

                            override fun noPermission(denied: List<String>, never: Boolean) {
                                if (never) {
                                    XXPermissions.startPermissionActivity(context)
                                } else {
                                    ToastUtil.show("获取权限失败")
                                }
                            }
                        })
                }
            }

            // Does nothing at API 21 or lower or with a null origin; it rechecks the origin and
            // then grants exactly the resources the page asked for.
            private fun grantRequest(request: PermissionRequest) {
                if (Build.VERSION.SDK_INT <= 21) return
                if (request.origin == null) return

                if (WebPermissionHelper.getInstance()
                        .isTrustedOrigin(request.origin.toString())
                ) {
                    request.grant(request.resources) // 可以使用 getResources 取得H5请求的资源
                    request.origin
                }
            }

            // A null origin or one rejected by isTrustedOrigin is refused at once with retain
            // false. After both location permissions are granted the origin is allowed with retain
            // true; on denial it is refused with retain true, so the WebView does not ask again
            // for that origin.
            override fun onGeolocationPermissionsShowPrompt(
                s: String?,
                geolocationPermissionsCallback: GeolocationPermissionsCallback?,
            ) {
                if (s == null || !WebPermissionHelper.getInstance().isTrustedOrigin(s)) {
                    geolocationPermissionsCallback?.invoke(s, false, false)
                    return
                }
                XXPermissions.with(activity)
                    .permission(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .request(object : OnPermission {
                        override fun hasPermission(granted: List<String>, all: Boolean) {
                            if (all) {
                                geolocationPermissionsCallback?.invoke(s, true, true)
                            } else {
                                ToastUtil.show("获取权限成功，部分权限未正常授予")
                            }
                        }

                        override fun noPermission(denied: List<String>, never: Boolean) {
                            geolocationPermissionsCallback?.invoke(s, false, true)
                            if (never) {
                                XXPermissions.startPermissionActivity(context)
                            } else {
                                ToastUtil.show("获取权限失败")
                            }
                        }
                    })
            }
        })

        // The view client decides for every navigation whether the app handles it, and keeps the
        // close button in step with the back history.
        mBinding.webview!!.setWebViewClient(object : WebViewClient() {
            // Any certificate error cancels that load; no prompt is shown and there is no way to
            // proceed.
            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?,
            ) {
                sslErrorHandler?.cancel()
            }

            // Checks run in order and the first match wins. The method returns false for an empty
            // URL and for any unmatched non-http scheme, leaving those to the WebView itself; true
            // means the app has handled the URL.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url.isNullOrEmpty()) {
                    return false
                }

                var isHandled = false

                // The flag is sticky: one URL containing "jump=remote" changes how every later URL
                // is checked against isWhitelistedUrl.
                if (url.contains("jump=remote")) setJumpRemote(true)

                if (url.startsWith("miniprogram")) {
                    val uri = Uri.parse(url)
                    val linkInfo = uri.authority!!.split("@")
                    if (AppLaunchUtils.isWeChatInstalled()) {
                        // An authority without "@" gives one part; the URL is still consumed so
                        // the WebView does not try to load the scheme.
                        if (linkInfo.size < 2) return true
                        val api =
                            WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = linkInfo[0] // 填小程序原始id

                        req.path = linkInfo[1] // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        api.sendReq(req)
                    } else
                        ToastUtil.show("请先安装微信")
                    isHandled = true
                } else if (AppLaunchUtils.isAlipayUrl(url)) {
                    AppLaunchUtils.openAlipay(activity, url)
                    isHandled = true
                } else if (AppLaunchUtils.isWeChatUrl(url)) {
                    AppLaunchUtils.openWeChat(activity, url)
                    isHandled = true
                } else if (isWeChatScheme(url)) {
                    isHandled = openWeChatLink(url)
                } else if (isWhitelistedUrl(url)) {
                    isHandled = openExternalBrowser(url)
                } else if (url.startsWith("http")) {
                    view?.loadUrl(url)
                    isHandled = true
                }

                return isHandled
            }

            // Shows the close button only when there is history to go back through, so on the
            // first page the toolbar back arrow alone leaves the fragment.
            override fun onPageFinished(view: WebView?, url: String?) {
                if (view!!.canGoBack()) {
                    closeLayout!!.visibility = View.VISIBLE
                } else {
                    closeLayout!!.visibility = View.GONE
                }
                super.onPageFinished(view, url)
            }
        })

        DWebView.setWebContentsDebuggingEnabled(false)
        // The empty namespace lets the page call bridge methods by bare name, for example
        // htkClose, without a prefix.
        mBinding.webview.addJavascriptObject(JsBridge(), "")

        initToolBar(title!!)

    }

    /**
     * Reports whatever URL the WebView is currently showing, which after redirects or in-page
     * navigation can differ from webUrl.
     */
    override fun getWebPath(): String {
        return mBinding.webview.url
    }

    /**
     * Newer file-input flow: the callback is stored first, then PermissionUtils shows its
     * confirmation for camera and storage, then XXPermissions requests them; what is chosen
     * depends on the first accept type the page declared.
     */
    private fun requestFileChooser(
        callback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ) {
        // A callback left from an earlier chooser is completed with null first so that page input
        // is not left waiting forever.
        if (filePathCallbackAboveL != null) {
            filePathCallbackAboveL!!.onReceiveValue(null)
            filePathCallbackAboveL = null
        }

        filePathCallbackAboveL = callback


        PermissionUtils.requestPermissions(object : ConfirmListener {

            override fun onOk() {
                XXPermissions.with(activity)
                    .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request(object : OnPermission {
                        override fun hasPermission(granted: List<String>, all: Boolean) {
                            // If the fragment has no context, is detached or not every permission
                            // was granted, nothing is launched and the callback stays stored until
                            // the next chooser request completes it with null.
                            if (context == null || isDetached || !all) return

                            val accept = if (fileChooserParams?.acceptTypes == null) "*/*"
                            else {
                                if (fileChooserParams.acceptTypes.isEmpty() || TextUtils.isEmpty(fileChooserParams.acceptTypes[0]))
                                    "*/*"
                                else
                                    fileChooserParams.acceptTypes[0]
                            }

                            when (accept) {
                                "*/*" -> {
                                    showSelector(accept)
                                }
                                "video/*" -> {
                                    takeVideo()
                                }
                                else -> {
                                    val dialog = MaterialDialog(context!!).title(null, "提示")
                                        .message(null, "请选择方式")
                                        .negativeButton(
                                            null,
                                            SpanUtil.colorText(
                                                "拍照",
                                                resources.getColor(R.color.blue_3A75F3)
                                            )
                                        ) {
                                            takePhoto()
                                        }
                                        .positiveButton(
                                            null, SpanUtil.colorText(
                                                "图库",
                                                resources.getColor(R.color.blue_3A75F3)
                                            )
                                        ) {
                                            openImageChooserActivity(accept)
                                        }.cornerRadius(DisplayUtil.dp(2), null).cancelable(false)
                                    dialog.show()
                                    // The dialog is not cancelable, so back would otherwise do
                                    // nothing; this listener dismisses it on key down and
                                    // completes both pending callbacks with null.
                                    dialog.setOnKeyListener { _, keyCode, event ->

                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            if (event.action == KeyEvent.ACTION_DOWN) {
                                                dialog.dismiss()
                                                if (filePathCallback != null) {
                                                    filePathCallback!!.onReceiveValue(null)
                                                    filePathCallback = null
                                                }

                                                if (filePathCallbackAboveL != null) {
                                                    filePathCallbackAboveL!!.onReceiveValue(null)
                                                    filePathCallbackAboveL = null
                                                }

                                            }
                                        }
                                        return@setOnKeyListener false //为false把事件交给Dialog下层处理。
                                    }
                                }
                            }
                        }

                        // On denial the pending callback gets null at once; a permanent denial
                        // also opens the app's permission settings screen.
                        override fun noPermission(denied: List<String>, never: Boolean) {
                            if (filePathCallbackAboveL != null) {
                                filePathCallbackAboveL!!.onReceiveValue(null)
                                filePathCallbackAboveL = null
                            }
                            if (never) {
                                ToastUtil.show("被永久拒绝授权，请手动授予权限")
                                XXPermissions.startPermissionActivity(context)
                            } else {
                                ToastUtil.show("获取权限失败,可能会影响您的使用")
                            }
                        }
                    })
            }

            // The user declined the app's own confirmation, so the input is completed with null
            // and no system permission request is made.
            override fun onCancel() {
                if (filePathCallbackAboveL != null) {
                    filePathCallbackAboveL!!.onReceiveValue(null)
                    filePathCallbackAboveL = null
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)


    }

    /**
     * JavaScript, DOM storage, file and content access and geolocation are on, and caching is
     * disabled with LOAD_NO_CACHE. The app cache, database and geolocation database paths are
     * private directories from getDir with mode 0.
     */
    private fun initWebViewSettings() {
        DWebView.setWebContentsDebuggingEnabled(false)
        val settings = mBinding.webview.settings

        settings.setGeolocationEnabled(true)
        settings.setAllowContentAccess(true)
        settings.setJavaScriptEnabled(true)
        settings.setDefaultTextEncodingName("UTF-8")
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setAllowFileAccess(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        settings.setBuiltInZoomControls(true)
        settings.setUseWideViewPort(true)
        settings.setDomStorageEnabled(true)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setAppCachePath(context!!.getDir("appcache", 0).getPath())
        settings.setDatabasePath(context!!.getDir("databases", 0).getPath())
        settings.setGeolocationDatabasePath(context!!.getDir("geolocation", 0).getPath())
        settings.setLoadWithOverviewMode(true)
        settings.setSupportZoom(false)


    }

    // true when remote jumping is on and the url matches none of the listed hosts
    private fun isWhitelistedUrl(url: String): Boolean {
        val whitelist = listOf("ykf-weixin01.7moor.com/wapchat.html",
            "maker-one.example",
            "maker-two.example",
            "partner-two.example")
        if (isJumpRemote) {
            return whitelist.none { url.contains(it) }
        }

        return false
    }

    /**
     * Package and component are cleared so the system picks the handling app. When no activity
     * resolves, including when the fragment has no context, a toast is shown and false is
     * returned; an exception instead shows the copy-link dialog and also returns false.
     */
    private fun openExternalBrowser(url: String): Boolean {
        return try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                setPackage(null)
                component = null
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val resolveInfo: ComponentName? = context?.packageManager?.let { packageManager ->
                browserIntent.resolveActivity(packageManager)
            }

            if (resolveInfo != null) {
                context?.startActivity(browserIntent)
                true
            } else {
                ToastUtil.show("未找到可用的浏览器")
                false
            }
        } catch (e: Exception) {
            showCopyLinkDialog(url)
            false
        }
    }

    /**
     * Returns true on both paths, so a failed start only shows a toast and the URL still counts as
     * handled.
     */
    private fun openWeChatLink(url: String): Boolean {
        return try {
            val weChatIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(weChatIntent)
            true
        } catch (e: Exception) {
            ToastUtil.show("无法打开微信链接")
            true
        }
    }

    private fun isWeChatScheme(url: String): Boolean {
        return url.startsWith("weixin://") || url.startsWith("wxwork://")
    }

    private fun objectToBytes(obj: Any?): ByteArray? {
        var bytes: ByteArray? = null
        try {
            val byteStream = ByteArrayOutputStream()
            val objectStream = ObjectOutputStream(byteStream)
            objectStream.writeObject(obj)
            bytes = byteStream.toByteArray()
            byteStream.close()
            objectStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bytes
    }

    /**
     * Does nothing without a context; otherwise it shows the URL in an alert whose single button
     * copies it to the clipboard as plain text labelled "url".
     */
    private fun showCopyLinkDialog(url: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle("打开链接失败")
                .setMessage("可复制链接到浏览器打开：\n$url")
                .setPositiveButton("复制") { _, _ ->
                    val clipboard =
                        context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    clipboard?.setPrimaryClip(ClipData.newPlainText("url", url))
                }
                .show()
        }
    }

    override fun getVariableId() = BR.webModel

    inner class JsBridge {

        val fragment: WebFragment
            get() = this@WebFragment

        @JavascriptInterface
        fun openNewPage(data: Any) {
            data as JSONObject

            val url = data.optString("url")
            val params = UrlParser.parseQueryParams(url)

            val nativeBar = params["nativeBar"] as String?

            val bundle = Bundle()
            bundle.putString("keyWebUrl", url)
            bundle.putBoolean("needTitle", !"0".equals(nativeBar))

            WebFragment.start(this@WebFragment, bundle)
        }

        /**
         * The handler is stored before the scanner starts, and request code 200 ties the scan
         * result back to onFragmentResult. showMenu is true only when disableHandy equals 1, and a
         * missing tips value becomes an empty string.
         */
        @JavascriptInterface
        fun htkQrCode(data: Any, handler: CompletionHandler<Any>) {
            data as JSONObject

            setQrCodeHandler(handler)
            val bundle = Bundle()
            bundle.putBoolean("showMenu", data.optInt("disableHandy") == 1)
            bundle.putString("tips", data.optString("tips"))

            QRCodeFragment.requestCameraPermission(
                this@WebFragment,
                200,
                bundle
            )
        }

        /**
         * Same contract as htkQrCode with the barcode scanner, and it shares request code 200, so
         * whichever scan returns completes the most recently stored handler.
         */
        @JavascriptInterface
        fun htkBarCode(data: Any, handler: CompletionHandler<Any>) {
            data as JSONObject

            setQrCodeHandler(handler)
            val bundle = Bundle()
            bundle.putBoolean("showMenu", data.optInt("disableHandy") == 1)
            bundle.putString("tips", data.optString("tips"))

            BarCodeFragment.startScanForResult(
                this@WebFragment,
                200,
                bundle
            )
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in and places no call.
         * getString throws when "phone" is missing, and the intent is started from the app's top
         * activity.
         */
        @JavascriptInterface
        fun htkCall(data: Any, handler: CompletionHandler<Any>) {
            data as JSONObject
            val phone = data.getString("phone")
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$phone")
            intent.setData(data)
            AppContext.topActivity?.startActivity(intent)
        }

        /**
         * Runs on the main thread because WebView history may only be used there: it goes back one
         * page if possible, otherwise pops the fragment.
         */
        @JavascriptInterface
        fun htkGoBack(data: Any) {
            activity?.runOnUiThread {
                if (mBinding.webview.canGoBack()) {
                    mBinding.webview.goBack()
                } else {
                    pop()
                }
            }
        }

        /**
         * Maps the page's names to Android permissions: "camera" and "audio" give one each,
         * "location" and "storage" give two each, and unknown names are skipped.
         * ["camera","location","foo"] gives three permissions.
         */
        private fun toPermissionList(permissions: JSONArray): java.util.ArrayList<String> {
            val permissionList = java.util.ArrayList<String>()

            for (i in 0 until permissions.length()) {
                val currentPermission = permissions[i]
                if (currentPermission == "camera") {
                    permissionList.add(Manifest.permission.CAMERA)
                } else if (currentPermission == "audio") {
                    permissionList.add(Manifest.permission.RECORD_AUDIO)
                } else if (currentPermission == "location") {
                    permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
                } else if (currentPermission == "storage") {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }


            return permissionList
        }

        /**
         * TreeMap keeps the keys sorted, so the JSON always lists deviceType, model, osType,
         * sysVersion in that order; the page receives a JSON string, not an object.
         */
        @JavascriptInterface
        fun htkSdkInfo(data: Any, handler: CompletionHandler<Any>) {
            val info = TreeMap<String, Any>()
            info["osType"] = "Android"
            info["model"] = android.os.Build.MODEL
            info["sysVersion"] = android.os.Build.VERSION.RELEASE
            info["deviceType"] = android.os.Build.BRAND
            val json = Gson().toJson(info)
            handler.complete(json)
        }

        @JavascriptInterface
        fun htkClose(data: Any) {
            pop()
        }

        /**
         * Asks for storage read and write; the actual saving and the handler completion happen in
         * SavePicPermissionCallback, which receives this bridge, the data and the handler.
         */
        @JavascriptInterface
        fun htkSavePic(data: Any, handler: CompletionHandler<Any>) {
            data as JSONObject

            XXPermissions.with(activity)
                .permission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(SavePicPermissionCallback(this, data, handler))
        }

        /**
         * Forwards the page's request description to dispatchAjaxRequest; the reply arrives later
         * through the handler as a JSON string.
         */
        @JavascriptInterface
        fun onAjaxRequest(data: Any, handler: CompletionHandler<Any>) {
            data as JSONObject

            dispatchAjaxRequest(data, handler)

        }

        /**
         * A missing "permissions" array throws on the non-null assertion. The page gets
         * {"result":true} only when every mapped permission is granted, and {"result":false} after
         * a partial grant or a denial.
         */
        @JavascriptInterface
        fun requestPermission(data: Any, handler: CompletionHandler<Any>) {
            data as JSONObject
            XXPermissions.with(activity).permission(
                toPermissionList(
                    data.optJSONArray("permissions")!!
                )
            )
                .request(object : OnPermission {
                    override fun hasPermission(granted: List<String>, all: Boolean) {
                        if (all) {
                            val result = JSONObject()
                            result.put("result", true)

                            handler.complete(result)
                        } else {
                            val result = JSONObject()
                            result.put("result", false)
                            handler.complete(result)
                            ToastUtil.show("获取权限成功，部分权限未正常授予")
                        }
                    }

                    override fun noPermission(denied: List<String>, never: Boolean) {
                        val result = JSONObject()
                        result.put("result", false)
                        handler.complete(result)

                        if (never) {
                            XXPermissions.startPermissionActivity(context)
                        } else {
                            ToastUtil.show("获取权限失败")
                        }
                    }
                })
        }

        @JavascriptInterface
        fun htkGoHuijiSign(data: Any) {
            data as JSONObject
            val body = data.optJSONObject("data")

            var url = data.optString("url")
            url += if (url.contains("?")) "&" else "?"
            url += "agentNo=${body.optString("agentNo")}"
            url += "&empIdentityNo=${body.optString("empIdentityNo")}"

            val bundle = Bundle()
            bundle.putString("key_web_title", "汇积签约")
            bundle.putString("keyWebUrl", url)

            WebFragment.start(this@WebFragment, bundle)

        }

        /**
         * Answers with the strings "YES" or "NO" rather than a boolean, and queries the WebView on
         * the main thread.
         */
        @JavascriptInterface
        fun htkCanGoBack(data: Any, handler: CompletionHandler<Any>) {
            activity?.runOnUiThread { handler.complete(if (mBinding.webview.canGoBack()) "YES" else "NO") }
        }

        /**
         * Opens a page with register set and no keyWebUrl; doAfterAnim in the new instance then
         * takes the loadRegisterPage branch, with FromWhich sent as operateType.
         */
        @JavascriptInterface
        fun goRegister(data: Any) {
            val bundle = Bundle()
            bundle.putString("FromWhich", "NewMerchant")
            bundle.putString("key_web_title", "商户进件")
            bundle.putBoolean("register", true)

            WebFragment.start(this@WebFragment, bundle)

        }

        /**
         * If data is not a JSONObject, lacks externalCustomerNo or holds a non-string value, the
         * exception sends the page to transv2 without a query; otherwise the id is appended as
         * externalCustomerNo.
         */
        @JavascriptInterface
        fun goToTrans(data: Any, handler: CompletionHandler<Any>) {
            val bundle = Bundle()

            try {
                val webUrl =
                    router.getWebApi() + "transv2?externalCustomerNo=" + ((data as JSONObject).get("externalCustomerNo") as String)

                bundle.putString("keyWebUrl", webUrl)
            } catch (e: Exception) {
                val webUrl = router.getWebApi() + "transv2"
                bundle.putString("keyWebUrl", webUrl)
            }

            bundle.putString("key_web_title", "")

            WebFragment.start(this@WebFragment, bundle)
        }

        /**
         * Same fallback rule as goToTrans, for transv2/detail.
         */
        @JavascriptInterface
        fun goToTransDetail(data: Any, handler: CompletionHandler<Any>) {
            val bundle = Bundle()

            try {
                val webUrl =
                    router.getWebApi() + "transv2/detail?externalCustomerNo=" + ((data as JSONObject).get("externalCustomerNo") as String)

                bundle.putString("keyWebUrl", webUrl)
            } catch (e: Exception) {
                val webUrl = router.getWebApi() + "transv2/detail"
                bundle.putString("keyWebUrl", webUrl)
            }

            bundle.putString("key_web_title", "")

            WebFragment.start(this@WebFragment, bundle)
        }

        /**
         * These three hand navigation to the router with this fragment as the starting point; the
         * data argument is ignored.
         */
        @JavascriptInterface
        fun goToTerminalQuery(data: Any) {
            router.goToTerminalQuery(this@WebFragment)
        }

        @JavascriptInterface
        fun goToMerchantQuery(data: Any) {
            router.popToMerchantQuery(this@WebFragment)
        }

        @JavascriptInterface
        fun goHome(data: Any) {
            router.popToHome(this@WebFragment)
        }

        /**
         * Starts a plain ACTION_VIEW intent for the given url with no check that any app can
         * handle it.
         */
        @JavascriptInterface
        fun goBrowser(data: Any) {
            val url = (data as JSONObject).optString("url")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        @JavascriptInterface
        fun goBack(data: Any) {
            pop()
        }

        @JavascriptInterface
        fun log(data: Any) {
            data.toString()
        }

        /**
         * Without WeChat the page gets isSuccess false at once. Otherwise the first non-empty
         * field wins, in this order: iconBase64 (webpage card), picBase64 (image), picUrl (image,
         * via ShowUrlPicRunnable), iconUrl (webpage card) and finally the launcher icon as the
         * card thumbnail.
         */
        @JavascriptInterface
        fun htkShare(data: Any, handler: CompletionHandler<Any>) {
            if (!AppLaunchUtils.isWeChatInstalled()) {
                ToastUtil.show("请先安装微信")
                val result = JSONObject()
                result.put("isSuccess", false)
                result.put("reason", "未安装微信")
                handler.complete(result)
                return
            }

            data as JSONObject

            if (!TextUtils.isEmpty(data.optString("iconBase64"))) {
                activity?.runOnUiThread {
                    val base64Str = data.optString("iconBase64")

                    // substringAfter drops a data-URL prefix, so "data:image/png;base64,iVBOR"
                    // decodes from "iVBOR"; a string without "base64," is decoded whole.
                    val bytes = Base64.decode(
                        base64Str.substringAfter("base64,"),
                        Base64.DEFAULT
                    )

                    val shareImg = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    shareWebpage(shareImg, data)

                    val result = JSONObject()
                    result.put("isSuccess", true)
                    result.put("reason", "")
                    handler.complete(result)

                }
            } else if (!TextUtils.isEmpty(data.optString("picBase64"))) {
                activity?.runOnUiThread {
                    val base64Str = data.optString("picBase64")
                    val bytes = Base64.decode(
                        base64Str.substringAfter("base64,"),
                        Base64.DEFAULT
                    )
                    val shareImg = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    // Unlike the webpage branches, the handler is completed inside shareImage
                    // after the asynchronous compression, not here.
                    shareImage(shareImg, data, handler)
                }
            } else if (!TextUtils.isEmpty(data.optString("picUrl"))) {
                AppContext.executor.execute(ShowUrlPicRunnable(this, data, handler))
            } else if (!TextUtils.isEmpty(data.optString("iconUrl"))) {
                // Glide's submit().get() blocks until the image is loaded, so this branch runs on
                // the app executor and returns to the main thread only to send the share. A failed
                // load, or a drawable that is not a BitmapDrawable, reports isSuccess false with
                // an empty reason.
                AppContext.executor.execute(Runnable {
                    try {
                    val url = URL(data.optString("iconUrl"))
                    val shareImg = Glide.with(activity!!)
                        .load(url)
                        .submit()
                        .get().run {
                            (this as BitmapDrawable).bitmap
                        }
                    activity?.runOnUiThread {
                        shareWebpage(shareImg, data)
                        val result = JSONObject()
                        result.put("isSuccess", true)
                        result.put("reason", "")
                        handler.complete(result)
                    }
                    } catch (e: Exception) {
                        val result = JSONObject()
                        result.put("isSuccess", false)
                        result.put("reason", "")
                        handler.complete(result)
                    }
                })

            } else {
                // Fallback that needs no download: the launcher icon becomes the thumbnail and
                // success is reported right after the request is sent.
                val shareImg = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                shareWebpage(shareImg, data)
                val result = JSONObject()
                result.put("isSuccess", true)
                result.put("reason", "")
                handler.complete(result)

            }
        }
    }

    /**
     * Turns a proxied response into the JSON string given to the page. The result map arrives with
     * statusCode 0 from dispatchAjaxRequest and is filled here; stream responses carry their body
     * as Base64 text, others as the body string.
     */
    private fun buildResponseSubscriber(
        isStream: Boolean,
        handler: CompletionHandler<Any>,
        result: HashMap<String, Any>,
    ) = object :
        ResponseSubscriber<ResponseBody, Response<ResponseBody>>(isStream) {
        override fun onSuccess(model: Response<ResponseBody>) {
            val data: Any = if (isStream) {
                if (model.body() != null)
                    Base64.encodeToString(model.body()!!.bytes(), Base64.DEFAULT)
                else
                    ""
            } else {
                model.body() ?: ""
            }
            // The body is read once here; a missing body gives an empty responseText. For a 200 OK
            // reply to "{}" the page sees responseText "{}", statusCode 200, statusMessage "OK"
            // and the header multimap.
            result["responseText"] = if (data is ResponseBody) data.string() else data
            result["statusCode"] = model.raw().code
            result["statusMessage"] = model.raw().message
            val headMap = model.raw().headers.toMultimap()
            result["headers"] = headMap
            val wrapped = Gson().toJson(result)
            handler.complete(wrapped)
        }


        override fun onFinish() {

        }

        // A failure still completes the handler, with the error code and message in place of the
        // default 0: code 500 with message "err" gives statusCode 500 and statusMessage "err".
        override fun onFailure(code: Int, message: String?) {
            result["statusCode"] = code
            result["statusMessage"] = message!!
            val wrapped = Gson().toJson(result)

            handler.complete(wrapped)
        }
    }

    /**
     * Prepares a fresh video file and outputUri, then opens the video picker; the chosen item's
     * URI comes back in the result intent, which onActivityResultAboveLFile uses.
     */
    private fun openMediaPicker(accept: String) {
        videoFile = getNewVideo()
        outputUri = FileProvider7.getUriForFile(context, videoFile)

        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, accept)
        startActivityForResult(intent, requestCodeVideoPick)
    }

    /**
     * Three-way chooser with photo, video and file; each option launches first and then dismisses
     * the dialog. The dialog is not cancelable and has no back-key listener, so the user has to
     * pick one. "File" calls openImageChooserActivity with the given accept type.
     */
    fun showSelector(accept: String) {
        val layout =
            LayoutInflater.from(getActivity()).inflate(R.layout.dialog_photo_layout, null)

        val tvPrompt: TextView = layout.findViewById(R.id.tv_message)
        val tvPhoto: TextView = layout.findViewById(R.id.tv_photo)
        val tvVideo: TextView = layout.findViewById(R.id.tv_video)
        val tvFile: TextView = layout.findViewById(R.id.tv_file)
        tvPrompt.text = "请选择方式"

        val build = MaterialDialog(context!!).customView(null, layout).cornerRadius(
            DisplayUtil.dp(2), null
        ).cancelable(false)
        build.show()

        layout.setPadding(0, 0, 0, 0)

        tvPhoto.setOnClickListener {
            takePhoto()

            build.dismiss()

        }

        tvVideo.setOnClickListener {
            takeVideo()
            build.dismiss()
        }

        tvFile.setOnClickListener {
            openImageChooserActivity(accept)

            build.dismiss()
        }
    }


    /**
     * Legacy single-Uri flow, parallel to requestFileChooser: an older callback gets null, the new
     * one is stored, then the same confirm-then-request sequence runs.
     */
    private fun requestChooserPermission(
        filePathCallback: ValueCallback<Uri>,
        accept: String,
    ) {

        if (this.filePathCallback != null) {
            this.filePathCallback!!.onReceiveValue(null)
        }

        this.filePathCallback = filePathCallback
        PermissionUtils.requestPermissions(object : ConfirmListener {
            override fun onOk() {
                XXPermissions.with(activity)
                    .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request(object : OnPermission {
                        override fun hasPermission(granted: List<String>, all: Boolean) {
                            if (context == null || isDetached || !all) return

                            val accept = if (TextUtils.isEmpty(accept)) "*/*" else accept
                            when (accept) {
                                "*/*" -> {
                                    showSelector(accept)
                                    return
                                }
                                "video/*" -> {
                                    takeVideo(1)
                                    return
                                }
                            }

                            val dialog = MaterialDialog(this@WebFragment.context!!)
                                .title(null, "提示")
                                .message(null, "请选择方式")
                                .negativeButton(
                                    null,
                                    SpanUtil.colorText(
                                        "拍照",
                                        resources.getColor(R.color.blue_3A75F3)
                                    )
                                ) {
                                    this@WebFragment.takePhoto()
                                }
                                .positiveButton(
                                    null,
                                    SpanUtil.colorText(
                                        "图库",
                                        resources.getColor(R.color.blue_3A75F3)
                                    )
                                ) {
                                    openImageChooserActivity(accept)
                                }.cornerRadius(DisplayUtil.dp(2), null).cancelable(false)
                            dialog.show()
                            // Back on key down dismisses the non-cancelable dialog and completes
                            // both pending callbacks with null.
                            dialog.setOnKeyListener { _, keyCode, event ->

                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    if (event.action == KeyEvent.ACTION_DOWN) {
                                        dialog.dismiss()
                                        if (this@WebFragment.filePathCallback != null) {
                                            this@WebFragment.filePathCallback!!.onReceiveValue(null)
                                            this@WebFragment.filePathCallback = null
                                        }

                                        if (filePathCallbackAboveL != null) {
                                            filePathCallbackAboveL!!.onReceiveValue(null)
                                            filePathCallbackAboveL = null
                                        }

                                    }
                                }
                                return@setOnKeyListener false //为false把事件交给Dialog下层处理。
                            }
                        }

                        // On denial the legacy callback gets null and is cleared; a permanent
                        // denial also opens the permission settings screen.
                        override fun noPermission(denied: List<String>, never: Boolean) {
                            if (this@WebFragment.filePathCallback != null) {
                                this@WebFragment.filePathCallback!!.onReceiveValue(null)
                                this@WebFragment.filePathCallback = null
                            }
                            if (never) {
                                ToastUtil.show("被永久拒绝授权，请手动授予权限")
                                XXPermissions.startPermissionActivity(context)
                            } else {
                                ToastUtil.show("获取权限失败,可能会影响您的使用")
                            }
                        }
                    })
            }

            override fun onCancel() {
                if (this@WebFragment.filePathCallback != null) {
                    this@WebFragment.filePathCallback!!.onReceiveValue(null)
                    this@WebFragment.filePathCallback = null
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


    /**
     * Offers album or recording. columnNum is sent as the camera-facing extra, and recording
     * writes to a new htk_ .mp4 file through its FileProvider URI, which onActivityResult uses
     * when the camera returns no data. The dialog is tied to the activity's lifecycle.
     */
    private fun takeVideo(columnNum: Int = 0) {

        val dialog = MaterialDialog(context!!)
            .title(null, "提示")
            .message(null, "请选择上传方式")
            .negativeButton(null, SpanUtil.colorText("相册", resources.getColor(R.color.blue_3A75F3))) {

                openMediaPicker("video/*")
            }
            .positiveButton(null, SpanUtil.colorText("录像", resources.getColor(R.color.blue_3A75F3))) {

                videoFile = getNewVideo()
                outputUri = FileProvider7.getUriForFile(context, videoFile)
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                intent.action = MediaStore.ACTION_VIDEO_CAPTURE
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.putExtra("android.intent.extras.CAMERA_FACING", columnNum)
                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT, outputUri
                )
                startActivityForResult(intent, requestCodeVideo)

            }.lifecycleOwner(activity!!).cornerRadius(DisplayUtil.dp(2), null).cancelable(false)
        dialog.show()
        // Back on key down closes the dialog and completes both pending callbacks with null, since
        // the dialog is not cancelable.
        dialog.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss()
                    if (filePathCallback != null) {
                        filePathCallback!!.onReceiveValue(null)
                        filePathCallback = null
                    }

                    if (filePathCallbackAboveL != null) {
                        filePathCallbackAboveL!!.onReceiveValue(null)
                        filePathCallbackAboveL = null
                    }

                }
            }
            return@setOnKeyListener false //为false把事件交给Dialog下层处理。
        }

    }

    /**
     * Regenerates photoFile and outputUri before opening the image picker, but the picker's choice
     * comes back only through the result intent.
     */
    private fun openImageChooserActivity(acceptType: String) {
        photoFile = getNewFile()
        outputUri = FileProvider7.getUriForFile(context, photoFile)
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, acceptType)
        startActivityForResult(intent, requestCodeChooser)
    }

    /**
     * Expects photoFile to be the Documents directory (set in onViewCreated just before). A
     * missing directory is created; otherwise only files starting with the htk_ prefix are
     * deleted. Any exception is swallowed, so cleanup failures never stop the page from opening.
     */
    private fun clearHtkPic() {

        try {
            if (!photoFile!!.exists()) {
                photoFile!!.mkdirs()
            } else {
                val array = photoFile!!.listFiles()
                if (array != null) {
                    for (f in array) {
                        val name = f.name
                        if (name.startsWith(filePrefix)) {
                            f.delete()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * When both callbacks are pending, the newer one is served. For the legacy callback a picker
     * result is intent.data only on RESULT_OK; a capture on RESULT_OK falls back to photoUri for
     * the camera or outputUri for video, so a camera that returns OK with no data still yields the
     * photo URI. Any cancellation yields null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == requestCodeChooser || requestCode == requestCodeVideoPick) {

            if (filePathCallback == null && filePathCallbackAboveL == null) {
                return
            }
            if (filePathCallbackAboveL != null) {
                onActivityResultAboveLFile(requestCode, resultCode, intent)
            } else if (filePathCallback != null) {
                var result: Uri? = null
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.data
                }
                filePathCallback!!.onReceiveValue(result)
                filePathCallback = null
            }
        } else if (requestCode == requestCodeVideo || requestCode == requestCodeCamera) {
            if (filePathCallback == null && filePathCallbackAboveL == null) {
                return
            }
            if (filePathCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent)
            } else if (filePathCallback != null) {
                var result: Uri? = null
                if (resultCode == Activity.RESULT_OK) {
                    result = intent?.data ?: if (requestCode == requestCodeCamera) photoUri else outputUri
                }
                filePathCallback!!.onReceiveValue(result)
                filePathCallback = null
            }
        }
    }

    /**
     * Capture results: on RESULT_OK with no data string the prepared URI is used (photoUri for
     * code 100, outputUri for 101); otherwise the returned data string is parsed. Cancellation
     * sends null. The callback is always cleared afterwards.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        if (requestCode == requestCodeCamera || requestCode == requestCodeVideo) {
            if (filePathCallbackAboveL == null) {
                return
            }
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                if (intent?.dataString == null) {
                    if (requestCode == requestCodeCamera) {
                        results = arrayOf(photoUri!!)
                    } else {
                        results = arrayOf(outputUri!!)
                    }
                } else {
                    val dataString = intent.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }
            filePathCallbackAboveL!!.onReceiveValue(results)
            filePathCallbackAboveL = null
        }
    }

    /**
     * Picker results: only RESULT_OK with a data string gives a one-element array, everything else
     * sends null; either way the callback is cleared.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveLFile(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        if (requestCode == requestCodeChooser || requestCode == requestCodeVideoPick) {
            if (filePathCallbackAboveL == null) {
                return
            }
            var results: Array<Uri>? = null
            val dataString = intent?.dataString
            if (resultCode == Activity.RESULT_OK && intent != null) {
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
            filePathCallbackAboveL!!.onReceiveValue(results)
            filePathCallbackAboveL = null
        }
    }


    /**
     * Hardware back first walks back through the page history and pops only on the first page;
     * returning true always consumes the event.
     */
    override fun onBackPressedSupport(): Boolean {
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack()
        } else {
            pop()
        }
        return true
    }

    /**
     * Each photo gets its own timestamped htk_ file, and its FileProvider URI is kept in photoUri
     * so onActivityResult can use it when the camera returns no data.
     */
    private fun takePhoto() {
        photoFile = getNewFile()
        photoUri = FileProvider7.getUriForFile(activity, photoFile)
        takePicture(photoUri!!, requestCodeCamera)
    }

    /**
     * EXTRA_OUTPUT is the given URI on every API level, the read-grant flag is added from API 24,
     * and the camera-facing extra is always 0.
     */
    private fun takePicture(uri: Uri?, code: Int) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        } else {
            val contentValues = ContentValues(1)
            contentValues.put(MediaStore.Images.Media.DATA, photoFile!!.absolutePath)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        this@WebFragment.startActivityForResult(intent, code)
    }

    /**
     * The name is built from the current milliseconds; at 123 ms it would be Documents/htk_123.jpg
     * under external storage. Two calls in the same millisecond give the same file.
     */
    fun getNewFile(): File {
        return File(
            Environment.getExternalStorageDirectory(), "Documents/" + filePrefix + System
                .currentTimeMillis() + ".jpg"
        )
    }

    /**
     * Same naming scheme as getNewFile with an .mp4 suffix, for video capture and the video
     * picker.
     */
    private fun getNewVideo(): File {
        return File(
            Environment.getExternalStorageDirectory(), "Documents/" + filePrefix + System
                .currentTimeMillis().toString() + ".mp4"
        )
    }

    /**
     * Compresses with BitmapUtils using 500 as its size argument, then sends an image message;
     * type 1 goes to the timeline scene and every other value to a chat session. Success is
     * reported as soon as the request is sent, and the compressed bitmap is recycled after
     * sending.
     */
    private fun shareImage(shareImg: Bitmap, data: JSONObject, handler: CompletionHandler<Any>) {
        BitmapUtils.compressToSizeAsync(shareImg, 500, object : CompressCallback {
            override fun onCompressCallback(bmp: Bitmap) {
                val imageObject = WXImageObject(bmp)
                val msg = WXMediaMessage()
                msg.mediaObject = imageObject

                val req = SendMessageToWX.Req()
                req.transaction = UUID.randomUUID().toString()
                req.message = msg
                req.scene =  if (data.optInt("type") == 1)
                    SendMessageToWX.Req.WXSceneTimeline
                else
                    SendMessageToWX.Req.WXSceneSession

                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
                }

                wxApi!!.sendReq(req)
                val result = JSONObject()
                result.put("isSuccess", true)
                result.put("reason", "")
                handler.complete(result)

                bmp.recycle()
            }
        })
    }

    /**
     * Builds a link card from url, title and content; missing fields become empty strings. The
     * thumbnail is reduced with compressToSize using 600 and encoded as PNG, which ignores the
     * quality value of 100. The scene rule is the same as in shareImage: type 1 means timeline.
     */
    private fun shareWebpage(shareImg: Bitmap, data: JSONObject) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = data.optString("url")
        val msg = WXMediaMessage(webpage)
        msg.title = data.optString("title")
        msg.description = data.optString("content")
        val out = ByteArrayOutputStream()

        val bmp = BitmapUtils.compressToSize(shareImg, 600)

        bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
        msg.thumbData = out.toByteArray()

        val req = SendMessageToWX.Req()
        req.transaction = UUID.randomUUID().toString()
        req.message = msg
        req.scene =
            if (data.optInt("type") == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req
                .WXSceneSession

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        }

        wxApi!!.sendReq(req)
    }

    override fun getLayoutId() = R.layout.fragment_web

    /**
     * Runs after the enter animation. The toolbar arrow repeats the back behaviour. The load
     * branch is chosen in this order: sign flag, a "<TEMPORARY_TOKEN>" placeholder in the URL,
     * register flag, URL with a query, URL without one.
     */
    override fun doAfterAnim() {
        mBinding.root.findViewById<Toolbar>(R.id.tool_bar).apply {
            setNavigationOnClickListener {
                if (mBinding.webview.canGoBack()) {
                    mBinding.webview.goBack()
                } else {
                    pop()
                }
            }
        }
        needsReferer = webUrl!!.contains("partner-one")
        if (arguments!!.getBoolean("sign", false)) {
            // 签约
            loadSignPage()
        } else if (webUrl!!.contains("<TEMPORARY_TOKEN>")) {
            // 动态token获取
            loadWithTemporaryToken()
        } else if (arguments!!.getBoolean("register", false)) {
            // 注册
            loadRegisterPage()
        } else if (webUrl!!.contains("?")) {
            webUrl = router.parseUrl(webUrl!!, emptyMap())

            // 链接中含有参数
            val url = webUrl + "&" + UrlParamsBuilder.buildQueryParams(webUrl!!, arguments!!)

            mBinding.webview.loadUrl(url, buildHeaders())
        } else {
            val url = webUrl + "?" + UrlParamsBuilder.buildQueryParams(webUrl!!, arguments!!)
            mBinding.webview.loadUrl(url, buildHeaders())
        }
    }

    /**
     * Posts to the register API (30 s timeout) to get a page URL and token, then loads that page.
     * merchantUpgrade picks the token/v2 path and serves as the fallback URL; WebPermissionHelper
     * is bound to the WebView before the request goes out.
     */
    private fun loadRegisterPage() {
        var path = "token"

        if (merchantUpgrade.isNotEmpty()) {
            path = "token/v2"

        }

        WebPermissionHelper.getInstance().bind(mBinding.webview, requireContext().applicationContext)


        val loading = DialogUtils.showLoadingDialog(fragmentManager)
        val httpConfig = JSONObject()
        httpConfig.put("timeout", 30000)
        val params = TreeMap<String, Any>()

        // posSN comes from the posSn argument with a fixed marker text removed, so a placeholder
        // value is sent as an empty string.
        params["posSN"] = arguments?.getString("posSn", "")?.replace("未绑定","") ?: ""
        params["intoType"] = "APP"
        params["scope"] = "RG"

        // A non-empty FromWhich becomes operateType, and "MerUpgrade" also removes posSN; location
        // and agent number come from the stored user info.
        if (fromWhich != null && fromWhich!!.isNotEmpty()) {
            params["operateType"] = fromWhich!!
            if (fromWhich == "MerUpgrade") {
                params.remove("posSN")
            }
        }

        params["latitude"] = UserSession.getUserInfo().LOCATION_LATITUDE
        params["longitude"] = UserSession.getUserInfo().LOCATION_LONGITUDE
        params["agentNo"] = UserSession.getUserInfo().AGENT_NO
        params["customerNo"] = arguments!!.getString("customerNo", "")
        TokenManager.subscribeForFragment(
            WebApiFactory.getService(httpConfig).post(
                router.getRegisterApi() + path,
                params
            ), object : ResponseSubscriber<ResponseBody, Response<ResponseBody>>(false) {
                override fun onSuccess(model: Response<ResponseBody>) {
                    val obj = JSONObject(model.body()!!.string())
                    var url = obj.get("url").toString()
                    if (url.isEmpty()) {
                        url = merchantUpgrade
                    }

                    url += if (url.contains("?")) {
                        val token = obj.get("token").toString()
                        "&token=$token&" + UrlParamsBuilder.buildQueryParams(url, arguments!!)
                    } else {
                        val token = obj.get("token").toString()
                        "?token=$token&" + UrlParamsBuilder.buildQueryParams(url, arguments!!)
                    }

                    mBinding.webview.loadUrl(url, buildHeaders())
                }

                override fun onFinish() {
                    loading.dismiss()
                }

                // The message may itself be JSON with a "message" field, which is shown when it
                // parses; pressing the button pops this fragment. An empty message shows nothing,
                // and the loading dialog closes in onFinish either way.
                override fun onFailure(code: Int, message: String?) {
                    if (!TextUtils.isEmpty(message)) {
                        var msg = message!!
                        try {
                            val obj = JSONObject(message)
                            msg = obj.get("message") as String
                        } catch (_: Exception) {

                        }
                        MaterialDialog(context!!)
                            .title(null, "提示")
                            .message(null, msg)
                            .positiveButton(
                                null,
                                SpanUtil.colorText("确定", resources.getColor(R.color.blue_3A75F3))
                            ) {
                                pop()
                            }.cornerRadius(DisplayUtil.dp(2), null).cancelable(false).show()
                    }
                }
            }, this, CloseLoadingOnRefresh(loading)
        )
    }

    /**
     * Fetches a temporary token (15 s timeout) and appends it directly to the end of webUrl, so
     * the start URL must end exactly where the token belongs. The URL is then passed to
     * router.parseUrl with the CHANNEL_ID and CLIENT_VERSION pairs before loading. wxApi is
     * created meanwhile on the executor.
     */
    private fun loadSignPage() {
        AppContext.executor.execute(Runnable {
            if (context == null || isDetached) return@Runnable

            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        })

        val httpConfig = JSONObject()

        val loading = DialogUtils.showLoadingDialog(fragmentManager)

        httpConfig.put("timeout", 15000L)
        TokenManager.subscribeForFragment(WebApiFactory
            .getService(httpConfig)
            .get(router.getApi() + "temporary/token", TreeMap()), object : ResponseSubscriber<ResponseBody, Response<ResponseBody>>
            (false) {
            override fun onSuccess(model: Response<ResponseBody>) {
                val obj = JSONObject(model.body()!!.string())
                val temporaryToken = obj.get("temporaryToken") as String
                webUrl += temporaryToken

                val params = TreeMap<String, String>()
                params["CHANNEL_ID"] = "channelId=HTKTK_APP"
                params["CLIENT_VERSION"] = "clientVersion=" + AppContext
                    .topActivity!!
                    .packageManager
                    .getPackageInfo(AppContext.topActivity!!.packageName,
                        0)
                    .versionName

                webUrl = router.parseUrl(webUrl!!, params)

                mBinding.webview.loadUrl(webUrl, buildHeaders())
            }

            override fun onFinish() {
                loading.dismiss()
            }

            // Same failure handling as loadRegisterPage: an optional JSON "message" is shown and
            // the button pops the fragment.
            override fun onFailure(code: Int, message: String?) {
                if (!TextUtils.isEmpty(message)) {
                    var msg = message!!
                    try {
                        val obj = JSONObject(message)
                        msg = obj.get("message") as String
                    } catch (e: Exception) {

                    }
                    MaterialDialog(context!!)
                        .title(null, "提示")
                        .message(null, msg)
                        .positiveButton(
                            null,
                            SpanUtil.colorText("确定", resources.getColor(R.color.blue_3A75F3))
                        ) {
                            pop()
                        }.cornerRadius(DisplayUtil.dp(2), null).cancelable(false).show()
                }
            }
        }, this, CloseLoadingOnRefresh(loading))
    }

    /**
     * Chosen when webUrl contains "<TEMPORARY_TOKEN>". Unlike loadSignPage, the token is not
     * appended; it is passed to router.parseUrl as the TEMPORARY_TOKEN pair together with
     * CHANNEL_ID and CLIENT_VERSION.
     */
    private fun loadWithTemporaryToken() {
        AppContext.executor.execute(Runnable {
            if (context == null || isDetached) return@Runnable

            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        })

        val httpConfig = JSONObject()

        val loading = DialogUtils.showLoadingDialog(fragmentManager)

        httpConfig.put("timeout", 15000L)
        TokenManager.subscribeForFragment(WebApiFactory
            .getService(httpConfig)
            .get(router.getApi() + "temporary/token", TreeMap()), object : ResponseSubscriber<ResponseBody, Response<ResponseBody>>(false
        ) {
            override fun onSuccess(model: Response<ResponseBody>) {
                val obj = JSONObject(model.body()!!.string())
                val temporaryToken = obj.get("temporaryToken") as String

                val params = TreeMap<String, String>()

                params["TEMPORARY_TOKEN"] = "temporaryToken=$temporaryToken"
                params["CHANNEL_ID"] = "channelId=HTKTK_APP"
                // The client version is the versionName of the top activity's package, so this
                // throws if no activity is on top when the response arrives.
                params["CLIENT_VERSION"] = "clientVersion=" + AppContext
                    .topActivity!!
                    .packageManager
                    .getPackageInfo(AppContext.topActivity!!.packageName,
                        0)
                    .versionName

                webUrl = router.parseUrl(webUrl!!, params)

                mBinding.webview.loadUrl(webUrl, buildHeaders())
            }

            override fun onFinish() {
                loading.dismiss()
            }

            override fun onFailure(code: Int, message: String?) {
                if (!TextUtils.isEmpty(message)) {
                    var msg = message!!
                    try {
                        val obj = JSONObject(message)
                        msg = obj.get("message") as String
                    } catch (e: Exception) {

                    }
                    MaterialDialog(context!!)
                        .title(null, "提示")
                        .message(null, msg)
                        .positiveButton(
                            null,
                            SpanUtil.colorText("确定", resources.getColor(R.color.blue_3A75F3))
                        ) {
                            pop()
                        }.cornerRadius(DisplayUtil.dp(2), null).cancelable(false).show()
                }
            }
        }, this, CloseLoadingOnRefresh(loading))
    }

    /**
     * Returns an empty map unless the start URL contained "partner-one", in which case it holds
     * exactly one Referer header.
     */
    private fun buildHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()

        if (needsReferer) {
            headers["Referer"] = "https://www.partner-one.example/"
        }
        return headers
    }

    /**
     * Resets the remote-jump flag, turns JavaScript off and wipes the WebView cache, history and
     * form data, cancels any calls still listed and releases the keyboard workaround with the
     * current activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        isJumpRemote = false
        val webSettings = mBinding.webview.settings
        webSettings.javaScriptEnabled = false
        mBinding.webview.clearCache(true)
        mBinding.webview.clearHistory()
        mBinding.webview.removeAllViews()
        mBinding.webview.clearFormData()
        for (call in pendingCalls) {
            if (!call.isCanceled())
                call.cancel()
        }
        pendingCalls.clear()
        mAndroidBug5497Workaround.destroy(activity)
    }

    /**
     * The page's JSON must have "method" (getString throws otherwise). Only the exact strings
     * POST, PUT and DELETE are matched; anything else, including "get" or "PATCH", is sent as GET.
     * responseType "stream" makes the reply body Base64 text.
     */
    private fun dispatchAjaxRequest(data: JSONObject, handler: CompletionHandler<Any>) {
        val result: HashMap<String, Any> = HashMap()
        result["statusCode"] = 0
        val isStream: Boolean = data.optString("responseType") == "stream"
        val method = data.getString("method")
        when (method) {
            "POST" -> {
                sendPostRequest(
                    data,
                    handler,
                    isStream,
                    result
                )
            }
            "PUT" -> {
                sendPutRequest(data, handler, isStream, result)
            }
            "DELETE" -> {
                sendDeleteRequest(
                    data,
                    handler,
                    isStream,
                    result
                )
            }
            else -> {
                sendGetRequest(
                    data,
                    handler,
                    isStream,
                    result
                )
            }
        }
    }

    /**
     * The parameter map comes from "data" when it is non-empty, else from "body", else is empty. A
     * body starting with "{" is parsed as JSON and posted as such; any other body is parsed as
     * form pairs and sent through postForm. Gson parses JSON numbers into Double here, so {"n":1}
     * sends n as 1.0.
     */
    private fun sendPostRequest(
        request: JSONObject,
        handler: CompletionHandler<Any>,
        isStream: Boolean,
        result: HashMap<String, Any>,
    ) {
        var isPostForm = false
        val map: TreeMap<String, Any> =
            if (TextUtils.isEmpty(request.optString("data"))) if (!TextUtils.isEmpty(request.optString(
                    "body"))
            ) {
                val body = request.optString("body")
                if (body.startsWith("{")) Gson().fromJson(body, TreeMap::class.java) as TreeMap<String, Any> else {
                    isPostForm = true
                    parseFormBody(request.optString("body"))
                }
            } else TreeMap() else
                Gson().fromJson(request.optString("data"), TreeMap::class.java) as TreeMap<String, Any>
        // The bridge request object itself is given to WebApiFactory.getService, the same way
        // httpConfig objects are in the page loaders.
        val observable: Observable<Response<ResponseBody>> =
            if (!isPostForm) WebApiFactory
                .getService(request)
                .post(
                    request.optString("url"),
                    map
                ) else WebApiFactory
                .getService(request)
                .postForm(
                    request.optString("url"),
                    map
                )
        TokenManager.subscribeForFragment(
            observable,
            buildResponseSubscriber(isStream, handler, result),
            this,
            null
        )
    }

    /**
     * Always sends an empty parameter map, so a GET carries parameters only inside its url; "data"
     * and "body" are ignored.
     */
    private fun sendGetRequest(
        request: JSONObject,
        handler: CompletionHandler<Any>,
        isStream: Boolean,
        result: HashMap<String, Any>,
    ) {
        val map: TreeMap<String, Any> = TreeMap()
        TokenManager.subscribeForFragment(WebApiFactory
            .getService(request)
            .get(request.optString("url"), map),
            buildResponseSubscriber(isStream, handler, result),
            this,
            null
        )
    }

    /**
     * Same "data" then "body" precedence as POST, but both are always parsed as JSON and there is
     * no form variant.
     */
    private fun sendPutRequest(
        request: JSONObject,
        handler: CompletionHandler<Any>,
        isStream: Boolean,
        result: HashMap<String, Any>,
    ) {
        val map: TreeMap<String, Any> =
            if (TextUtils.isEmpty(request.optString("data"))) if (!TextUtils.isEmpty(request.optString(
                    "body"))
            ) Gson().fromJson(request.optString("body"), TreeMap::class.java) as TreeMap<String, Any> else TreeMap() else Gson().fromJson(request.optString("data"),
                TreeMap::class.java) as TreeMap<String, Any>
        TokenManager.subscribeForFragment(WebApiFactory
            .getService(request)
            .put(request.optString("url"), map),
            buildResponseSubscriber(isStream, handler, result),
            this,
            null
        )
    }

    /**
     * Same precedence and JSON-only parsing as PUT, written as sequential ifs.
     */
    private fun sendDeleteRequest(
        request: JSONObject,
        handler: CompletionHandler<Any>,
        isStream: Boolean,
        result: HashMap<String, Any>,
    ) {
        var map: TreeMap<String, Any> = TreeMap()
        if (!TextUtils.isEmpty(request.optString("data")))
            map = Gson().fromJson(request.optString("data"), TreeMap::class.java) as TreeMap<String, Any>
        else if (!TextUtils.isEmpty(request.optString("body")))
            map = Gson().fromJson(request.optString("body"), TreeMap::class.java) as TreeMap<String, Any>
        TokenManager.subscribeForFragment(WebApiFactory
            .getService(request)
            .delete(request.optString("url"), map),
            buildResponseSubscriber(isStream, handler, result),
            this,
            null
        )
    }

    /**
     * Splits on "&" and then on the first "=". "a=1&&b=&c&d=x=y" gives a="1", b="", c="", d="x=y",
     * skipping the empty pair. Values are not URL-decoded, a repeated key keeps its last value,
     * and the TreeMap sorts keys.
     */
    private fun parseFormBody(body: String): TreeMap<String, Any> {

        val pairs = body.split("&")

        val map = TreeMap<String, Any>().apply {
            for (pair in pairs) {
                if (pair.isEmpty()) continue
                val split = pair.split("=", limit = 2)
                put(split[0], split.getOrElse(1) { "" })
            }
        }

        return map
    }

    override fun statusBarColor(): Int = R.color.blue_0072ff
    override fun isBarStatusDark(): Boolean = false

    /**
     * Called from shouldOverrideUrlLoading when a URL contains "jump=remote"; only onDestroy
     * resets the flag.
     */
    fun setJumpRemote(jump:Boolean){
        isJumpRemote = jump
    }

    /**
     * Replaces any earlier handler without completing it, so the page waiting on an abandoned scan
     * never gets an answer.
     */
    fun setQrCodeHandler(qrCodeHandler: CompletionHandler<Any>) {
        this.qrCodeHandler = qrCodeHandler
    }

}
