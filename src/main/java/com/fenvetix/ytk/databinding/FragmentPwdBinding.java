/*
 * Declares the password fragment layout's binding: final fields for the password input and the
 * next button, a CommonModel variable, and static factories that inflate R.layout.fragment_pwd or
 * bind an existing view. The subclass passes in the view instances and implements setCommonModel.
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

public abstract class FragmentPwdBinding extends ViewDataBinding {
  public final PasswordEditText etPwd;

  public final TextView tvNext;

  /**
   * Null until the subclass setter stores a model; the getter returns it unchanged.
   */
  public CommonModel mCommonModel;

  /**
   * Both view fields are fixed here for the lifetime of the binding.
   */
  public FragmentPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordEditText etPwd, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.tvNext = tvNext;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  public static FragmentPwdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_pwd, optionally attaching it to root, and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pwd, root, attachToRoot, component);
  }

  public static FragmentPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the result is never attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pwd, null, false, component);
  }

  public static FragmentPwdBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdBinding bind(View view, Object component) {
    // Wraps a view already inflated from fragment_pwd; the cast assumes that layout's binding
    // type.
    return (FragmentPwdBinding)bind(component, view, R.layout.fragment_pwd);
  }
}
