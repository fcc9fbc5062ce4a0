/*
 * Declares the typed binding for the fragment_companies layout: six non-null view references plus
 * a nullable DSHomeModel variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_companies. Those
 * calls produce the concrete subclass, which locates the views and hands them to the constructor
 * here. The setter is abstract, so storing the model is left to the subclass, while the getter
 * reads the shared mDsHomeModel field directly.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.DSHomeModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCompaniesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvOk;

  /**
   * Holds the model handed to setDsHomeModel. It stays null until a subclass setter stores one,
   * and getDsHomeModel returns it as is.
   */
  @Bindable
  public DSHomeModel mDsHomeModel;

  /**
   * The parameters after _localFieldCount follow alphabetical field order. A subclass must pass
   * its views in exactly that order, or the casts land in the wrong fields.
   */
  public FragmentCompaniesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LinearLayout llBottom, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout, TextView tvAdd, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvAdd = tvAdd;
    this.tvOk = tvOk;
  }

  public abstract void setDsHomeModel(@Nullable DSHomeModel dsHomeModel);

  @Nullable
  public DSHomeModel getDsHomeModel() {
    return mDsHomeModel;
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component. Every overload without a component argument does
    // the same.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params for the inflated view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<FragmentCompaniesBinding>inflateInternal(inflater, R.layout.fragment_companies, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and its root view gets no parent layout
    // params.
    return ViewDataBinding.<FragmentCompaniesBinding>inflateInternal(inflater, R.layout.fragment_companies, null, false, component);
  }

  @NonNull
  public static FragmentCompaniesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view came from fragment_companies.
    return (FragmentCompaniesBinding)bind(component, view, R.layout.fragment_companies);
  }
}
