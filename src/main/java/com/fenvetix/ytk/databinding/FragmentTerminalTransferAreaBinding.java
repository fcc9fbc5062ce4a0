/*
 * Exposes the views of the terminal transfer-area layout as typed fields and holds its model. The
 * static inflate and bind overloads without a component use the default binding component. They
 * forward to the deprecated overloads, which inflate or bind fragment_terminal_transfer_area and
 * cast the result. The model setter is left to the concrete subclass.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalTransferAreaModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;

public abstract class FragmentTerminalTransferAreaBinding extends ViewDataBinding {
  public final ClearEditText etEnd;

  public final ClearEditText etStart;

  public final LinearLayout llLayout;

  public final TerminalView tmTrans;

  public final TextView tvOk;

  public final TextView tvProxyType;

  /**
   * Each view arrives already cast by the subclass and is stored unchanged; _localFieldCount tells
   * the base class how many observed fields the subclass tracks.
   */
  public FragmentTerminalTransferAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etEnd, ClearEditText etStart, LinearLayout llLayout,
      TerminalView tmTrans, TextView tvOk, TextView tvProxyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.llLayout = llLayout;
    this.tmTrans = tmTrans;
    this.tvOk = tvOk;
    this.tvProxyType = tvProxyType;
  }

  public abstract void setTerminalTransferAreaModel(
      TerminalTransferAreaModel TerminalTransferAreaModel);

  public TerminalTransferAreaModel getTerminalTransferAreaModel() {
    return mTerminalTransferAreaModel;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or root only supplies its
   * layout parameters.
   */
  public static FragmentTerminalTransferAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  public static FragmentTerminalTransferAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentTerminalTransferAreaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalTransferAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (FragmentTerminalTransferAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer_area, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentTerminalTransferAreaBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentTerminalTransferAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_transfer_area, null, false, component);
  }

  @Deprecated
  public static FragmentTerminalTransferAreaBinding bind(View view,
      Object component) {
    return (FragmentTerminalTransferAreaBinding)ViewDataBinding.bind(component, view, R.layout.fragment_terminal_transfer_area);
  }

  /**
   * Public and writable; the subclass setter assigns it and getTerminalTransferAreaModel returns
   * it.
   */
  public TerminalTransferAreaModel mTerminalTransferAreaModel;
}
