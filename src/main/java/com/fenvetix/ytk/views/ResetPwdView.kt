package com.fenvetix.ytk.views

import com.google.gson.JsonObject

interface ResetPwdView {
    /**
     * Only a success callback; the JSON result may be null.
     */
    fun onUpdatePasswordSucc(jsonObject: JsonObject?)
}
