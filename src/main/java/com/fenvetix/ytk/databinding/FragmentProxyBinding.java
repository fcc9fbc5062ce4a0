/*
 * Holds typed references to the views of the fragment_proxy layout and to the ProxyModel variable
 * for it, and offers static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_proxy, so the object returned is
 * the subclass the data binding library maps to that layout. The model is set through the abstract
 * setProxyModel and read back through getProxyModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyModel;

public abstract class FragmentProxyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout cdLayout;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llOpenCard;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceAll;

  @NonNull
  public final TextView tvInvoiceNotReady;

  @NonNull
  public final TextView tvInvoiceReady;

  @NonNull
  public final ViewPager vPager;

  /**
   * Written by the subclass's setProxyModel and returned by getProxyModel; it is null until a
   * model is set.
   */
  public ProxyModel mProxyModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves, and each view
   * argument is stored unchanged in its final field.
   */
  public FragmentProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout cdLayout, LinearLayout llInvoice,
      LinearLayout llOpenCard, CommonTabLayout tabLayout, TextView tvCompany, TextView tvInvoice,
      TextView tvInvoiceAll, TextView tvInvoiceNotReady, TextView tvInvoiceReady,
      ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cdLayout = cdLayout;
    this.llInvoice = llInvoice;
    this.llOpenCard = llOpenCard;
    this.tabLayout = tabLayout;
    this.tvCompany = tvCompany;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceAll = tvInvoiceAll;
    this.tvInvoiceNotReady = tvInvoiceNotReady;
    this.tvInvoiceReady = tvInvoiceReady;
    this.vPager = vPager;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model registers it for change
   * reports or schedules a rebind.
   */
  public abstract void setProxyModel(@Nullable ProxyModel proxyModel);

  @Nullable
  public ProxyModel getProxyModel() {
    return mProxyModel;
  }

  /**
   * Uses the app-wide default component. When attachToRoot is false, root only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters apply and the
   * caller must add the root view.
   */
  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy, null, false, component);
  }

  /**
   * The view must be the root of a fragment_proxy layout, because the lookup uses that layout id
   * before casting the result to this type.
   */
  public static FragmentProxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProxyBinding)bind(component, view, R.layout.fragment_proxy);
  }
}
