/*
 * Typed view holder for R.layout.fragment_logoff_details, exposing tvCheck, tvContent and the
 * current CommonModel. Instances come from inflate or bind. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated variants, which pass the
 * layout id to ViewDataBinding. Subclasses implement setCommonModel.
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

public abstract class FragmentLogoffDetailsBinding extends ViewDataBinding {
  public final TextView tvCheck;

  public final TextView tvContent;

  /**
   * Set only through a subclass's setCommonModel; getCommonModel returns it, and it is null before
   * that.
   */
  public CommonModel mCommonModel;

  /**
   * Keeps the two TextViews found by the subclass. _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  public FragmentLogoffDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCheck, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCheck = tvCheck;
    this.tvContent = tvContent;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  /**
   * The inflated views are added to root only when attachToRoot is true; otherwise root only
   * supplies layout params.
   */
  public static FragmentLogoffDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLogoffDetailsBinding>inflateInternal(inflater, R.layout.fragment_logoff_details, root, attachToRoot, component);
  }

  public static FragmentLogoffDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // null parent and false: the returned root is detached and must be added by the caller.
    return ViewDataBinding.<FragmentLogoffDetailsBinding>inflateInternal(inflater, R.layout.fragment_logoff_details, null, false, component);
  }

  public static FragmentLogoffDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffDetailsBinding bind(View view, Object component) {
    // The cast depends on ViewDataBinding.bind returning a binding for
    // R.layout.fragment_logoff_details.
    return (FragmentLogoffDetailsBinding)bind(component, view, R.layout.fragment_logoff_details);
  }
}
