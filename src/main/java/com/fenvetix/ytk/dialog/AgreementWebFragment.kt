/*
 * Hosts a WebView that loads a URL passed in the fragment arguments, shows the page title in the
 * toolbar and lets page file inputs pick a file, take a photo or record a video. A companion
 * factory puts the bundle on a new instance and starts it. onViewCreated then configures the
 * WebView, reads the title and URL, clears files this screen created earlier and installs the
 * clients, and doAfterAnim loads the page. A file input arrives through onShowFileChooser or
 * openFileChooser, which park the WebView's callback in one of two fields, request camera and
 * storage permissions, then start a picker or camera activity under one of the request codes.
 * onActivityResult routes the returned Uri to whichever callback is parked and clears that field,
 * and backing out of the choice dialog or denying permissions answers the parked callback with
 * null.
 */
package com.fenvetix.ytk.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.FileProvider7
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentAgreementWebBinding
import com.velrorio.base.BaseFragment

import app.util.AppContext
import app.util.AppLaunchUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import app.common.base.model.WebModel

import me.yokeyword.fragmentation.anim.FragmentAnimator

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

/**
 * The generic arguments tie this screen to its data-binding class and to WebModel, which
 * getVariableId binds through BR.webModel.
 */
class AgreementWebFragment : BaseFragment<FragmentAgreementWebBinding, WebModel>() {
    companion object{
        /**
         * Each of the three factories attaches the bundle as arguments and starts the fragment
         * with request code 1. They differ only in whether the caller is a fragment or an
         * activity, and whether a custom animator is set before starting.
         */
        @JvmStatic
        fun newInstance(from: SupportFragment, bundle: Bundle){
            val  mWebActivateFragment = AgreementWebFragment()
            mWebActivateFragment.setArguments(bundle)
            from.start(mWebActivateFragment, 1)
        }
        @JvmStatic
        fun newInstance(from: SupportFragment, bundle: Bundle, fragmentAnimator: FragmentAnimator){
            val  mWebActivateFragment = AgreementWebFragment()
            mWebActivateFragment.setArguments(bundle)
            mWebActivateFragment.setFragmentAnimator(fragmentAnimator)
            from.start(mWebActivateFragment, 1)
        }
        @JvmStatic
        fun newInstance(from: SupportActivity, bundle: Bundle){
            val  mWebActivateFragment = AgreementWebFragment()
            mWebActivateFragment.setArguments(bundle)
            from.start(mWebActivateFragment, 1)
        }

    }
    /**
     * Both fields are filled in onViewCreated from the keys "key_web_title" and "keyWebUrl". The
     * arguments must be set before the view is created, because initToolBar and doAfterAnim
     * dereference them with !!.
     */
    private var mTitle : String? = null
    private var mUrl : String? = null
    /**
     * Request codes for the camera photo and video intents. They are distinct from each other and
     * from FILE_CHOOSER_RESULT_CODE, so onActivityResult can tell which activity returned.
     */
    private val PHOTO_REQUEST = 100
    private val ALL_REQUEST = 102
    private val VIDEO_REQUEST = 101
    /**
     * mVideoUri and mImageUri hold the content Uris handed to the camera as output targets.
     * onActivityResultAboveL falls back to them when the camera returns no data.
     */
    private var mVideoUri: Uri? = null
    private var mImageUri: Uri? = null
    /**
     * mFileUri starts as the Documents directory so clearHtkPic can sweep it, and is then replaced
     * by each new photo file. mFileVideoUri holds the latest video file.
     */
    private var mFileUri: File? = null
    private var mFileVideoUri: File? = null

    /**
     * Holds the single-Uri callback from openFileChooser. At most one is parked at a time: a new
     * request first answers the old one with null, so a replaced callback is never left
     * unanswered.
     */
    internal var mUploadMessage:   ValueCallback<Uri>? = null
    private val FILE_CHOOSER_RESULT_CODE = 10000
    /**
     * Holds the array callback from onShowFileChooser. It is checked before mUploadMessage in
     * onActivityResult, so it wins when both are set.
     */
    internal var mUploadMessageAboveL: ValueCallback<Array<Uri>>? = null


    /**
     * Every photo and video file created here starts with this prefix, which lets clearHtkPic
     * delete only those files and leave others in the folder.
     */
    private val filePrefix = "htk_"

    /**
     * This only runs when the cached "agreement" flag is true. A missing folder is created, while
     * an existing one has its prefixed files deleted. Any exception is swallowed. It relies on
     * mFileUri still being the Documents directory, so it must run after onViewCreated sets that
     * and before any capture replaces it.
     */
    private fun clearHtkPic() {
        if (CacheUtil.getInstance().getProperty("agreement", false)) {
            try {
                if (!mFileUri!!.exists()) {
                    mFileUri!!.mkdirs()
                } else {
                    val files = mFileUri!!.listFiles()
                    if (files != null) {
                        for (file in files) {
                            if (file.name.startsWith(filePrefix)) {
                                file.delete()
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }

        }
    }

    /**
     * Only the path is built here and no file is created; the camera writes the file. For example,
     * a clock reading of 1234 gives "Documents/htk_1234.jpg" under the external storage root. Two
     * calls in the same millisecond produce the same name.
     */
    private fun getNewFile(): File {
        val newFilName = File(Environment.getExternalStorageDirectory(),  "Documents/$filePrefix" + System.currentTimeMillis() + ".jpg")

        return newFilName
    }

    /**
     * Same naming scheme as getNewFile, but with an ".mp4" extension for camera video output.
     */
    private fun getNewVideo():File{
        val newVideoName = File(Environment.getExternalStorageDirectory(),  "Documents/$filePrefix" + System.currentTimeMillis().toString() + ".mp4")
        return newVideoName
    }

    /**
     * Enables JavaScript, DOM storage, file and content access, pinch zoom and a wide viewport.
     * LOAD_NO_CACHE makes every load go to the network. The storage paths come from getDir with
     * mode 0, which is private app storage. The context!! calls require the fragment to be
     * attached.
     */
    private fun initWebViewSettings() {
        val webSettings = mBinding.webview.settings
        webSettings.allowContentAccess= true
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(true)
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        val appCachePath = context!!.getDir("appcache", 0).path
        webSettings.setAppCachePath(appCachePath)
        val databasePath = context!!.getDir("databases", 0).path
        webSettings.setDatabasePath(databasePath)
        val geolocationDatabasePath = context!!.getDir("geolocation", 0).path
        webSettings.setGeolocationDatabasePath(geolocationDatabasePath)
        webSettings.setLoadWithOverviewMode(true)
    }

    /**
     * Handles the legacy single-Uri chooser path. Any callback already parked is answered with
     * null before the new one is stored, and then permissions are requested.
     */
    private  fun onOpenFileChooser(
        mUploadMessage: ValueCallback<Uri>, acceptType: String
    ) {
        if (this.mUploadMessage != null) {
            this.mUploadMessage!!.onReceiveValue(null)
        }
        this.mUploadMessage = mUploadMessage
        // The permission result arrives asynchronously. By then the fragment may be gone, so
        // hasPermission re-checks context and isDetached before touching the UI.
        XXPermissions.with(AppContext.getTopActivity())
            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>, allGranted: Boolean) {
                    if (context == null || isDetached) return
                    if (allGranted) {
                        var realAcceptType = if (!TextUtils.isEmpty(acceptType)) acceptType else "*/*"
                        when (realAcceptType) {
                            "*/*" -> {
                                showSelector(mime = realAcceptType)
                            }
                            "video/*"->{
                                takeVideo()
                            }
                            else -> {
                                // The negative button starts the camera and the positive button
                                // opens the gallery picker. Because cancelable(false) blocks
                                // outside taps, the back key listener below is the only way to
                                // leave without choosing.
                                val dialog = MaterialDialog(context!!)
                                    .title(null, "提示")
                                    .message(null, "请选择方式")
                                    .negativeButton(null, SpanUtil.colorText("拍照",context!!.resources.getColor(R.color.blue_3A75F3))) {
                                        takePhoto()
                                    }
                                    .positiveButton(null, SpanUtil.colorText("图库",context!!.resources.getColor(R.color.blue_3A75F3))) {
                                        openImageChooserActivity(mime = realAcceptType)
                                    }
                                    .cornerRadius(DisplayUtil.dp(2), null)
                                    .cancelable(false)
                                dialog.show()
                                // On the back key's ACTION_DOWN, the dialog closes and both parked
                                // callbacks are answered with null so the page's input can fire
                                // again. Returning false lets the key event continue to normal
                                // handling.
                                dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        if (event.action == KeyEvent.ACTION_DOWN) {
                                            dialog.dismiss()
                                            if (this@AgreementWebFragment.mUploadMessage != null) {
                                                this@AgreementWebFragment.mUploadMessage!!.onReceiveValue(null)
                                                this@AgreementWebFragment.mUploadMessage = null
                                            }
                                            if (mUploadMessageAboveL != null) {
                                                mUploadMessageAboveL!!.onReceiveValue(null)
                                                mUploadMessageAboveL = null
                                            }
                                        }
                                    }
                                    return@OnKeyListener false
                                })
                            }
                        }
                    }

                }

                // Only the single-Uri callback is answered here. When never is true, the app's
                // permission settings screen is opened so the user can grant permissions manually.
                override fun noPermission(denied: MutableList<String>, never: Boolean) {
                    if (this@AgreementWebFragment.mUploadMessage != null) {
                        this@AgreementWebFragment.mUploadMessage!!.onReceiveValue(null)
                        this@AgreementWebFragment.mUploadMessage = null
                    }
                    if (never){
                        ToastUtil.showToast("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(context)
                    }else{
                        ToastUtil.showToast("获取权限失败,可能会影响您的使用")
                    }
                }

            })
    }
    /**
     * Opens a content picker on the parent directory of path. It returns silently if that
     * directory is missing, and does nothing when no activity can handle the intent.
     */
    private fun openAssignFolder(path : String ) {
        val file = File(path).parentFile
        if (!file.exists()){
            return;
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(FileProvider7.getUriForFile(context,file), "file/*")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException){
            // do nothing for now
        }
    }
    /**
     * The chooser wraps a GET_CONTENT intent with CATEGORY_OPENABLE, so only items that can be
     * opened as streams are offered. The result comes back under FILE_CHOOSER_RESULT_CODE.
     */
    fun openImageChooserActivity(mime : String) {
        mFileUri = getNewFile()
        mVideoUri = FileProvider7.getUriForFile(context, mFileUri)

        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = mime
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }



    /**
     * Mirrors onOpenFileChooser for the array callback used by onShowFileChooser, answering any
     * parked array callback with null first.
     */
    private fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
        if (mUploadMessageAboveL != null) {
            mUploadMessageAboveL!!.onReceiveValue(null)
            mUploadMessageAboveL = null
        }
        mUploadMessageAboveL = filePathCallback
        XXPermissions.with(AppContext.getTopActivity())
            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>, allGranted: Boolean) {
                    if (context == null || isDetached) return
                    if  (allGranted){
                        //判断是否是拍照
                        var realAcceptType = "*/*"
                        if (fileChooserParams != null && fileChooserParams.acceptTypes != null && fileChooserParams.acceptTypes.isNotEmpty() && !TextUtils.isEmpty(fileChooserParams.acceptTypes[0])) {
                            realAcceptType = fileChooserParams.acceptTypes[0]
                        }
                        when (realAcceptType) {
                            "*/*" -> {
                                showSelector(mime = realAcceptType)
                            }
                            "video/*"->{
                                takeVideo()
                            }
                            else -> {
                                val dialog = MaterialDialog(context!!)
                                    .title(null, "提示")
                                    .message(null, "请选择方式")
                                    .negativeButton(null, SpanUtil.colorText("拍照",context!!.resources.getColor(R.color.blue_3A75F3))) {
                                        takePhoto()
                                    }
                                    .positiveButton(null, SpanUtil.colorText("图库",context!!.resources.getColor(R.color.blue_3A75F3))) {
                                        openImageChooserActivity(mime = realAcceptType)
                                    }
                                    .cornerRadius(DisplayUtil.dp(2), null)
                                    .cancelable(false)
                                dialog.show()
                                dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        if (event.action == KeyEvent.ACTION_DOWN) {
                                            dialog.dismiss()
                                            if (mUploadMessage != null) {
                                                mUploadMessage!!.onReceiveValue(null)
                                                mUploadMessage = null
                                            }
                                            if (mUploadMessageAboveL != null) {
                                                mUploadMessageAboveL!!.onReceiveValue(null)
                                                mUploadMessageAboveL = null
                                            }
                                        }
                                    }
                                    return@OnKeyListener false
                                })
                            }
                        }
                    }
                }

                // Only the array callback is answered here. When never is true, the app's
                // permission settings screen is opened so the user can grant permissions manually.
                override fun noPermission(denied: MutableList<String>, never: Boolean) {
                    if (mUploadMessageAboveL != null) {
                        mUploadMessageAboveL!!.onReceiveValue(null)
                        mUploadMessageAboveL = null
                    }
                    if (never){
                        ToastUtil.showToast("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(context)
                    }else{
                        ToastUtil.showToast("获取权限失败,可能会影响您的使用")
                    }
                }

            })
    }

    /**
     * Unlike openImageChooserActivity, this launches GET_CONTENT without a chooser wrapper. It
     * returns without launching when the fragment has no activity.
     */
    fun showSelector(mime: String) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = mime
        if (activity == null) {
            return
        }
        startActivityForResult(i, FILE_CHOOSER_RESULT_CODE)
    }


    /**
     * The provider Uri is stored in mImageUri so that onActivityResultAboveL can send it when the
     * camera returns no data Intent.
     */
    fun takePhoto() {
        mFileUri = getNewFile()

        mImageUri = FileProvider7.getUriForFile(activity, mFileUri)

        takePicture(mImageUri!!, PHOTO_REQUEST)
    }

    /**
     * From Android N on, file Uris must go through a content provider, so read permission is
     * granted on the intent. The output Uri is passed as EXTRA_OUTPUT on every version. The
     * camera-facing value travels as a plain string extra that camera apps may ignore.
     */
    private fun takePicture(imageUri: Uri, requestCode: Int) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        } else {
            val values = ContentValues(1)
            values.put(MediaStore.Images.Media.DATA, mFileUri!!.absolutePath)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Follows the same pattern as takePicture for video. It creates a fresh ".mp4" file, stores
     * its provider Uri in mVideoUri as the output target and fallback, and returns under
     * VIDEO_REQUEST.
     */
    private fun takeVideo(cameraFace: Int = 0){
        mFileVideoUri = getNewVideo()
        mVideoUri = FileProvider7.getUriForFile(context, mFileVideoUri)
        var intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_VIDEO_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("android.intent.extras.CAMERA_FACING", cameraFace)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri)
        startActivityForResult(intent, VIDEO_REQUEST)

    }


    /**
     * The toolbar's navigation icon steps back in the WebView history when there is any, and pops
     * the fragment otherwise. Then mUrl is loaded, which requires the "keyWebUrl" argument.
     */
    override fun doAfterAnim() {
        mBinding.root.findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mBinding.webview.canGoBack()){
                    mBinding.webview.goBack()
                }else{
                    pop()
                }
            }
        })
        if (mUrl!!.contains("?")){
            mUrl?.let { mBinding.webview.loadUrl(it) }
        }else{
            mUrl?.let { mBinding.webview.loadUrl(it) }
        }
    }

    /**
     * The format pattern quotes IMG as literal text, followed by the date and the time to the
     * second, with ".png" appended.
     */
    fun getPhotoFileName_new(): String {
        val date = Date(System.currentTimeMillis())
        val simpleDateFormat = SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss")
        return simpleDateFormat.format(date) + ".png"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_agreement_web
    }

    override fun getVariableId(): Int {
        return BR.webModel
    }

    /**
     * The close area always pops the fragment, unlike the toolbar icon and the back key, which
     * step back through page history first. The close icon is tinted with backColor before being
     * hidden, and the surrounding layout stays visible and clickable.
     */
    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebViewSettings()
        var rl_close = mBinding.root.findViewById<RelativeLayout>(R.id.rl_close)
        var iv_close = mBinding.root.findViewById<ImageView>(R.id.iv_close)
        var drawable =  ContextCompat.getDrawable(context!!, R.mipmap.icon_close_web)
        drawable?.setColorFilter(ContextCompat.getColor(context!!, backColor()), PorterDuff.Mode.SRC_ATOP)
        iv_close.setImageDrawable(drawable)
        iv_close.visibility = View.GONE
        rl_close.visibility = View.VISIBLE
        rl_close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                pop()
            }
        })
        mTitle = arguments?.getString("key_web_title","")
        mUrl = arguments?.getString("keyWebUrl","")

        // The field is set to the Documents directory right before clearHtkPic, which depends on
        // it being that folder.
        mFileUri = File(Environment.getExternalStorageDirectory(), "Documents")
        clearHtkPic()
        mBinding.webview.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
            ) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel()
                }

            }
        }
        // onConsoleMessage returns true, which marks page console messages as handled. The
        // progress bar is hidden once progress reaches 100 and is updated with the value below
        // that.
        mBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage!!.message()
                return true
            }
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress >= 100) {
                    mBinding.progressBar!!.setVisibility(View.GONE)
                } else {
                    mBinding.progressBar!!.setProgress(newProgress)
                }

            }
            // Titles that are empty or start with "http" are skipped. A page whose title is just
            // its address therefore keeps the title set from the arguments.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    if (!title!!.startsWith("http")) {
                        mBinding.root.findViewById<TextView>(R.id.tv_title).setText(title)
                    }
                }
            }

            // Returning true tells WebView this code owns filePathCallback, which must later
            // receive exactly one onReceiveValue call, either a result or null.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                showFileChooser(filePathCallback, fileChooserParams);
                return true;
            }

            // Hidden legacy file chooser callback
            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
                // A hidden member of WebChromeClient, so the name and parameter list must stay as
                // they are for callers that look it up by signature.
                onOpenFileChooser(valueCallback, acceptType)
            }

        }
        // SSL errors cancel the load, so pages with certificate problems do not display. Alipay
        // and WeChat URLs are handed to AppLaunchUtils and return true so the WebView does not try
        // to load them, while every other URL loads normally.
        mBinding.webview.webViewClient = object : WebViewClient() {


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
            ) {
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // 跳转支付宝
                if(AppLaunchUtils.isAlipayUrl(url)) {
                    AppLaunchUtils.openAlipay(activity,url)
                    return true
                }
                // 跳转微信
                if (AppLaunchUtils.isWeChatUrl(url)){
                    AppLaunchUtils.openWeChat(activity,url)
                    return true
                }
                return false
            }
        }
        mBinding.webview.addJavascriptInterface(JsApi(), "")
        // Requires mTitle to be non-null, meaning the fragment must have arguments.
        initToolBar(mTitle!!)
    }

    inner class JsApi

    /**
     * Each request code first returns if no callback is parked. The array callback takes
     * precedence. The single-Uri callback receives data.data only on RESULT_OK with a non-null
     * Intent: for example, a camera cancelled with RESULT_CANCELED sends null. Either field is
     * cleared after it is answered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == mUploadMessage && null == mUploadMessageAboveL) return
            if (null != mUploadMessageAboveL) {
                onActivityResultAboveLFile(requestCode, resultCode, data)
            } else if (null != mUploadMessage) {
                var result = if (data == null || resultCode != Activity.RESULT_OK) null else data!!.data
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }

        } else if (requestCode == VIDEO_REQUEST) {
            if (null == mUploadMessage && null == mUploadMessageAboveL) return
            if (null != mUploadMessageAboveL) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (null != mUploadMessage) {
                var result = if (data == null || resultCode != Activity.RESULT_OK) null else data!!.data
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }
        } else if (requestCode == PHOTO_REQUEST) {
            if (null == mUploadMessage && null == mUploadMessageAboveL) return
            if (null != mUploadMessageAboveL) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (null != mUploadMessage) {
                var result = if (data == null || resultCode != Activity.RESULT_OK) null else data!!.data
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }
        } else if (requestCode == ALL_REQUEST) {
            if (null == mUploadMessage && null == mUploadMessageAboveL) return
            if (null != mUploadMessageAboveL) {
                onActivityResultAboveLFile(requestCode, resultCode, data)
            } else if (null != mUploadMessage) {
                var result = if (data == null || resultCode != Activity.RESULT_OK) null else data!!.data
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }
        }
    }


    /**
     * Handles only the photo and video codes. Camera apps writing to EXTRA_OUTPUT often return no
     * data Intent. In that case the stored mImageUri or mVideoUri is sent instead: for example, a
     * photo saved with a null Intent yields [mImageUri].
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode != PHOTO_REQUEST && requestCode != VIDEO_REQUEST
            || null == mUploadMessageAboveL
        )
            return
        var results: Array<Uri>? = null
        // Anything other than RESULT_OK sends null, which the page treats as a cancel. A data
        // Intent whose dataString is null falls back to the output Uri.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                if (requestCode == PHOTO_REQUEST) {
                    results = arrayOf(mImageUri!!)
                } else {
                    results = arrayOf(mVideoUri!!)
                }
            } else {
                val dataString = data!!.dataString
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))

                } else if (requestCode == PHOTO_REQUEST) {
                    results = arrayOf(mImageUri!!)
                } else {
                    results = arrayOf(mVideoUri!!)
                }
            }
        }
        mUploadMessageAboveL!!.onReceiveValue(results)
        mUploadMessageAboveL = null
    }

    /**
     * Handles only FILE_CHOOSER_RESULT_CODE and sends at most one Uri, parsed from the Intent's
     * dataString. A cancelled pick or a missing dataString sends null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun onActivityResultAboveLFile(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || null == mUploadMessageAboveL)
            return
        var dataString: String? = null
        if (resultCode == Activity.RESULT_OK && intent != null) {
            dataString = intent!!.dataString
        }
        var results: Array<Uri>? = null
        if (dataString != null) {
            results = arrayOf(Uri.parse(dataString))
        }
        mUploadMessageAboveL!!.onReceiveValue(results)
        mUploadMessageAboveL = null
    }

    /**
     * Always consumes the back press. It walks back through the WebView history first, and pops
     * the fragment only when no history is left.
     */
    override fun onBackPressedSupport(): Boolean {
        if (mBinding.webview.canGoBack()){
            mBinding.webview.goBack()
        }else{
            pop()
        }
        return true
    }
    /**
     * The blue status bar color, paired with isBarStatusDark returning false, which presumably
     * asks for light status bar icons.
     */
    override fun statusBarColor(): Int {
        return  R.color.blue_0072ff
    }

    override fun isBarStatusDark(): Boolean {
        return  false
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    /**
     * Detaches the chrome client, turns off JavaScript and clears the cache, including disk files,
     * along with history, child views and form data. This runs after super.onDestroy, so mBinding
     * must still be reachable at that point.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.webview.setWebChromeClient(null)
        mBinding.webview.getSettings().setJavaScriptEnabled(false)
        mBinding.webview.clearCache(true);
        mBinding.webview.clearHistory();
        mBinding.webview.removeAllViews();
        mBinding.webview.clearFormData()
    }

}
