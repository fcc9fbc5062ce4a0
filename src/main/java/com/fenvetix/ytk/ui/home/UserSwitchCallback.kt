/*
 * API callback whose success and failure handlers do nothing; its onFinish clears all badges for
 * the current activity through BadgerManger.
 */
package com.fenvetix.ytk.ui.home

import api.converter.ApiCallback
import app.util.AppContext
import com.google.gson.JsonObject
import com.fenvetix.ytk.util.BadgerManger
import retrofit2.Response

internal class UserSwitchCallback : ApiCallback<JsonObject, Response<JsonObject>>() {
    override fun onFinish() {
        //清除Badge
        BadgerManger.badgerRemoveAll(AppContext.getCurrentActivity())
    }

    override fun onFailure(errorMsg: String?) {

    }

    override fun onSuccess(model: JsonObject) {

    }
}
