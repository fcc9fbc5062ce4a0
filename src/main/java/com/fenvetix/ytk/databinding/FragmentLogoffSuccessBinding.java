/*
 * Typed view holder for R.layout.fragment_logoff_success, holding tvLogin and the current
 * CommonModel. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated inflate and bind variants, which pass the layout id to
 * ViewDataBinding. Subclasses implement setCommonModel.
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

public abstract class FragmentLogoffSuccessBinding extends ViewDataBinding {
  public final TextView tvLogin;

  /**
   * Set through a subclass's setCommonModel and returned by getCommonModel; null until then.
   */
  public CommonModel mCommonModel;

  /**
   * Stores the tvLogin view found by the subclass and forwards _localFieldCount to
   * ViewDataBinding.
   */
  public FragmentLogoffSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogin = tvLogin;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  /**
   * root gives layout params; the views are added to it only when attachToRoot is true.
   */
  public static FragmentLogoffSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLogoffSuccessBinding>inflateInternal(inflater, R.layout.fragment_logoff_success, root, attachToRoot, component);
  }

  public static FragmentLogoffSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffSuccessBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach: the caller is responsible for adding the returned root.
    return ViewDataBinding.<FragmentLogoffSuccessBinding>inflateInternal(inflater, R.layout.fragment_logoff_success, null, false, component);
  }

  public static FragmentLogoffSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffSuccessBinding bind(View view, Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for
    // R.layout.fragment_logoff_success.
    return (FragmentLogoffSuccessBinding)bind(component, view, R.layout.fragment_logoff_success);
  }
}
