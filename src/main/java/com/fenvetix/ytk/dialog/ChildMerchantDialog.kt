/*
 * Shows a bottom-sheet style dialog listing a merchant's sub-merchant numbers: the WECHAT entry
 * fills the main title and content views, and other types fill the alipay views. Callers pass the
 * list and a ClickListener through setCallBackWithContent before the view is created, because
 * onViewCreated reads mSubmerBeans once to build the views. Tapping a shown number copies it to
 * the clipboard. The OK button dismisses and then fires the callback, while the close icon only
 * dismisses.
 */
package com.fenvetix.ytk.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callback.ClickListener
import app.util.AppContext
import app.util.ToastUtil
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CustomerBean
import com.fenvetix.ytk.resp.SubmerBean

class ChildMerchantDialog : DialogFragment(){

    /**
     * Called only by the OK button, after dismiss; when null, OK just closes the dialog.
     */
    var mCallback: ClickListener? = null
    /**
     * When null, neither loop runs, so hasChild stays false and only the failure image is shown
     * over the layout defaults.
     */
    var mSubmerBeans: List<SubmerBean>? = null

    /**
     * Sets the fragment's isCancelable and returns this for chaining; false stops back-press and
     * outside taps from closing the dialog.
     */
    fun cancelAble(boolean: Boolean): ChildMerchantDialog {
        isCancelable = boolean
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog window is created, for the bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_child_merchant, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dismiss()
            mCallback?.onClick()
        }
        if (AppContext.isBackground()) {
            view.findViewById<View>(R.id.iv_bg).background = null
        }
        // True if any entry has a non-empty subMerchantNo; for example, [WECHAT "", ALIPAY "123"]
        // gives true.
        var hasChild = false
        mSubmerBeans?.forEach {
            if (!TextUtils.isEmpty(it.subMerchantNo)) {
                hasChild = true
            }
        }
        // The failure image shows only when no entry has a number.
        view.findViewById<View>(R.id.iv_failed).visibility = if (!hasChild) View.VISIBLE else View.GONE
        mSubmerBeans?.forEach {
            // Each matching entry overwrites the same views, so with several WECHAT entries the
            // last one wins.
            if (it.type == "WECHAT") {
                val isEmpty = TextUtils.isEmpty(it.subMerchantNo)
                view.findViewById<TextView>(R.id.tv_title).apply {
                    // This uses the list-wide hasChild, so the typed title appears even when this
                    // WECHAT entry has no number but another entry does.
                    text = if (hasChild) it.typeName + "子商户号" else "温馨提示"
                }
                view.findViewById<TextView>(R.id.tv_content).apply {
                    text = if (isEmpty) "该商户未查询到子商户号" else it.subMerchantNo
                    if (!isEmpty) {
                        // The lambda captures this entry as it, so each view copies its own
                        // entry's number; the clip label is null.
                        setOnClickListener { _ ->
                            //获取ClipboardManager对象
                            val clipboard: ClipboardManager =
                                activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, it.subMerchantNo))
                            ToastUtil.show("已复制到剪贴板")
                        }
                    }
                }
            } else {
                // forEach is inline, so this return leaves onViewCreated itself: with no numbers
                // at all, the first non-WECHAT entry ends setup, and later entries are never
                // shown.
                if (!hasChild) return
                val isEmpty = TextUtils.isEmpty(it.subMerchantNo)
                view.findViewById<TextView>(R.id.tv_alipay_title).apply {
                    // The alipay views become visible only here; otherwise they keep their layout
                    // visibility.
                    visibility = View.VISIBLE
                    text = it.typeName + "子商户号"
                }
                view.findViewById<TextView>(R.id.tv_alipay_content).apply {
                    visibility = View.VISIBLE
                    text = if (isEmpty) "该商户未查询到子商户号" else it.subMerchantNo
                    if (!isEmpty) {
                        setOnClickListener { _ ->
                            //获取ClipboardManager对象
                            val clipboard: ClipboardManager =
                                activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, it.subMerchantNo))
                            ToastUtil.show("已复制到剪贴板")
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the list and callback and returns this; call it before the view is created, or the
     * list will not be shown.
     */
    fun setCallBackWithContent(
        submerBeans: List<SubmerBean>,
        callback: ClickListener
    ): ChildMerchantDialog {
        this.mCallback = callback
        this.mSubmerBeans = submerBeans
        return this
    }

    /** The dialog picks no entry, so the bean is null. */
    fun setCallBackWithContent(submerBeans: List<SubmerBean>, callback: SubmerSelectCallback) =
        setCallBackWithContent(submerBeans, object : ClickListener { override fun onClick() = callback.onSubmerSelect(null) })

    /** Shows the merchant's sub-merchants. */
    fun setCallBackWithAddress(item: CustomerBean.ContentBean, callback: SubmerSelectCallback) =
        setCallBackWithContent(item.getChilds(), callback)

    /**
     * The overload above turns this into a ClickListener that passes null.
     */
    interface SubmerSelectCallback {
        fun onSubmerSelect(bean: SubmerBean?)
    }

}
