/*
 * Shows a third-party authorization prompt listing a partner's name and number from a
 * ThirdAuthBean, and notifies a ClickListener when the user taps the sign button.
 * setCallBackWithBean supplies the callback, the bean and the menu name used in the title. Without
 * a bean, the dialog closes itself during onViewCreated.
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
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.ThirdAuthBean

class ThirdAuthDialog(var isSingle: Boolean = false) : DialogFragment() {
    var mCallback: ClickListener? = null
    var mThirdAuthBean: ThirdAuthBean? = null
    var mTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.dialog_auth_third, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        if (AppContext.BackgroundFlag.isEnabled()) {
            view.findViewById<View>(R.id.iv_bg).background = null
        }

        // The title is mTitle followed by a fixed suffix, so an empty mTitle leaves only the
        // suffix.
        view.findViewById<TextView>(R.id.tv_title).text = "${mTitle}信息授权"
        // mThirdAuthBean must be set through setCallBackWithBean before the view is created.
        // A recreated instance has no bean, so it closes itself.
        if (mThirdAuthBean == null) {
            dismiss()
            return
        }
        // mThirdAuthBean is a mutable property, so Kotlin cannot smart-cast it after the null
        // check above, and the !! is required.
        view.findViewById<TextView>(R.id.tv_name).text = "合作方名称:${mThirdAuthBean!!.agentName}"
        view.findViewById<TextView>(R.id.tv_no).text = "合作方编号:${mThirdAuthBean!!.agentNo}"

        // When the bean was missing, the early return means this listener is never attached.
        view.findViewById<TextView>(R.id.btn_sign).setOnClickListener {
            dismiss()
            mCallback?.onClick()
        }

    }

    fun setCallBackWithBean(callback: ClickListener, thirdAuthBean: ThirdAuthBean, menuName: String): ThirdAuthDialog {
        mCallback = callback
        mThirdAuthBean = thirdAuthBean
        mTitle = menuName
        return this
    }

    fun cancelAble(cancel: Boolean): ThirdAuthDialog {
        isCancelable = cancel
        return this
    }

}
