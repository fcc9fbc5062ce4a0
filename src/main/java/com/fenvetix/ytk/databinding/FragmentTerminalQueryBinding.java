/*
 * Holds typed references to the views of the fragment_terminal_query layout and a slot for a
 * TerminalQueryModel. The views include a DrawerLayout, a ClearEditText, four RecyclerViews with a
 * gv prefix and a LoadMoreRecyclerView alongside a SmartRefreshLayout. Instances come from the
 * static inflate methods, which inflate the layout, or from the bind methods, which attach to a
 * view already inflated from it. Both paths route through ViewDataBinding with the default binding
 * component unless a caller supplies one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalQueryModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every view field is final and marked NonNull, and the constructor assigns each one exactly once.
 */
public abstract class FragmentTerminalQueryBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final RecyclerView gvActivities;

  @NonNull
  public final RecyclerView gvRewardMode;

  @NonNull
  public final RecyclerView gvStatus;

  @NonNull
  public final RecyclerView gvType;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * llRight is typed RelativeLayout, unlike llBottom and llFilter, so code reaching it gets
   * RelativeLayout methods.
   */
  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  /**
   * Public and null until the setter is called. getTerminalQueryModel returns this field as it
   * stands.
   */
  public TerminalQueryModel mTerminalQueryModel;

  /**
   * Subclasses pass views by position. The four RecyclerView arguments gvActivities through gvType
   * share one type, so swapping two of them would compile but bind the wrong list to a field.
   */
  public FragmentTerminalQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout dlLayout, ClearEditText etQuery, RecyclerView gvActivities,
      RecyclerView gvRewardMode, RecyclerView gvStatus, RecyclerView gvType, MaterialHeader header,
      ImageView ivFilter, LinearLayout llBottom, LinearLayout llFilter, RelativeLayout llRight,
      LoadMoreRecyclerView recyclerView, SmartRefreshLayout swipeLayout, TextView tvOk,
      TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlLayout = dlLayout;
    this.etQuery = etQuery;
    this.gvActivities = gvActivities;
    this.gvRewardMode = gvRewardMode;
    this.gvStatus = gvStatus;
    this.gvType = gvType;
    this.header = header;
    this.ivFilter = ivFilter;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
  }

  /**
   * The subclass implements this, and null is allowed.
   */
  public abstract void setTerminalQueryModel(@Nullable TerminalQueryModel terminalQueryModel);

  @Nullable
  public TerminalQueryModel getTerminalQueryModel() {
    return mTerminalQueryModel;
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default binding component.
   */
  @NonNull
  public static FragmentTerminalQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTerminalQueryBinding>inflateInternal(inflater, R.layout.fragment_terminal_query, null, false, bindingComponent);
  }

  /**
   * When attachToRoot is true, the view is added to root. When it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentTerminalQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTerminalQueryBinding>inflateInternal(inflater, R.layout.fragment_terminal_query, root, attachToRoot, bindingComponent);
  }

  /**
   * Attaches to an existing view from fragment_terminal_query instead of inflating. The result of
   * ViewDataBinding.bind is cast to this type.
   */
  @NonNull
  public static FragmentTerminalQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalQueryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentTerminalQueryBinding)bind(bindingComponent, view, R.layout.fragment_terminal_query);
  }
}
