/*
 * Holds typed references to the views of the fragment_terminal_fee_selector layout and the
 * bindable TerminalFeeSelectorModel variable, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_terminal_fee_selector, and both bind
 * overloads end in ViewDataBinding.bind with that same layout id. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). A subclass such as
 * FragmentTerminalFeeSelectorBindingImpl looks up the views and passes them to the constructor, so
 * each view field is set once and never reassigned.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalFeeSelectorModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTerminalFeeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CoordinatorLayout cdLayout;

  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TerminalView tmTrans;

  @NonNull
  public final TextView tvProxyType;

  @NonNull
  public final TextView tvSelected;

  /**
   * Public and non-final, so it can be read directly; the getter below returns it unchanged, and
   * the subclass setter decides whether assigning it has any other effect.
   */
  @Bindable
  public TerminalFeeSelectorModel mTerminalFeeSelectorModel;

  /**
   * The fourteen view arguments are stored in parameter order, so a subclass must pass them in
   * exactly this sequence; _localFieldCount is handed to ViewDataBinding to size its table of
   * observed fields.
   */
  public FragmentTerminalFeeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Button btnOk, CheckBox cbAll,
      CoordinatorLayout cdLayout, ClearEditText etQuery, MaterialHeader header, ImageView ivFilter,
      LinearLayout llBottom, LinearLayout llFilter, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout, TerminalView tmTrans, TextView tvProxyType,
      TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnOk = btnOk;
    this.cbAll = cbAll;
    this.cdLayout = cdLayout;
    this.etQuery = etQuery;
    this.header = header;
    this.ivFilter = ivFilter;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tmTrans = tmTrans;
    this.tvProxyType = tvProxyType;
    this.tvSelected = tvSelected;
  }

  /**
   * Abstract so the concrete binding decides whether assigning the model also schedules a rebind.
   */
  public abstract void setTerminalFeeSelectorModel(
      @Nullable TerminalFeeSelectorModel terminalFeeSelectorModel);

  @Nullable
  public TerminalFeeSelectorModel getTerminalFeeSelectorModel() {
    return mTerminalFeeSelectorModel;
  }

  @NonNull
  public static FragmentTerminalFeeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalFeeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root view is
    // detached until the caller adds it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTerminalFeeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the library result to this binding type; the component, typed as Object, is passed on
    // unchanged to inflateInternal.
    return ViewDataBinding.<FragmentTerminalFeeSelectorBinding>inflateInternal(inflater, R.layout.fragment_terminal_fee_selector, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTerminalFeeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false, so layout
    // parameters on the layout's root element are not applied from any parent.
    return ViewDataBinding.<FragmentTerminalFeeSelectorBinding>inflateInternal(inflater, R.layout.fragment_terminal_fee_selector, null, false, component);
  }

  public static FragmentTerminalFeeSelectorBinding bind(@NonNull View view) {
    // Binds a view that already exists, such as one a fragment inflated; the view is expected to
    // be the root of a fragment_terminal_fee_selector layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTerminalFeeSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type; the layout id
    // lets the library match the view to this binding class.
    return (FragmentTerminalFeeSelectorBinding)bind(component, view, R.layout.fragment_terminal_fee_selector);
  }
}
