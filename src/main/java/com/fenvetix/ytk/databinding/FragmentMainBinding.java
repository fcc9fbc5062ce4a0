/*
 * Holds typed references to the views of the fragment_main layout and a nullable MainModel
 * variable, and offers static factories that either inflate that layout or bind an existing view
 * tree. Each factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_main,
 * so the object returned is a concrete subclass that implements setMain. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one.
 */
package com.fenvetix.ytk.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.MainModel;

@SuppressLint({"UnknownNullness", "RestrictedApi", "ResourceType"})
public abstract class FragmentMainBinding extends androidx.databinding.ViewDataBinding {
	
	// Model last handed to the binding. The setter belongs to subclasses, so whether assigning it
	// starts observation or a view refresh depends on that subclass.
	public MainModel mMain;
	@NonNull public final FrameLayout hostFragment;
	@NonNull public final LinearLayout container;
	@NonNull public final LinearLayout llAccount;
	@NonNull public final LinearLayout llHeader;
	@NonNull public final RadioGroup radioTab;
	@NonNull public final RadioButton rbTabHome;
	@NonNull public final RadioButton rbTabPersonal;
	@NonNull public final RadioButton rbTabProxy;
	@NonNull public final RecyclerView recyclerView;
	@NonNull public final TextView tvCustomerNo;
	@NonNull public final TextView tvHeader;
	@NonNull public final TextView tvOk;
	@NonNull public final TextView tvPhone;
	@NonNull public final TextView tvRemark;
	@NonNull public final TextView tvTip;
	@NonNull public final TextView tvTitle;
	
	// The subclass locates the views and passes them in. _localFieldCount sets how many observable
	// slots the base class tracks. Parameter order differs from field order, since container comes
	// before hostFragment, so callers must follow this signature.
	public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout container, @NonNull FrameLayout hostFragment, @NonNull LinearLayout llAccount, @NonNull LinearLayout llHeader, @NonNull RadioGroup radioTab, @NonNull RadioButton rbTabHome, @NonNull RadioButton rbTabPersonal, @NonNull RadioButton rbTabProxy, @NonNull RecyclerView recyclerView, @NonNull TextView tvCustomerNo, @NonNull TextView tvHeader, @NonNull TextView tvOk, @NonNull TextView tvPhone, @NonNull TextView tvRemark, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.hostFragment = hostFragment;
		this.llAccount = llAccount;
		this.llHeader = llHeader;
		this.radioTab = radioTab;
		this.rbTabHome = rbTabHome;
		this.rbTabPersonal = rbTabPersonal;
		this.rbTabProxy = rbTabProxy;
		this.recyclerView = recyclerView;
		this.tvCustomerNo = tvCustomerNo;
		this.tvHeader = tvHeader;
		this.tvOk = tvOk;
		this.tvPhone = tvPhone;
		this.tvRemark = tvRemark;
		this.tvTip = tvTip;
		this.tvTitle = tvTitle;
	}
	
	// The concrete binding decides what storing the model involves, such as registering for change
	// callbacks or scheduling a rebind.
	public abstract void setMain(@Nullable MainModel main);
	
	// Returns whatever setMain last stored, or null before any call.
	@Nullable public MainModel getMain() {
		return mMain;
	}
	
	// With attachToRoot true, the inflated tree is added to root. With false, root only supplies
	// layout parameters.
	@NonNull public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated @NonNull public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
	}
	
	@NonNull public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated @NonNull public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with false returns a detached tree that has no layout parameters taken
		// from a parent.
		return androidx.databinding.ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
	}
	
	public static FragmentMainBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	// Passes the fragment_main layout id so the base class can pick the matching binding. The cast
	// relies on the view belonging to that layout.
	@Deprecated public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
	}
}
