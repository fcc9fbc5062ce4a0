/*
 * Exposes the terminal transfer-query layout's views as typed fields and holds its model. The
 * views include a search field, a refresh layout with its header, a load-more list, a type list
 * and status views. The non-deprecated static inflate and bind overloads pass the default binding
 * component to the deprecated ones. Those inflate or bind fragment_terminal_transfer_query and
 * cast the result. The model setter is abstract and is left to a concrete subclass.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalTransferQueryModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTerminalTransferQueryBinding extends ViewDataBinding {
  public final ClearEditText etQuery;

  public final MaterialHeader header;

  public final ImageView ivStatus;

  public final LinearLayout llLayout;

  public final LinearLayout llStatus;

  public final LoadMoreRecyclerView recyclerView;

  public final RelativeLayout rlSelector;

  public final RecyclerView rvType;

  public final SmartRefreshLayout swipeLayout;

  public final TextView tvStatus;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View vBg;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must pass each view in
   * the matching position.
   */
  public FragmentTerminalTransferQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etQuery, MaterialHeader header, ImageView ivStatus,
      LinearLayout llLayout, LinearLayout llStatus, LoadMoreRecyclerView recyclerView,
      RelativeLayout rlSelector, RecyclerView rvType, SmartRefreshLayout swipeLayout,
      TextView tvStatus, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.header = header;
    this.ivStatus = ivStatus;
    this.llLayout = llLayout;
    this.llStatus = llStatus;
    this.recyclerView = recyclerView;
    this.rlSelector = rlSelector;
    this.rvType = rvType;
    this.swipeLayout = swipeLayout;
    this.tvStatus = tvStatus;
    this.vBg = vBg;
  }

  public abstract void setTerminalTransferQueryModel(
      TerminalTransferQueryModel TerminalTransferQueryModel);

  public TerminalTransferQueryModel getTerminalTransferQueryModel() {
    return mTerminalTransferQueryModel;
  }

  /**
   * attachToRoot chooses between adding the inflated view to root and using root only for layout
   * parameters.
   */
  public static FragmentTerminalTransferQueryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  public static FragmentTerminalTransferQueryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing hierarchy of this layout instead of inflating a new one.
   */
  public static FragmentTerminalTransferQueryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalTransferQueryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (FragmentTerminalTransferQueryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer_query, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentTerminalTransferQueryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Reached from inflate(inflater) with the default component, passing a null parent and no
    // attachment.
    return (FragmentTerminalTransferQueryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer_query, null, false, component);
  }

  @Deprecated
  public static FragmentTerminalTransferQueryBinding bind(View view,
      Object component) {
    return (FragmentTerminalTransferQueryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_terminal_transfer_query);
  }

  /**
   * Public and writable; getTerminalTransferQueryModel reads it and the subclass setter assigns
   * it.
   */
  public TerminalTransferQueryModel mTerminalTransferQueryModel;
}
