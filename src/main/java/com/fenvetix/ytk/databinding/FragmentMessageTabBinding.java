/*
 * Gives typed access to the message tab layout and holds a CommonModel variable. The layout's
 * views are a FrameLayout container, a refresh layout with its header, and a load-more list. The
 * inflate overloads inflate fragment_message_tab, with the shorter ones supplying the default
 * binding component, and the bind overloads wrap an existing view from that layout. Views are
 * fixed at construction, and the model changes only through the subclass's setCommonModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageTabBinding extends ViewDataBinding {
  /**
   * In the concrete binding this is the layout's root view, slot 0, not a nested container.
   */
  public final FrameLayout flLayout;

  public final MaterialHeader header;

  public final LoadMoreRecyclerView recyclerView;

  public final SmartRefreshLayout swipeLayout;

  /**
   * Read by getCommonModel; only the subclass setter assigns it.
   */
  public CommonModel mCommonModel;

  public FragmentMessageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, MaterialHeader header, LoadMoreRecyclerView recyclerView,
      SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  /**
   * Returns a detached root, since no parent is given and attachToRoot is false.
   */
  public static FragmentMessageTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMessageTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_tab, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMessageTabBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_tab, null, false, component);
  }

  public static FragmentMessageTabBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageTabBinding bind(View view, Object component) {
    // Casts the base bind result, so the view must come from fragment_message_tab.
    return (FragmentMessageTabBinding)bind(component, view, R.layout.fragment_message_tab);
  }
}
