/*
 * Declares the typed holder for the fragment_terminal_detail layout: a refresh layout with its
 * header and a RecyclerView, plus a CommonModel slot. The overloads without a component argument
 * pass DataBindingUtil's default component to the Object-typed ones, which inflate or bind using
 * the fragment_terminal_detail layout id. The subclass supplies setCommonModel and fills
 * mCommonModel, which getCommonModel reads back.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTerminalDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Public and non-final, and assigned in the shown setter only. No binding pass reads it.
   */
  public CommonModel mCommonModel;

  /**
   * The subclass passes 1 as _localFieldCount, one observation slot for the model. The three view
   * arguments become the final fields.
   */
  public FragmentTerminalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialHeader header, RecyclerView recyclerView,
      SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  /**
   * The shown implementation only stores the model and accepts null.
   */
  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new root is not added to root; the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_terminal_detail layout, since the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTerminalDetailBinding>inflateInternal(inflater, R.layout.fragment_terminal_detail, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTerminalDetailBinding>inflateInternal(inflater, R.layout.fragment_terminal_detail, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTerminalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTerminalDetailBinding)bind(component, view, R.layout.fragment_terminal_detail);
  }
}
