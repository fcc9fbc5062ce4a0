package com.fenvetix.ytk.presenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * menuMy takes nothing and pushReception takes only a Boolean. getUserEditInfo and
 * getDSUserEditInfo match IPersonalInfo; getNoticeInfoUnRead matches IHome and DSIHome.
 */
interface IPersonal {

    /**
     * 获取修改信息
     * @param refreshLayout 刷新布局
     */
    fun getUserEditInfo(refreshLayout: SmartRefreshLayout?)

    /**
     * 获取修改信息--代理商信息
     * @param refreshLayout 刷新布局
     */
    fun getDSUserEditInfo(refreshLayout: SmartRefreshLayout)

    /**
     * 获取未读消息的数量
     * @param refreshLayout 刷新布局
     */
    fun getNoticeInfoUnRead(refreshLayout: SmartRefreshLayout?)

    /**
     * 个人中心
     * @param refreshLayout 刷新布局
     */
    fun getUserInfo(refreshLayout: SmartRefreshLayout?)

    /**
     * 我的 - 页面菜单
     */
    fun menuMy()

    /**
     * 收款 - 推送接收
     * @param open 是否打开
     */
    fun pushReception(open: Boolean)

}
