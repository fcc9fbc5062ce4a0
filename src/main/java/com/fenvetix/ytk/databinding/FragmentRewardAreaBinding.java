/*
 * Declares the typed handle for the fragment_reward_area layout. It holds six public view fields,
 * set once by the constructor, plus a bindable RewardAreaModel slot that subclasses fill through
 * setRewardAreaModel. The short inflate and bind overloads fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_reward_area.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.RewardAreaModel;

public abstract class FragmentRewardAreaBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.velrorio.base.customview.ClearEditText etEnd;
    @NonNull
    public final com.velrorio.base.customview.ClearEditText etStart;
    @NonNull
    public final android.widget.LinearLayout llLayout;
    @NonNull
    public final com.velrorio.base.customview.TerminalView tmTrans;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.TextView tvProxyType;
    // variables
    @Bindable
    public RewardAreaModel mRewardAreaModel;

    /**
     * Parameters arrive in alphabetical field order, and each is assigned once to a final field,
     * so a reference stays valid for the life of the binding. localFieldCount is passed to
     * ViewDataBinding to size its table of observed fields.
     */
    public FragmentRewardAreaBinding(Object bindingComponent, View root, int localFieldCount, com.velrorio.base.customview.ClearEditText etEnd, com.velrorio.base.customview.ClearEditText etStart, android.widget.LinearLayout llLayout, com.velrorio.base.customview.TerminalView tmTrans, android.widget.TextView tvOk, android.widget.TextView tvProxyType) {
        super(bindingComponent, root, localFieldCount);
        this.etEnd = etEnd;
        this.etStart = etStart;
        this.llLayout = llLayout;
        this.tmTrans = tmTrans;
        this.tvOk = tvOk;
        this.tvProxyType = tvProxyType;
    }
    /**
     * The concrete binding decides whether storing a new model also schedules a rebind.
     */
    public abstract void setRewardAreaModel(@Nullable RewardAreaModel RewardAreaModel);
    @Nullable
    public RewardAreaModel getRewardAreaModel() {
        // Returns the last stored model, or null before any has been set.
        return mRewardAreaModel;
    }

    @NonNull
    public static FragmentRewardAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRewardAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // bindingComponent may be null and is passed through unchanged.
        return ViewDataBinding.<FragmentRewardAreaBinding>inflateInternal(inflater, R.layout.fragment_reward_area, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentRewardAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false means the returned root gets no layout parameters from a parent
        // until it is added somewhere.
        return ViewDataBinding.<FragmentRewardAreaBinding>inflateInternal(inflater, R.layout.fragment_reward_area, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentRewardAreaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, which is expected to be the root of
        // fragment_reward_area.
        return ViewDataBinding.<FragmentRewardAreaBinding>bind(bindingComponent, view, R.layout.fragment_reward_area);
    }
}
