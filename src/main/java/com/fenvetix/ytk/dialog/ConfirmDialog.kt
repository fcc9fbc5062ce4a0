/*
 * Shows a bottom-sheet style dialog whose agree and disagree buttons report the choice to a
 * StringHandler as "ok" or "cancel". Chained setters store the title, button labels and tips, and
 * onViewCreated applies them: each non-empty value replaces the layout text and makes its view
 * visible. Every button closes the dialog with dismissAllowingStateLoss, so dismissing after the
 * host has saved its state does not throw.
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

class ConfirmDialog : DialogFragment() {

    /**
     * Gets "ok" or "cancel"; closing through the icon sends nothing.
     */
    var mCallback: StringHandler? = null
    var mTitle = ""
    var mCancel = ""
    var mOk = ""
    /**
     * Nullable, unlike the other texts; TextUtils.isEmpty treats null as empty, so unset tips
     * leave tv_tips as the layout has it.
     */
    private var mTips: String? = null

    fun cancelAble(boolean: Boolean): ConfirmDialog {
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
        return inflater.inflate(R.layout.dialog_confirm, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            // The close icon dismisses without calling mCallback, so the handler cannot tell this
            // apart from no answer.
            dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.btn_agree).setOnClickListener {
            dismissAllowingStateLoss()
            // The handler receives fixed keys rather than the button label, so relabeling through
            // setOk or setCancel does not change what is reported.
            mCallback?.onHandle("ok")
        }
        view.findViewById<TextView>(R.id.btn_dis_agree).setOnClickListener {
            dismissAllowingStateLoss()
            mCallback?.onHandle("cancel")
        }
        // A view is made VISIBLE only when its text is given; an empty value leaves the layout's
        // visibility and text.
        if (!TextUtils.isEmpty(mTitle)) {
            view.findViewById<TextView>(R.id.tv_title).apply {
                visibility = View.VISIBLE
                text = mTitle
            }
        }
        if (!TextUtils.isEmpty(mOk)) {
            view.findViewById<TextView>(R.id.btn_agree).apply {
                visibility = View.VISIBLE
                text = mOk
            }
        }
        if (!TextUtils.isEmpty(mCancel)) {
            view.findViewById<TextView>(R.id.btn_dis_agree).apply {
                visibility = View.VISIBLE
                text = mCancel
            }
        }
        if (!TextUtils.isEmpty(mTips)) {
            view.findViewById<TextView>(R.id.tv_tips).apply {
                visibility = View.VISIBLE
                text = mTips
            }
        }
    }

    /**
     * All setters return this and must run before the view is created, because onViewCreated reads
     * the fields only once.
     */
    fun setCallBack(callback: StringHandler): ConfirmDialog {
        this.mCallback = callback
        return this
    }

    fun setTips(tips: String): ConfirmDialog {
        this.mTips = tips
        return this
    }

    fun setTitle(title: String): ConfirmDialog {
        mTitle = title
        return this
    }

    fun setCancel(cancel: String): ConfirmDialog {
        mCancel = cancel
        return this
    }

    fun setOk(ok: String): ConfirmDialog {
        mOk = ok
        return this
    }

}
