/*
 * Declares the typed view holder for the fragment_terminal layout. It holds final references to
 * sixteen views, twelve of them TerminalView or TerminalItemView widgets, plus a slot for a
 * TerminalModel. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated Object-typed overloads, which call
 * ViewDataBinding with the fragment_terminal layout id. The concrete subclass builds the instance,
 * supplies setTerminalModel and fills mTerminalModel, which getTerminalModel returns.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalModel;
import com.velrorio.base.customview.TerminalItemView;
import com.velrorio.base.customview.TerminalView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTerminalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TerminalItemView tivQuery;

  @NonNull
  public final TerminalView tmAll;

  @NonNull
  public final TerminalItemView tmCallBack;

  @NonNull
  public final TerminalItemView tmEsim;

  @NonNull
  public final TerminalItemView tmFee;

  @NonNull
  public final TerminalView tmOpen;

  @NonNull
  public final TerminalItemView tmReward;

  @NonNull
  public final TerminalItemView tmThransfer;

  @NonNull
  public final TerminalItemView tmTransfer;

  @NonNull
  public final TerminalItemView tmTransferBack;

  @NonNull
  public final TerminalView tmTransitNum;

  @NonNull
  public final TerminalView tmUnOpen;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitleTime;

  /**
   * getTerminalModel returns whatever was last stored here, including null. The shown subclass
   * stores it but reads it in no binding expression.
   */
  public TerminalModel mTerminalModel;

  /**
   * Parameters follow the declared field order, not the layout order. The subclass maps each one
   * from a numbered slot, so any reordering here must be matched there.
   */
  public FragmentTerminalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, SmartRefreshLayout swipeLayout, TerminalItemView tivQuery,
      TerminalView tmAll, TerminalItemView tmCallBack, TerminalItemView tmEsim,
      TerminalItemView tmFee, TerminalView tmOpen, TerminalItemView tmReward,
      TerminalItemView tmThransfer, TerminalItemView tmTransfer, TerminalItemView tmTransferBack,
      TerminalView tmTransitNum, TerminalView tmUnOpen, TextView tvDetail, TextView tvTitleTime) {
    // The subclass passes 1 as the local field count, leaving one observation slot for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.swipeLayout = swipeLayout;
    this.tivQuery = tivQuery;
    this.tmAll = tmAll;
    this.tmCallBack = tmCallBack;
    this.tmEsim = tmEsim;
    this.tmFee = tmFee;
    this.tmOpen = tmOpen;
    this.tmReward = tmReward;
    this.tmThransfer = tmThransfer;
    this.tmTransfer = tmTransfer;
    this.tmTransferBack = tmTransferBack;
    this.tmTransitNum = tmTransitNum;
    this.tmUnOpen = tmUnOpen;
    this.tvDetail = tvDetail;
    this.tvTitleTime = tvTitleTime;
  }

  /**
   * The shown implementation only stores the model. It neither observes it nor schedules a rebind,
   * and it accepts null.
   */
  public abstract void setTerminalModel(@Nullable TerminalModel terminalModel);

  @Nullable
  public TerminalModel getTerminalModel() {
    return mTerminalModel;
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new root is not added to root; the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTerminalBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_terminal layout, since the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Together with the next overload and bind below, this is the only place that names the
    // fragment_terminal layout id.
    return ViewDataBinding.<FragmentTerminalBinding>inflateInternal(inflater, R.layout.fragment_terminal, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTerminalBinding>inflateInternal(inflater, R.layout.fragment_terminal, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTerminalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTerminalBinding)bind(component, view, R.layout.fragment_terminal);
  }
}
