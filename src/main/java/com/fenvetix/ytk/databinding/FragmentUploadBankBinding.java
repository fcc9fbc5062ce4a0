/*
 * Declares the binding for the fragment_upload_bank layout: eight non-null view references set
 * once in the constructor and a nullable CommonModel field whose setter a subclass supplies. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_upload_bank, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.BankCardEditText;

public abstract class FragmentUploadBankBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final BankCardEditText etBankNo;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBankBranch;

  @NonNull
  public final TextView tvBankStatus;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNext;

  /**
   * Set only through the subclass's setCommonModel; getCommonModel returns it and yields null
   * until a model is set.
   */
  public CommonModel mCommonModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields the
   * binding can track; the view arguments are stored in the order given.
   */
  public FragmentUploadBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, BankCardEditText etBankNo, ImageView ivBank, TextView tvAgreement,
      TextView tvBankBranch, TextView tvBankStatus, TextView tvCity, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.etBankNo = etBankNo;
    this.ivBank = ivBank;
    this.tvAgreement = tvAgreement;
    this.tvBankBranch = tvBankBranch;
    this.tvBankStatus = tvBankStatus;
    this.tvCity = tvCity;
    this.tvNext = tvNext;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  @NonNull
  public static FragmentUploadBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the result of DataBindingUtil.getDefaultComponent() as the binding component. The deprecated overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_upload_bank into root, attaching only when attachToRoot is true,
   * and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentUploadBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentUploadBankBinding>inflateInternal(inflater, R.layout.fragment_upload_bank, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUploadBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so the inflated view has no parent until the caller
   * adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentUploadBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentUploadBankBinding>inflateInternal(inflater, R.layout.fragment_upload_bank, null, false, bindingComponent);
  }

  public static FragmentUploadBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view using the layout id R.layout.fragment_upload_bank and casts the result
   * to this type.
   */
  @Deprecated
  public static FragmentUploadBankBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUploadBankBinding)bind(bindingComponent, view, R.layout.fragment_upload_bank);
  }
}
