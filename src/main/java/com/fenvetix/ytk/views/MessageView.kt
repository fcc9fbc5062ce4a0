/*
 * Delivers a NoticeInfoMyBean on load. On delete it delivers the raw JsonObject together with an
 * integer tag.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.NoticeInfoMyBean

interface MessageView {
    fun onMessageSucc(bean: NoticeInfoMyBean)
    /**
     * tag accompanies the delete result.
     */
    fun onNoticeInfoDeleteSucc(tag: Int, jsonObject: JsonObject)
}
