/*
 * Typed view holder for R.layout.fragment_login, exposing eleven public final view references and
 * the current LoginModel. Callers get an instance through inflate or bind. Each overload without a
 * component argument supplies DataBindingUtil's default component and forwards to its deprecated
 * counterpart. That counterpart hands R.layout.fragment_login to ViewDataBinding. Subclasses
 * implement setLoginModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.LoginModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.PasswordEditText;
import com.velrorio.base.customview.RoundCheckBox;
import com.zss.cardview.CardView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final Button btnLogin;

  public final RoundCheckBox cbAgreement;

  public final ClearEditText etPhone;

  public final PasswordEditText etPwd;

  public final ImageView ivBg;

  public final RelativeLayout rlOne;

  public final CardView slLayout;

  public final TextView tvAgreement;

  public final TextView tvForgot;

  public final TextView tvLeft;

  public final TextView tvPolicy;

  /**
   * Holds whatever a subclass's setLoginModel last stored; getLoginModel returns it, and it is
   * null before the first call.
   */
  public LoginModel mLoginModel;

  /**
   * Only stores views that the subclass has already found in the inflated hierarchy.
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observed fields the
   * subclass tracks.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, RoundCheckBox cbAgreement, ClearEditText etPhone, PasswordEditText etPwd,
      ImageView ivBg, RelativeLayout rlOne, CardView slLayout, TextView tvAgreement,
      TextView tvForgot, TextView tvLeft, TextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivBg = ivBg;
    this.rlOne = rlOne;
    this.slLayout = slLayout;
    this.tvAgreement = tvAgreement;
    this.tvForgot = tvForgot;
    this.tvLeft = tvLeft;
    this.tvPolicy = tvPolicy;
  }

  public abstract void setLoginModel(LoginModel loginModel);

  public LoginModel getLoginModel() {
    return mLoginModel;
  }

  /**
   * root supplies layout params for the inflated views. The views are added to root only when
   * attachToRoot is true.
   */
  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(View view, Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for R.layout.fragment_login for
    // this view.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
