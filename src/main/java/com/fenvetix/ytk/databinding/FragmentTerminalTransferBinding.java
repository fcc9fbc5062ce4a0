/*
 * Exposes the terminal transfer layout's views as typed fields and holds its model. The views are
 * a drawer, a tab layout, a view pager, two recycler views, a relative layout and two text views.
 * Static overloads without a component use the default binding component. They forward to the
 * deprecated overloads, which inflate or bind fragment_terminal_transfer and cast the result.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalTransferModel;

public abstract class FragmentTerminalTransferBinding extends ViewDataBinding {
  public final DrawerLayout dlLayout;

  public final RecyclerView gvActivities;

  public final RecyclerView gvType;

  public final RelativeLayout llRight;

  public final CommonTabLayout tabLayout;

  public final TextView tvOk;

  public final TextView tvReset;

  public final ViewPager vPager;

  /**
   * Each view argument is stored unchanged; _localFieldCount tells the base class how many
   * observed fields the subclass will track.
   */
  public FragmentTerminalTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout dlLayout, RecyclerView gvActivities,
      RecyclerView gvType, RelativeLayout llRight, CommonTabLayout tabLayout, TextView tvOk,
      TextView tvReset, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlLayout = dlLayout;
    this.gvActivities = gvActivities;
    this.gvType = gvType;
    this.llRight = llRight;
    this.tabLayout = tabLayout;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.vPager = vPager;
  }

  public abstract void setTerminalTransferModel(
      TerminalTransferModel TerminalTransferModel);

  public TerminalTransferModel getTerminalTransferModel() {
    return mTerminalTransferModel;
  }

  /**
   * Inflates fragment_terminal_transfer under root, adding it to root only when attachToRoot is
   * true.
   */
  public static FragmentTerminalTransferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same layout with a null parent and no attachment.
   */
  public static FragmentTerminalTransferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view hierarchy of this layout instead of inflating one.
   */
  public static FragmentTerminalTransferBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalTransferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // The cast holds only if the binding created for this layout id is a
    // FragmentTerminalTransferBinding.
    return (FragmentTerminalTransferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentTerminalTransferBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentTerminalTransferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer, null, false, component);
  }

  @Deprecated
  public static FragmentTerminalTransferBinding bind(View view,
      Object component) {
    return (FragmentTerminalTransferBinding)ViewDataBinding.bind(component, view, R.layout.fragment_terminal_transfer);
  }

  /**
   * Public and mutable; the subclass setter writes it and getTerminalTransferModel returns it.
   */
  public TerminalTransferModel mTerminalTransferModel;
}
