/*
 * Declares the typed view handles and the bindable UnionManageModel slot for the
 * fragment_union_manage layout, with static bind and inflate entry points. Besides a search field
 * and a refreshable load-more list, the views come in role and status pairs: outer and inner
 * containers, a text view, a list and a plain View for each. Each shorter overload fills in
 * DataBindingUtil's default component and forwards to a deprecated overload, which calls the
 * library with this layout id and casts the result. A subclass provides the model setter.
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

public abstract class FragmentUnionManageBinding extends ViewDataBinding {
	@NonNull
	public final com.velrorio.base.customview.ClearEditText etQuery;
	@NonNull
	public final com.scwang.smart.refresh.header.MaterialHeader header;
	@NonNull
	public final android.widget.LinearLayout llSelectorRole;
	@NonNull
	public final android.widget.LinearLayout llSelectorRoleInner;
	@NonNull
	public final android.widget.LinearLayout llSelectorStatus;
	@NonNull
	public final android.widget.LinearLayout llSelectorStatusInner;
	@NonNull
	public final com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvSelectorRole;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvSelectorStatus;
	@NonNull
	public final com.velrorio.base.customview.ShadowLayout slLayout;
	@NonNull
	public final com.zss.cardview.CardView slRoleLayout;
	@NonNull
	public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout;
	@NonNull
	public final android.widget.TextView tvSelectorRole;
	@NonNull
	public final android.widget.TextView tvSelectorStatus;
	@NonNull
	public final View vRoleDown;
	@NonNull
	public final View vStatusDown;
	/**
	 * Null until a setter assigns it; the getter returns it as is.
	 */
	@Bindable
	public com.fenvetix.ytk.viewmodel.UnionManageModel mUnionManageModel;

	/**
	 * Sixteen views are stored in parameter order, and several share a type (four LinearLayouts,
	 * two RecyclerViews, two TextViews, two Views), so a subclass that swaps two of them still
	 * compiles but assigns the wrong views; _localFieldCount goes to the library to size its
	 * observed-field table.
	 */
	public FragmentUnionManageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.velrorio.base.customview.ClearEditText etQuery, com.scwang.smart.refresh.header.MaterialHeader header, android.widget.LinearLayout llSelectorRole, android.widget.LinearLayout llSelectorRoleInner, android.widget.LinearLayout llSelectorStatus, android.widget.LinearLayout llSelectorStatusInner, com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView rvSelectorRole, androidx.recyclerview.widget.RecyclerView rvSelectorStatus, com.velrorio.base.customview.ShadowLayout slLayout, com.zss.cardview.CardView slRoleLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout, android.widget.TextView tvSelectorRole, android.widget.TextView tvSelectorStatus, View vRoleDown, View vStatusDown) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etQuery = etQuery;
		this.header = header;
		this.llSelectorRole = llSelectorRole;
		this.llSelectorRoleInner = llSelectorRoleInner;
		this.llSelectorStatus = llSelectorStatus;
		this.llSelectorStatusInner = llSelectorStatusInner;
		this.recyclerView = recyclerView;
		this.rvSelectorRole = rvSelectorRole;
		this.rvSelectorStatus = rvSelectorStatus;
		this.slLayout = slLayout;
		this.slRoleLayout = slRoleLayout;
		this.swipeLayout = swipeLayout;
		this.tvSelectorRole = tvSelectorRole;
		this.tvSelectorStatus = tvSelectorStatus;
		this.vRoleDown = vRoleDown;
		this.vStatusDown = vStatusDown;
	}

	@Nullable
	public com.fenvetix.ytk.viewmodel.UnionManageModel getUnionManageModel() {
		return mUnionManageModel;
	}

	/**
	 * Abstract, so whether setting the model marks bindings dirty or triggers a rebind is left to
	 * the subclass.
	 */
	public abstract void setUnionManageModel(@Nullable com.fenvetix.ytk.viewmodel.UnionManageModel UnionManageModel);

	@NonNull
	public static FragmentUnionManageBinding bind(@NonNull View v) {
		// Uses DataBindingUtil's default component, which is null unless one was set.
		return bind(v, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
    public static FragmentUnionManageBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
		// The library resolves the binding class for this layout id from the view; the cast
		// assumes it is a subtype of this class.
		return (FragmentUnionManageBinding)bind(bindingComponent, v, R.layout.fragment_union_manage);
	}

	@NonNull
	public static FragmentUnionManageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Inflates without a parent and without attaching, through the overload below.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentUnionManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent) {
		// attachToParent is forwarded as attachToRoot: true adds the new tree to root when root is
		// non-null.
		return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
    public static FragmentUnionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (FragmentUnionManageBinding)inflateInternal(inflater, R.layout.fragment_union_manage, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
    public static FragmentUnionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// A null parent means the XML root's layout parameters are dropped, so the caller sizes
		// the view when adding it to a container.
		return (FragmentUnionManageBinding)inflateInternal(inflater, R.layout.fragment_union_manage, null, false, bindingComponent);
	}
}
