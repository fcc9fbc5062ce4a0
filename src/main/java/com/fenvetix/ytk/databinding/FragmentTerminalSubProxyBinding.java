/*
 * Declares typed handles for the views of the terminal sub-proxy fragment layout and for its
 * TerminalSubProxyModel variable, along with static factories for
 * R.layout.fragment_terminal_sub_proxy. The short inflate and bind forms forward to deprecated
 * overloads, passing DataBindingUtil's default component. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass passes the views
 * into the constructor and implements setTerminalSubProxyModel, while getTerminalSubProxyModel
 * only returns the stored field.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalSubProxyModel;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTerminalSubProxyBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout cdLayout;

  public final MaterialHeader header;

  public final LoadMoreRecyclerView recyclerView;

  public final SmartRefreshLayout swipeLayout;

  public final TerminalView tmAll;

  public final TerminalView tmPos;

  public final TerminalView tmPosDq;

  public final TerminalView tmPosDqDeposit;

  public final TerminalView tmPosDqNone;

  public final TerminalView tmPosTradDeposit;

  public final TerminalView tmPosTradNone;

  public final TextView tvAgentName;

  public final TextView tvAgentNo;

  /**
   * Null until the subclass setter stores a model; the getter returns this reference as is.
   */
  public TerminalSubProxyModel mTerminalSubProxyModel;

  /**
   * Stores each view exactly as given. _localFieldCount goes to the base class, which uses it for
   * observable-field registrations.
   */
  public FragmentTerminalSubProxyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout cdLayout,
      MaterialHeader header, LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout,
      TerminalView tmAll, TerminalView tmPos, TerminalView tmPosDq,
      TerminalView tmPosDqDeposit, TerminalView tmPosDqNone, TerminalView tmPosTradDeposit,
      TerminalView tmPosTradNone, TextView tvAgentName, TextView tvAgentNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cdLayout = cdLayout;
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tmAll = tmAll;
    this.tmPos = tmPos;
    this.tmPosDq = tmPosDq;
    this.tmPosDqDeposit = tmPosDqDeposit;
    this.tmPosDqNone = tmPosDqNone;
    this.tmPosTradDeposit = tmPosTradDeposit;
    this.tmPosTradNone = tmPosTradNone;
    this.tvAgentName = tvAgentName;
    this.tvAgentNo = tvAgentNo;
  }

  /**
   * Declared abstract here; the concrete binding decides how the model is stored, observed and
   * written into the views.
   */
  public abstract void setTerminalSubProxyModel(TerminalSubProxyModel terminalSubProxyModel);

  public TerminalSubProxyModel getTerminalSubProxyModel() {
    return mTerminalSubProxyModel;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters.
   */
  public static FragmentTerminalSubProxyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalSubProxyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_sub_proxy, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root stays detached.
   */
  public static FragmentTerminalSubProxyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalSubProxyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_sub_proxy, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating new views.
   */
  public static FragmentTerminalSubProxyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalSubProxyBinding bind(View view,
      Object component) {
    // The component and the layout id are forwarded together, and the result is cast to this
    // binding type.
    return (FragmentTerminalSubProxyBinding)ViewDataBinding.bind(component, view, R.layout.fragment_terminal_sub_proxy);
  }
}
