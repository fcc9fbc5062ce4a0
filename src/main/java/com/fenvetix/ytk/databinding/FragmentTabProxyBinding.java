/*
 * Declares typed handles for the proxy tab layout: a refresh container, a scroll view, several row
 * containers and the count and label text views, plus the ProxyModel slot and static factories.
 * Parameterless inflate and bind overloads use DataBindingUtil's default component. They delegate
 * to the Object-typed variants, which call inflateInternal or the base bind with
 * R.layout.fragment_tab_proxy. The subclass passes resolved views to the constructor and
 * implements setProxyTabModel to store and observe the model, and getProxyTabModel returns that
 * stored field.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTabProxyBinding extends ViewDataBinding {
  /**
   * The layout's root container; the subclass passes bindings[0] here.
   */
  public final FrameLayout flLayout;

  public final MaterialHeader header;

  public final ImageView ivPhone;

  public final NestedScrollView nsView;

  public final RelativeLayout rlBankSetting;

  public final RelativeLayout rlBankSettingInner;

  public final RelativeLayout rlExpand;

  public final RelativeLayout rlExpandInner;

  public final RelativeLayout rlPhone;

  public final RelativeLayout rlProxy;

  public final RelativeLayout rlProxyInner;

  public final RelativeLayout rlSuggest;

  public final SmartRefreshLayout swipeLayout;

  public final TextView tvBankSetting;

  public final TextView tvDirectProxyNum;

  public final TextView tvExpand;

  public final TextView tvManage;

  public final TextView tvMerchantNum;

  public final TextView tvProxyNum;

  public final TextView tvSuggest;

  /**
   * Set by setProxyTabModel in the subclass. Its partner info supplies the count and label strings
   * when bindings execute.
   */
  public ProxyModel mProxyTabModel;

  /**
   * Twenty views are taken in declaration order. _localFieldCount sizes the base class's observer
   * table, with one entry per observable the subclass registers.
   */
  public FragmentTabProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, MaterialHeader header, ImageView ivPhone, NestedScrollView nsView,
      RelativeLayout rlBankSetting, RelativeLayout rlBankSettingInner, RelativeLayout rlExpand,
      RelativeLayout rlExpandInner, RelativeLayout rlPhone, RelativeLayout rlProxy,
      RelativeLayout rlProxyInner, RelativeLayout rlSuggest, SmartRefreshLayout swipeLayout,
      TextView tvBankSetting, TextView tvDirectProxyNum, TextView tvExpand, TextView tvManage,
      TextView tvMerchantNum, TextView tvProxyNum, TextView tvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.header = header;
    this.ivPhone = ivPhone;
    this.nsView = nsView;
    this.rlBankSetting = rlBankSetting;
    this.rlBankSettingInner = rlBankSettingInner;
    this.rlExpand = rlExpand;
    this.rlExpandInner = rlExpandInner;
    this.rlPhone = rlPhone;
    this.rlProxy = rlProxy;
    this.rlProxyInner = rlProxyInner;
    this.rlSuggest = rlSuggest;
    this.swipeLayout = swipeLayout;
    this.tvBankSetting = tvBankSetting;
    this.tvDirectProxyNum = tvDirectProxyNum;
    this.tvExpand = tvExpand;
    this.tvManage = tvManage;
    this.tvMerchantNum = tvMerchantNum;
    this.tvProxyNum = tvProxyNum;
    this.tvSuggest = tvSuggest;
  }

  /**
   * The implementation shown both stores the model and registers it for change notifications.
   */
  public abstract void setProxyTabModel(ProxyModel proxyTabModel);

  public ProxyModel getProxyTabModel() {
    return mProxyTabModel;
  }

  /**
   * root is the intended parent. attachToRoot decides whether the inflated view is added to it or
   * only given its layout parameters.
   */
  public static FragmentTabProxyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentTabProxyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_proxy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static FragmentTabProxyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentTabProxyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_proxy, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_tab_proxy layout. The two-argument overload
   * casts the base bind result to this type.
   */
  public static FragmentTabProxyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentTabProxyBinding bind(View view, Object component) {
    return (FragmentTabProxyBinding)bind(component, view, R.layout.fragment_tab_proxy);
  }
}
