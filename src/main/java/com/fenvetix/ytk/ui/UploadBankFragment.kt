/*
 * Runs the bank-card step of identity verification. The user supplies a card photo from the camera
 * or from the gallery, and gallery photos go through a system crop first. The photo is shown,
 * compressed, base64-encoded and sent through UploadBankPresenter for OCR, and a recognised card
 * number fills the number field. Replies with status "01" are polled again after 1.5 seconds, with
 * mRetryCount shared between ocrSubmit, ocrResult and the OCR callbacks. After the city and branch
 * are picked, the next button validates the form and submits everything on a background executor,
 * and onThreeElementSucc shows the outcome.
 */
package com.fenvetix.ytk.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.baidu.ocr.ui.camera.CameraActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.fenvetix.lib.util.FileProvider7
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentUploadBankBinding
import com.fenvetix.ytk.presenter.impl.UploadBankPresenter
import com.fenvetix.ytk.resp.OcrBean
import com.fenvetix.ytk.resp.ThreeEleMentBean
import com.fenvetix.ytk.rxevent.AuthenticationSuccessEvent
import com.fenvetix.ytk.ui.personal.BankBranchFragment
import com.fenvetix.ytk.util.DialogSelectorUtil
import com.fenvetix.ytk.util.FileUtils
import com.fenvetix.ytk.util.listener.CityCallback
import com.fenvetix.ytk.viewmodel.CommonModel
import com.fenvetix.ytk.views.UploadbankView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.LoadingDialog

import app.callback.CompressCallback
import app.callback.ConfirmListener
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.BitmapUtils
import app.util.PermissionUtils
import app.util.EventBus
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession

import me.yokeyword.fragmentation.SupportFragment

import java.io.File
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Views register `this` as their click listener in doAfterAnim, so onClick handles them.
 * Implementing UploadbankView lets the presenter deliver the OCR and verification replies to the
 * callbacks below.
 */
class UploadBankFragment : BaseFragment<FragmentUploadBankBinding, CommonModel>(), UploadbankView {

    companion object {
        /**
         * Pushes a new instance onto the caller's stack. The bundle is expected to carry the
         * idPath, idBackPath, identityNo and bankAccountName keys that doAfterAnim reads.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            fragment.start(
                UploadBankFragment().apply {
                    arguments = bundle
                }
            )
        }
    }

    /**
     * A single worker, so the decoding and compressing of both ID images at submission stays off
     * the UI thread. It is shut down in onDestroy, after which new tasks are rejected.
     */
    private val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    var mPresenter: UploadBankPresenter? = null
    /**
     * On Android R and above, getPhotoFile points this at a new MediaStore image row.
     * startPhotoZoom uses it as the crop output, and onActivityResult resolves the cropped file
     * back from it.
     */
    var mUri: Uri? = null
    /**
     * Stays null until a city is picked, and the city callback sets it together with tvCity's
     * text. Because submission requires that text, these codes are set whenever the request is
     * built.
     */
    var mProvinceCode: Int? = null
    var mCityCode: Int? = null
    /**
     * Paths to the ID images from the previous step; they are decoded and encoded only when the
     * form is submitted.
     */
    var mIdPath: String = ""
    var mIdBackPath: String = ""
    var mIdentityNo: String = ""
    var mBankAccountName: String = ""
    var mBranchBankNo: String = ""
    var mBranchBankName: String = ""
    val mWarningText = "无法识别银行卡，请重新上传图片或手工输入"

    /**
     * Runs after the enter animation. The arguments!! calls require the fragment to be created
     * with a bundle, as newInstance does, and any missing key falls back to "".
     */
    override fun doAfterAnim() {
        mIdPath = arguments!!.getString("idPath", "")
        mIdBackPath = arguments!!.getString("idBackPath", "")
        mIdentityNo = arguments!!.getString("identityNo", "")
        mBankAccountName = arguments!!.getString("bankAccountName", "")
        mPresenter = UploadBankPresenter(this)
        mBinding.ivBank.setOnClickListener(this)
        mBinding.tvAgreement.setOnClickListener(this)
        mBinding.cbAgreement.setOnClickListener(this)
        mBinding.tvCity.setOnClickListener(this)
        mBinding.tvBankBranch.setOnClickListener(this)
        mBinding.tvNext.setOnClickListener(this)
    }

    /**
     * Set only after ocrSubmit has decoded a photo successfully; the next button refuses to submit
     * while it is empty.
     */
    var mBankPath: String = ""
    /**
     * Gallery picks return with 5 and are sent to the crop with 6, crop results go to OCR, and
     * camera shots return with 111. These codes must stay distinct because onActivityResult routes
     * on them.
     */
    val RC_CHOOSE_PHOTO_BANK = 5
    val CROP_ALBUM_PHOTO_BANK = 6
    val BANK_PATH_NAME = "bank"
    internal val REQUEST_CODE_BANKCARD = 111

    /**
     * Runs PermissionUtils' confirmation first and then the XXPermissions storage request. Only
     * when every permission is granted does it open the gallery picker, with requestCode passed
     * through so onActivityResult can route the result.
     */
    private fun choosePhoto(requestCode: Int) {
        PermissionUtils.requestPermissions(object : ConfirmListener {
            override fun onOk() {
                XXPermissions.with(activity).permission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(object : OnPermission {
                        override fun hasPermission(
                            granted: MutableList<String>,
                            all: Boolean
                        ) {
                            if (all) {
                                val intent = Intent(Intent.ACTION_PICK, null)
                                intent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*"
                                )
                                startActivityForResult(
                                    intent,
                                    requestCode
                                )
                            } else {
                                ToastUtil.show("获取权限成功，部分权限未正常授予")
                            }
                        }

                        override fun noPermission(
                            denied: MutableList<String>,
                            never: Boolean
                        ) {
                            // A permanent denial sends the user to the settings screen, because
                            // asking again would not show a prompt.
                            if (never) {
                                XXPermissions.startPermissionActivity(context)
                            } else {
                                ToastUtil.show("获取权限失败")
                            }
                        }
                    })
            }

            override fun onCancel() {

            }
        }, android.Manifest.permission.READ_EXTERNAL_STORAGE)

    }

    /**
     * Reads the file path from the DATA column of the row that uri names, and returns null when
     * the query finds no row. The cursor is closed on both paths.
     */
    private fun getCropFile(uri: Uri): File? {
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context!!.contentResolver.query(uri, filePathColumn, null, null, null)
        if (cursor!!.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val filePath = cursor.getString(columnIndex)
            cursor.close()
            return File(filePath)
        }
        cursor.close()
        return null
    }

    /**
     * Returns a jpg in the app-private photoCover directory, creating the directory and file as
     * needed. Below R the name is fixed, so every call for "bank" yields the same bank.jpg. On R
     * and above, each call makes a new bank_<millis>.jpg and inserts a matching MediaStore row
     * into mUri. An IOException from createNewFile is only printed, and the File is still
     * returned.
     */
    private fun getPhotoFile(fileName: String): File {
        val dirPath = activity!!.filesDir.path + "/" + "photoCover" + File.separator
        val file = File(dirPath)
        if (!file.exists()) {
            file.mkdirs()
        }

        var photoFile = File(file, "$fileName.jpg")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            photoFile = File(file, "${fileName}_${System.currentTimeMillis()}.jpg")
        }

        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val contentValues = ContentValues()
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                photoFile.absolutePath
            )
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            mUri = context!!.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
        }
        return photoFile
    }


    /**
     * Polls once, 1.5 seconds later, on tvNext's handler, and passes the same loading dialog along
     * so it stays open across polls. Trace: ocrSubmit sets the count to 0, and successive "01"
     * replies poll with the count becoming 1, 2 and 3. A fourth "01" reply finds 3, so the dialog
     * closes and the warning shows.
     */
    private fun ocrResult(batchNo: String, loadingDialog: LoadingDialog) {
        mBinding.tvNext.postDelayed(
            {
                if (mRetryCount < 3) {
                    mRetryCount++
                    val bean = TreeMap<String, String>()
                    bean["batchNo"] = batchNo
                    bean["imageType"] = "BANK_CARD"
                    mPresenter!!.ocrResult(bean, loadingDialog)
                } else {
                    loadingDialog.dismiss()
                    ToastUtil.show(mWarningText)
                }
            }, 1500L
        )

    }

    var mRetryCount = 0
    /**
     * An empty path does nothing. Otherwise the photo is decoded, shown and recorded in mBankPath
     * before OCR runs, so submission can go ahead even if recognition fails.
     */
    private fun ocrSubmit(path: String) {
        // Resets the poll count so each new photo gets its own three polls.
        mRetryCount = 0
        if (!TextUtils.isEmpty(path)) {
            // A file that is missing or no picture is not taken: the warning shows instead.
            val bitmap = FileUtils.getimage(path) ?: run { ToastUtil.show(mWarningText); return }
            // A fresh signature on each call and no caching mean a reused file path still shows
            // the new image instead of a cached copy.
            Glide.with(activity!!).load(path).signature(ObjectKey(System.currentTimeMillis())).diskCacheStrategy(
                DiskCacheStrategy.NONE
            ).centerCrop().skipMemoryCache(true).into(mBinding.ivBank)
            mBinding.tvBankStatus.text = "已上传"
            mBankPath = path
            // Compression runs asynchronously with a target of 300, as BitmapUtils defines it, and
            // the callback may arrive on another thread.
            BitmapUtils.compressToSizeAsync(
                bitmap,
                300,
                object : CompressCallback {
                    override fun onCompressCallback(bmp: Bitmap) {
                        // The callback can arrive after the fragment has left its activity, and in
                        // that case the upload is dropped.
                        val act = activity
                        if (act == null || act.isFinishing) {
                            return
                        }
                        act.runOnUiThread {
                            val bean =
                                TreeMap<String, String>()
                            val base64 =
                                BitmapUtils.toBase64(bmp)
                            bean["imageData"] = base64
                            bean["imageType"] = "BANK_CARD"
                            bean["sourcechnl"] = "1"
                            // The loading dialog opened here is handed to the presenter and is
                            // dismissed only by the OCR callbacks.
                            mPresenter!!.ocrSubmit("", bean, DialogUtils.showLoadingDialog(fragmentManager))
                        }
                    }

                })
        }
    }

    /**
     * Opens a system crop whose aspect ratio and output size match ivBank. For example, a 600x300
     * view gives aspectX 2.0 and aspectY 1, with a 600x300 output.
     */
    private fun startPhotoZoom(uri: Uri?, requestCode: Int, requestType: String) {
        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.putExtra("crop", "true")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("aspectX", mBinding.ivBank.width * 1.0f / mBinding.ivBank.height)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", mBinding.ivBank.width)
        intent.putExtra("outputY", mBinding.ivBank.height)
        intent.putExtra("scale", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("return-data", false)
        // Any leftover file is deleted and recreated, so the crop writes into an empty target.
        val fileCrop = getPhotoFile(requestType)
        if (fileCrop.exists()) {
            fileCrop.delete()
        }
        fileCrop.createNewFile()
        val uriForFile = FileProvider7.getUriForFile(
            context, getPhotoFile(requestType)
        )

        // On R and above the crop writes into the MediaStore row in mUri; otherwise it writes
        // through a FileProvider uri for the private file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        }
        // Every activity that can handle the crop intent gets read and write access to the
        // FileProvider uri, because the cropper runs in another app.
        for (resolveInfo in activity!!.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )) {
            val packageName = resolveInfo.activityInfo.packageName
            activity!!.grantUriPermission(
                packageName,
                uriForFile,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, requestCode)

    }

    /**
     * Runs the same two-step permission flow for the camera, then opens CameraActivity with the
     * output path from FileUtils.getSaveFileBank. onActivityResult later reads that same path
     * back.
     */
    private fun takePhoto() {
        PermissionUtils.requestPermissions(object : ConfirmListener {
            override fun onOk() {
                XXPermissions.with(activity).permission(android.Manifest.permission.CAMERA)
                    .request(object : OnPermission {
                        override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                            if (all) {
                                val intent = Intent(
                                    context,
                                    CameraActivity::class.java
                                )
                                intent.putExtra(
                                    "outputFilePath",
                                    FileUtils.getSaveFileBank(context).absolutePath
                                )
                                intent.putExtra("contentType", "bankCard")
                                startActivityForResult(intent, REQUEST_CODE_BANKCARD)
                            } else {
                                ToastUtil.show("获取权限成功，部分权限未正常授予")
                            }
                        }

                        override fun noPermission(denied: MutableList<String>, never: Boolean) {
                            if (never) {
                                XXPermissions.startPermissionActivity(context)
                            } else {
                                ToastUtil.show("获取权限失败")
                            }
                        }
                    })
            }

            override fun onCancel() {
            }
        }, android.Manifest.permission.CAMERA)
    }


    /**
     * Any result other than RESULT_OK is ignored, including a cancelled pick, shot or crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_BANKCARD) {
            val path = FileUtils.getSaveFileBank(context).absolutePath
            ocrSubmit(path)
        } else if (requestCode == RC_CHOOSE_PHOTO_BANK) {
            if (data != null && data.data != null) {
                startPhotoZoom(data.data, CROP_ALBUM_PHOTO_BANK, BANK_PATH_NAME)
            }
        } else if (requestCode == CROP_ALBUM_PHOTO_BANK) {
            // On R and above the cropped path is resolved through mUri's DATA column. Below R,
            // getPhotoFile returns the same fixed bank.jpg the crop wrote to.
            val path =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getCropFile(mUri!!)!!.absolutePath
                } else {
                    getPhotoFile(BANK_PATH_NAME).absolutePath
                }
            ocrSubmit(path)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            // The checks run in order and stop at the first empty field, showing its toast.
            R.id.tv_next -> {
                if (TextUtils.isEmpty(mBankPath)) {
                    ToastUtil.show("结算卡照片不能为空")
                    return
                }
                if (TextUtils.isEmpty(mBinding.etBankNo.text)) {
                    ToastUtil.show("银行卡号不能为空")
                    return
                }
                if (TextUtils.isEmpty(mBinding.tvCity.text)) {
                    ToastUtil.show("请选择开户行城市")
                    return
                }
                if (TextUtils.isEmpty(mBinding.tvBankBranch.text)) {
                    ToastUtil.show("开户支行不能为空")
                    return
                }
                // The request is built on the worker thread, so onThreeElementSucc switches to the
                // UI thread itself before showing dialogs.
                singleThreadExecutor.execute {
                    val bean = TreeMap<String, String>()
                    bean["bankAccountName"] = mBankAccountName
                    bean["identityNo"] = mIdentityNo
                    // Spaces are stripped, so "1234 5678" is sent as "12345678".
                    bean["bankAccountNo"] = mBinding.etBankNo.text.toString().replace(" ", "")
                    val idPath =
                        BitmapUtils.toBase64(BitmapUtils.compressToSize(BitmapFactory.decodeFile(mIdPath), 200))
                    bean["positiveImageContent"] = idPath
                    val idBackPath = BitmapUtils.toBase64(
                        BitmapUtils.compressToSize(BitmapFactory.decodeFile(mIdBackPath), 200)
                    )
                    bean["negativeImageContent"] = idBackPath
                    bean["provinceCode"] = mProvinceCode.toString()
                    bean["cityCode"] = mCityCode.toString()
                    bean["branchBankNo"] = mBranchBankNo
                    mPresenter!!.getThreeElement(bean, DialogUtils.showLoadingDialog(fragmentManager))
                }
            }
            // A non-cancelable dialog offers the gallery as its negative button and the camera as
            // its positive button.
            R.id.iv_bank -> {
                MaterialDialog(context!!).title(null, "提示")
                    .message(null, "请选择图片").negativeButton(
                        null,
                        SpanUtil.colorText(
                            "相册",
                            context!!.resources.getColor(R.color.blue_3A75F3)
                        )
                    ) {
                        choosePhoto(
                            RC_CHOOSE_PHOTO_BANK
                        )
                    }.positiveButton(
                        null, SpanUtil.colorText(
                            "拍照",
                            context!!.resources.getColor(R.color.blue_3A75F3)
                        )
                    ) {
                        takePhoto()
                    }.lifecycleOwner(activity!!).cornerRadius(
                        DisplayUtil.dp2px(2),
                        null
                    ).cancelable(false).show()
            }
            R.id.tv_agreement -> {
                WebFragment.newInstance(this, Bundle().apply {
                    putString("key_web_title", "共享经济合作伙伴协议")
                    // The agreement page's address is built from the API server's web path.
                    putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "partnerAgreement")
                })
            }
            R.id.tv_city -> {
                hideKeyboard()
                DialogSelectorUtil.showCityPickView(context!!, object : CityCallback {
                    override fun onCityCallback(provinceCode: Int, cityCode: Int, address: String) {
                        // A branch belongs to one city, so picking a different city clears the
                        // chosen branch. Re-picking the same city keeps it.
                        if (mCityCode != cityCode) {
                            mBranchBankNo = ""
                            mBinding.tvBankBranch.text = ""
                        }
                        mBinding.tvCity.text = address
                        mProvinceCode = provinceCode
                        mCityCode = cityCode
                    }
                })
            }
            R.id.tv_bank_branch -> {
                hideKeyboard()
                // The branch list needs the city code as its areaCode, so a city must be chosen
                // first.
                if (!TextUtils.isEmpty(mBinding.tvCity.text)) {
                    BankBranchFragment.newInstance(this, Bundle().apply {
                        putString("areaCode", mCityCode.toString())
                    })
                } else {
                    ToastUtil.show("请选择开户行城市")
                }
            }
        }
    }

    /**
     * Shutting down the executor interrupts a submission that is still encoding images.
     */
    override fun onDestroy() {
        super.onDestroy()
        singleThreadExecutor.shutdownNow()
    }

    /**
     * Takes the branch number and name picked in BankBranchFragment; any other result code leaves
     * the branch unchanged.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            mBranchBankNo = data!!.getString("branchBankNo", "")
            mBinding.tvBankBranch.text = data.getString("branchBankName", "")
        }
    }

    /**
     * Handles poll replies. "01" polls again, and "00" with a card number fills the field without
     * spaces and resets the count. Anything else closes the dialog and shows the warning. The
     * result!! throws if a "00" reply carries no result.
     */
    override fun onOcrResultSucc(ocrBean: OcrBean, loadingDialog: LoadingDialog) {
        if (ocrBean.status == "01") {
            ocrResult(ocrBean.batchNo, loadingDialog)
        } else if (ocrBean.status == "00" && !TextUtils.isEmpty(ocrBean.result!!.card_number)) {
            mRetryCount = 0
            loadingDialog.dismiss()
            mBinding.etBankNo.setText(ocrBean.result!!.card_number.toString().replace(" ", ""))
        } else {
            loadingDialog.dismiss()
            ToastUtil.show(mWarningText)
        }
    }

    override fun onOcrSubmitSucc(
        idCardSide: String,
        ocrBean: OcrBean,
        loadingDialog: LoadingDialog
    ) {
        // Uses the same branching for the first reply, which continues the count that ocrSubmit
        // has just reset.
        if (ocrBean.status == "01") {
            ocrResult(ocrBean.batchNo, loadingDialog)
        } else if (ocrBean.status == "00" && !TextUtils.isEmpty(ocrBean.result!!.card_number)) {
            loadingDialog.dismiss()
            mBinding.etBankNo.setText(ocrBean.result!!.card_number.toString().replace(" ", ""))
        } else {
            loadingDialog.dismiss()
            ToastUtil.show(mWarningText)
        }
    }

    /**
     * Status is compared as the strings "true" and "false". Any other value shows no dialog and
     * leaves the screen as it is.
     */
    override fun onThreeElementSucc(threeEleMentBean: ThreeEleMentBean) {
        activity!!.runOnUiThread {
            if (threeEleMentBean.status == "true") {
                MaterialDialog(context!!).title(null, "提示")
                    .message(null, "恭喜您，身份认证已通过，可以正常开展业务")
                    .positiveButton(
                        null,
                        SpanUtil.colorText("确定", context!!.resources.getColor(R.color.blue_3A75F3))
                    ) {
                        // The success event is posted before navigation. The businessCode check
                        // then chooses DSMainFragment or MainFragment, and both !! calls throw if
                        // the session holds no user info or business code.
                        EventBus.getInstance().post(AuthenticationSuccessEvent())
                        if (UserSession.getInstance().userInfoModel!!.businessCode!!.contains("DSBX")) {
                            popTo(DSMainFragment::class.java, false)
                        } else {
                            popTo(MainFragment::class.java, false)
                        }
                    }.lifecycleOwner(activity!!).cornerRadius(DisplayUtil.dp2px(2), null).cancelable(false).show()

            } else if (threeEleMentBean.status == "false") {
                MaterialDialog(context!!).title(null, "实名认证失败")
                    .message(null, threeEleMentBean.message).negativeButton(
                        null,
                        SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9))
                    ).positiveButton(
                        null,
                        SpanUtil.colorText("重新认证", context!!.resources.getColor(R.color.blue_3A75F3))
                    ) {
                        // Retrying pops back to the previous screen, while cancelling only closes
                        // the dialog.
                        pop()
                    }.lifecycleOwner(activity!!).cornerRadius(DisplayUtil.dp2px(2), null).cancelable(false).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("实名认证")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_bank
    }

    override fun getVariableId(): Int {
        // data binding variable id bound to the layout
        return BR.commonModel
    }
}
