package com.fenvetix.ytk.presenter

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.FunctionBean
import com.fenvetix.ytk.resp.HomeActivityBean
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Mixes refresh-driven reads with dialog-driven actions. bannerStatusV2 alone takes a nullable
 * bean and a nullable loadingDialog, so callers may pass null for both. switchAcc and index take
 * only a bankNumber string. getNoticeInfoUnRead and protocolCheck share their signatures with
 * DSIHome, IPersonal and IAccount.
 */
interface IHome {

    /**
     * 获取消息的数量
     * @param refreshLayout 刷新布局
     */
    fun getNoticeInfoUnRead(refreshLayout: SmartRefreshLayout?)

    /**
     * 子账户查询
     * @param refreshLayout 刷新布局
     */
    fun getChildList(refreshLayout: SmartRefreshLayout?)

    /**
     * 获取用户信息
     * @param refreshLayout 刷新布局
     */
    fun getUserInfo(refreshLayout: SmartRefreshLayout?)

    /**
     * 获取基础信息
     * @param refreshLayout 刷新布局
     */
    fun getHomeAgentBase(refreshLayout: SmartRefreshLayout)

    /**
     * Banner状态回显
     * @param map
     * @param bean 现存的banner
     */
    fun bannerStatusV2(
        map: Map<String, String>,
        bean: HomeActivityBean?,
        loadingDialog: LoadingDialog?
    )

    /**
     * 获取流水统计数量
     * @param refreshLayout 刷新布局
     */
    fun getTransInfo(refreshLayout: SmartRefreshLayout?)

    /**
     * 切换账户 - 区域经理
     * @param bankNumber
     */
    fun switchAcc(bankNumber: String)


    /**
     * 首页跳转接口
     *  @param bankNumber
     */
    fun index(bankNumber: String)

    /**
     * 查看签约状态
     * @param loadingDialog
     */
    fun getAgentSignStatus(loadingDialog: LoadingDialog)

    /**
     * 定向补奖查询
     * @param loadingDialog
     * @param param
     */
    fun getAccountType( param: JsonObject, loadingDialog: LoadingDialog)

    /**
     * 定向补奖开通
     * @param code 同意码
     * @param function FUNCTION数据
     * @param loadingDialog
     */
    fun signOnlineStatus(code: String, function: FunctionBean, loadingDialog: LoadingDialog)

    /**
     * 协议校验
     * */
    fun protocolCheck(loadingDialog: LoadingDialog)
}
