/*
 * Gives typed access to the views of the fragment_proxy_cost layout and to a ProxyCostModel
 * variable. The views are a refresh layout with its header, a load-more list, a bottom view and
 * the root RelativeLayout. The static inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.fragment_proxy_cost, and the subclass implements
 * setProxyCostModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyCostModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentProxyCostBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View llBottom;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Set by the subclass's setProxyCostModel and returned by getProxyCostModel; it is null until
   * set.
   */
  public ProxyCostModel mProxyCostModel;

  /**
   * Each view argument goes unchanged into its final field, and _localFieldCount sets how many
   * observable slots the base class reserves.
   */
  public FragmentProxyCostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, View llBottom, LoadMoreRecyclerView recyclerView,
      RelativeLayout rlLayout, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlLayout = rlLayout;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setProxyCostModel(@Nullable ProxyCostModel proxyCostModel);

  @Nullable
  public ProxyCostModel getProxyCostModel() {
    return mProxyCostModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters and the
   * caller adds the inflated view.
   */
  @NonNull
  public static FragmentProxyCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view.
   */
  @NonNull
  public static FragmentProxyCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProxyCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_cost, null, false, component);
  }

  /**
   * The view must be the root of a fragment_proxy_cost layout, because the lookup uses that layout
   * id.
   */
  public static FragmentProxyCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyCostBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProxyCostBinding)bind(component, view, R.layout.fragment_proxy_cost);
  }
}
