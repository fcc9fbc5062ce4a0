/*
 * Typed handle for the fragment_proxy_cost_outer layout, built on the androidx data binding
 * ViewDataBinding base. It exposes a card, a tab strip, a pager and a plain view as final fields,
 * and it holds one ProxyCostModel reference. Callers get an instance through the inflate or bind
 * factories. Each factory resolves, by layout id, to a concrete subclass that fills the view
 * fields through the constructor and implements the model setter.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyCostModel;
import com.zss.cardview.CardView;

public abstract class FragmentProxyCostOuterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdLayout;

  @NonNull
  public final View iv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vPager;

  /**
   * Written by the subclass setter and read back by getProxyCostModel; it stays null until a model
   * is set.
   */
  public ProxyCostModel mProxyCostModel;

  /**
   * Stores the four views exactly as passed. The subclass decides which mapped view goes to which
   * parameter, so its call must follow this parameter order.
   */
  public FragmentProxyCostOuterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdLayout, View iv, SlidingTabLayout tabLayout, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdLayout = cdLayout;
    this.iv = iv;
    this.tabLayout = tabLayout;
    this.vPager = vPager;
  }

  public abstract void setProxyCostModel(@Nullable ProxyCostModel proxyCostModel);

  @Nullable
  public ProxyCostModel getProxyCostModel() {
    return mProxyCostModel;
  }

  @NonNull
  public static FragmentProxyCostOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component, which stays null unless one
    // was registered with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyCostOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxyCostOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProxyCostOuterBinding>inflateInternal(inflater, R.layout.fragment_proxy_cost_outer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProxyCostOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProxyCostOuterBinding>inflateInternal(inflater, R.layout.fragment_proxy_cost_outer, null, false, component);
  }

  public static FragmentProxyCostOuterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyCostOuterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_proxy_cost_outer, and the cast assumes the binding
    // returned for that layout id is of this type.
    return (FragmentProxyCostOuterBinding)bind(component, view, R.layout.fragment_proxy_cost_outer);
  }
}
