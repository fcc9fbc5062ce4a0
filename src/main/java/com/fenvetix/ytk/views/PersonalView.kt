/*
 * Covers user info, edit info, menu, push switch and unread notices. Most pair Succ with a Failed
 * callback carrying a non-null message, some add a Finish, and one edit-info variant is
 * success-only.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.MenuBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.PersonalDetailBean
import com.velrorio.base.model.UserInfoBean

interface PersonalView {
    fun onUserInfoSucc(bean: UserInfoBean)
    fun onUserInfoFailed(msg: String)
    fun onUserInfoFinish()
    fun onUserEditInfoSucc(bean: PersonalDetailBean)
    fun onUserEditInfoFailed(msg: String)
    fun onUserEditInfoFinish()
    fun onDSUserEditInfoSucc(bean: PersonalDetailBean)
    fun onMenuMySucc(list: List<MenuBean>)
    fun onMenuMyFailed(msg: String)

    //推送开关
    fun onPushSucc(on: Boolean)
    fun onPushFailed(msg: String)
    fun onNoticeInfoUnReadSucc(bean: NoticeInfoUnReadBean)
    fun onNoticeInfoUnReadFailed(msg: String)
    fun onNoticeInfoUnReadFinish()
}
