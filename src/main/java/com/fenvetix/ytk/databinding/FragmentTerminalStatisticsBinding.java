/*
 * Declares typed view handles and the TerminalStatisticsModel variable for the terminal statistics
 * fragment layout, along with static factories to create the binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_terminal_statistics, and bind casts
 * what ViewDataBinding.bind returns for that same layout. The overloads that take a component are
 * deprecated; the short forms pass DataBindingUtil's default component to them. A concrete
 * subclass supplies the views through the constructor and implements setTerminalStatisticsModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalStatisticsModel;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.velrorio.base.customview.pieview.PieView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTerminalStatisticsBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout cdLayout;

  public final MaterialHeader header;

  public final PieView pieView;

  public final LoadMoreRecyclerView recyclerView;

  public final RelativeLayout rlPos;

  public final RelativeLayout rlPosDeposit;

  public final RelativeLayout rlPosTrad;

  public final RelativeLayout rlPosTradDeposit;

  public final SmartRefreshLayout swipeLayout;

  public final TerminalView tmAll;

  public final TerminalView tmPos;

  public final TerminalView tmPosBig;

  public final TextView tvActivation;

  public final TextView tvPosDepositElect;

  public final TextView tvPosDepositTitle;

  public final TextView tvPosElect;

  public final TextView tvPosTitle;

  public final TextView tvPosTrad;

  public final TextView tvPosTradDeposit;

  public final TextView tvPosTradDepositTitle;

  public final TextView tvPosTradTitle;

  /**
   * Null until the subclass setter stores a model; getTerminalStatisticsModel returns exactly this
   * reference.
   */
  public TerminalStatisticsModel mTerminalStatisticsModel;

  /**
   * Stores each view argument unchanged in its final field. _localFieldCount tells the base class
   * how many observable fields the subclass may register.
   */
  public FragmentTerminalStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout cdLayout, MaterialHeader header, PieView pieView,
      LoadMoreRecyclerView recyclerView, RelativeLayout rlPos, RelativeLayout rlPosDeposit,
      RelativeLayout rlPosTrad, RelativeLayout rlPosTradDeposit, SmartRefreshLayout swipeLayout,
      TerminalView tmAll, TerminalView tmPos, TerminalView tmPosBig, TextView tvActivation,
      TextView tvPosDepositElect, TextView tvPosDepositTitle, TextView tvPosElect, TextView tvPosTitle,
      TextView tvPosTrad, TextView tvPosTradDeposit, TextView tvPosTradDepositTitle,
      TextView tvPosTradTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cdLayout = cdLayout;
    this.header = header;
    this.pieView = pieView;
    this.recyclerView = recyclerView;
    this.rlPos = rlPos;
    this.rlPosDeposit = rlPosDeposit;
    this.rlPosTrad = rlPosTrad;
    this.rlPosTradDeposit = rlPosTradDeposit;
    this.swipeLayout = swipeLayout;
    this.tmAll = tmAll;
    this.tmPos = tmPos;
    this.tmPosBig = tmPosBig;
    this.tvActivation = tvActivation;
    this.tvPosDepositElect = tvPosDepositElect;
    this.tvPosDepositTitle = tvPosDepositTitle;
    this.tvPosElect = tvPosElect;
    this.tvPosTitle = tvPosTitle;
    this.tvPosTrad = tvPosTrad;
    this.tvPosTradDeposit = tvPosTradDeposit;
    this.tvPosTradDepositTitle = tvPosTradDepositTitle;
    this.tvPosTradTitle = tvPosTradTitle;
  }

  /**
   * The concrete binding in this document stores the model, registers it at slot 0 for change
   * callbacks, sets a dirty bit and requests a rebind.
   */
  public abstract void setTerminalStatisticsModel(
      TerminalStatisticsModel terminalStatisticsModel);

  public TerminalStatisticsModel getTerminalStatisticsModel() {
    return mTerminalStatisticsModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the new view is not added to it.
   */
  public static FragmentTerminalStatisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalStatisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes the layout id, so the returned binding always belongs to
    // fragment_terminal_statistics.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no parent layout parameters.
   */
  public static FragmentTerminalStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalStatisticsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terminal_statistics, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating new views.
   */
  public static FragmentTerminalStatisticsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTerminalStatisticsBinding bind(View view,
      Object component) {
    // The cast assumes ViewDataBinding.bind returned a binding for this layout.
    return (FragmentTerminalStatisticsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_terminal_statistics);
  }
}
