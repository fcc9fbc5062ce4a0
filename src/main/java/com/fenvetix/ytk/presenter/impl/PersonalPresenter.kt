/*
 * Presenter for the personal screen that loads the profile, user info, unread-notice count and
 * menu, and toggles push reception. Each call goes through TokenManager.request with an
 * ApiCallback whose result goes to the PersonalView. Success results are handed on unchanged;
 * errors are either shown as a toast or passed to the view as a non-null string. Every loader
 * except menuMy also reports completion through a separate view Finish callback, so the screen can
 * settle however the call ended. The view is cast to BaseFragment for every request; menuMy and
 * pushReception pass no RefreshListener.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.fenvetix.ytk.api.ApiClient
import com.google.gson.JsonObject
import com.fenvetix.ytk.presenter.IPersonal
import com.fenvetix.ytk.resp.MenuBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.PersonalDetailBean
import com.fenvetix.ytk.views.PersonalView
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import retrofit2.Response
import java.util.TreeMap

class PersonalPresenter(view: PersonalView) : IPersonal {
    /**
     * Nullable but dereferenced with !! in each callback, so it must stay set for as long as a
     * request can call back.
     */
    var iView: PersonalView? = view

    override fun getDSUserEditInfo(smartRefreshLayout: SmartRefreshLayout) {
        TokenManager.request(ApiClient.retrofit().getDSUserEditInfo(),
            object : ApiCallback<PersonalDetailBean, Response<PersonalDetailBean>>() {
                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showToast(errorMessage!!)
                    }
                }

                override fun onFinish() {
                    // The view is told first, then the spinner stops. This endpoint reuses
                    // onUserEditInfoSucc and onUserEditInfoFinish, so the view cannot tell its
                    // result from getUserEditInfo's.
                    iView!!.onUserEditInfoFinish()
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onSuccess(model: PersonalDetailBean) {
                    iView!!.onUserEditInfoSucc(model)
                }

            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(isReLogin: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
    }

    /**
     * layout is optional and only used to stop refreshing from the RefreshListener; the safe call
     * skips that step when layout is null.
     */
    override fun getNoticeInfoUnRead(layout: SmartRefreshLayout?) {
        TokenManager.request(ApiClient.retrofit().getNoticeInfoUnRead(),
            object : ApiCallback<NoticeInfoUnReadBean, Response<NoticeInfoUnReadBean>>() {
                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showToast(errorMessage!!)
                    }
                }

                override fun onFinish() {
                    iView!!.onNoticeInfoUnReadFinish()
                }

                override fun onSuccess(model: NoticeInfoUnReadBean) {
                    iView!!.onNoticeInfoUnReadSucc(model)
                }

            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(isReLogin: Boolean) {
                    layout?.finishRefresh(0)
                }

            })
    }

    override fun getUserEditInfo(layout: SmartRefreshLayout?) {
        TokenManager.request(ApiClient.retrofit().getUserEditInfo(),
            object : ApiCallback<PersonalDetailBean, Response<PersonalDetailBean>>() {
                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showToast(errorMessage!!)
                    }
                }

                // Unlike getDSUserEditInfo, onFinish here leaves the refresh layout alone and only
                // notifies the view.
                override fun onFinish() {
                    iView!!.onUserEditInfoFinish()
                }

                override fun onSuccess(model: PersonalDetailBean) {
                    iView!!.onUserEditInfoSucc(model)
                }

            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(isReLogin: Boolean) {
                    layout?.finishRefresh(0)
                }

            })
    }

    override fun getUserInfo(layout: SmartRefreshLayout?) {
        TokenManager.request(ApiClient.retrofit().getUserInfo(),
            object : ApiCallback<UserInfoBean, Response<UserInfoBean>>() {
                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showToast(errorMessage!!)
                    }
                }

                override fun onFinish() {
                    iView!!.onUserInfoFinish()
                }

                override fun onSuccess(model: UserInfoBean) {
                    iView!!.onUserInfoSucc(model)
                }

            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(isReLogin: Boolean) {
                    layout?.finishRefresh(0)
                }

            })
    }

    override fun menuMy() {
        TokenManager.request(ApiClient.retrofit().menuMy(),
            object : ApiCallback<List<MenuBean>, Response<List<MenuBean>>>() {
                override fun onFailure(errorMessage: String?) {
                    // Null or empty messages become "", so onMenuMyFailed always gets a non-null
                    // string, and no toast is shown here.
                    iView!!.onMenuMyFailed(if(TextUtils.isEmpty(errorMessage)) "" else errorMessage!!)
                }

                override fun onSuccess(model: List<MenuBean>) {
                    iView!!.onMenuMySucc(model)
                }

                override fun onFinish() {

                }

            }, iView as BaseFragment<*, *>, null)
    }

    override fun pushReception(checked: Boolean) {
        // TreeMap keeps keys sorted, so when checked is true the body is built as
        // {name=PUSH_MESSAGE, onOff=true}.
        val params: MutableMap<String, Any> = TreeMap()
        params["name"] = "PUSH_MESSAGE"
        // Stored as a Boolean rather than a string, which is why the map's value type is Any.
        params["onOff"] = checked
        TokenManager.request(ApiClient.retrofitUser().functionSwitch(params),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(errorMessage: String?) {
                    // The raw, possibly null message goes to the error toast, while the view gets
                    // the same ""-for-blank mapping used in menuMy.
                    ToastUtil.showErrorToast(errorMessage)
                    iView!!.onPushFailed(if(TextUtils.isEmpty(errorMessage)) "" else errorMessage!!)
                }

                override fun onSuccess(model: JsonObject) {
                    // The response body is not read; the requested state is passed back, so the
                    // view treats the switch as applied as sent.
                    iView!!.onPushSucc(checked)
                }

                override fun onFinish() {

                }

            }, iView as BaseFragment<*, *>, null)
    }
}
