/*
 * Shows a merchant management menu whose entries mostly open a WebFragment with a title and a URL,
 * and whose visibility depends on the user's role, account flags and a server response. Adding a
 * merchant, and querying merchants for the YTK role, first require location permission, an enabled
 * GPS provider and a usable fix no older than one hour. A lazily built AMapLocationClient gets
 * that fix. Its listener writes it into mLatitude/mLongitude, CacheUtil and UserSession, where the
 * click handler later reads it. The client is created in locationDing, restarted on every later
 * call, and released in onDestroy.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentMerchantManageBinding
import com.fenvetix.ytk.presenter.impl.MerchantManageFragmentPresenter
import com.fenvetix.ytk.resp.UnionPayMerInfoBean
import com.fenvetix.ytk.viewmodel.MerchantManageModel
import com.fenvetix.ytk.views.MerchantManageFragmentView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import app.callback.ConfirmListener
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.PermissionUtils
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession
import me.yokeyword.fragmentation.SupportFragment

class MerchantManageFragment : BaseFragment<FragmentMerchantManageBinding,MerchantManageModel>(), MerchantManageFragmentView {

    /**
     * Built on first access, which happens in requestAcquiringData. The fragment is passed in as
     * the view, so the presenter's result returns through successData.
     */
    private val mPresenter: MerchantManageFragmentPresenter by lazy {
        MerchantManageFragmentPresenter(
            this
        )
    }

    /**
     * Seeded from the session so a fix from an earlier screen can count before this screen locates
     * again. The listener overwrites both fields on every callback, including the "4.9E-324" case
     * that is not cached.
     */
    var mLatitude: String = UserSession.latitude
    var mLongitude: String = UserSession.longitude
    private var mLocationClient: AMapLocationClient? = null

    /**
     * One instance is kept so that onDestroy unregisters the same listener object that
     * locationDing registered.
     */
    private var mBDLocationListener= MyBDLocationListener()
    /**
     *
     * 实现定位回调
     */
    inner class MyBDLocationListener : AMapLocationListener {
        //定位回调调用此方法
        override fun onLocationChanged(latLng: AMapLocation?) {
            //拿到纬度

            latLng?.let {
                // Runs only for a non-null result. Both coordinates are turned into strings
                // because all later checks compare strings.
                var latitude = latLng!!.latitude.toString()
                //拿到经度
                var longitude = latLng!!.longitude.toString()

                //拿到城市
                var city = if (latLng!!.city == null) "" else latLng.city


                 // The fields are assigned before the check on purpose. When a coordinate equals
                 // "4.9E-324", the click handler still sees that value and shows the retry dialog
                 // instead of opening the form.
                 this.let {
                     mLatitude = latitude
                     mLongitude = longitude
                     if ("4.9E-324" == mLatitude || "4.9E-324" == mLongitude) {

                     } else {
                         // Only coordinates that pass the check reach the cache, the user info and
                         // the session. The city falls back to an empty string when the result has
                         // none.
                         CacheUtil.getInstance().setProperty("latitude", latitude)
                         CacheUtil.getInstance().setProperty("longitude", longitude)
                         CacheUtil.getInstance().setProperty("city", city)
                         //保存到UserInfo
                         UserSession.getUserInfo().LOCATION_LATITUDE = latitude
                         UserSession.getUserInfo().LOCATION_LONGITUDE = longitude
                         //保存到会话信息
                         UserSession.latitude = mLatitude
                         UserSession.longitude = mLongitude
                         //保存当前定位时间。
                         UserSession.locationTime = System.currentTimeMillis()
                     }

                     //停止定位
                     if (mLocationClient!!.isStarted()) {
                         // Location stops after the first callback. Each later fix needs another
                         // locationDing call, which calls startLocation again on the same client.
                         mLocationClient!!.stopLocation()
                     }

                }


            }

        }



    }

    /**
     * 定位功能
     */
     fun locationDing() {
        // An exception while building or starting the client ends the call with no further action,
        // so callers get no result and no error.
        try{
            if (mLocationClient == null) {
                // The privacy flags are set just before the client is constructed. This block runs
                // only while mLocationClient is null, so they are set once per fragment instance.
                AMapLocationClient.updatePrivacyShow(context,true,true)
                AMapLocationClient.updatePrivacyAgree(context,true)
                mLocationClient = AMapLocationClient(context)
                //设置定位监听
                mLocationClient?.setLocationListener(mBDLocationListener)


                // Options are applied only when the client is created. The address flag is needed
                // to fill the city that the listener caches.
                val option = AMapLocationClientOption()
                //设置高精度定位模式
                option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                //设置返回最近一次定位结果
                option.isOnceLocationLatest = true
                option.isNeedAddress = true
                //设置优先返回GPS定位结果
                option.isGpsFirst = true
                //设置定位参数
                mLocationClient!!.setLocationOption(option)

            }
            // 启动定位
            mLocationClient!!.startLocation()

        }catch (e:Exception){}
    }


    /**
     * 打开GPS定位
     */
    private fun openGPS() {
        // Uses the GPS provider state only. The dialog can send the user to system settings with
        // request code 1, and onActivityResult answers that code by calling locationDing whatever
        // the result code is.
        val locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!ok) {
            // The dialog cannot be dismissed by touching outside it. Cancel only closes it, and
            // confirm opens the location settings screen.
            MaterialDialog(context!!)
                .title(null, "提示")
                .message(text = "为了更好的服务您,此功能需要您打开位置信息")
                .negativeButton(text = SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9)))
                .positiveButton(null, SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                    //弹出Gps界面
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, 1)
                }
                .lifecycleOwner(activity)
                .cornerRadius(DisplayUtil.dp2px(2), null)
                .cancelable(false)
                .show()
        } else {
            // GPS is already on, so location starts right away without any prompt.
            locationDing()
        }
    }
    /**
     * Returns true only when coarse and fine location are both granted already. Otherwise it
     * starts the request flow and returns false, so the caller's action does not go ahead on this
     * tap. Even after a full grant the user has to tap again, once a fix has arrived.
     */
    private fun checkLocation(): Boolean {

        if (ActivityCompat.checkSelfPermission(context!!,Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context!!,Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED){
            return true
        }

        PermissionUtils.requestPermissions(object : ConfirmListener {
            override fun onOk() {
                // Runs after the user accepts the explanation from PermissionUtils. The whole
                // location group is then requested through XXPermissions.
                XXPermissions.with(activity)
                    .permission(Permission.Group.LOCATION)
                    .request(object :
                        OnPermission {
                        override fun hasPermission(
                            granted: MutableList<String>?,
                            all: Boolean
                        ) {
                            // Location starts only when every requested permission was granted. A
                            // partial grant only shows a toast and does not locate.
                            if (all) {
                                locationDing()
                            } else {
                                ToastUtil.show("获取权限成功，部分权限未正常授予")
                            }
                        }

                        override fun noPermission(
                            denied: MutableList<String>?,
                            never: Boolean
                        ) {
                            // A dialog appears only when the denial is not permanent. A permanent
                            // denial ("never" is true) produces no feedback here.
                            if (!never) {
                                MaterialDialog(context!!)
                                    .title(null, "提示")
                                    .message(text = "未授权定位权限,可能会影响您的使用")
                                    .positiveButton(null
                                           , SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
                                           , null
                                    )
                                    .lifecycleOwner(activity)
                                    .cornerRadius(DisplayUtil.dp2px(2), null)
                                    .cancelable(false)
                                    .show()

                            }
                        }

                    })

            }

            // Declining the explanation does nothing, and the caller has already received false.
            override fun onCancel() {


            }


        }, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)


        return false
    }



    /**
     * Click listeners are wired here rather than in onViewCreated, so the entries respond only
     * after the enter animation ends. The acquiring-bank request starts at the same point.
     */
    override fun doAfterAnim() {
        mBinding.tmAddMerchant.setOnClickListener(this)
        mBinding.tmStatus.setOnClickListener(this)
        mBinding.tmQuery.setOnClickListener(this)
        mBinding.tmModify.setOnClickListener(this)
        mBinding.tmAnalyse.setOnClickListener(this)
        mBinding.tmUnion.setOnClickListener(this)
        mBinding.tmQueryAcquiringBank.setOnClickListener(this)
        mBinding.tmInformationUpdateManagement.setOnClickListener(this)
        requestAcquiringData()


    }

    private fun requestAcquiringData() {
        // The loading dialog is created here and handed to the presenter, which has to dismiss it
        // when the request finishes.
        mPresenter.getUnionPayMerInfo(DialogUtils.showLoadingDialog(fragmentManager))
    }

    override fun successData(bean: UnionPayMerInfoBean) {
        // Only an explicit true shows the entry. False or null hides it, so a missing flag counts
        // as hidden.
        mBinding.tmQueryAcquiringBank.visibility =
            if (bean.showUnionPayMerInfo == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }


    /**
     * 定位
     */
    fun location(){
        locationDing()

    }

    /**
     * The layout and the binding variable id must match, or the MerchantManageModel will not bind
     * to the layout.
     */
    override fun getLayoutId(): Int = R.layout.fragment_merchant_manage
    override fun getVariableId(): Int  = BR.merchantManageModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("商户管理")
        // This depends on userInfoModel being present. A null model throws here before any role
        // handling runs.
        mBinding.tmAnalyse.visibility = if (UserSession.getUserInfo().userInfoModel!!.cmmpUser) View.VISIBLE else View.GONE
        // KLB hides adding merchants and merchant status, and YTK shows them. Any other role keeps
        // the layout's own visibility.
        if (UserSession.getUserInfo().ROLE=="KLB"){
            //隐藏新增商户和商户状态
            mBinding.tmAddMerchant.visibility=View.GONE
            mBinding.tmStatus.visibility=View.GONE
        }else if (UserSession.getUserInfo().ROLE=="YTK"){
            //显示新增商户和商户状态
            mBinding.tmAddMerchant.visibility=View.VISIBLE
            mBinding.tmStatus.visibility=View.VISIBLE
        }


        // Location starts without prompting only when both permissions are already granted. The
        // aim is to have a fix ready before a tap that needs it, and nothing is requested from
        // here.
        if (ActivityCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationDing()
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Each branch is keyed by view id, and only the ids registered in doAfterAnim can arrive
        // here.
        when(v!!.id){
            R.id.tm_add_merchant->{
                // The gates run in this order: permission, GPS enabled, freshness, then the
                // coordinate check.
                if (checkLocation()){

                    var locationManager= activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    //判断GPS模块是否开启，如果没有则开启
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                        openGPS()
                    }else{



                        // The fix counts as fresh when both strings are non-empty and less than 60
                        // * 60 * 1000 = 3,600,000 ms have passed since locationTime. For example,
                        // a fix from 59 minutes ago passes, while one from 61 minutes ago goes to
                        // the else branch.
                        if (!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude) && System.currentTimeMillis() - UserSession.locationTime < 60 * 60 * 1000) {
                            // A fresh fix whose value equals "4.9E-324" still cannot open the
                            // form. Confirming the dialog starts a new attempt: it opens GPS
                            // settings if the provider has been turned off since, and locates
                            // otherwise.
                            if ("4.9E-324" == mLatitude || "4.9E-324" == mLongitude) {
                                MaterialDialog(context!!)
                                    .title(null, "提示")
                                    .message(text = "定位失败或超时，请重新定位")
                                    .positiveButton(
                                        null
                                        , SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
                                    ) {

                                        var locationManager= activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                        //判断GPS模块是否开启，如果没有则开启
                                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                            openGPS()
                                        }else{
                                            location()
                                        }


                                    }
                                    .lifecycleOwner(activity)
                                    .cornerRadius(DisplayUtil.dp2px(2), null)
                                    .cancelable(false)
                                    .show()
                            } else {
                                // Unlike the other entries, no keyWebUrl is set. WebFragment is
                                // given the FromWhich marker, a title and the register flag
                                // instead.
                                val bundle = Bundle()
                                bundle.putString("FromWhich", "NewMerchant")
                                bundle.putString("key_web_title", "新增商户")
                                bundle.putBoolean("register", true)
                                WebFragment.newInstance(this, bundle)
                            }
                        } else {
                            // Outside the one-hour window, both inner branches show the same retry
                            // dialog, so a stale fix never opens the new-merchant page.
                            if ("4.9E-324" == mLatitude || "4.9E-324" == mLongitude) {
                                MaterialDialog(context!!)
                                    .title(null, "提示")
                                    .message(text = "定位失败或超时，请重新定位")
                                    .positiveButton(
                                        null
                                        , SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
                                    ) {

                                        var locationManager= activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                        //判断GPS模块是否开启，如果没有则开启
                                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                            openGPS()
                                        }else{
                                            location()
                                        }


                                    }
                                    .lifecycleOwner(activity)
                                    .cornerRadius(DisplayUtil.dp2px(2), null)
                                    .cancelable(false)
                                    .show()
                            } else {
                                // Here the coordinates may be empty or simply stale. Confirming
                                // starts a new location attempt, and the user then has to tap the
                                // entry again.
                                MaterialDialog(context!!)
                                    .title(null, "提示")
                                    .message(text = "定位失败或超时，请重新定位")
                                    .positiveButton(
                                        null
                                        , SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
                                    ) {
                                        var locationManager= activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                        //判断GPS模块是否开启，如果没有则开启
                                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                            openGPS()
                                        }else{
                                            location()
                                        }


                                    }
                                    .lifecycleOwner(activity)
                                    .cornerRadius(DisplayUtil.dp2px(2), null)
                                    .cancelable(false)
                                    .show()
                            }
                        }

                    }
                }


            }
            // Merchant status uses webPath, while analyse, union report, acquiring query and
            // information update all use merchantWebPath.
            R.id.tm_status->{// 商户状态查询
                val bundle = Bundle()
                bundle.putString("key_web_title", "商户状态查询")
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "merchant-status")
                WebFragment.newInstance(this, bundle)
            }
            R.id.tm_query->{// 商户查询

                // KLB opens the merchant list directly with no location checks. YTK goes through
                // the same location gates as adding a merchant, and any other role does nothing on
                // this tap.
                if (UserSession.getUserInfo().ROLE=="KLB"){
                    MerchantFragment.newInstance(this, null)
                }else if (UserSession.getUserInfo().ROLE=="YTK"){
                    if (checkLocation()){
                        var locationManager= activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        //判断GPS模块是否开启，如果没有则开启
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                            openGPS()
                        }else{


                            // This is the same one-hour freshness test as for adding a merchant.
                            // Only a fresh fix whose coordinates differ from "4.9E-324" opens
                            // MerchantFragment.
                            if (!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude) && System.currentTimeMillis() - UserSession.locationTime < 60 * 60 * 1000) {
                                if ("4.9E-324" == mLatitude || "4.9E-324" == mLongitude) {
                                    MaterialDialog(context!!)
                                        .title(null, "提示")
                                        .message(text = "定位失败或超时，请重新定位")
                                        .positiveButton(
                                            null
                                            , SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
                                        ) {

                                            var locationManager= activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                            //判断GPS模块是否开启，如果没有则开启
                                            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                                openGPS()
                                            }else{
                                                location()
                                            }


                                        }
                                        .lifecycleOwner(activity)
                                        .cornerRadius(DisplayUtil.dp2px(2), null)
                                        .cancelable(false)
                                        .show()
                                } else {
                                    // No bundle is passed, so MerchantFragment starts with null
                                    // arguments.
                                    MerchantFragment.newInstance(this, null)
                                }
                            } else {
                                // A stale or empty fix always ends in the retry dialog, whatever
                                // the coordinate values are.
                                if ("4.9E-324" == mLatitude || "4.9E-324" == mLongitude) {
                                    MaterialDialog(context!!)
                                        .title(null, "提示")
                                        .message(text = "定位失败或超时，请重新定位")
                                        .positiveButton(
                                            null
                                            , SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
                                        ) {

                                            var locationManager= activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                            //判断GPS模块是否开启，如果没有则开启
                                            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                                openGPS()
                                            }else{
                                                location()
                                            }


                                        }
                                        .lifecycleOwner(activity)
                                        .cornerRadius(DisplayUtil.dp2px(2), null)
                                        .cancelable(false)
                                        .show()
                                } else {
                                    MaterialDialog(context!!)
                                        .title(null, "提示")
                                        .message(text = "定位失败或超时，请重新定位")
                                        .positiveButton(
                                            null
                                            , SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
                                        ) {

                                            var locationManager= activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                            //判断GPS模块是否开启，如果没有则开启
                                            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                                openGPS()
                                            }else{
                                                location()
                                            }


                                        }
                                        .lifecycleOwner(activity)
                                        .cornerRadius(DisplayUtil.dp2px(2), null)
                                        .cancelable(false)
                                        .show()
                                }
                            }


                        }
                    }


                }

            }
            R.id.tm_modify->{// 商户变更
                //展示ＷＥＢ
                val bundle = Bundle()
                bundle.putString("key_web_title", "商户变更")
                // The path depends on accountType. "REAL" gives webPath + "merchant-modify-real",
                // and any other value, including null, gives webPath + "merchant-modify".
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath +
                            if ("REAL" == UserSession.getUserInfo().accountType) {
                                "merchant-modify-real"
                            }else{
                                "merchant-modify"
                                })
                WebFragment.newInstance(this, bundle)
            }
            // This entry is reachable only when onViewCreated made it visible, which happens for
            // cmmpUser accounts.
            R.id.tm_analyse->{// 商户分析
                val bundle = Bundle()
                bundle.putString("key_web_title", "商户分析")
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.merchantWebPath + "analyse")
                WebFragment.newInstance(this, bundle)
            }
            R.id.tm_union->{

                val bundle = Bundle()
                bundle.putString("key_web_title", "银联报备")
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.merchantWebPath + "unionpay-report")
                WebFragment.newInstance(this, bundle)
            }

            // This entry is visible only after successData receives showUnionPayMerInfo == true.
            R.id.tm_query_acquiring_bank ->{
                // 银联收单机构数查询
                val bundle = Bundle()
                bundle.putString("key_web_title", "银联收单机构数查询")
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.merchantWebPath + "unionpay-acquiring-query")
                WebFragment.newInstance(this, bundle)
            }

            R.id.tm_information_update_management -> {

                //展示ＷＥＢ
                val bundle = Bundle()
                bundle.putString("key_web_title", "信息变更管理")
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.merchantWebPath + "information-update")
                WebFragment.newInstance(this, bundle)

            }



        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            // Code 1 is the one openGPS uses. Location is retried even if the user left GPS off,
            // and in that case the client simply produces no usable fix.
            1-> {
                // GPS开关回调
                locationDing()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun statusBarColor() = R.color.transparent
    /**
     * The client is stopped, unregistered, destroyed and then cleared before super.onDestroy. The
     * inner listener holds a reference to this fragment, so it must stop receiving callbacks once
     * the fragment is gone.
     */
    override fun onDestroy() {
        if (null != mLocationClient) {
            mLocationClient?.stopLocation()
            mLocationClient?.let {
                it.unRegisterLocationListener(mBDLocationListener)
            }
            mLocationClient?.onDestroy()
            mLocationClient = null

        }
        super.onDestroy()
    }

    companion object {
        /**
         * Nothing is returned. The new fragment gets the bundle, which may be null, as its
         * arguments and is pushed onto from's stack with start.
         */
        fun newInstance(from: SupportFragment, bundle: Bundle?) {
            val merchantManageFragment = MerchantManageFragment()
            merchantManageFragment.arguments = bundle
            from.start(merchantManageFragment)
        }
    }

}
