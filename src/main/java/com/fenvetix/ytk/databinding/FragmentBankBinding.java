/*
 * Abstract binding for the bank layout. It exposes a refresh layout with its header, a bank image
 * and six text views, and holds one BankModel variable. Each static inflate and bind method ends
 * in inflateInternal or bind with R.layout.fragment_bank. The forms without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The subclass implements setBankModel and passes the
 * views in constructor parameter order.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.BankModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBankBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialHeader header;
  @NonNull
  public final ImageView ivBank;
  @NonNull
  public final SmartRefreshLayout swipeLayout;
  @NonNull
  public final TextView tvBank;
  @NonNull
  public final TextView tvBankName;
  @NonNull
  public final TextView tvBankTail;
  @NonNull
  public final TextView tvCity;
  @NonNull
  public final TextView tvModify;
  @NonNull
  public final TextView tvName;
  /**
   * Public field backing getBankModel. The subclass's setBankModel writes it.
   */
  @Bindable
  public BankModel mBankModel;
  public FragmentBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, ImageView ivBank, SmartRefreshLayout swipeLayout, TextView tvBank,
      TextView tvBankName, TextView tvBankTail, TextView tvCity, TextView tvModify, TextView tvName) {
    // The observed-field count goes to the superclass before the nine views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivBank = ivBank;
    this.swipeLayout = swipeLayout;
    this.tvBank = tvBank;
    this.tvBankName = tvBankName;
    this.tvBankTail = tvBankTail;
    this.tvCity = tvCity;
    this.tvModify = tvModify;
    this.tvName = tvName;
  }
  public abstract void setBankModel(@Nullable BankModel bankModel);
  @Nullable
  public BankModel getBankModel() {
    return mBankModel;
  }
  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_bank under the given parent. attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the deprecated overload, which passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the returned view is detached until the caller adds
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank, null, false, bindingComponent);
  }
  public static FragmentBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentBankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects the binding to create. The cast holds only for a view inflated from
    // fragment_bank.
    return (FragmentBankBinding)bind(bindingComponent, view, R.layout.fragment_bank);
  }
}
