package com.fenvetix.ytk.views

import com.google.gson.JsonObject

interface FeedbackView {
    /**
     * Raw JSON result; no typed bean is parsed here.
     */
    fun onSendFeedbackSucc(jsonObject: JsonObject)
}
