/*
 * Holds typed references to the views of the fragment_terminal_fee_query layout and the bindable
 * RewardQueryModel variable, and offers static factories that either inflate that layout or attach
 * to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_terminal_fee_query, and both bind
 * overloads end in ViewDataBinding.bind with the same layout id. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). A subclass such as
 * FragmentTerminalFeeQueryBindingImpl looks up the views and passes them to the constructor, so
 * each view field is set once and never reassigned.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.RewardQueryModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTerminalFeeQueryBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSelector;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvType1;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTypeBg;

  /**
   * Public and non-final, so code holding the binding can read it directly; the getter below
   * returns it unchanged, and only the subclass setter decides what else happens when it is
   * assigned.
   */
  @Bindable
  public RewardQueryModel mRewardQueryModel;

  /**
   * The view arguments are stored in exactly the order received, so a caller must pass them in
   * this parameter order; _localFieldCount goes to ViewDataBinding and sizes its table of observed
   * fields, which is 1 in the Impl subclass.
   */
  public FragmentTerminalFeeQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etQuery, MaterialHeader header, ImageView ivStatus, ImageView ivType,
      LinearLayout llLayout, LinearLayout llStatus, LinearLayout llType,
      LoadMoreRecyclerView recyclerView, RelativeLayout rlSelector, RelativeLayout rlType,
      RecyclerView rvType, RecyclerView rvType1, SmartRefreshLayout swipeLayout, TextView tvStatus,
      TextView tvType, View vBg, View vTypeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.header = header;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.llLayout = llLayout;
    this.llStatus = llStatus;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.rlSelector = rlSelector;
    this.rlType = rlType;
    this.rvType = rvType;
    this.rvType1 = rvType1;
    this.swipeLayout = swipeLayout;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.vBg = vBg;
    this.vTypeBg = vTypeBg;
  }

  /**
   * Abstract so the concrete binding chooses whether assigning the model also schedules a rebind.
   */
  public abstract void setRewardQueryModel(@Nullable RewardQueryModel rewardQueryModel);

  @Nullable
  public RewardQueryModel getRewardQueryModel() {
    return mRewardQueryModel;
  }

  @NonNull
  public static FragmentTerminalFeeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the binding's root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalFeeQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root view is
    // detached and the caller must place it in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTerminalFeeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the library result to this type; the component is typed as Object and is handed on
    // unchanged to inflateInternal.
    return ViewDataBinding.<FragmentTerminalFeeQueryBinding>inflateInternal(inflater, R.layout.fragment_terminal_fee_query, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTerminalFeeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTerminalFeeQueryBinding>inflateInternal(inflater, R.layout.fragment_terminal_fee_query, null, false, component);
  }

  public static FragmentTerminalFeeQueryBinding bind(@NonNull View view) {
    // Use this when the view already exists, for example one inflated by a fragment; the view is
    // expected to be the root of a fragment_terminal_fee_query layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTerminalFeeQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type; the layout id
    // lets the library match the view to this binding class.
    return (FragmentTerminalFeeQueryBinding)bind(component, view, R.layout.fragment_terminal_fee_query);
  }
}
