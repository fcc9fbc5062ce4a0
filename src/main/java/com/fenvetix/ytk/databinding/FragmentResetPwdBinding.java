/*
 * Declares the reset-password fragment layout's binding: final fields for the current, new and
 * confirm password inputs and three text views, a CommonModel variable, and static factories for
 * R.layout.fragment_reset_pwd. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * bind wraps an already inflated view. The subclass supplies the views through the constructor and
 * implements setCommonModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.PasswordEditText;

public abstract class FragmentResetPwdBinding extends ViewDataBinding {
  public final PasswordEditText etPwd;

  public final PasswordEditText etPwdConfirm;

  public final PasswordEditText etPwdNew;

  public final TextView tvForgot;

  public final TextView tvModify;

  public final TextView tvSoftInfo;

  /**
   * Null until setCommonModel runs in the subclass; getCommonModel returns it unchanged.
   */
  public CommonModel mCommonModel;

  /**
   * The six views are passed in by the subclass and assigned once; _localFieldCount goes to the
   * base class to size its observer slots.
   */
  public FragmentResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordEditText etPwd, PasswordEditText etPwdConfirm, PasswordEditText etPwdNew,
      TextView tvForgot, TextView tvModify, TextView tvSoftInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.etPwdNew = etPwdNew;
    this.tvForgot = tvForgot;
    this.tvModify = tvModify;
    this.tvSoftInfo = tvSoftInfo;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  public static FragmentResetPwdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPwdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_reset_pwd and, when attachToRoot is true, adds it to root; otherwise root
    // only provides layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_pwd, root, attachToRoot, component);
  }

  public static FragmentResetPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPwdBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is used, so the returned view is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_pwd, null, false, component);
  }

  public static FragmentResetPwdBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPwdBinding bind(View view, Object component) {
    // For a view already inflated from fragment_reset_pwd; the cast assumes that layout id maps to
    // this binding type.
    return (FragmentResetPwdBinding)bind(component, view, R.layout.fragment_reset_pwd);
  }
}
