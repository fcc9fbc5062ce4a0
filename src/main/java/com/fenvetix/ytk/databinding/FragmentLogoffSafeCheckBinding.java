/*
 * Typed view holder for R.layout.fragment_logoff_safe_check, holding etPhone, etPwd, tvNext and
 * the current CommonModel. inflate and bind produce instances. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated variants, which pass the
 * layout id on to ViewDataBinding. Subclasses implement setCommonModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.PasswordEditText;

public abstract class FragmentLogoffSafeCheckBinding extends ViewDataBinding {
  public final ClearEditText etPhone;

  public final PasswordEditText etPwd;

  public final TextView tvNext;

  /**
   * Whatever setCommonModel last stored; getCommonModel returns it, and it is null before the
   * first call.
   */
  public CommonModel mCommonModel;

  /**
   * Assigns the three views found by the subclass and forwards _localFieldCount to
   * ViewDataBinding.
   */
  public FragmentLogoffSafeCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etPhone, PasswordEditText etPwd, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvNext = tvNext;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  /**
   * Adds the inflated views to root only when attachToRoot is true; otherwise root only supplies
   * layout params.
   */
  public static FragmentLogoffSafeCheckBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffSafeCheckBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLogoffSafeCheckBinding>inflateInternal(inflater, R.layout.fragment_logoff_safe_check, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false to attach, so the returned root must be added by the caller.
   */
  public static FragmentLogoffSafeCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffSafeCheckBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLogoffSafeCheckBinding>inflateInternal(inflater, R.layout.fragment_logoff_safe_check, null, false, component);
  }

  public static FragmentLogoffSafeCheckBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffSafeCheckBinding bind(View view, Object component) {
    // The cast assumes ViewDataBinding.bind yields a binding for
    // R.layout.fragment_logoff_safe_check on this view.
    return (FragmentLogoffSafeCheckBinding)bind(component, view, R.layout.fragment_logoff_safe_check);
  }
}
