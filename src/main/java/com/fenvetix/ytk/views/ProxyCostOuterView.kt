/*
 * Delivers POS templates as a list of TemplateInfo, or a non-null failure message.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.TemplateInfo

interface ProxyCostOuterView {
    fun onPosTemplateSucc(list: List<TemplateInfo>)
    fun onPosTemplateFailed(msg: String)
}
