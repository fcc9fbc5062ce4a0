/*
 * Declares the bank branch screen's binding type. It holds the layout's query field, refresh
 * header, load-more list, refresh layout and tip text as fixed references, plus the CommonModel
 * variable. Its static inflate and bind methods create a concrete binding for the
 * fragment_bank_branch layout. The overloads without a component pass DataBindingUtil's default
 * component on to those that take one.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public abstract class FragmentBankBranchBinding extends ViewDataBinding {

    @NonNull
    public final com.velrorio.base.customview.ClearEditText etQuery;
    @NonNull
    public final com.scwang.smart.refresh.header.MaterialHeader header;
    @NonNull
    public final com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout;
    @NonNull
    public final android.widget.TextView tvTip;
    /**
     * Holds the last value passed to setCommonModel; getCommonModel returns it and it is null
     * until set.
     */
    public com.fenvetix.ytk.viewmodel.CommonModel mCommonModel;

    /**
     * _localFieldCount is the number of observable slots the base class reserves; the concrete
     * subclass passes 1.
     */
    public FragmentBankBranchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velrorio.base.customview.ClearEditText etQuery
        , com.scwang.smart.refresh.header.MaterialHeader header
        , com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout
        , android.widget.TextView tvTip
    ) {
        // The base constructor runs before any field is set; the view references are stored as
        // given and, being final, never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etQuery = etQuery;
        this.header = header;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.tvTip = tvTip;
    }
    /**
     * The concrete subclass decides whether a new model is observed or only stored.
     */
    public abstract void setCommonModel(@Nullable com.fenvetix.ytk.viewmodel.CommonModel CommonModel);
    @Nullable
    public com.fenvetix.ytk.viewmodel.CommonModel getCommonModel() {
        return mCommonModel;
    }
    @NonNull
    public static FragmentBankBranchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBankBranchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view stands alone.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBankBranchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBankBranchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_bank_branch and returns the binding for it; with attachToRoot
        // true the new tree is added to root.
        return ViewDataBinding.<FragmentBankBranchBinding>inflateInternal(inflater, R.layout.fragment_bank_branch, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentBankBranchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBankBranchBinding>inflateInternal(inflater, R.layout.fragment_bank_branch, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentBankBranchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_bank_branch; the cast assumes the binding
        // found is of this type.
        return (FragmentBankBranchBinding)bind(component, view, R.layout.fragment_bank_branch);
    }
}
