/*
 * Shows a sign prompt whose sign button reports to a ClickListener. In the default mode, its
 * logout button goes to the login screen through the app router. The isSingle constructor argument
 * picks the mode: single mode offers the close icon in place of logout.
 */
package com.fenvetix.ytk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callback.ClickListener
import app.util.AppContext
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ytk.R

class SignDialog(var isSingle: Boolean = false) : DialogFragment() {
    var mCallback: ClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.dialog_sign, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // When the global background flag is enabled, the decorative image loses its background.
        if (AppContext.BackgroundFlag.isEnabled()) {
            view.findViewById<View>(R.id.iv_bg).background = null
        }
        view.findViewById<TextView>(R.id.btn_sign).setOnClickListener {
            dismiss()
            mCallback?.onClick()
        }

        // In single mode the logout button is hidden and never gets a listener; otherwise the
        // close icon keeps whatever visibility the layout gives it.
        if (isSingle){
            view.findViewById<View>(R.id.iv_close).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.btn_logout).visibility = View.GONE
        }else{
            view.findViewById<TextView>(R.id.btn_logout).setOnClickListener {
                // After dismissing, the router entry is cast to IAppRouter, so a lookup that
                // returns another type throws ClassCastException.
                dismiss()
                (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin()
            }
        }

    }

    fun setCallBack(callback: ClickListener): SignDialog {
        mCallback = callback
        return this
    }

    fun cancelAble(cancel: Boolean): SignDialog {
        isCancelable = cancel
        return this
    }

}
