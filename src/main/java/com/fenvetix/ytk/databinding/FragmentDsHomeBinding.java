/*
 * Declares the typed binding for the fragment_ds_home layout, exposing sixteen non-null view
 * references and a nullable DSHomeModel variable. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_ds_home. Those
 * calls produce the concrete subclass, which finds the views and passes them to the constructor
 * here. Storing the model is left to the abstract setter in the subclass, and the getter reads the
 * shared mDsHomeModel field.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.DSHomeModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.velrorio.base.customview.xmarqueeview.XMarqueeView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDsHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout cdLayout;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final XMarqueeView tsNotice;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvNoWithdraw;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalUnit;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Null until the subclass setter stores a model. getDsHomeModel returns it as is.
   */
  @Bindable
  public DSHomeModel mDsHomeModel;

  /**
   * The sixteen view parameters follow alphabetical field order, and the subclass call must list
   * its casts in the same order. Swapping two adjacent TextViews, such as tvTotal and tvTotalUnit,
   * would still compile but bind the wrong views.
   */
  public FragmentDsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout cdLayout, MaterialHeader header, ImageView ivMsg,
      LinearLayout llTop, RecyclerView recyclerTop, LoadMoreRecyclerView recyclerView,
      RelativeLayout rlBar, SmartRefreshLayout swipeLayout, XMarqueeView tsNotice, TextView tvCompany,
      TextView tvNoWithdraw, TextView tvTitle, TextView tvTotal, TextView tvTotalUnit,
      TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cdLayout = cdLayout;
    this.header = header;
    this.ivMsg = ivMsg;
    this.llTop = llTop;
    this.recyclerTop = recyclerTop;
    this.recyclerView = recyclerView;
    this.rlBar = rlBar;
    this.swipeLayout = swipeLayout;
    this.tsNotice = tsNotice;
    this.tvCompany = tvCompany;
    this.tvNoWithdraw = tvNoWithdraw;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalUnit = tvTotalUnit;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setDsHomeModel(@Nullable DSHomeModel dsHomeModel);

  @Nullable
  public DSHomeModel getDsHomeModel() {
    return mDsHomeModel;
  }

  @NonNull
  public static FragmentDsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component. Every overload without a component argument does
    // the same.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, as the other overloads without a component argument
    // do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params for the inflated view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<FragmentDsHomeBinding>inflateInternal(inflater, R.layout.fragment_ds_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and its root view has no parent layout
    // params.
    return ViewDataBinding.<FragmentDsHomeBinding>inflateInternal(inflater, R.layout.fragment_ds_home, null, false, component);
  }

  @NonNull
  public static FragmentDsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ds_home.
    return (FragmentDsHomeBinding)bind(component, view, R.layout.fragment_ds_home);
  }
}
