/*
 * Gives typed access to the views of the fragment_merchant_trans_detail layout and holds the
 * CommonModel variable bound to it. The static inflate and bind factories either inflate that
 * layout or wrap a view already inflated from it. Each shorter form fills in the default binding
 * component and ends in inflateInternal or the base bind, which build the binding from the layout
 * resource. The view fields are fixed once in the constructor, and only the model reference
 * changes later, through the subclass's setCommonModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMerchantTransDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout cdLayout;

  public final MaterialHeader header;

  public final LoadMoreRecyclerView recyclerView;

  public final SmartRefreshLayout swipeLayout;

  public final TextView tvCustomerName;

  public final TextView tvCustomerNo;

  /**
   * Backing field for the bound variable, read by getCommonModel. Nothing in this class assigns
   * it, so it changes only through the subclass setter.
   */
  public CommonModel mCommonModel;

  /**
   * _localFieldCount is the number of observable local slots the base class reserves. The view
   * arguments arrive already located in the inflated tree and are stored unchanged.
   */
  public FragmentMerchantTransDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout cdLayout, MaterialHeader header,
      LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout, TextView tvCustomerName,
      TextView tvCustomerNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cdLayout = cdLayout;
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNo = tvCustomerNo;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  /**
   * Shortest factory: no parent is given, so the returned root is detached and gets no layout
   * parameters from a parent. It goes through the deprecated two-argument overload with the
   * default component.
   */
  public static FragmentMerchantTransDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  public static FragmentMerchantTransDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantTransDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_trans_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMerchantTransDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_trans_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the two-argument bind expects a
   * view from fragment_merchant_trans_detail.
   */
  public static FragmentMerchantTransDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantTransDetailBinding bind(View view, Object component) {
    return (FragmentMerchantTransDetailBinding)bind(component, view, R.layout.fragment_merchant_trans_detail);
  }
}
