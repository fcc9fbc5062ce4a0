/*
 * Shows a permission prompt in a bottom-sheet theme. Callers set the title, the detail, the
 * optional second title and detail, and the listener with chained setters before the dialog is
 * shown; onViewCreated reads them once to fill the layout. OK and cancel dismiss the dialog and
 * then forward to the ConfirmListener. The close icon only dismisses.
 */
package com.velrorio.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.callback.ConfirmListener;
import app.util.AppContext;

import com.velrorio.base.R;

public class CommonPermissionDialog extends DialogFragment {

    /**
     * OK and cancel react only when this is non-null; without a callback those buttons neither
     * dismiss nor notify.
     */
    public ConfirmListener callback;

    public String title;

    public String secondTitle;

    public String detail;
    public String secondDetail;

    public CommonPermissionDialog setCallback(ConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    public CommonPermissionDialog setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public CommonPermissionDialog setSecondDetail(String detail) {
        this.secondDetail = detail;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params of the layout's root element are not applied.
        return inflater.inflate(R.layout.dialog_common_permission, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close icon dismisses without calling either listener method.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The app-wide flag decides whether the header background image is shown
        if(AppContext.Companion.shouldHideBackground()){
            view.findViewById(R.id.iv_bg).setBackground(null);
        }
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (callback != null) {
                // Dismissing first means onOk runs while the dialog is already closing.
                dismiss();
                callback.onOk();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(this::handleCancel);

        ((TextView) view.findViewById(R.id.tv_detail)).setText(detail);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The title is always made visible, even if it was never set, unlike the second title and
        // detail.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        // Only a null value leaves this view hidden; an empty string still makes it visible.
        if (secondDetail != null) {
            TextView secondDetailTv = view.findViewById(R.id.tv_detail_1);
            secondDetailTv.setVisibility(View.VISIBLE);
            secondDetailTv.setText(secondDetail);
        }
        if (secondTitle != null) {
            TextView secondTitleTv = view.findViewById(R.id.tv_title_1);
            secondTitleTv.setVisibility(View.VISIBLE);
            secondTitleTv.setText(secondTitle);
        }
    }

    private void handleCancel(View view) {
        if (callback != null) {
            dismiss();
            callback.onCancel();
        }
    }

    public CommonPermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonPermissionDialog setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
        return this;
    }
}
