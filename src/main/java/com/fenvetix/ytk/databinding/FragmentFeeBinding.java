package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.RoundCheckBox;

/**
 * 费率
 */
public abstract class FragmentFeeBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once, in the constructor, from the view tree of
     * fragment_fee.
     */
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final RoundCheckBox cbCard0;
    @NonNull
    public final RoundCheckBox cbCard3;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout llCardD0;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llFee;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final Switch swYsf;
    @NonNull
    public final TextView tvCredit;
    @NonNull
    public final TextView tvD0;
    @NonNull
    public final TextView tvDebit;
    @NonNull
    public final TextView tvFeeDebit;
    @NonNull
    public final TextView tvFeeYsf;
    @NonNull
    public final TextView tvProxyType;
    @NonNull
    public final TextView tvScan;
    /**
     * Stays null until a model is set.
     */
    public CommonModel mCommonModel;

    /**
     * Arguments are matched by position. cbCard0 and cbCard3, the four LinearLayouts and the seven
     * TextViews each share a type, so swapping two of them compiles but wires the wrong view.
     */
    public FragmentFeeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cb, RoundCheckBox cbCard0, RoundCheckBox cbCard3
        , View divider, LinearLayout llCardD0, LinearLayout llContent
        , LinearLayout llFee, LinearLayout llTop, Switch swYsf
        , TextView tvCredit, TextView tvD0, TextView tvDebit
        , TextView tvFeeDebit, TextView tvFeeYsf, TextView tvProxyType
        , TextView tvScan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb = cb;
        this.cbCard0 = cbCard0;
        this.cbCard3 = cbCard3;
        this.divider = divider;
        this.llCardD0 = llCardD0;
        this.llContent = llContent;
        this.llFee = llFee;
        this.llTop = llTop;
        this.swYsf = swYsf;
        this.tvCredit = tvCredit;
        this.tvD0 = tvD0;
        this.tvDebit = tvDebit;
        this.tvFeeDebit = tvFeeDebit;
        this.tvFeeYsf = tvFeeYsf;
        this.tvProxyType = tvProxyType;
        this.tvScan = tvScan;
    }

    public abstract void setCommonModel(@Nullable CommonModel commonModel);

    @Nullable
    public CommonModel getCommonModel() {
        return mCommonModel;
    }

    @NonNull
    public static FragmentFeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component from DataBindingUtil.getDefaultComponent(). The view is attached to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives BindingComponent instance as a parameter.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root An optional View(usually a ViewGroup) which will be the parent.
     * @param attachToRoot true if the inflated View should be attached to the root parameter.
     * @param component The bindingComponent passed in DataBindingUtil.inflate() method.
     */
    @Deprecated
    @NonNull
    public static FragmentFeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fee, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives BindingComponent instance as a parameter.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param component The bindingComponent passed in DataBindingUtil.inflate() method.
     */
    @Deprecated
    @NonNull
    public static FragmentFeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated view comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fee, null, false, component);
    }

    public static FragmentFeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives BindingComponent instance as a parameter.
     * @param view The view to bind.
     * @param component The bindingComponent passed in DataBindingUtil.inflate() method.
     */
    @Deprecated
    public static FragmentFeeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_fee.
        return (FragmentFeeBinding)bind(component, view, R.layout.fragment_fee);
    }
}
