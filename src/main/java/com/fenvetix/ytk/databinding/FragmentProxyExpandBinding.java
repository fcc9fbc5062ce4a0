/*
 * Typed handle for the fragment_proxy_expand layout. It exposes a refresh container, its material
 * header and a load-more list as final fields, and it holds one ProxyExpandModel reference. The
 * inflate and bind factories reach a concrete subclass through the ViewDataBinding base. That
 * subclass fills the three views through the constructor and implements setProxyExpandModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyExpandModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentProxyExpandBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Set only by the subclass setter and returned unchanged by getProxyExpandModel. It is null
   * until a model is supplied.
   */
  public ProxyExpandModel mProxyExpandModel;

  /**
   * The three views are assigned exactly as passed. Which mapped slot feeds header, recyclerView
   * and swipeLayout is fixed by the subclass call, not here.
   */
  public FragmentProxyExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setProxyExpandModel(@Nullable ProxyExpandModel proxyExpandModel);

  @Nullable
  public ProxyExpandModel getProxyExpandModel() {
    return mProxyExpandModel;
  }

  @NonNull
  public static FragmentProxyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_proxy_expand and attaches the result to root only when
    // attachToRoot is true. With a null root, no parent layout params are applied to the new
    // views.
    return ViewDataBinding.<FragmentProxyExpandBinding>inflateInternal(inflater, R.layout.fragment_proxy_expand, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProxyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProxyExpandBinding>inflateInternal(inflater, R.layout.fragment_proxy_expand, null, false, component);
  }

  public static FragmentProxyExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The view must be the root of fragment_proxy_expand, or no binding of
    // this type is found for it.
    return (FragmentProxyExpandBinding)bind(component, view, R.layout.fragment_proxy_expand);
  }
}
