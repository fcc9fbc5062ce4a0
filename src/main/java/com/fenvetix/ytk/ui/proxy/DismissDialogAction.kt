package com.fenvetix.ytk.ui.proxy

import lib.dialog.core.AlertDialogBuilder

/**
 * Function object that just dismisses the builder it is given.
 */
class DismissDialogAction : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.dismiss()
    }
}
