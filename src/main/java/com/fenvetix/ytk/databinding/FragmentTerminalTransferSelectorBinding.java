/*
 * Declares typed view fields and a model variable for the fragment_terminal_transfer_selector
 * layout, along with static factories that create or attach a binding. The constructor takes
 * fourteen views that a subclass has already located and stores them in final fields, so callers
 * reach each view without a lookup. inflate creates the layout and its binding in one step, and
 * bind wraps a view tree that is already inflated. Overloads without a binding component use
 * DataBindingUtil.getDefaultComponent(). The model setter is abstract, so the subclass decides
 * what setting it does, and the getter returns the stored field.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalTransferSelectorModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTerminalTransferSelectorBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, in the same order as its
     * parameter.
     */
    public final AppBarLayout appBarLayout;
    public final Button btnOk;
    public final CheckBox cbAll;
    public final CoordinatorLayout cdLayout;
    public final ClearEditText etQuery;
    public final MaterialHeader header;
    public final ImageView ivFilter;
    public final LinearLayout llBottom;
    public final LinearLayout llFilter;
    public final LoadMoreRecyclerView recyclerView;
    public final SmartRefreshLayout swipeLayout;
    public final TerminalView tmTrans;
    public final TextView tvProxyType;
    public final TextView tvSelected;
    /**
     * Public and not final; it stays null until a model is set.
     */
    public TerminalTransferSelectorModel mTerminalTransferSelectorModel;

    public FragmentTerminalTransferSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, Button btnOk, CheckBox cbAll, CoordinatorLayout cdLayout
        , ClearEditText etQuery, MaterialHeader header, ImageView ivFilter, LinearLayout llBottom
        , LinearLayout llFilter, LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout
        , TerminalView tmTrans, TextView tvProxyType, TextView tvSelected) {
        // _localFieldCount tells the base class how many observable fields to track; the selector
        // implementation passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnOk = btnOk;
        this.cbAll = cbAll;
        this.cdLayout = cdLayout;
        this.etQuery = etQuery;
        this.header = header;
        this.ivFilter = ivFilter;
        this.llBottom = llBottom;
        this.llFilter = llFilter;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.tmTrans = tmTrans;
        this.tvProxyType = tvProxyType;
        this.tvSelected = tvSelected;
    }

    /**
     * Abstract, so the subclass decides whether setting the model marks the binding dirty.
     */
    public abstract void setTerminalTransferSelectorModel(TerminalTransferSelectorModel TerminalTransferSelectorModel);

    /**
     * Returns the stored field as is, or null if no model was ever set.
     */
    public TerminalTransferSelectorModel getTerminalTransferSelectorModel() {
        return mTerminalTransferSelectorModel;
    }

    public static FragmentTerminalTransferSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a binding component pass DataBindingUtil.getDefaultComponent() in its place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTerminalTransferSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters. The cast assumes the inflated layout's binding is of this type.
        return (FragmentTerminalTransferSelectorBinding)inflateInternal(inflater, R.layout.fragment_terminal_transfer_selector, root, attachToRoot, bindingComponent);
    }
    public static FragmentTerminalTransferSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTerminalTransferSelectorBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false mean the new view gets no parent layout parameters and stays
        // detached.
        return (FragmentTerminalTransferSelectorBinding)inflateInternal(inflater, R.layout.fragment_terminal_transfer_selector, null, false, bindingComponent);
    }
    public static FragmentTerminalTransferSelectorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTerminalTransferSelectorBinding bind(View view, Object bindingComponent) {
        // Wraps a view that is already inflated, checking it against the selector layout id rather
        // than inflating anything.
        return (FragmentTerminalTransferSelectorBinding)bind(bindingComponent, view, R.layout.fragment_terminal_transfer_selector);
    }
}
