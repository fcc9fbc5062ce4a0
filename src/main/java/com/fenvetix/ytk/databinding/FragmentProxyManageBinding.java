/*
 * Declares the typed view fields and the ProxyManageModel variable for the proxy-manage fragment
 * layout, plus static factories that create or attach a binding for it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_proxy_manage, while bind wraps a
 * view that was already inflated from that layout. A subclass supplies the view instances through
 * the constructor and implements the model setter.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyManageModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zss.cardview.CardView;

public abstract class FragmentProxyManageBinding extends ViewDataBinding {
  public final ClearEditText etQuery;

  public final MaterialHeader header;

  public final LinearLayout llSelectorRole;

  public final LinearLayout llSelectorRoleInner;

  public final LinearLayout llSelectorStatus;

  public final LinearLayout llSelectorStatusInner;

  public final LoadMoreRecyclerView recyclerView;

  public final RecyclerView rvSelectorRole;

  public final RecyclerView rvSelectorStatus;

  public final CardView slLayout;

  public final CardView slRoleLayout;

  public final SmartRefreshLayout swipeLayout;

  public final TextView tvSelectorRole;

  public final TextView tvSelectorStatus;

  public final View vRoleDown;

  public final View vStatusDown;

  /**
   * Set only through the subclass setter; null until then, and getProxyManageModel returns it as
   * is.
   */
  public ProxyManageModel mProxyManageModel;

  /**
   * Each view field is assigned once here and never changes; _localFieldCount goes to the base
   * class, which sizes its observer slots with it.
   */
  public FragmentProxyManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etQuery, MaterialHeader header, LinearLayout llSelectorRole,
      LinearLayout llSelectorRoleInner, LinearLayout llSelectorStatus,
      LinearLayout llSelectorStatusInner, LoadMoreRecyclerView recyclerView,
      RecyclerView rvSelectorRole, RecyclerView rvSelectorStatus, CardView slLayout,
      CardView slRoleLayout, SmartRefreshLayout swipeLayout, TextView tvSelectorRole,
      TextView tvSelectorStatus, View vRoleDown, View vStatusDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.header = header;
    this.llSelectorRole = llSelectorRole;
    this.llSelectorRoleInner = llSelectorRoleInner;
    this.llSelectorStatus = llSelectorStatus;
    this.llSelectorStatusInner = llSelectorStatusInner;
    this.recyclerView = recyclerView;
    this.rvSelectorRole = rvSelectorRole;
    this.rvSelectorStatus = rvSelectorStatus;
    this.slLayout = slLayout;
    this.slRoleLayout = slRoleLayout;
    this.swipeLayout = swipeLayout;
    this.tvSelectorRole = tvSelectorRole;
    this.tvSelectorStatus = tvSelectorStatus;
    this.vRoleDown = vRoleDown;
    this.vStatusDown = vStatusDown;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model marks the binding dirty.
   */
  public abstract void setProxyManageModel(ProxyManageModel proxyManageModel);

  public ProxyManageModel getProxyManageModel() {
    return mProxyManageModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is added to root,
   * with false root only supplies layout params.
   */
  public static FragmentProxyManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed to this
    // class through the call's generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_manage, root, attachToRoot, component);
  }

  public static FragmentProxyManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyManageBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the view is detached and its root layout params
    // are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_manage, null, false, component);
  }

  /**
   * For a view already inflated from fragment_proxy_manage, using the default component.
   */
  public static FragmentProxyManageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyManageBinding bind(View view, Object component) {
    // The cast assumes the layout id resolves to a binding of this type.
    return (FragmentProxyManageBinding)bind(component, view, R.layout.fragment_proxy_manage);
  }
}
