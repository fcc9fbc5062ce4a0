/*
 * Asks the user to accept the terms before going on, in a dialog that cannot be cancelled. Its two
 * buttons report "cancel" or "ok" to an optional StringHandler and then close. Two underlined
 * links open the agreement and the policy pages in an AgreementWebFragment, passing the link's
 * visible text as the title along with a fixed URL, and close the dialog without notifying the
 * handler.
 */
package com.fenvetix.ytk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenvetix.ytk.R;

import app.callback.StringHandler;
import app.util.AppContext;
import app.util.SpannableUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class AgreementDialog extends DialogFragment {

    /**
     * Optional; with none set, the buttons only dismiss.
     */
    private StringHandler mHandleCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullSreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_agreement, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches do not close it, so the dialog ends only through a
        // button or a link.
        setCancelable(false);
        view.findViewById(R.id.tv_no_agree).setOnClickListener(v -> {
            if (mHandleCallBack != null) {
                mHandleCallBack.onHandle("cancel");
            }
            dismiss();
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (mHandleCallBack != null) {
                mHandleCallBack.onHandle("ok");
            }
            dismiss();
        });
        TextView agreementTv = (TextView) view.findViewById(R.id.tv_agreement);
        TextView policyTv = (TextView) view.findViewById(R.id.tv_policy);

        // Both link texts come from string resources and are underlined so they read as links.
        agreementTv.setText(SpannableUtils.underlineText(getResources().getString(R.string.privacy_agreement)));
        policyTv.setText(SpannableUtils.underlineText(getResources().getString(R.string.privacy_policy)));


        agreementTv.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            // The title sent to the page is the link's own visible text.
            bundle.putString("key_web_title", agreementTv.getText().toString());
            bundle.putString("keyWebUrl", "https://docs.example/xieyi/service_protocol.html");
            // With no fragment on top, the page is started directly from the top activity;
            // otherwise it is opened from the top fragment, which is cast to SupportFragment.
            if (AppContext.Companion.getTopActivity().getTopFragment() == null) {
                AgreementWebFragment agreementWebFragment = new AgreementWebFragment();
                agreementWebFragment.setArguments(bundle);
                AppContext.Companion.getTopActivity().start(agreementWebFragment, 1);
            } else {
                AgreementWebFragment.newInstance((SupportFragment) AppContext.Companion.getTopActivity().getTopFragment(), bundle);
            }
            // Leaving through a link dismisses without calling the handler, so neither "ok" nor
            // "cancel" is reported.
            dismiss();

        });
        // Same flow as the agreement link, with the policy title and page.
        policyTv.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_web_title", policyTv.getText().toString());
            bundle.putString("keyWebUrl", "https://docs.example/xieyi/privacy_policy.html");
            if (AppContext.Companion.getTopActivity().getTopFragment() == null) {
                AgreementWebFragment agreementWebFragment = new AgreementWebFragment();
                agreementWebFragment.setArguments(bundle);
                AppContext.Companion.getTopActivity().start(agreementWebFragment, 1);
            } else {
                AgreementWebFragment.newInstance((SupportFragment) AppContext.Companion.getTopActivity().getTopFragment(), bundle);
            }
            dismiss();
        });
    }

    /**
     * Returns this so it can be chained before the dialog is shown.
     */
    public AgreementDialog setHandleCallback(StringHandler handleCallBack) {
        mHandleCallBack = handleCallBack;
        return this;
    }
}
