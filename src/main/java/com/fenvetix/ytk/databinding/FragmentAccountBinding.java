/*
 * Declares the typed binding for the fragment_account layout: twenty-two view handles (a
 * pull-to-refresh layout with its header, four LinearLayouts, nine TerminalView or
 * TerminalItemView widgets, six TextViews and one divider) plus an AccountModel variable.
 * setAccountModel is abstract and left to a subclass. The inflate and bind overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those call inflateInternal or bind with R.layout.fragment_account and cast the result.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.AccountModel;
import com.velrorio.base.customview.TerminalItemView;
import com.velrorio.base.customview.TerminalView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * The header widget from the SmartRefresh library, shown above the content while swipeLayout is
   * being pulled.
   */
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llOpenCard;

  @NonNull
  public final LinearLayout llWaiting;

  /**
   * The SmartRefreshLayout container that hosts header and provides the pull-to-refresh gesture.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TerminalView tmAll;

  @NonNull
  public final TerminalView tmAvailable;

  @NonNull
  public final TerminalItemView tmCanWithdraw;

  @NonNull
  public final TerminalView tmFreezing;

  @NonNull
  public final TerminalItemView tmIncome;

  @NonNull
  public final TerminalItemView tmIncomeMonth;

  @NonNull
  public final TerminalItemView tmIncomeWaiting;

  @NonNull
  public final TerminalView tmWaiting;

  @NonNull
  public final TerminalItemView tmWithdraw;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBk;

  @NonNull
  public final TextView tvFreezing;

  @NonNull
  public final TextView tvReady;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Null until a subclass's setAccountModel stores a model. getAccountModel returns whatever was
   * last stored.
   */
  public AccountModel mAccountModel;

  /**
   * Many parameters share a type: four LinearLayouts, four TerminalViews, five TerminalItemViews
   * and six TextViews. Passing two of them in swapped order still compiles but wires the wrong
   * view to the field, so callers must follow this exact order.
   */
  public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, LinearLayout llAvailable, LinearLayout llBalance,
      LinearLayout llOpenCard, LinearLayout llWaiting, SmartRefreshLayout swipeLayout,
      TerminalView tmAll, TerminalView tmAvailable, TerminalItemView tmCanWithdraw,
      TerminalView tmFreezing, TerminalItemView tmIncome, TerminalItemView tmIncomeMonth,
      TerminalItemView tmIncomeWaiting, TerminalView tmWaiting, TerminalItemView tmWithdraw,
      TextView tvAll, TextView tvBk, TextView tvFreezing, TextView tvReady, TextView tvSd,
      TextView tvWaiting, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llAvailable = llAvailable;
    this.llBalance = llBalance;
    this.llOpenCard = llOpenCard;
    this.llWaiting = llWaiting;
    this.swipeLayout = swipeLayout;
    this.tmAll = tmAll;
    this.tmAvailable = tmAvailable;
    this.tmCanWithdraw = tmCanWithdraw;
    this.tmFreezing = tmFreezing;
    this.tmIncome = tmIncome;
    this.tmIncomeMonth = tmIncomeMonth;
    this.tmIncomeWaiting = tmIncomeWaiting;
    this.tmWaiting = tmWaiting;
    this.tmWithdraw = tmWithdraw;
    this.tvAll = tvAll;
    this.tvBk = tvBk;
    this.tvFreezing = tvFreezing;
    this.tvReady = tvReady;
    this.tvSd = tvSd;
    this.tvWaiting = tvWaiting;
    this.vDivider = vDivider;
  }

  /**
   * The subclass decides whether storing a new model also marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setAccountModel(@Nullable AccountModel accountModel);

  @Nullable
  public AccountModel getAccountModel() {
    return mAccountModel;
  }

  /**
   * When attachToRoot is true, the new layout is added to root. When false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_account layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this layout id.
    return (FragmentAccountBinding)inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and attachToRoot false.
    return (FragmentAccountBinding)inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first and the layout id last, matching the base helper's parameter
    // order.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
