/*
 * Declares the typed view handles and the bindable TerminalTransferbackSelectorModel slot for the
 * fragment_terminal_transferback_selector layout, plus static entry points that build a binding
 * either from an existing view or by inflating that layout. Every shorter bind and inflate
 * overload fills in DataBindingUtil's default component and forwards to a deprecated overload that
 * takes the component explicitly. Those overloads call the library's bind or inflateInternal with
 * this layout id and cast the result to this type, while subclasses supply the model setter.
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

public abstract class FragmentTerminalTransferbackSelectorBinding extends ViewDataBinding {
	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBarLayout;
	@NonNull
	public final android.widget.Button btnOk;
	@NonNull
	public final android.widget.CheckBox cbAll;
	@NonNull
	public final androidx.coordinatorlayout.widget.CoordinatorLayout cdLayout;
	@NonNull
	public final com.velrorio.base.customview.ClearEditText etQuery;
	@NonNull
	public final com.scwang.smart.refresh.header.MaterialHeader header;
	@NonNull
	public final android.widget.ImageView ivFilter;
	@NonNull
	public final android.widget.LinearLayout llBottom;
	@NonNull
	public final android.widget.LinearLayout llFilter;
	@NonNull
	public final com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView;
	@NonNull
	public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout;
	@NonNull
	public final com.velrorio.base.customview.TerminalView tmTrans;
	@NonNull
	public final android.widget.TextView tvProxyType;
	@NonNull
	public final android.widget.TextView tvSelected;
	/**
	 * Holds the model that the getter returns; it stays null until a setter assigns it.
	 */
	@Bindable
	public com.fenvetix.ytk.viewmodel.TerminalTransferbackSelectorModel mTerminalTransferbackSelectorModel;

	/**
	 * The views arrive already cast by the subclass and are kept in final fields, so they stay
	 * fixed for this binding's life; _localFieldCount sizes the library's table of observed
	 * fields.
	 */
	public FragmentTerminalTransferbackSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.Button btnOk, android.widget.CheckBox cbAll, androidx.coordinatorlayout.widget.CoordinatorLayout cdLayout, com.velrorio.base.customview.ClearEditText etQuery, com.scwang.smart.refresh.header.MaterialHeader header, android.widget.ImageView ivFilter, android.widget.LinearLayout llBottom, android.widget.LinearLayout llFilter, com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout, com.velrorio.base.customview.TerminalView tmTrans, android.widget.TextView tvProxyType, android.widget.TextView tvSelected) {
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

	@Nullable
	public com.fenvetix.ytk.viewmodel.TerminalTransferbackSelectorModel getTerminalTransferbackSelectorModel() {
		return mTerminalTransferbackSelectorModel;
	}

	/**
	 * Implementations decide how assigning the model affects dirty state and rebinding.
	 */
	public abstract void setTerminalTransferbackSelectorModel(@Nullable com.fenvetix.ytk.viewmodel.TerminalTransferbackSelectorModel TerminalTransferbackSelectorModel);

	@NonNull
	public static FragmentTerminalTransferbackSelectorBinding bind(@NonNull View v) {
		// Attaches to a view already inflated from this layout, using the default component set on
		// DataBindingUtil, which is null unless one was set.
		return bind(v, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
    public static FragmentTerminalTransferbackSelectorBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
		// The library's bind resolves the binding class registered for this layout id; the cast
		// assumes that class is a subtype of this one.
		return (FragmentTerminalTransferbackSelectorBinding)bind(bindingComponent, v, R.layout.fragment_terminal_transferback_selector);
	}

	@NonNull
	public static FragmentTerminalTransferbackSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Inflates with no parent and without attaching, through the two-argument overload below.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentTerminalTransferbackSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent) {
		// With attachToParent true the inflated tree is added to root; with a non-null root the
		// layout's own root layout parameters are honoured.
		return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
    public static FragmentTerminalTransferbackSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (FragmentTerminalTransferbackSelectorBinding)inflateInternal(inflater, R.layout.fragment_terminal_transferback_selector, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
    public static FragmentTerminalTransferbackSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// A null parent means the root view's layout parameters from the XML are not applied, and
		// the caller must add the view to a container itself.
		return (FragmentTerminalTransferbackSelectorBinding)inflateInternal(inflater, R.layout.fragment_terminal_transferback_selector, null, false, bindingComponent);
	}
}
