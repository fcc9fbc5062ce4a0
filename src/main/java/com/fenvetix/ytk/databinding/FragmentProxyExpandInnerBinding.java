/*
 * Typed handle for the fragment_proxy_expand_inner layout. It exposes a card, a tab strip, a pager
 * and their enclosing LinearLayout as final fields, and it holds one ProxyExpandModel reference.
 * The inflate and bind factories reach a concrete subclass through the ViewDataBinding base. That
 * subclass supplies the views through the constructor and implements setProxyExpandModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyExpandModel;
import com.zss.cardview.CardView;

public abstract class FragmentProxyExpandInnerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdLayout;

  /**
   * In the subclass this is the layout's root, passed from slot 0 of the mapped array.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vPager;

  /**
   * Assigned by the subclass setter and returned by getProxyExpandModel; it is null until set.
   */
  public ProxyExpandModel mProxyExpandModel;

  /**
   * Parameters are stored in the order given. The subclass must match this order when it passes
   * its mapped views, because cdLayout and llLayout would not fit each other's types.
   */
  public FragmentProxyExpandInnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cdLayout, LinearLayout llLayout, SlidingTabLayout tabLayout,
      ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdLayout = cdLayout;
    this.llLayout = llLayout;
    this.tabLayout = tabLayout;
    this.vPager = vPager;
  }

  public abstract void setProxyExpandModel(@Nullable ProxyExpandModel proxyExpandModel);

  @Nullable
  public ProxyExpandModel getProxyExpandModel() {
    return mProxyExpandModel;
  }

  @NonNull
  public static FragmentProxyExpandInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyExpandInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxyExpandInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProxyExpandInnerBinding>inflateInternal(inflater, R.layout.fragment_proxy_expand_inner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProxyExpandInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller adds the root view to a container
    // itself.
    return ViewDataBinding.<FragmentProxyExpandInnerBinding>inflateInternal(inflater, R.layout.fragment_proxy_expand_inner, null, false, component);
  }

  public static FragmentProxyExpandInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyExpandInnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_proxy_expand_inner, and the cast assumes the binding
    // found for that layout id is of this type.
    return (FragmentProxyExpandInnerBinding)bind(component, view, R.layout.fragment_proxy_expand_inner);
  }
}
