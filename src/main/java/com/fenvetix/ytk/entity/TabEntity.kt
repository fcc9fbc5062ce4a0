/*
 * Supplies a tab's title and its selected and unselected icon resources to the tab layout; the
 * title-only constructor sets both icons to 0.
 */
package com.fenvetix.ytk.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 标签页的标题和图标
 */
class TabEntity(private val title: String, private val selectedIcon: Int, private val unselectedIcon: Int) : CustomTabEntity {

    constructor(title: String) : this(title, 0, 0)

    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unselectedIcon
}
