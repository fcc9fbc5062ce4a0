/*
 * Pairs a required settlement card with a nullable display flag defaulting to false.
 */
package com.fenvetix.ytk.resp

data class WithdrawCardInfoBean(
        val accountSettleCard: AccountSettleCard,
        val showInfo: Boolean? = false
)
