/*
 * Shows a bottom-sheet-styled dialog with one text field, an optional title and hint, and hands
 * the field's text to a StringHandler when OK is tapped. Callers chain withContent, withTitle,
 * withHint, cancelAble and setCallBack on a new instance and then show it. These values sit in
 * plain fields that onViewCreated reads only once, so setting them after the view exists changes
 * nothing on screen.
 */
package com.fenvetix.ytk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callback.StringHandler
import com.fenvetix.ytk.R

class InputConfirmDialog : DialogFragment() {

    var content = ""
    var hint = ""
    var title = ""
    var mCallback: StringHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.dialog_input_confirm, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dismiss()
            // The handler runs after dismiss and reads the field through the captured view, so it
            // gets whatever the user typed, including an empty string.
            mCallback?.onHandle(view.findViewById<TextView>(R.id.tv_content).text.toString())
        }
        // An empty value leaves the layout's own text, hint or title in place rather than clearing
        // it.
        if (!TextUtils.isEmpty(content)) {
            view.findViewById<TextView>(R.id.tv_content).text = content
        }
        if (!TextUtils.isEmpty(hint)) {
            view.findViewById<TextView>(R.id.tv_content).hint = hint
        }
        if (!TextUtils.isEmpty(title)) {
            view.findViewById<TextView>(R.id.tv_title).text = title
        }
        view.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun withContent(content: String): InputConfirmDialog {
        this.content = content
        return this
    }

    fun withTitle(title: String): InputConfirmDialog {
        this.title = title
        return this
    }

    fun withHint(hint: String): InputConfirmDialog {
        this.hint = hint
        return this
    }

    /**
     * With false, back presses and outside taps no longer close the dialog, leaving the close
     * icon, OK and cancel buttons.
     */
    fun cancelAble(cancel: Boolean): InputConfirmDialog {
        isCancelable = cancel
        return this
    }


    fun setCallBack(callback: StringHandler): InputConfirmDialog {
        mCallback = callback
        return this
    }

}
