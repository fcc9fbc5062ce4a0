package app.util

import com.velrorio.base.model.UserInfo

/**
 * 当前登录会话; 令牌由 UserInfo.save 写入 CacheUtil, 启动时从 CacheUtil 读回
 */
object UserSession {
    val userInfo = UserInfo()

    var isLoggedIn = false
    var latitude = ""
    var longitude = ""
    var locationTime = 0L

    @JvmName("userInfo")
    fun getUserInfo() = userInfo

    fun getInstance() = userInfo

    fun instance() = userInfo

    fun getAuthManager() = userInfo
}
