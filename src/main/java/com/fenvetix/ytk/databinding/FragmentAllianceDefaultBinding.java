/*
 * Abstract binding for the alliance default layout. It exposes a refresh layout with its header, a
 * load-more list and a bottom view, and holds one AllianceDefaultModel variable. Each static
 * inflate and bind method ends in inflateInternal or bind with R.layout.fragment_alliance_default.
 * The forms without a component argument use DataBindingUtil.getDefaultComponent(). The concrete
 * subclass implements setAllianceDefaultModel and passes the views into the constructor in its
 * parameter order.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.AllianceDefaultModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAllianceDefaultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialHeader header;
  /**
   * Typed as a plain View, so code that needs layout-specific methods must cast it.
   */
  @NonNull
  public final View llBottom;
  @NonNull
  public final LoadMoreRecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout swipeLayout;
  /**
   * Public field backing getAllianceDefaultModel. The subclass's setter is what writes it.
   */
  @Bindable
  public AllianceDefaultModel mAllianceDefaultModel;
  public FragmentAllianceDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialHeader header, View llBottom, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout) {
    // Passes the observed-field count up before storing the views; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }
  public abstract void setAllianceDefaultModel(@Nullable AllianceDefaultModel allianceDefaultModel);
  @Nullable
  public AllianceDefaultModel getAllianceDefaultModel() {
    return mAllianceDefaultModel;
  }
  @NonNull
  public static FragmentAllianceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component. The deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAllianceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The given parent and attachToRoot decide whether the inflated view is added to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alliance_default, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAllianceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAllianceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller must add the returned view to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alliance_default, null, false, bindingComponent);
  }
  public static FragmentAllianceDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAllianceDefaultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding is built. The cast holds only for a view inflated from
    // fragment_alliance_default.
    return (FragmentAllianceDefaultBinding)bind(bindingComponent, view, R.layout.fragment_alliance_default);
  }
}
