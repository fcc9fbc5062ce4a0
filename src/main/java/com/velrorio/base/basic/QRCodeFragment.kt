/*
 * Scans a QR code with the camera view, or decodes one from a gallery image the user crops, and
 * returns the decoded text to the fragment that opened this screen. The companion's
 * requestCameraPermission starts the screen for a result once camera permission is granted. The
 * gallery path runs openGalleryPicker, then onActivityResult with pickRequestCode, then
 * startPhotoZoom, then onActivityResult with cropRequestCode, which decodes the cropped file. Both
 * paths end in onScanQRCodeSuccess. On API 30 and above, the uri field carries the crop output's
 * MediaStore row from startPhotoZoom to the crop result.
 */
package com.velrorio.base.basic

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.fenvetix.ytk.BR
import app.ui.binding.ScanViewBindingLegacy
import app.util.AppContext
import app.util.DialogUtils
import app.util.ToastUtil
import app.common.base.model.WebModel
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.fenvetix.lib.util.FileProvider7
import com.velrorio.base.BaseFragment
import com.velrorio.base.R
import com.velrorio.base.dialog.LoadingDialog
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import me.yokeyword.fragmentation.SupportFragment
import java.io.File
import java.io.IOException

/** 扫码
 */
class QRCodeFragment : BaseFragment<ScanViewBindingLegacy, WebModel>(), QRCodeView.Delegate {
    /**
     * Shown only while a cropped image is being decoded, and dismissed in onScanQRCodeSuccess.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * These request codes tell the pick and crop results apart in onActivityResult.
     */
    private val cropRequestCode = 3
    private val pickRequestCode = 10


    /**
     * Reads the DATA column of the given content uri and wraps that path in a File. Returns null
     * when the query finds no row. The cursor is closed on both paths.
     */
    fun getCropFile(uri: Uri): File? {
        //返回裁剪后的图片（拍摄后）
        val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
        val c = context!!.contentResolver.query(uri, filePathColumns, null, null, null)
        if (c!!.moveToFirst()) {
            val columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val imagePath = c.getString(columnIndex)
            c.close()
            return File(imagePath)
        }
        c.close()
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qrcode
    }

    /**
     * Only getPhotoFile sets this, on API 30 and above, to the MediaStore row it inserts.
     */
    private var uri: Uri? = null

    /**
     * Creates the photoCover folder under the app's files directory when needed. On API 30 and
     * above, each call adds a timestamp to the name, for example "qrcode_<millis>.jpg", so every
     * call makes a new file. Below API 30 the name is always "qrcode.jpg", so a later call returns
     * the same file.
     */
    fun getPhotoFile(pathName: String): File {
        //   file 不能为空，否则报空指针异常
        val file = File(activity!!.filesDir.path + "/photoCover" + File.separator)
        if (!file.exists()) {
            file.mkdirs()
        }
        var file2: File? = null
        if (Build.VERSION.SDK_INT >= 30) {
            file2 = File(file, "${pathName}_${System.currentTimeMillis()}.jpg")
        } else {
            file2 = File(file, "$pathName.jpg")
        }
        // If createNewFile fails, the error is only printed and the File is still returned.
        if (!file2.exists()) {
            try {
                file2.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The inserted row's DATA points at file2, so getCropFile can map this.uri back to the
        // file.
        if (Build.VERSION.SDK_INT >= 30) {
            var values = ContentValues()
            values.put(MediaStore.MediaColumns.DATA, file2.absolutePath)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, pathName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            uri = context!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
        return file2
    }

    override fun getVariableId(): Int {
        return BR.webModel
    }

    /**
     * Removes every newline, so "abc\n123" becomes "abc123". The text is stored under "qrCode"
     * with result code -1, which equals Activity.RESULT_OK, and the screen closes. A null result
     * shows a toast and keeps the screen open.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        loadingDialog?.dismiss()
        vibrate2()
        if (result != null) {
            val bundle = Bundle()
            val qRCode = result.replace("\n", "")
            bundle.putString("qrCode", qRCode)
            setFragmentResult(-1, bundle)
            pop()
        } else {
            ToastUtil.show("识别失败，请重试")
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun isBarStatusDark(): Boolean {
        return false
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.zxView.setDelegate(this)
        initToolBar("")
        mBinding.ivGallery.setOnClickListener {
            openGalleryPicker()
        }
        mBinding.ivMenu.setOnClickListener {
            pop()
        }
        // Arguments must be set here. showMenu defaults to true, and tvMenu follows ivMenu's
        // visibility.
        val showMenu = arguments!!.getBoolean("showMenu", true)
        mBinding.ivMenu.visibility = if (showMenu) View.VISIBLE else View.GONE
        mBinding.tvMenu.visibility = if (mBinding.ivMenu.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // The tip text changes only when a non-empty "tips" argument is given.
        if (!TextUtils.isEmpty(arguments!!.getString("tips", ""))) {
            mBinding.tvTip.text = arguments!!.getString("tips", "")
        }
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE and opens the image picker only when all requested
     * permissions are granted. If denied with quick true, the permission settings screen opens;
     * otherwise a toast is shown.
     */
    fun openGalleryPicker() {
        XXPermissions.with(activity)
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(object : OnPermission {
                override fun hasPermission(granted: List<String>, isAll: Boolean) {
                    if (isAll) {
                        val intent = Intent(Intent.ACTION_PICK, null)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, pickRequestCode)
                    }
                }

                override fun noPermission(denied: List<String>, quick: Boolean) {
                    if (quick) XXPermissions.startPermissionActivity(context) else ToastUtil.show("获取权限失败")
                }
            })
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A 200 ms vibration signals a decoded result.
     */
    fun vibrate2() {
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200);
    }

    /**
     * Results that are not RESULT_OK, such as a cancelled pick or crop, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == pickRequestCode) {
            //从相册中裁剪图片
            startPhotoZoom(data!!.data, cropRequestCode, "qrcode")
        } else if (requestCode == cropRequestCode) {
            // The decode result arrives later through the delegate's onScanQRCodeSuccess, which
            // dismisses this dialog.
            loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
            // On API 30 and above, calling getPhotoFile again would make a new timestamped file,
            // so the crop output is found through the saved uri. Below 30, getPhotoFile("qrcode")
            // returns the same path the crop wrote to.
            if (Build.VERSION.SDK_INT >= 30) {
                mBinding.zxView.decodeQRCode(getCropFile(uri!!)!!.absolutePath)
            } else {
                mBinding.zxView.decodeQRCode(getPhotoFile("qrcode").absolutePath)
            }
        }
    }


    /**
     * Sends a square crop request. The output side is half the scan view's width, for example
     * 540x540 for a 1080-pixel view. Because return-data is false, the image is written to
     * EXTRA_OUTPUT and not returned inside the result intent.
     */
    fun startPhotoZoom(uri: Uri?, requestCode: Int, filePath: String) {
        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.putExtra("crop", "true")
        intent.setDataAndType(uri, "image/*")

        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", mBinding.zxView.width / 2)
        intent.putExtra("outputY", mBinding.zxView.width / 2)
        intent.putExtra("scale", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("return-data", false)

        //裁剪后的图片的绝对路径
        val file = getPhotoFile(filePath)
        // Any earlier crop file is deleted and recreated empty before it becomes the crop output.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val uriForFile = FileProvider7.getUriForFile(context, file)
        // On API 30 and above, this.uri was set by the getPhotoFile call above,
        // so EXTRA_OUTPUT points at the MediaStore row inserted for that file.
        if (Build.VERSION.SDK_INT >= 30) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.uri)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        }
        val packageManager = activity!!.packageManager
        // Every activity that can handle the crop intent gets read and write access to the output
        // uri, so whichever one the user picks can use it.
        val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            // On API 30 and above, this falls back to the FileProvider uri if this.uri is null.
            activity!!.grantUriPermission(packageName, if (Build.VERSION.SDK_INT >= 30) this.uri ?: uriForFile else uriForFile, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, requestCode)
    }

    /**
     * The camera, scan frame and detection start each time the screen becomes visible. The camera
     * stops in onStop, and the view is released in onDestroy.
     */
    override fun onStart() {
        super.onStart()
        mBinding.zxView.startCamera()
        mBinding.zxView.showScanRect()
        mBinding.zxView.startSpot()
    }

    override fun onStop() {
        super.onStop()
        mBinding.zxView.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.zxView.onDestroy()
    }

    override fun doAfterAnim() {
    }

    companion object {
        /**
         * The bundle becomes the new screen's arguments, so it can carry showMenu and tips.
         * requestCode comes back with the result set in onScanQRCodeSuccess.
         */
        fun requestCameraPermission(from: SupportFragment, requestCode: Int, bundle: Bundle?) {
            //检查所需权限模板
            XXPermissions.with(AppContext.currentActivity())
                .permission(Manifest.permission.CAMERA)
                .request(object : OnPermission {
                    override fun hasPermission(granted: List<String>, isAll: Boolean) {
                        if (isAll) {
                            val qrCodeFragment = QRCodeFragment()
                            qrCodeFragment.arguments = bundle
                            from.startForResult(qrCodeFragment, requestCode)
                        }
                    }

                    // If quick is true, the app's permission settings screen opens; otherwise a
                    // toast is shown and the scanner is not opened.
                    override fun noPermission(denied: List<String>?, quick: Boolean) {
                        if (quick) {
                            XXPermissions.startPermissionActivity(AppContext.currentActivity())
                        } else {
                            ToastUtil.show("请授权后使用")
                        }
                    }
                })
        }
    }
}
