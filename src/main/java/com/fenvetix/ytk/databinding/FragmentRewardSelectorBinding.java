/*
 * Declares the typed view handles and model slot for the reward selector layout, plus the static
 * entry points that create a binding for it. Each inflate overload without a component argument
 * passes DataBindingUtil's default component to its component-taking twin. That twin inflates
 * R.layout.fragment_reward_selector through ViewDataBinding.inflateInternal, and bind does the
 * same job for a view that is already inflated. The concrete subclass supplies the resolved views
 * to the constructor and implements setRewardSelectorModel. getRewardSelectorModel reads the
 * shared mRewardSelectorModel field that the setter writes.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.RewardSelectorModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRewardSelectorBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Button btnOk;

  public final CheckBox cbAll;

  public final CoordinatorLayout cdLayout;

  public final ClearEditText etQuery;

  public final MaterialHeader header;

  public final ImageView ivFilter;

  public final LinearLayout llBottom;

  public final LinearLayout llFilter;

  public final LoadMoreRecyclerView recyclerView;

  public final SmartRefreshLayout swipeLayout;

  public final TerminalView tmTrans;

  public final TextView tvProxyType;

  public final TextView tvSelected;

  /**
   * Written only by the subclass's setRewardSelectorModel, so getRewardSelectorModel returns null
   * until a model has been set.
   */
  public RewardSelectorModel mRewardSelectorModel;

  /**
   * Each view argument is stored in the matching final field. _localFieldCount sizes the base
   * class's table of observed objects, with one entry per observable the subclass may register.
   */
  public FragmentRewardSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnOk, CheckBox cbAll, CoordinatorLayout cdLayout,
      ClearEditText etQuery, MaterialHeader header, ImageView ivFilter, LinearLayout llBottom,
      LinearLayout llFilter, LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout,
      TerminalView tmTrans, TextView tvProxyType, TextView tvSelected) {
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

  public abstract void setRewardSelectorModel(RewardSelectorModel rewardSelectorModel);

  public RewardSelectorModel getRewardSelectorModel() {
    return mRewardSelectorModel;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters to the new view.
   */
  public static FragmentRewardSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentRewardSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_selector, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view is not attached and gets no layout parameters
   * from a container.
   */
  public static FragmentRewardSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentRewardSelectorBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_selector, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_reward_selector layout. The two-argument
   * overload casts the base bind result to this type.
   */
  public static FragmentRewardSelectorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentRewardSelectorBinding bind(View view, Object component) {
    return (FragmentRewardSelectorBinding)bind(component, view, R.layout.fragment_reward_selector);
  }
}
