/*
 * Function object that dismisses the MaterialDialog it is given.
 */
package com.fenvetix.ytk.ui.proxy

import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(builder: MaterialDialog) {
        builder.dismiss()
    }
}
