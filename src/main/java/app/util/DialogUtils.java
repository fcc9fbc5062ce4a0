/*
 * Creates a loading dialog and shows it only if a fragment manager is given and its state isn't
 * saved yet; the dialog is returned either way.
 */
package app.util;

import androidx.fragment.app.FragmentManager;

import com.velrorio.base.dialog.LoadingDialog;

public class DialogUtils {
    /**
     * 显示加载中对话框
     */

    public static LoadingDialog showLoadingDialog(final FragmentManager fragmentManager) {
        LoadingDialog loadingDialog = new LoadingDialog();
        if(fragmentManager != null && !fragmentManager.isStateSaved()) {
            loadingDialog.show(fragmentManager, "loadingDialog");
        }
        return loadingDialog;
    }
}
