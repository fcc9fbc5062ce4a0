/*
 * Shows a one-button message dialog on the same layout as SingleConfirmDialog, with a plain-text
 * title and content and an optional failure mode. In normal mode, tapping the content copies it to
 * the clipboard and shows a toast. In failure mode a failure icon appears and the content cannot
 * be copied. setCallBackWithContent and isFailed must run before the view is created, because
 * onViewCreated reads the fields once.
 */
package com.fenvetix.ytk.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callback.ClickListener
import app.util.AppContext
import app.util.ToastUtil
import com.fenvetix.ytk.R

class SingleDialog : DialogFragment() {

    var mTitle: String = ""
    var mContent: String = ""
    var isFailed = false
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
        if (isFailed){
            view.findViewById<View>(R.id.iv_failed).visibility=View.VISIBLE
        }
        // Title and content are set as-is with no emptiness check, so an empty title is shown
        // empty rather than hidden.
        view.findViewById<TextView>(R.id.tv_title).text = mTitle
        view.findViewById<TextView>(R.id.tv_content).text = mContent
        view.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dismiss()
            mCallback?.onClick()
        }
        // The copy listener is attached only when isFailed is false at view creation; changing it
        // afterwards neither adds nor removes the listener.
        if (!isFailed){
            view.findViewById<TextView>(R.id.tv_content).setOnClickListener {
                val cmb = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip carries mContent as plain text with no label.
                cmb.setPrimaryClip(ClipData.newPlainText(null, mContent));
                ToastUtil.show("已复制到剪贴板")
            }
        }
    }

    fun setCallBackWithContent(menuName: String, content: String, callback: ClickListener): SingleDialog {
        mCallback = callback
        mTitle = menuName
        mContent = content
        return this
    }

    fun isFailed(failed: Boolean): SingleDialog {
        isFailed = failed
        return this
    }

    fun cancelAble(cancel: Boolean): SingleDialog {
        isCancelable = cancel
        return this
    }

}
