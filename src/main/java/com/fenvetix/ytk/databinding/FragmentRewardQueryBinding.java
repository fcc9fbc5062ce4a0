/*
 * Typed handle for the fragment_reward_query layout. It holds eleven public view fields and a
 * bindable RewardQueryModel slot. The fields cover a ClearEditText, a status row with an image and
 * a text, a SmartRefreshLayout with its MaterialHeader, a LoadMoreRecyclerView, and a selector
 * RelativeLayout with a type RecyclerView and a background view. Instances come from the static
 * inflate and bind methods. Their short forms fetch DataBindingUtil's default component and call
 * the deprecated forms, which pass R.layout.fragment_reward_query to ViewDataBinding. The subclass
 * resolves the views by slot and implements setRewardQueryModel, and getRewardQueryModel returns
 * the last stored model or null.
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
import com.fenvetix.ytk.viewmodel.RewardQueryModel;

public abstract class FragmentRewardQueryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.velrorio.base.customview.ClearEditText etQuery;
    @NonNull
    public final com.scwang.smart.refresh.header.MaterialHeader header;
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final android.widget.LinearLayout llLayout;
    @NonNull
    public final android.widget.LinearLayout llStatus;
    @NonNull
    public final com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlSelector;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvType;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout;
    @NonNull
    public final android.widget.TextView tvStatus;
    /**
     * vBg is typed as a plain View, so callers get only the base View methods on it.
     */
    @NonNull
    public final android.view.View vBg;
    // variables
    @Bindable
    public RewardQueryModel mRewardQueryModel;

    /**
     * Parameters arrive in alphabetical field order, and each is assigned once to a final field.
     * localFieldCount goes to ViewDataBinding to size the tracking of observed fields.
     */
    public FragmentRewardQueryBinding(Object bindingComponent, View root, int localFieldCount, com.velrorio.base.customview.ClearEditText etQuery, com.scwang.smart.refresh.header.MaterialHeader header, android.widget.ImageView ivStatus, android.widget.LinearLayout llLayout, android.widget.LinearLayout llStatus, com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView, android.widget.RelativeLayout rlSelector, androidx.recyclerview.widget.RecyclerView rvType, com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout, android.widget.TextView tvStatus, android.view.View vBg) {
        super(bindingComponent, root, localFieldCount);
        this.etQuery = etQuery;
        this.header = header;
        this.ivStatus = ivStatus;
        this.llLayout = llLayout;
        this.llStatus = llStatus;
        this.recyclerView = recyclerView;
        this.rlSelector = rlSelector;
        this.rvType = rvType;
        this.swipeLayout = swipeLayout;
        this.tvStatus = tvStatus;
        this.vBg = vBg;
    }
    /**
     * The concrete class decides whether storing the model schedules a rebind.
     */
    public abstract void setRewardQueryModel(@Nullable RewardQueryModel RewardQueryModel);
    @Nullable
    public RewardQueryModel getRewardQueryModel() {
        // Null until a model has been set.
        return mRewardQueryModel;
    }

    @NonNull
    public static FragmentRewardQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root, while false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is given and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardQueryBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_reward_query.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRewardQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // bindingComponent may be null and is passed straight through.
        return ViewDataBinding.<FragmentRewardQueryBinding>inflateInternal(inflater, R.layout.fragment_reward_query, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentRewardQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false returns the root without parent layout parameters.
        return ViewDataBinding.<FragmentRewardQueryBinding>inflateInternal(inflater, R.layout.fragment_reward_query, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentRewardQueryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRewardQueryBinding>bind(bindingComponent, view, R.layout.fragment_reward_query);
    }
}
