/*
 * Shows a one-button notice with an optional title and HTML-formatted content, and notifies an
 * optional ClickListener when OK is tapped. setCallBackWithContent must be called before the view
 * is created, since onViewCreated reads mTitle and mContent once.
 */
package com.fenvetix.ytk.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callback.ClickListener
import app.util.AppContext
import com.fenvetix.ytk.R

class SingleConfirmDialog : DialogFragment() {

    var mTitle: String = ""
    var mContent: String = ""
    var mCallback: ClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.dialog_single, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        if (AppContext.BackgroundFlag.isEnabled()) {
            view.findViewById<View>(R.id.iv_bg).background = null
        }
        // An empty title hides the title view entirely rather than leaving the layout's
        // placeholder.
        if (!TextUtils.isEmpty(mTitle)) {
            view.findViewById<TextView>(R.id.tv_title).text = mTitle
        } else {
            view.findViewById<View>(R.id.tv_title).visibility = View.GONE
        }

        // Content is parsed as HTML, so markup such as "<b>Done</b>" renders as a bold Done, and
        // an empty string yields empty text.
        view.findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(mContent)
        view.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dismiss()
            mCallback?.onClick()
        }

    }

    /**
     * The callback may be null; OK then only closes the dialog.
     */
    fun setCallBackWithContent(title: String, content: String, callback: ClickListener?): SingleConfirmDialog {
        mCallback = callback
        mTitle = title
        mContent = content
        return this
    }

    fun cancelAble(cancel: Boolean): SingleConfirmDialog {
        isCancelable = cancel
        return this
    }

}
