/*
 * Gives typed access to the fragment_proxy_cost_inner layout and to a ProxyCostModel variable. The
 * layout holds a card, a root LinearLayout, a sliding tab strip and a ViewPager. The inflate and
 * bind overloads all go through ViewDataBinding with R.layout.fragment_proxy_cost_inner, and the
 * subclass supplies setProxyCostModel.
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
import com.fenvetix.ytk.viewmodel.ProxyCostModel;
import com.zss.cardview.CardView;

public abstract class FragmentProxyCostInnerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdLayout;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vPager;

  /**
   * Set by the subclass's setter and returned by getProxyCostModel; it is null until set.
   */
  public ProxyCostModel mProxyCostModel;

  /**
   * Each view argument is stored as passed, and _localFieldCount sets the base class's observable
   * slots.
   */
  public FragmentProxyCostInnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cdLayout, LinearLayout llLayout, SlidingTabLayout tabLayout,
      ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdLayout = cdLayout;
    this.llLayout = llLayout;
    this.tabLayout = tabLayout;
    this.vPager = vPager;
  }

  public abstract void setProxyCostModel(@Nullable ProxyCostModel proxyCostModel);

  @Nullable
  public ProxyCostModel getProxyCostModel() {
    return mProxyCostModel;
  }

  /**
   * Uses the default component. With attachToRoot false, the caller must add the inflated view.
   */
  @NonNull
  public static FragmentProxyCostInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost_inner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static FragmentProxyCostInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost_inner, null, false, component);
  }

  /**
   * The view must be the root of a fragment_proxy_cost_inner layout, because the lookup uses that
   * layout id.
   */
  public static FragmentProxyCostInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyCostInnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProxyCostInnerBinding)bind(component, view, R.layout.fragment_proxy_cost_inner);
  }
}
