/*
 * Declares the typed view handles and the bindable TransferToModel slot for the
 * fragment_transfer_to layout, with static bind and inflate entry points. Each shorter overload
 * substitutes DataBindingUtil's default component and forwards to a deprecated one, which calls
 * the library with this layout id and casts the result. A subclass provides the model setter.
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

public abstract class FragmentTransferToBinding extends ViewDataBinding {
	@NonNull
	public final com.velrorio.base.customview.ClearEditText etQuery;
	@NonNull
	public final com.scwang.smart.refresh.header.MaterialHeader header;
	@NonNull
	public final android.widget.ImageView ivStatus;
	@NonNull
	public final android.widget.LinearLayout llStatus;
	@NonNull
	public final com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView;
	@NonNull
	public final android.widget.RelativeLayout rlSelector;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvRole;
	@NonNull
	public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout;
	@NonNull
	public final android.widget.TextView tvStatus;
	/**
	 * Held as a plain View, so only base View methods are available without a cast.
	 */
	@NonNull
	public final View vBg;
	/**
	 * Null until a setter assigns it; getTransferToModel returns it as is.
	 */
	@Bindable
	public com.fenvetix.ytk.viewmodel.TransferToModel mTransferToModel;

	/**
	 * The ten views are kept in final fields in the order the subclass passes them;
	 * _localFieldCount goes to the library to size its observed-field table.
	 */
	public FragmentTransferToBinding(Object _bindingComponent, View _root, int _localFieldCount, com.velrorio.base.customview.ClearEditText etQuery, com.scwang.smart.refresh.header.MaterialHeader header, android.widget.ImageView ivStatus, android.widget.LinearLayout llStatus, com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView, android.widget.RelativeLayout rlSelector, androidx.recyclerview.widget.RecyclerView rvRole, com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout, android.widget.TextView tvStatus, View vBg) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etQuery = etQuery;
		this.header = header;
		this.ivStatus = ivStatus;
		this.llStatus = llStatus;
		this.recyclerView = recyclerView;
		this.rlSelector = rlSelector;
		this.rvRole = rvRole;
		this.swipeLayout = swipeLayout;
		this.tvStatus = tvStatus;
		this.vBg = vBg;
	}

	@Nullable
	public com.fenvetix.ytk.viewmodel.TransferToModel getTransferToModel() {
		return mTransferToModel;
	}

	/**
	 * Subclasses decide whether assigning the model marks bindings dirty.
	 */
	public abstract void setTransferToModel(@Nullable com.fenvetix.ytk.viewmodel.TransferToModel TransferToModel);

	@NonNull
	public static FragmentTransferToBinding bind(@NonNull View v) {
		// Binds a view already inflated from fragment_transfer_to; the type of the result depends
		// on the binding class the library registers for that layout.
		return bind(v, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
    public static FragmentTransferToBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
		return (FragmentTransferToBinding)bind(bindingComponent, v, R.layout.fragment_transfer_to);
	}

	@NonNull
	public static FragmentTransferToBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Equivalent to inflating with a null parent and attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentTransferToBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent) {
		return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
    public static FragmentTransferToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// When attachToRoot is true and root is non-null, the new tree is added to root before
		// this returns.
		return (FragmentTransferToBinding)inflateInternal(inflater, R.layout.fragment_transfer_to, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
    public static FragmentTransferToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (FragmentTransferToBinding)inflateInternal(inflater, R.layout.fragment_transfer_to, null, false, bindingComponent);
	}
}
