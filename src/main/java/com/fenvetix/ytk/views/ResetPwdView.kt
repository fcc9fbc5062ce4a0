package com.fenvetix.ytk.views

import com.google.gson.JsonObject

interface ResetPwdView {
    /**
     * Only a success callback, with the JSON result.
     */
    fun onUpdatePasswordSucc(jsonObject: JsonObject)
}
