/*
 * Lets the user supply the front and back of an ID card, either from the gallery with a system
 * crop step or from the imported CameraActivity. Only the front image goes to text recognition,
 * and the recognized name and ID number fill the two text fields. A tap on an image opens a choice
 * dialog, then a permission request, then an activity for result; onActivityResult routes each
 * request code to recIDCard. For the front side, recIDCard compresses and base64-encodes the image
 * and submits it through the presenter, whose callbacks poll with ocrResult while the status is
 * "01". mPath and mBackPath hold the chosen images and, with both text fields, gate the move to
 * the next page.
 */
package com.fenvetix.ytk.ui

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.baidu.ocr.ui.camera.CameraActivity
import com.fenvetix.lib.util.FileProvider7
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentIdBinding
import com.fenvetix.ytk.presenter.impl.IDPresenter
import com.fenvetix.ytk.resp.OcrBean
import com.fenvetix.ytk.util.FileUtils
import com.fenvetix.ytk.viewmodel.IDModel
import com.fenvetix.ytk.views.IDView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import app.callback.CompressCallback
import app.callback.ConfirmListener
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.BitmapUtils
import app.util.PermissionUtils
import app.util.SpanUtil
import app.util.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.TreeMap

class IDFragment : BaseFragment<FragmentIdBinding, IDModel>(), IDView {

    /**
     * Created in doAfterAnim. Every presenter call below uses !!, so recognition must not start
     * before that callback has run.
     */
    var mPresenter: IDPresenter? = null
    private val REQUEST_CODE_CAMERA = 102
    /**
     * Reset to 0 before each front submission and on a finished result. Trace: the submit returns
     * "01", polls 1, 2 and 3 each return "01", then the count is 3, so the next tick dismisses the
     * dialog and shows the warning.
     */
    var mRetryCount = 0 // 结果轮询次数
    /**
     * On API 30 and above, getPhotoFile sets this to the MediaStore row it inserts. The crop
     * intent writes to that row, and getCropFile turns it back into a file path. Each getPhotoFile
     * call overwrites it.
     */
    var mUri: Uri? = null

    // 相册请求码
    val RC_CHOOSE_PHOTO_ID = 2
    /**
     * Front side: pick from the gallery first, then crop. The crop result arrives under the second
     * code.
     */
    val CROP_ALBUM_PHOTO_ID = 3
    // 相册请求码
    val RC_CHOOSE_PHOTO_ID_BACK = 4
    /**
     * Back side: the same pick-then-crop pair. These four codes and REQUEST_CODE_CAMERA are all
     * distinct, so the when branches in onActivityResult never overlap.
     */
    val CROP_ALBUM_PHOTO_ID_BACK = 5

    // 身份证正面
    val ID_CARD_SIDE_FRONT = "front"
    // 身份证背面
    val ID_CARD_SIDE_BACK = "back"

    // 新文件名，身份证正面
    val ID_FONT_PATH_NAME = "id"
    // 新文件名，身份证背面
    val ID_BACK_PATH_NAME = "id_back"

    /**
     * Shown on every recognition failure: a missing image, a non-"00"/"01" status, an ID number of
     * the wrong length, or polls that run out.
     */
    val mWarningText = "无法识别身份证，请重新上传图片或手工输入"

    /**
     * Both paths stay empty until recIDCard stores a displayed image. The next button refuses to
     * continue while either one is empty.
     */
    var mBackPath: String = ""
    var mPath: String = ""

    companion object {
        /**
         * Pushes a new instance, carrying the given bundle as its arguments, onto the calling
         * fragment's stack. It returns nothing.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val pay = IDFragment()
            pay.arguments = bundle
            fragment.start(pay)
        }
    }

    /**
     * Runs after the enter animation. From then on, clicks on both images and the next button
     * reach onClick.
     */
    override fun doAfterAnim() {
        mPresenter = IDPresenter(this)
        mBinding.ivId.setOnClickListener(this)
        mBinding.ivIdBack.setOnClickListener(this)
        mBinding.tvNext.setOnClickListener(this)
    }

    // 相册点击事件
    private fun choosePhoto(requestCode: Int) {
        // A PermissionUtils confirm step comes first, and only its onOk starts the runtime
        // request. The picker opens only when every requested permission is granted. Its result
        // returns under requestCode to onActivityResult.
        PermissionUtils.requestPermissions(object : ConfirmListener {
            override fun onOk() {
                XXPermissions.with(activity)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(object : OnPermission {
                        override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                            if (isAll) {
                                val intent =
                                    Intent(Intent.ACTION_PICK, null).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                                startActivityForResult(intent, requestCode)
                            } else {
                                ToastUtil.show("获取权限成功，部分权限未正常授予")
                            }
                        }

                        override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                            if (quick) {
                                // When quick is true, the library's permission settings screen
                                // opens instead of a failure toast.
                                XXPermissions.startPermissionActivity(context)
                            } else {
                                ToastUtil.show("获取权限失败")
                            }
                        }
                    })
            }

            // Cancelling the confirm step does nothing, and no picker opens.
            override fun onCancel() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * 裁剪图片，输出到 pathName 对应的文件
     */
    private fun cropPhoto(uri: Uri, requestCode: Int, pathName: String) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 100)
        intent.putExtra("outputY", 100)
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        val fileName = getPhotoFile(pathName)
        if (fileName.exists()) {
            fileName.delete()
        }
        fileName.createNewFile()
        val outputUri = Uri.fromFile(getPhotoFile(pathName))
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        activity!!.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .iterator()
            .forEach {
                activity!!.grantUriPermission(
                    it.activityInfo.packageName,
                    outputUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                intent.action = null
                intent.component = ComponentName(it.activityInfo.packageName, it.activityInfo.name)
            }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Asks the system crop action to crop the picked image into a fresh file named from pathName.
     * The aspect ratio and output size come from ivIdBack. For example, a 600×400 view gives
     * aspectX 1.5, aspectY 1 and a 600×400 output.
     */
    private fun startPhotoZoom(uri: Uri, id: Int, pathName: String) {
        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, the crop app needs read access to the picked content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.putExtra("crop", "true")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("aspectX", mBinding.ivIdBack.width * 1f / mBinding.ivIdBack.height)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", mBinding.ivIdBack.width)
        intent.putExtra("outputY", mBinding.ivIdBack.height)
        intent.putExtra("scale", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("return-data", false)
        // The target is deleted and recreated so it starts empty. On API 30 and above, each
        // getPhotoFile call makes a new timestamped file and a new MediaStore row. mUri therefore
        // refers to the row from the second call, the one also used for uriForFile.
        val fileName = getPhotoFile(pathName)
        if (fileName.exists()) {
            fileName.delete()
        }
        fileName.createNewFile()
        val uriForFile = FileProvider7.getUriForFile(context, getPhotoFile(pathName))
        // API 30 and above: the crop writes into the MediaStore row held in mUri. Below API 30, it
        // writes through a FileProvider URI for the file.
        if (Build.VERSION.SDK_INT >= 30) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        }
        // Grants read and write on uriForFile to every activity that can handle this crop intent,
        // so the chosen crop app can write its output.
        activity!!.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .iterator()
            .forEach {
                activity!!.grantUriPermission(
                    it.activityInfo.packageName,
                    uriForFile,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, id)
    }

    /**
     * 手机相机拍照
     * @param type 拍照类型
     */
    private fun takePhoto(type: String) {
        // Uses the same confirm-then-request flow as choosePhoto, but for the camera. type is
        // passed as contentType, and onActivityResult reads it back from the result to decide
        // which side was shot. The output path comes from FileUtils.getSaveFile, which
        // onActivityResult calls again when it reads the photo.
        PermissionUtils.requestPermissions(object : ConfirmListener {
            override fun onOk() {
                XXPermissions.with(activity)
                    .permission(Manifest.permission.CAMERA)
                    .request(object : OnPermission {
                        override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                            if (isAll) {
                                val intent = Intent(activity, CameraActivity::class.java)
                                val file = FileUtils.getSaveFile(context)
                                intent.putExtra("outputFilePath", file.absolutePath)
                                intent.putExtra("contentType", type)
                                startActivityForResult(intent, REQUEST_CODE_CAMERA)
                            } else {
                                ToastUtil.show("获取权限成功，部分权限未正常授予")
                            }
                        }

                        override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                            if (quick) {
                                XXPermissions.startPermissionActivity(context)
                            } else {
                                ToastUtil.show("获取权限失败")
                            }
                        }
                    })
            }

            override fun onCancel() {
            }
        }, Manifest.permission.CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, such as a cancelled pick, crop or capture, ends here with no
        // change.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            RC_CHOOSE_PHOTO_ID -> { // 正面
                // A pick with no data URI is ignored, so no crop starts.
                data?.let {
                    if (it.data != null) {
                        startPhotoZoom(it.data!!, CROP_ALBUM_PHOTO_ID, ID_FONT_PATH_NAME)
                    }
                }
            }
            CROP_ALBUM_PHOTO_ID -> {
                // API 30 and above: the cropped image is resolved through mUri. Lower APIs reopen
                // the fixed "id.jpg" that the crop wrote. On both paths, !! assumes the crop
                // produced a row or file.
                if (Build.VERSION.SDK_INT >= 30) {
                    val file = getCropFile(mUri!!)
                    recIDCard(ID_CARD_SIDE_FRONT, file!!.absolutePath)
                } else {
                    val fileName = getPhotoFile(ID_FONT_PATH_NAME)
                    recIDCard(ID_CARD_SIDE_FRONT, fileName.absolutePath)
                }
            }

            RC_CHOOSE_PHOTO_ID_BACK -> { // 反面
                data?.let {
                    if (it.data != null) {
                        startPhotoZoom(it.data!!, CROP_ALBUM_PHOTO_ID_BACK, ID_BACK_PATH_NAME)
                    }
                }
            }
            CROP_ALBUM_PHOTO_ID_BACK -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    val file = getCropFile(mUri!!)
                    recIDCard(ID_CARD_SIDE_BACK, file!!.absolutePath)
                } else {
                    val fileName = getPhotoFile(ID_BACK_PATH_NAME)
                    recIDCard(ID_CARD_SIDE_BACK, fileName.absolutePath)
                }
            }

            REQUEST_CODE_CAMERA -> {    // 相机
                data?.let {
                    // Only "IDCardFront" and "IDCardBack", the types passed from onClick, trigger
                    // recognition. An empty or other value is ignored.
                    val contentType: String? = it.getStringExtra("contentType")
                    val file = FileUtils.getSaveFile(context)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType)) {
                        if (contentType == "IDCardFront") {// 相机回调 - 身份证正面
                            recIDCard(ID_CARD_SIDE_FRONT, filePath)
                        } else if (contentType == "IDCardBack") {// 相机回调 - 身份证反面
                            recIDCard(ID_CARD_SIDE_BACK, filePath)
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据返回uri 获取裁剪后的file
     */
    private fun getCropFile(uri: Uri): File? {
        // Reads the DATA column of the first row. Returns null when the query has no rows, and
        // closes the cursor on both paths.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context!!.contentResolver.query(uri, proj, null, null, null)
        if (cursor!!.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val path = cursor.getString(columnIndex)
            cursor.close()
            return File(path)
        }
        cursor.close()
        return null
    }

    /**
     *
     * @param pathName 图片名称
     */
    private fun getPhotoFile(pathName: String): File {
        //获取图片路径
        val rootPath = activity!!.filesDir.path + "/photoCover" + File.separator
        // Images live in a "photoCover" folder under the app's internal files directory, which is
        // created on first use.
        val rootDir = File(rootPath)
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        val photoFile: File
        // API 30 and above gives each call a new name such as "id_<millis>.jpg". Lower APIs reuse
        // "id.jpg" or "id_back.jpg", overwriting the last crop.
        if (Build.VERSION.SDK_INT >= 30) {
            photoFile = File(rootDir, "${pathName}_${System.currentTimeMillis()}" + ".jpg")
        } else {
            photoFile = File(rootDir, "$pathName.jpg")
        }
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        // Side effect: on API 30 and above, mUri is replaced by a newly inserted MediaStore row
        // for this file.
        if (Build.VERSION.SDK_INT >= 30) {
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DATA, photoFile.absolutePath)
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, pathName)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            mUri = context!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        return photoFile
    }

    /**
     * 图片识别
     */
    private fun recIDCard(idCardSide: String, mBackPath: String) {
        // The parameter named mBackPath is the image path for either side. The front side is
        // displayed, stored and submitted. The back side is only displayed and stored.
        if (idCardSide == ID_CARD_SIDE_FRONT) {
            // A file that is missing or no picture is not taken: the warning shows instead.
            val bitmap = FileUtils.getimage(mBackPath) ?: run { ToastUtil.show(mWarningText); return }
            if (!TextUtils.isEmpty(mBackPath)) {
                // A timestamp signature and disabled caches force a reload. Without them, a file
                // rewritten under the same fixed name could show the old image.
                com.bumptech.glide.Glide.with(activity!!)
                    .load(mBackPath)
                    .signature(com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .centerCrop()
                    .skipMemoryCache(true)
                    .into(mBinding.ivId)
                this.mPath = mBackPath
            }

            // Starts a fresh polling budget for this submission.
            mRetryCount = 0

            // The TreeMap keeps request keys in sorted order. It is filled later, on the UI
            // thread.
            val map = TreeMap<String, String>()
            val fis = FileInputStream(mBackPath)
            val b = ByteArray(fis.available())
            fis.read(b)
            fis.close()
            // The target size of 500 is as BitmapUtils defines it. The callback may arrive after
            // the fragment has left its activity.
            BitmapUtils.compressToSizeAsync(
                bitmap,
                500,
                object : CompressCallback {
                    override fun onCompressCallback(bmp: Bitmap) {
                        // Stops here if the fragment has no activity or the activity is finishing,
                        // so no dialog or presenter call happens on a dead screen.
                        val act = activity ?: return
                        if (act.isFinishing) return
                        act.runOnUiThread {
                            val base64 = BitmapUtils.toBase64(bmp)
                            map["imageData"] = base64
                            map["imageType"] = "ID_CARD"
                            map["sourcechnl"] = "1"
                            // The loading dialog is passed along to the presenter and its
                            // callbacks. Each end state dismisses it.
                            val loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                            mPresenter!!.ocrSubmit(idCardSide, map, loadingDialog)
                        }
                    }

                })
        } else {
            // An empty path leaves the back side untouched.
            if (!TextUtils.isEmpty(mBackPath)) {
                com.bumptech.glide.Glide.with(activity!!)
                    .load(mBackPath)
                    .signature(com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .centerCrop()
                    .skipMemoryCache(true)
                    .into(mBinding.ivIdBack)
                // The back side is marked uploaded on display alone, since it is never sent for
                // recognition.
                mBinding.tvIdBackStatus.text = "已上传"
                // 这里暂不做处理，缓存下来，后续提交数据时使用
                this.mBackPath = mBackPath
            }
        }
    }

    /**
     * 接口轮询
     * @param batchNo 批次号
     */
    private fun ocrResult(batchNo: String, loadingDialog: LoadingDialog) {
        // Each poll waits 1500 ms on tvNext's handler. Three polls at most, so a pending result
        // gives up about 4.5 s after the submit returns.
        mBinding.tvNext.postDelayed({
            if (mRetryCount < 3) {
                mRetryCount++
                val map = TreeMap<String, String>()
                map["batchNo"] = batchNo
                map["imageType"] = "ID_CARD"
                mPresenter!!.ocrResult(map, loadingDialog)
            } else {
                loadingDialog.dismiss()
                ToastUtil.show(mWarningText)
            }
        }, 1500)
    }

    /**
     * 轮询结果
     */
    override fun onOcrResultSucc(ocrBean: OcrBean, loadingDialog: LoadingDialog) {
        // "01" means still pending, so another poll is scheduled. "00" means done. Any other
        // status dismisses the dialog and shows the warning.
        if (ocrBean.status == "01") {
            ocrResult(ocrBean.batchNo, loadingDialog)
        } else if (ocrBean.status == "00") {
            mRetryCount = 0
            // && binds tighter than ||, so this reads: empty, or neither 18 nor 15 characters
            // long. For example, a 17-character number only shows the warning, and both fields are
            // left unchanged.
            if (TextUtils.isEmpty(ocrBean.result.idNumber)
                || ocrBean.result.idNumber.length != 18 && ocrBean.result.idNumber.length != 15
            ) {
                ToastUtil.show(mWarningText)
            } else {
                mBinding.etName.setText(ocrBean.result.name)
                mBinding.etId.setText(ocrBean.result.idNumber)
            }
            loadingDialog.dismiss()
        } else {
            loadingDialog.dismiss()
            ToastUtil.show(mWarningText)
        }
    }

    /**
     * 提交结果
     */
    override fun onOcrSubmitSucc(
        idCardSide: String,
        ocrBean: OcrBean,
        loadingDialog: LoadingDialog
    ) {
        // Only the front side is handled. The status label shows uploaded as soon as the submit
        // succeeds, whatever the recognition outcome.
        if (idCardSide == ID_CARD_SIDE_FRONT) {
            mBinding.tvIdStatus.text = "已上传"
            // Status handling matches onOcrResultSucc. The retry count needs no reset here, since
            // recIDCard already zeroed it.
            if (ocrBean.status == "01") {
                ocrResult(ocrBean.batchNo, loadingDialog)
            } else if (ocrBean.status == "00") {
                if (TextUtils.isEmpty(ocrBean.result.idNumber)
                    || ocrBean.result.idNumber.length != 18 && ocrBean.result.idNumber.length != 15
                ) {
                    ToastUtil.show(mWarningText)
                } else {
                    mBinding.etName.setText(ocrBean.result.name)
                    mBinding.etId.setText(ocrBean.result.idNumber)
                }
                loadingDialog.dismiss()
            } else {
                loadingDialog.dismiss()
                ToastUtil.show(mWarningText)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_id

    override fun getVariableId() = BR.idModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar title once the view exists.
        initToolBar("实名认证")
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Both image views open the same dialog, which cannot be cancelled: the negative button is
        // the gallery, the positive button is the camera. The side is fixed by the request code or
        // camera type passed on.
        when (v!!.id) {
            R.id.iv_id -> {
                MaterialDialog(context!!)
                        .title(null, "提示")
                        .message(null, "请选择图片")
                        .negativeButton(null, SpanUtil.colorText("相册", context!!.resources.getColor(R.color.blue_3A75F3))) {
                            choosePhoto(RC_CHOOSE_PHOTO_ID)
                        }
                        .positiveButton(null, SpanUtil.colorText("拍照", context!!.resources.getColor(R.color.blue_3A75F3))) {
                            takePhoto("IDCardFront")
                        }
                    .lifecycleOwner(activity!!).cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
                    .show()
            }
            R.id.iv_id_back -> {
                MaterialDialog(context!!)
                        .title(null, "提示")
                        .message(null, "请选择图片")
                        .negativeButton(null, SpanUtil.colorText("相册", context!!.resources.getColor(R.color.blue_3A75F3))) {
                            choosePhoto(RC_CHOOSE_PHOTO_ID_BACK)
                        }
                        .positiveButton(null, SpanUtil.colorText("拍照", context!!.resources.getColor(R.color.blue_3A75F3))) {
                            takePhoto("IDCardBack")
                        }
                    .lifecycleOwner(activity!!).cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
                    .show()
            }
            R.id.tv_next -> {
                // Checks run in order, and the first failure shows its toast and stops. A typed
                // 16-character number fails the length check, which uses the same 15-or-18 rule as
                // recognition.
                if (TextUtils.isEmpty(this.mPath) || TextUtils.isEmpty(this.mBackPath)) {
                    ToastUtil.show("身份证正反面不能为空")
                    return
                }
                if (mBinding.etName.text.toString().isEmpty()){
                    ToastUtil.show("姓名不能为空")
                    return
                }
                if (mBinding.etId.text.toString().isEmpty()){
                    ToastUtil.show("身份证号码不能为空")
                    return
                }
                if (mBinding.etId.text.toString().length != 15 && mBinding.etId.text.toString().length != 18){
                    ToastUtil.show("身份证号码错误，请检查您输入的身份证号码")
                    return
                }
                // 携带身份证数据，传递到下一页
                val data = Bundle()
                data.putString("idPath", this.mPath)
                data.putString("idBackPath", this.mBackPath)
                data.putString("bankAccountName", mBinding.etName.text.toString())
                data.putString("identityNo", mBinding.etId.text.toString())
                // Pushes the next page on top of this one, so going back returns here with the
                // fields kept.
                UploadBankFragment.newInstance(this, data)
            }
        }
    }
}
