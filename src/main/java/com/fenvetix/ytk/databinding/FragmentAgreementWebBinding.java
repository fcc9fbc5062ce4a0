/*
 * Abstract binding for the agreement web layout, exposing its progress bar and WebView and holding
 * one WebModel variable. Callers get instances through the static inflate and bind methods. Each
 * of those ends in inflateInternal or bind with R.layout.fragment_agreement_web. The
 * non-deprecated forms pass DataBindingUtil.getDefaultComponent() as the component, and the
 * concrete subclass supplies setWebModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import app.common.base.model.WebModel;

public abstract class FragmentAgreementWebBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final WebView webview;
  /**
   * Public and read back by getWebModel. The subclass's setWebModel is what writes it.
   */
  @Bindable
  public WebModel mWebModel;
  public FragmentAgreementWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webview) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webview = webview;
  }
  public abstract void setWebModel(@Nullable WebModel webModel);
  @Nullable
  public WebModel getWebModel() {
    return mWebModel;
  }
  @NonNull
  public static FragmentAgreementWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component. The deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAgreementWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_agreement_web under the given parent. attachToRoot decides whether the new
    // view is added to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_agreement_web, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAgreementWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAgreementWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned view belongs to no container
    // until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_agreement_web, null, false, bindingComponent);
  }
  public static FragmentAgreementWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAgreementWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for the view. The cast holds only for
    // a view inflated from fragment_agreement_web.
    return (FragmentAgreementWebBinding)bind(bindingComponent, view, R.layout.fragment_agreement_web);
  }
}
