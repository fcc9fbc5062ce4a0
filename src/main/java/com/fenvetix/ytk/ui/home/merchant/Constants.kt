package com.fenvetix.ytk.ui.home.merchant

/**
 * Bundle keys of the merchant screens.
 */
object Constants {

    object Str {
        const val INTENT_TYPE = "INTENT_TYPE"
    }
}
