/*
 * Single callback that receives the position of a clicked item.
 */
package com.fenvetix.ytk.listener

interface ItemClickCallback {
    fun onItemClick(position: Int)
}
