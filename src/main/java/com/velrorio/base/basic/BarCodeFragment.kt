/*
 * Shows a live barcode scanner and returns the decoded text to the fragment that started it, as a
 * fragment result under "qrCode", before popping itself. The companion launcher asks for camera
 * permission and pushes the fragment only once it is granted. The camera runs between onStart and
 * onStop. A second path lets the user pick a gallery image, which a system crop activity writes
 * into a file under filesDir/photoCover. The scanner view then decodes that file, and the result
 * is handled in onScanQRCodeSuccess, which also dismisses the loading dialog shown for it. On
 * Android 11 and above, getPhotoFile must run before the crop intent is built, because it sets
 * photoUri, which serves as both the crop output and the later decode source.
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

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.fenvetix.lib.util.FileProvider7
import com.velrorio.base.BaseFragment
import com.velrorio.base.R
import com.velrorio.base.dialog.LoadingDialog

import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

import com.fenvetix.ytk.BR
import app.common.base.model.WebModel
import app.ui.binding.ScanViewBinding
import app.util.AppContext
import app.util.DialogUtils
import app.util.ToastUtil

import java.io.File
import java.io.IOException

import me.yokeyword.fragmentation.SupportFragment

class BarCodeFragment : BaseFragment<ScanViewBinding, WebModel>(),
    QRCodeView.Delegate {

    /**
     * Shown only while a cropped image is being decoded and dismissed on the next scan result; it
     * stays null until the first crop result arrives.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Set only on Android 11 and above, by getPhotoFile, to the MediaStore row inserted for the
     * newest output file; startPhotoZoom and the crop branch of onActivityResult read it later.
     */
    private var photoUri: Uri? = null

    /**
     * 相册中获取
     */
    private val pickRequestCode = 10

    /**
     * 对图片进行裁剪的requestCode
     */
    private val cropRequestCode = 3

    companion object {
        /**
         * 启动扫码识别页
         * 参考传参{"tips":"将条码放入框内","showMenu":true}
         */
        fun startScanForResult(from: SupportFragment, requestCode: Int, bundle: Bundle?){
            // The permission request runs on AppContext.topActivity rather than on from, while the
            // result still goes back to from through startForResult.
            XXPermissions.with(AppContext.topActivity).permission(Manifest.permission.CAMERA)
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                        // If any requested permission is missing, all is false, so no fragment is
                        // pushed and no message is shown.
                        if (all) {
                            val scanFragment = BarCodeFragment()
                            scanFragment.arguments = bundle
                            from.startForResult(scanFragment, requestCode)
                        }
                    }

                    override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
                        // When quick is true, the user is sent to the library's permission screen;
                        // otherwise only a toast tells them to grant access.
                        if(quick){
                            XXPermissions.startPermissionActivity(AppContext.topActivity)
                        }else{
                            ToastUtil.show("请授权后使用")
                        }
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_barcode
    }

    override fun getVariableId(): Int {
        return BR.webModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.zxView.setDelegate(this)
        initToolBar("")
        mBinding.ivGallery.setOnClickListener { openGallery() }
        // The menu icon closes the scanner without a result. Its visibility defaults to visible,
        // because with no arguments the safe call yields null, which is != false; only an explicit
        // "showMenu": false hides the icon and its label.
        mBinding.ivMenu.setOnClickListener { pop() }
        //菜单按钮是否显示
        mBinding.ivMenu.visibility = if(arguments?.getBoolean("showMenu", true) != false) View.VISIBLE else View.GONE
        mBinding.tvMenu.visibility = if(mBinding.ivMenu.visibility == View.VISIBLE)  View.VISIBLE else View.GONE
        //扫描提示文字
        if (!TextUtils.isEmpty(arguments?.getString("tips", ""))) {
            // arguments cannot be null here, since the empty check above has already passed; an
            // empty or absent "tips" keeps the layout's default text.
            mBinding.tvTip.text = arguments!!.getString("tips", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scanner view is released when the fragment is destroyed, not when its view is.
        mBinding.zxView.onDestroy()
    }

    override fun doAfterAnim() {

    }

    override fun onStart() {
        super.onStart()
        // Preview restarts every time the fragment becomes visible again, including after the
        // gallery and crop activities return, and onStop stops it.
        mBinding.zxView.startCamera()
        mBinding.zxView.showScanRect()
        mBinding.zxView.startSpot()
    }

    override fun onStop() {
        super.onStop()
        mBinding.zxView.stopCamera()
    }

    override fun isBarStatusDark(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    /**
     * 识别结果回调
     */
    override fun onScanQRCodeSuccess(result: String?) {
        loadingDialog?.dismiss()
        vibrateDevice()
        when(result) {
            // A null result only shows a toast and keeps the scanner open so the user can retry.
            null -> ToastUtil.show("识别失败，请重试")
            else -> {
                //返回扫码内容
                val bundle = Bundle()
                // Line breaks are removed from the text, so "ab\ncd" is returned as "abcd".
                bundle.putString("qrCode", result.replace("\n",""))
                // The caller receives the bundle with RESULT_OK under the requestCode it passed to
                // startScanForResult.
                setFragmentResult(Activity.RESULT_OK, bundle)
                pop()
            }
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}
    override fun onScanQRCodeOpenCameraError() {}

    fun openGallery() {
        //直接打开相册
        XXPermissions.with(activity).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(object: OnPermission{
            override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                if(all){
                    // The picked image comes back to onActivityResult under pickRequestCode.
                    val choosePhoto = Intent(Intent.ACTION_PICK, null)
                    choosePhoto.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                    )
                    startActivityForResult(choosePhoto, pickRequestCode)
                }
            }
            override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                if(quick){
                    XXPermissions.startPermissionActivity(context)
                }else{
                    ToastUtil.show("获取权限失败")
                }
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling either the picker or the crop ends the flow silently.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // "qrcode" is the base name of the crop's output file in getPhotoFile.
            pickRequestCode -> startPhotoZoom(
                data!!.data,
                cropRequestCode,
                "qrcode"
            )
            cropRequestCode -> {
                loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android 11 and above, the MediaStore row created during startPhotoZoom is
                    // resolved back to its file path. Below that, getPhotoFile returns the same
                    // fixed qrcode.jpg, and because the file already exists it is not recreated,
                    // so the cropped image stays intact.
                    mBinding.zxView.decodeQRCode(getCropFile(photoUri!!)!!.absolutePath)
                } else {
                    mBinding.zxView.decodeQRCode(getPhotoFile("qrcode").absolutePath)
                }
            }
            else -> {}
        }
    }

    fun vibrateDevice() {
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 ms.
        vibrator.vibrate(200)
    }

    // 读取图片文件
    fun getCropFile(uri: Uri): File? {
        // Only the DATA column is queried, to turn a MediaStore uri into a file path; the method
        // returns null when the uri has no row, and the cursor is closed on both paths.
        val pro = arrayOf(MediaStore.Images.Media.DATA)
        val context = context!!
        val cursor = context.contentResolver.query(uri, pro, null, null, null)!!
        if (cursor.moveToFirst()) {
            val columnIndex = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val img_path: String = cursor.getString(columnIndex)
            cursor.close()
            return File(img_path)
        }
        cursor.close()
        return null
    }

    /**
     * 裁剪图片
     */
    fun startPhotoZoom(uri: Uri?, requestCode: Int, pathName: String) {
        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //设置7.0中共享文件
        }
        intent.putExtra("crop", "true")
        intent.setDataAndType(uri, "image/*")
        // A square crop whose output is half the scanner view's width, so a 1080 px wide view
        // gives 540 x 540.
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", mBinding.zxView.width / 2)
        intent.putExtra("outputY", mBinding.zxView.width / 2)
        intent.putExtra("scale", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("return-data", false)
        val file = getPhotoFile(pathName)
        // Any old output is deleted and an empty file created, so the crop writes into a fresh
        // file; the getPhotoFile call above also refreshes photoUri on Android 11 and above.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val outUri: Uri = FileProvider7.getUriForFile(
            context,
            file
        )
        // On Android 11 and above the crop writes to photoUri, which the getPhotoFile call above
        // set. Below that it writes to the FileProvider uri of the fixed-name file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //android 11及以上
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri)
        }

        //7.0以上要加上下面
        val resInfoList = activity!!
            .packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        // Every activity that can handle the crop intent gets read and write access to the output
        // uri, so whichever one runs can save its output there.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            // The grant targets photoUri, or outUri when photoUri is null, on Android 11 and
            // above, and outUri below that.
            activity!!.grantUriPermission(
                packageName,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) photoUri ?: outUri else outUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, requestCode)
    }

    fun getPhotoFile(pathName: String): File {
        // Output files live in the app's private files directory under photoCover, which is
        // created on first use.
        val dirPath = activity!!.filesDir
            .path + "/photoCover" + File.separator
        //判断存放图片的文件夹是否存在
        val fileDir = File(dirPath)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        var file: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and above, each call makes a new name such as qrcode_<millis>.jpg;
            // below that, every call returns the same qrcode.jpg.
            val photoName = pathName + "_" + System.currentTimeMillis() + ".jpg"
            file = File(fileDir, photoName)
        } else {
            val photoName = "$pathName.jpg"
            file = File(fileDir, photoName)
        }
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                // A failed create is only logged, and the file object is still returned.
                e.printStackTrace()
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val values = ContentValues()
            // The new row's DATA points at the private file path, and photoUri keeps the uri
            // returned by insert, which is null if the insert fails.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, pathName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            photoUri = context!!.contentResolver
                .insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
        }
        return file
    }
}
