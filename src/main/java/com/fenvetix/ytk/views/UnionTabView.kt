/*
 * Callback contract delivering a single UnionDetailBean to a screen.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.UnionDetailBean

/**
 * @Classname UnionTabView
 */
interface UnionTabView {
    fun onUnionDetail(bean:UnionDetailBean)
}
