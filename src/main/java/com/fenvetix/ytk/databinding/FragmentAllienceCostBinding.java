/*
 * Abstract binding for the alliance cost layout. It exposes a refresh layout with its header, a
 * load-more list and a type label, and holds one AllianceCostModel variable. The static inflate
 * and bind methods all end in inflateInternal or bind with R.layout.fragment_allience_cost. The
 * non-deprecated forms use DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setAllienceCostModel and supplies the four views.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.AllianceCostModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAllienceCostBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialHeader header;
  @NonNull
  public final LoadMoreRecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout swipeLayout;
  @NonNull
  public final TextView tvType;
  /**
   * Public field backing getAllienceCostModel. Its type is AllianceCostModel.
   */
  @Bindable
  public AllianceCostModel mAllienceCostModel;
  public FragmentAllienceCostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialHeader header, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout, TextView tvType) {
    // Sends the observed-field count to the superclass before storing the views; the subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvType = tvType;
  }
  public abstract void setAllienceCostModel(@Nullable AllianceCostModel allienceCostModel);
  @Nullable
  public AllianceCostModel getAllienceCostModel() {
    return mAllienceCostModel;
  }
  @NonNull
  public static FragmentAllienceCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAllienceCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_allience_cost under the given parent. attachToRoot decides whether the
    // view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_allience_cost, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAllienceCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the deprecated overload, which uses a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAllienceCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view that the caller must place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_allience_cost, null, false, bindingComponent);
  }
  public static FragmentAllienceCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAllienceCostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks the binding to build. The cast holds only for a view inflated from
    // fragment_allience_cost.
    return (FragmentAllienceCostBinding)bind(bindingComponent, view, R.layout.fragment_allience_cost);
  }
}
