/*
 * Status, list, single merchant, dictionary and resubmit queries pair a success callback with a
 * failure that has a non-null message. Delete and subordinate queries declare only success.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.CustomerBean
import com.fenvetix.ytk.resp.CustomerRealBean
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.SubmerBean

interface MerchantView {
    //查询商户状态
    fun onCustomerStatusSucc(csBeans: List<CSBean>)
    fun onCustomerStatusFailed(msg: String)

    //查询商户列表
    fun onCustomerListSucc(customerBean: CustomerRealBean)
    fun onCustomerListFailed(msg: String)

    //查询商户
    fun onCustomerSucc(customerBean: CustomerBean)
    fun onCustomerFailed(msg: String)

    //数据字典
    fun onDictionarySucc(dictionaryBeans: List<DictionaryBean>, dictTypeId: String)
    fun onDictionaryFailed(msg: String)

    //删除创建商户
    fun onDeleteCustomerSucc(jsonObject: JsonObject)

    //查询下级
    fun onSubmerSucc(submerBeans: List<SubmerBean>)

    //重新提交审核
    fun onreconsiderSubmitSucc(jsonObject: JsonObject)
    fun onreconsiderSubmitFailed(msg: String)
}
