/*
 * Shows short toasts from the application context, so no Activity is needed; every show* alias
 * forwards to showToast, and only showCenterToast repositions the toast.
 */
package app.util

import android.view.Gravity
import android.widget.Toast

/**
 * 提示
 */
object ToastUtil {

    @JvmStatic
    fun showToast(msg: String?) {
        Toast.makeText(AppContext.getAppContext(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showCenterToast(msg: String?) {
        val toast = Toast.makeText(AppContext.getAppContext(), msg, Toast.LENGTH_SHORT)
        // On Android 11 and later, for apps targeting it, gravity is ignored for text toasts.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun show(msg: String?) = showToast(msg)

    @JvmStatic
    fun showMessage(msg: String?) = showToast(msg)

    @JvmStatic
    fun showInfo(msg: String?) = showToast(msg)

    @JvmStatic
    fun showSuccess(msg: String?) = showToast(msg)

    @JvmStatic
    fun showWarning(msg: String?) = showToast(msg)

    @JvmStatic
    fun showError(msg: String?) = showToast(msg)

    @JvmStatic
    fun showErrorToast(msg: String?) = showToast(msg)
}
