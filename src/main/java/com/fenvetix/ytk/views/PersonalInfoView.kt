/*
 * Success-only callbacks: a raw JsonObject after a remark update, and a PersonalDetailBean from
 * either of two edit-info results.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.PersonalDetailBean

interface PersonalInfoView {
    fun onUpdRemarkSucc(jsonObject: JsonObject)
    fun onUserEditInfoSucc(bean: PersonalDetailBean)
    /**
     * Both edit-info callbacks share PersonalDetailBean.
     */
    fun onDSUserEditInfoSucc(bean: PersonalDetailBean)
}
