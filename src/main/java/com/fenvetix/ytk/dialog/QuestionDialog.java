/*
 * Shows a title and a detail text in a bottom-sheet-styled dialog with a close button, and removes
 * the iv_bg background in dark mode. The two-argument constructor stores the texts both in fields
 * and in the arguments, and onCreate reads them back from the arguments. A dialog re-created
 * through the no-argument constructor therefore shows the same texts.
 */
package com.fenvetix.ytk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenvetix.ytk.R;

import app.util.AppContext;

public class QuestionDialog extends DialogFragment {

    private String title;
    private String detail;

    /** Used when the framework re-creates the dialog; the texts come back from the arguments. */
    public QuestionDialog() {
    }

    /**
     * Writing the texts into the arguments is what lets them survive re-creation, since the fields
     * alone are lost with the old instance.
     */
    public QuestionDialog(String title, String detail) {
        this.title = title;
        this.detail = detail;
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("detail", detail);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence over the fields; with no arguments, as after the no-argument
        // constructor alone, both texts stay null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            detail = getArguments().getString("detail");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_detail_question, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_detail)).setText(detail);
        if (AppContext.Companion.isDarkMode()) {
            view.findViewById(R.id.iv_bg).setBackground(null);
        }
    }

}
