/*
 * Holds the signed-in user's session state as many mutable fields, plus helpers that act on that
 * state. save takes an OAuth response, turns the relative expires_in into an absolute expiry time,
 * and stores it and both tokens in memory and in CacheUtil. clear resets most fields on logout,
 * but first copies the phone number into remberPhone. checkAuth reads USER_IS_AUTH and either
 * reports a state to the caller's listener at once or shows a dialog on the top activity. addTags
 * and addAlias set the INIT_TAG and INIT_ALIAS flags once U_PUSH_REGISTER is true, and only
 * delAlias sets them back to false.
 */
package com.velrorio.base.model

import android.text.TextUtils
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.wtb.auth2.OAuthResponse
import com.velrorio.base.R
import com.tencent.bugly.crashreport.CrashReport
import com.afollestad.materialdialogs.MaterialDialog
import app.callback.AuthCheckListener
import app.util.AppContext
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.UserSession
import org.json.JSONObject

/**
 * Almost every field starts as an empty string, false or zero, and clear puts most of them back to
 * those values.
 */
class UserInfo {
    var isLoginStatus: Boolean = false//是否登录；
    var realName: String? = null//真实姓名
    var telePhone: String = ""
    /**
     * clear fills this from telePhone before it empties telePhone, so the last phone number is
     * kept after logout.
     */
    var remberPhone: String = ""
    var todayAmount: Double? = 0.00//今日交易金额；
    var accessToken: String? = null//线上access_token
    var refreshToken: String? = null
    /**
     * After save runs, this holds an absolute time in epoch milliseconds, not a duration.
     */
    var expiresIn: Long = 0L//accessToken到期时间（毫秒）
    var LAST_REFRESH_TIME: Long = 0L//上次刷新时间

    //用户信息model
    var userInfoModel: UserInfoBean? = null
    var goLogin: Boolean = false//用于记录是否是去登录页
    var coldStartWithToken = false //是否有token启动过，
    var hasSendColdStartInfo = false //是否已经发过冷启动首页详情信息，
    /**
     * 推送开关是否打开
     */
    var pushStatus = true
    /**
     * 打开是否打开日志
     */
    var IS_OPEN_LOG = false
    /**
     * 是否已经初始化别名。
     */
    var INIT_ALIAS = false
    /**
     * 是否初始化Tag。
     */
    var INIT_TAG = false
    /**
     * 友盟推送是否注册。
     */
    var U_PUSH_REGISTER = false
    var IS_PUSH = ""
    /**
     * 推送过来的刷新token key值
     */
    var REFRESH_TOKEN = ""
    var deviceToken = ""//推送唯一id
    var appType = "逸拓客"//来源于哪个app
    var accountType = "" //用户类型
    /**
     * 等级
     */
    var LEVEL = ""
    /**
     * 是否是发票用户
     */
    var INVOICE = ""
    /**
     * 登录成功的token
     */
    var LOGIN_KEY = ""
    var AGENCY_NO = ""
    var PARENT_AGENT_NO = ""
    var USER_NAME = ""
    var USER_LOGIN_NAME = ""
    var USER_ID_NUM = ""
    var USER_BANK_NUM = ""
    var USER_BANK_NAME = ""
    var USER_IS_AUTH = ""
    var USER_AUTH_TIMES = 0
    var USER_SETTLE_STATUS = ""// 结算卡信息状态
    /**
     * 上传身份信息的URL
     */
    var AGENT_URL = ""
    /**
     * 产品类型
     */
    var PRODUCT_TYPE = ""
    /**
     * 余额
     */
    var BA_LANCE = ""
    //手机号的附加字段
    var NA_ME = ""
    var NEED_RETRPACTIVE = ""
    /**
     * 认证身份证号
     */
    var RENZHENG_ZHID = ""
    /**
     * 推广办事处编码
     */
    var RENZHENG_ZONGCODE = ""
    var USER_TYPE = ""

    /**
     * 定位后获取的经纬度
     */
    var LOCATION_LATITUDE = ""//纬度
    var LOCATION_LONGITUDE = ""//经度
    var LOCATION_CITY = ""//城市


    //用户角色类型
    var ROLE = ""
    var AGENT_NO = ""
    var JY_AGENT_NO = ""
    /**
     * 处理状态
     */
    var DEAL_STATUS = ""
    /**
     * 标记是否关闭免密支付
     */
    var CLOSE_STATUS = ""
    /**
     * 认证信息类型
     */
    var CARD_TYPE = ""
    /**
     * 最小金额
     */
    var MIX_AMOUNT = ""
    /**
     * 最大金额
     */
    var MAX_AMOUNT = ""
    /**
     * 时间
     */
    var JY_TIME = ""
    /**
     * 收银
     */
    var SY_TYPE = ""
    /**
     * 交易
     */
    var JY_TYPE = ""
    /**
     * 还呗
     */
    var HB_TYPE = ""
    var HB_ACTIVITYFLAG = ""
    /**
     * 卡房
     */
    var HD_TYPE = ""
    var HD_ACTIVITYFLAG = ""
    /**
     * 分期
     */
    var FL_TYPE = ""
    var FL_ACTIVITYFLAG = ""

    /**
     * 获取热线电话的号码
     */
    var HOT_LINE = ""
    /**
     * 获取推荐兼职页面的条数
     */
    var IT_SIZE = ""
    /**
     * 一页有几条
     */
    var TOTAL_ELEMENTS = ""

    /**
     * The dialog cannot be cancelled, so the user must press a button. Cancel reports AUTH_CANCEL
     * and confirm reports AUTH_NO. The dialog is built on the top activity, so that activity must
     * exist when this runs.
     */
    private fun showAuth(authCheckCallback: AuthCheckListener) {
        val activity = AppContext.getTopActivity()
        MaterialDialog(activity!!)
                .title(null, "提示")
                .message(null, "该功能需要先认证,是否前去认证？")
                .negativeButton(null, SpanUtil.colorText("取消", AppContext.getTopActivity()!!.resources.getColor(R.color.gray_9)), {
                    authCheckCallback.onAuthCheckCallback(AuthCheckListener.AuthState.AUTH_CANCEL)
                })
                .positiveButton(
                        null,
                        SpanUtil.colorText("确认", AppContext.getTopActivity()!!.resources.getColor(R.color.blue_3A75F3)),
                        {
                            authCheckCallback.onAuthCheckCallback(AuthCheckListener.AuthState.AUTH_NO)
                        })
                .cornerRadius(DisplayUtil.dp2px(2), null)
                .cancelable(false)
                .show()
    }

    /**
     * This dialog only informs the user. Neither button calls a listener, because checkAuth has
     * already sent AUTH_CANCEL before showing it.
     */
    private fun showAuthing() {
        val activity = AppContext.getTopActivity()
        MaterialDialog(activity!!)
                .title(null, "提示")
                .message(null, "实名认证正在审核中,请通过审核后操作")
                .negativeButton(null, SpanUtil.colorText("取消", AppContext.getTopActivity()!!.resources.getColor(R.color.gray_9)))
                .positiveButton(
                        null,
                        SpanUtil.colorText("确认", AppContext.getTopActivity()!!.resources.getColor(R.color.blue_3A75F3)))
                .cornerRadius(DisplayUtil.dp2px(2), null)
                .cancelable(false)
                .show()
    }

    /**
     * 保存用户数据。
     */
    fun save(response: OAuthResponse) {
        val accessToken = response.accessToken
        val refreshToken = response.refreshToken
        // expires_in is read from the raw response body as seconds. If the key is missing, getLong
        // throws before any of the writes below, so nothing is stored.
        val jsonObject = JSONObject(response.body)
        val expiresIn = jsonObject.getLong("expires_in")
        // This turns seconds into an absolute deadline. For example, with expires_in 7200 and a
        // clock of 1,000,000 ms, the stored value is 1,000,000 + 7,200,000 = 8,200,000.
        UserSession.getUserInfo().expiresIn = System.currentTimeMillis() + expiresIn * 1000      //expireTime存入为正式到期时间
        // The expiry and both tokens are written to CacheUtil under the keys expireTime,
        // accessToken and refreshToken. They are also set on the object that
        // UserSession.getUserInfo() returns.
        CacheUtil.getInstance().setProperty("expireTime", UserSession.getUserInfo().expiresIn)
        CacheUtil.getInstance().setProperty("accessToken", accessToken)
        CacheUtil.getInstance().setProperty("refreshToken", refreshToken)
        UserSession.getUserInfo().accessToken = accessToken
        UserSession.getUserInfo().refreshToken = refreshToken
    }

    fun addTags() {
        val user = UserSession.getUserInfo().userInfoModel
        // This runs on every call, before the once-only check, so the crash report user id always
        // follows the current user model's agentNo. It is null when no model is loaded.
        CrashReport.setUserId(user?.agentNo)
        // This block runs only after push registration and only once. INIT_TAG stays true until
        // delAlias resets it.
        if (!INIT_TAG && U_PUSH_REGISTER) {
            INIT_TAG = true
            if (!TextUtils.isEmpty(PARENT_AGENT_NO) && !TextUtils.isEmpty(AGENCY_NO)) {

            } else if (!TextUtils.isEmpty(AGENCY_NO)) {

            } else if (!TextUtils.isEmpty(PARENT_AGENT_NO)) {

            }
        }
    }


    /**
     * 别名推送
     * */
    fun addAlias() {
        // This uses the same once-only guard as addTags, but with INIT_ALIAS.
        if (!INIT_ALIAS && U_PUSH_REGISTER) {
            INIT_ALIAS = true
        }
    }

    /**
     * 删除别名
     */
    fun delAlias() {
        // Resetting both flags lets the next addTags and addAlias calls pass their guards again.
        INIT_TAG = false
        INIT_ALIAS = false
        if (!TextUtils.isEmpty(PARENT_AGENT_NO) && !TextUtils.isEmpty(AGENCY_NO)) {
        } else if (!TextUtils.isEmpty(AGENCY_NO)) {
        } else if (!TextUtils.isEmpty(PARENT_AGENT_NO)) {
        }
    }

    /**
     * 清除保存用户信息。
     */
    fun clear() {
        // pushStatus, IS_OPEN_LOG, deviceToken, appType, accountType, goLogin, LAST_REFRESH_TIME,
        // U_PUSH_REGISTER and the INIT flags are not reset here.
        hasSendColdStartInfo = false
        coldStartWithToken = false
        isLoginStatus = false
        // This must run before telePhone is cleared, otherwise remberPhone would receive an empty
        // string.
        remberPhone = telePhone
        telePhone = ""
        accessToken = null
        refreshToken = null
        realName = ""
        todayAmount = 0.00
        expiresIn = 0L
        userInfoModel = null

        AGENCY_NO = ""
        PARENT_AGENT_NO = ""
        LEVEL = ""
        INVOICE = ""
        LOGIN_KEY = ""
        USER_NAME = ""
        USER_LOGIN_NAME = ""
        USER_ID_NUM = ""
        USER_BANK_NUM = ""
        USER_BANK_NAME = ""
        USER_IS_AUTH = ""
        USER_AUTH_TIMES = 0
        USER_SETTLE_STATUS = ""
        AGENT_URL = ""
        PRODUCT_TYPE = ""
        BA_LANCE = ""
        NA_ME = ""
        NEED_RETRPACTIVE = ""
        RENZHENG_ZHID = ""
        RENZHENG_ZONGCODE = ""
        USER_TYPE = ""

        IS_PUSH = ""
        REFRESH_TOKEN = ""

        HOT_LINE = ""
        IT_SIZE = ""
        TOTAL_ELEMENTS = ""

        LOCATION_LATITUDE = ""
        LOCATION_LONGITUDE = ""
        LOCATION_CITY = ""

        ROLE = ""
        AGENT_NO = ""
        JY_AGENT_NO = ""
        DEAL_STATUS = ""
        CLOSE_STATUS = ""
        CARD_TYPE = ""
        MIX_AMOUNT = ""
        MAX_AMOUNT = ""
        JY_TIME = ""
        SY_TYPE = ""
        JY_TYPE = ""
        HB_TYPE = ""
        HB_ACTIVITYFLAG = ""
        HD_TYPE = ""
        HD_ACTIVITYFLAG = ""
        FL_TYPE = ""
        FL_ACTIVITYFLAG = ""
    }

    fun checkAuth(authCheckCallback: AuthCheckListener) {
        // Matching uses exact strings. INIT or REJECT asks the user to verify, WAIT_AUDIT reports
        // AUTH_CANCEL and then shows the pending notice, and SUCCESS reports AUTHED. Any other
        // value falls to else and the listener is never called. That includes the empty string
        // that clear leaves behind.
        when (USER_IS_AUTH) {
            "INIT", "REJECT" -> {
                showAuth(authCheckCallback)
            }

            "WAIT_AUDIT" -> {
                authCheckCallback.onAuthCheckCallback(AuthCheckListener.AuthState.AUTH_CANCEL)
                showAuthing()
            }
            "SUCCESS" -> {
                authCheckCallback.onAuthCheckCallback(AuthCheckListener.AuthState.AUTHED)
            }
            else -> {

            }

        }
    }

}
