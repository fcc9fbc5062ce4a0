/*
 * Gives typed access to the title and time text views and the DWebView of the fragment_message_web
 * layout, plus a CommonModel variable. The inflate overloads inflate that layout, and the bind
 * overloads wrap a view already inflated from it, with the short forms passing the default binding
 * component. Views are assigned once in the constructor, and the model is set through the
 * subclass.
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

import wendu.dsbridge.DWebView;

public abstract class FragmentMessageWebBinding extends ViewDataBinding {
  public final TextView tvTime;

  public final TextView tvTitleWeb;

  /**
   * Held as its concrete DWebView type rather than a plain WebView, so its own methods are
   * reachable without a cast.
   */
  public final DWebView webView;

  public CommonModel mCommonModel;

  public FragmentMessageWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime, TextView tvTitleWeb, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvTitleWeb = tvTitleWeb;
    this.webView = webView;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  public static FragmentMessageWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only lends layout
   * parameters.
   */
  public static FragmentMessageWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_web, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMessageWebBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_web, null, false, component);
  }

  public static FragmentMessageWebBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageWebBinding bind(View view, Object component) {
    // Expects a view inflated from fragment_message_web.
    return (FragmentMessageWebBinding)bind(component, view, R.layout.fragment_message_web);
  }
}
