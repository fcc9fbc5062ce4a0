/*
 * Shows a fixed permission layout in a bottom-sheet-styled dialog; its close button dismisses it,
 * and in dark mode the iv_bg background is cleared.
 */
package com.fenvetix.ytk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.fenvetix.ytk.R;

import app.util.AppContext;

public class PermissionDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_detail_permission, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // Checked only when the view is created; a mode change while the dialog is open does not
        // restore or remove the background.
        if (AppContext.Companion.isDarkMode()) {
            view.findViewById(R.id.iv_bg).setBackground(null);
        }
    }

}
