/*
 * Shows a bottom-sheet style confirm dialog with an optional title and content. OK dismisses and
 * then calls the ClickListener, while cancel and close only dismiss. The chained setters store
 * values that onViewCreated reads once, so they must be called before the view is created; later
 * calls do not change a dialog already shown.
 */
package com.fenvetix.ytk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callback.ClickListener
import app.util.AppContext
import com.fenvetix.ytk.R

class Confirm2Dialog : DialogFragment(){

    /**
     * When null, OK only dismisses.
     */
    var mCallback: ClickListener? = null
    /**
     * Empty by default, so tv_content keeps its layout text unless setContent gives a non-empty
     * value.
     */
    var content = ""
    /**
     * Empty by default, so tv_title keeps its layout text unless setTitle gives a non-empty value.
     */
    var title = ""

    fun cancelAble(boolean: Boolean): Confirm2Dialog {
        isCancelable = boolean
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_confirm2,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // When AppContext.isBackground() is true, the iv_bg background is cleared.
        if (AppContext.isBackground()) {
            view.findViewById<View>(R.id.iv_bg).background = null
        }
        view.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            // The dismiss request comes before the callback, so the callback runs while the dialog
            // is already closing.
            dismiss()
            mCallback?.onClick()
        }
        // Only a non-empty value replaces the layout text; setContent("") leaves the default.
        if (!TextUtils.isEmpty(content)) {
            view.findViewById<TextView>(R.id.tv_content).apply {
                text = content
            }
        }

        if (!TextUtils.isEmpty(title)) {
            view.findViewById<TextView>(R.id.tv_title).apply {
                text = title
            }
        }
        view.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun setCallBack(callback: ClickListener): Confirm2Dialog {
        this.mCallback = callback
        return this
    }

    fun setContent(content: String): Confirm2Dialog {
        this.content = content
        return this
    }

    fun setTitle(title: String): Confirm2Dialog {
        this.title = title
        return this
    }
}
