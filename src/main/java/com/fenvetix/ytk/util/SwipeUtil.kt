/*
 * Gives a pull-to-refresh MaterialHeader the blue_3A75F3 progress color.
 */
package com.fenvetix.ytk.util

import com.fenvetix.ytk.R
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * 下拉刷新头的统一样式
 */
class SwipeUtil {
    companion object {
        @JvmStatic
        fun initHeader(header: MaterialHeader) {
            header.setColorSchemeResources(R.color.blue_3A75F3)
        }
    }
}
