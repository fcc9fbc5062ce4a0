/*
 * Declares the binding for the fragment_withdraw layout: seventeen non-null view references
 * assigned once in the constructor and a nullable WithdrawModel set through an abstract setter.
 * The view fields are public and final, so callers reach them directly for the lifetime of the
 * binding. Each inflate and bind overload targets R.layout.fragment_withdraw, and the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.cunoraz.tagview.TagView;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.WithdrawModel;
import com.velrorio.base.customview.ClearEditText;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etWithdraw;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final LinearLayout llOpenCard;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankTail;

  @NonNull
  public final TextView tvBk;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Null until setWithdrawModel stores a model; getWithdrawModel returns the field directly.
   */
  public WithdrawModel mWithdrawModel;

  /**
   * Takes _localFieldCount plus the seventeen views in alphabetical field order; a subclass must
   * pass them in exactly this order, since several share the TextView type and a swap would
   * compile but bind the wrong view.
   */
  public FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etWithdraw, MaterialHeader header, ImageView ivBank, LinearLayout llOpenCard,
      SmartRefreshLayout swipeLayout, TagView tagView, TextView tvAll, TextView tvAvailable,
      TextView tvBankName, TextView tvBankTail, TextView tvBk, TextView tvLeft, TextView tvLimit,
      TextView tvModify, TextView tvQuota, TextView tvSd, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWithdraw = etWithdraw;
    this.header = header;
    this.ivBank = ivBank;
    this.llOpenCard = llOpenCard;
    this.swipeLayout = swipeLayout;
    this.tagView = tagView;
    this.tvAll = tvAll;
    this.tvAvailable = tvAvailable;
    this.tvBankName = tvBankName;
    this.tvBankTail = tvBankTail;
    this.tvBk = tvBk;
    this.tvLeft = tvLeft;
    this.tvLimit = tvLimit;
    this.tvModify = tvModify;
    this.tvQuota = tvQuota;
    this.tvSd = tvSd;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Abstract, so every concrete binding must supply how the model is stored.
   */
  public abstract void setWithdrawModel(@Nullable WithdrawModel withdrawModel);

  @Nullable
  public WithdrawModel getWithdrawModel() {
    return mWithdrawModel;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the result of DataBindingUtil.getDefaultComponent() as the binding component and forwards to the deprecated overload
    // that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_withdraw under root, attaches it only when attachToRoot is true,
   * and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, so the returned root has no parent.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, bindingComponent);
  }

  /**
   * Builds the binding over a view that is already inflated, using the default component.
   */
  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view by R.layout.fragment_withdraw and casts it to this type.
   */
  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentWithdrawBinding)bind(bindingComponent, view, R.layout.fragment_withdraw);
  }
}
