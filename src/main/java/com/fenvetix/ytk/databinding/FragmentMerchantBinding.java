/*
 * Holds typed references to the fragment_merchant views and a nullable MerchantModel variable. The
 * views are a DrawerLayout, a ClearEditText, a SmartRefreshLayout with a MaterialHeader and a
 * LoadMoreRecyclerView, five plain RecyclerViews, and several TextViews and layouts. Static
 * factories inflate fragment_merchant or bind an existing tree, and each routes into
 * ViewDataBinding with that layout id, so the result is a subclass that supplies setMerchantModel.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent().
 */
package com.fenvetix.ytk.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.MerchantModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressLint({"UnknownNullness", "RestrictedApi", "ResourceType"})
public abstract class FragmentMerchantBinding extends androidx.databinding.ViewDataBinding {
	
	// Last model passed to setMerchantModel. The concrete binding keeps this in step with its
	// observer registration in slot 0.
	public MerchantModel mMerchantModel;
	@NonNull public final DrawerLayout dlLayout;
	@NonNull public final ClearEditText etQuery;
	@NonNull public final RecyclerView gvConfirmStatus;
	@NonNull public final RecyclerView gvPics;
	@NonNull public final RecyclerView gvReturn;
	@NonNull public final RecyclerView gvStatus;
	@NonNull public final RecyclerView gvType;
	@NonNull public final MaterialHeader header;
	@NonNull public final ImageView ivFilter;
	@NonNull public final LinearLayout llFilter;
	@NonNull public final RelativeLayout llRight;
	@NonNull public final LoadMoreRecyclerView recyclerView;
	@NonNull public final SmartRefreshLayout swipeLayout;
	@NonNull public final TextView tvConfirmStatus;
	@NonNull public final TextView tvOk;
	@NonNull public final TextView tvPics;
	@NonNull public final TextView tvReset;
	
	// The subclass passes the views already located, in this order. Swapping two arguments of the
	// same type, such as the five RecyclerViews, would still compile but attach the wrong view to
	// a field.
	public FragmentMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull DrawerLayout dlLayout, @NonNull ClearEditText etQuery, @NonNull RecyclerView gvConfirmStatus, @NonNull RecyclerView gvPics, @NonNull RecyclerView gvReturn, @NonNull RecyclerView gvStatus, @NonNull RecyclerView gvType, @NonNull MaterialHeader header, @NonNull ImageView ivFilter, @NonNull LinearLayout llFilter, @NonNull RelativeLayout llRight, @NonNull LoadMoreRecyclerView recyclerView, @NonNull SmartRefreshLayout swipeLayout, @NonNull TextView tvConfirmStatus, @NonNull TextView tvOk, @NonNull TextView tvPics, @NonNull TextView tvReset) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dlLayout = dlLayout;
		this.etQuery = etQuery;
		this.gvConfirmStatus = gvConfirmStatus;
		this.gvPics = gvPics;
		this.gvReturn = gvReturn;
		this.gvStatus = gvStatus;
		this.gvType = gvType;
		this.header = header;
		this.ivFilter = ivFilter;
		this.llFilter = llFilter;
		this.llRight = llRight;
		this.recyclerView = recyclerView;
		this.swipeLayout = swipeLayout;
		this.tvConfirmStatus = tvConfirmStatus;
		this.tvOk = tvOk;
		this.tvPics = tvPics;
		this.tvReset = tvReset;
	}
	
	// FragmentMerchantBindingImpl implements this by registering the model for change callbacks,
	// marking it dirty and requesting a rebind.
	public abstract void setMerchantModel(@Nullable MerchantModel MerchantModel);
	
	// Null until a model is set, and null again after setMerchantModel(null).
	@Nullable public MerchantModel getMerchantModel() {
		return mMerchantModel;
	}
	
	// With attachToRoot false, the parent only lends layout parameters. With true, the inflated
	// tree is added to it.
	@NonNull public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated @NonNull public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<FragmentMerchantBinding>inflateInternal(inflater, R.layout.fragment_merchant, root, attachToRoot, component);
	}
	
	@NonNull public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated @NonNull public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is used, so the tree comes back unattached and without layout parameters taken
		// from a parent.
		return androidx.databinding.ViewDataBinding.<FragmentMerchantBinding>inflateInternal(inflater, R.layout.fragment_merchant, null, false, component);
	}
	
	public static FragmentMerchantBinding bind(@NonNull View view) {
		// Supplies the default component, as the inflate overloads above do.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated public static FragmentMerchantBinding bind(@NonNull View view, @Nullable Object component) {
		// Passes the fragment_merchant layout id so the base class can build the matching binding.
		// The cast depends on that layout.
		return (FragmentMerchantBinding)bind(component, view, R.layout.fragment_merchant);
	}
}
