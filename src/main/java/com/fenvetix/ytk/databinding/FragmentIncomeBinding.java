/*
 * Declares the fragment_income layout's eleven views as final public fields and holds an
 * IncomeModel variable whose setter a subclass supplies. The views include a SmartRefreshLayout
 * with a MaterialHeader, a LoadMoreRecyclerView and a separate RecyclerView. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and then stores
 * each view. The static factories inflate fragment_income or bind an existing view, and the short
 * overloads fall through to the deprecated Object-taking ones.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.IncomeModel;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentIncomeBinding extends ViewDataBinding {
  public final MaterialHeader header;

  public final ImageView ivFilter;

  public final ImageView ivTime;

  public final LinearLayout llFilter;

  public final LinearLayout llTime;

  /**
   * This is a LoadMoreRecyclerView; rvFilter is a plain RecyclerView.
   */
  public final LoadMoreRecyclerView recyclerView;

  public final RelativeLayout rlHeader;

  public final RecyclerView rvFilter;

  public final SmartRefreshLayout swipeLayout;

  public final TerminalView tmAll;

  public final TextView tvTime;

  /**
   * This is written only by the subclass setter and is null until set; getIncomeModel returns it
   * unchanged.
   */
  public IncomeModel mIncomeModel;

  /**
   * Callers must keep this argument order. ivFilter and ivTime, and llFilter and llTime, share
   * types, so a swapped pair would compile but bind the wrong view.
   */
  public FragmentIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, ImageView ivFilter, ImageView ivTime, LinearLayout llFilter,
      LinearLayout llTime, LoadMoreRecyclerView recyclerView, RelativeLayout rlHeader,
      RecyclerView rvFilter, SmartRefreshLayout swipeLayout, TerminalView tmAll, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivFilter = ivFilter;
    this.ivTime = ivTime;
    this.llFilter = llFilter;
    this.llTime = llTime;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.rvFilter = rvFilter;
    this.swipeLayout = swipeLayout;
    this.tmAll = tmAll;
    this.tvTime = tvTime;
  }

  /**
   * Subclasses store the model in mIncomeModel.
   */
  public abstract void setIncomeModel(IncomeModel incomeModel);

  public IncomeModel getIncomeModel() {
    return mIncomeModel;
  }

  public static FragmentIncomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // These overloads pass DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIncomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIncomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentIncomeBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated tree is returned unattached.
    return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentIncomeBinding bind(View view, Object bindingComponent) {
    // Binds using fragment_income's layout id, then narrows the returned binding to this type.
    return (FragmentIncomeBinding)bind(bindingComponent, view, R.layout.fragment_income);
  }
}
