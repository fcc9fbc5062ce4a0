/*
 * Exposes eight TerminalItemView references from fragment_merchant_manage and a nullable
 * MerchantManageModel variable. Static factories inflate the layout or bind an existing tree. Each
 * factory passes R.layout.fragment_merchant_manage to ViewDataBinding, and those without a
 * component argument use the default component from DataBindingUtil. The concrete subclass
 * supplies setMerchantManageModel.
 */
package com.fenvetix.ytk.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.MerchantManageModel;
import com.velrorio.base.customview.TerminalItemView;

@SuppressLint({"UnknownNullness", "RestrictedApi", "ResourceType"})
public abstract class FragmentMerchantManageBinding extends androidx.databinding.ViewDataBinding {
	
	// Holds whatever setMerchantManageModel last stored, or null.
	public MerchantManageModel mMerchantManageModel;
	@NonNull public final TerminalItemView tmAddMerchant;
	@NonNull public final TerminalItemView tmAnalyse;
	@NonNull public final TerminalItemView tmInformationUpdateManagement;
	@NonNull public final TerminalItemView tmModify;
	@NonNull public final TerminalItemView tmQuery;
	@NonNull public final TerminalItemView tmQueryAcquiringBank;
	@NonNull public final TerminalItemView tmStatus;
	@NonNull public final TerminalItemView tmUnion;
	
	// All eight views share one type, so argument order alone decides which field receives which
	// view.
	public FragmentMerchantManageBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TerminalItemView tmAddMerchant, @NonNull TerminalItemView tmAnalyse, @NonNull TerminalItemView tmInformationUpdateManagement, @NonNull TerminalItemView tmModify, @NonNull TerminalItemView tmQuery, @NonNull TerminalItemView tmQueryAcquiringBank, @NonNull TerminalItemView tmStatus, @NonNull TerminalItemView tmUnion) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tmAddMerchant = tmAddMerchant;
		this.tmAnalyse = tmAnalyse;
		this.tmInformationUpdateManagement = tmInformationUpdateManagement;
		this.tmModify = tmModify;
		this.tmQuery = tmQuery;
		this.tmQueryAcquiringBank = tmQueryAcquiringBank;
		this.tmStatus = tmStatus;
		this.tmUnion = tmUnion;
	}
	
	// FragmentMerchantManageBindingImpl implements this by only storing the reference.
	public abstract void setMerchantManageModel(@Nullable MerchantManageModel MerchantManageModel);
	
	@Nullable public MerchantManageModel getMerchantManageModel() {
		return mMerchantManageModel;
	}
	
	@NonNull public static FragmentMerchantManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Adds the default component and keeps root and attachToRoot as given.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated @NonNull public static FragmentMerchantManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<FragmentMerchantManageBinding>inflateInternal(inflater, R.layout.fragment_merchant_manage, root, attachToRoot, component);
	}
	
	@NonNull public static FragmentMerchantManageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated @NonNull public static FragmentMerchantManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the result is a detached tree.
		return androidx.databinding.ViewDataBinding.<FragmentMerchantManageBinding>inflateInternal(inflater, R.layout.fragment_merchant_manage, null, false, component);
	}
	
	public static FragmentMerchantManageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated public static FragmentMerchantManageBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast depends on the view coming from the fragment_merchant_manage layout, whose id
		// is passed here.
		return (FragmentMerchantManageBinding)bind(component, view, R.layout.fragment_merchant_manage);
	}
}
