/*
 * Typed handle for the fragment_proxy_expand_outer layout. It holds final references to cards,
 * switches, text labels, a refresh layout with header and list, a scroll view, tabs and a pager,
 * plus one ProxyExpandModel reference. The static inflate and bind factories resolve, through the
 * ViewDataBinding base, to a concrete subclass for that layout id. That subclass fills every view
 * field through the single constructor and implements setProxyExpandModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyExpandModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zss.cardview.CardView;

public abstract class FragmentProxyExpandOuterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdLayout;

  @NonNull
  public final MaterialHeader header;

  /**
   * iv, llBottom, vEmpty and vSw are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View iv;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivQrc;

  @NonNull
  public final View llBottom;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llOpenCard;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlExpand;

  /**
   * Uses the androidx CardView by its full name because the simple name CardView already refers to
   * the com.zss import used by cdLayout.
   */
  @NonNull
  public final androidx.cardview.widget.CardView swCard;

  @NonNull
  public final Switch swDay;

  @NonNull
  public final Switch swIncome;

  /**
   * swipeLayout, header and recyclerView share names with fields of the fragment_proxy_expand
   * binding, but these are separate views inflated from a different layout.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvBk;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvSwDay;

  @NonNull
  public final TextView tvSwIncome;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final ViewPager vPager;

  @NonNull
  public final View vSw;

  /**
   * Written by the subclass setter and read by getProxyExpandModel; it is null until a model is
   * set.
   */
  public ProxyExpandModel mProxyExpandModel;

  /**
   * Every parameter is positional and many share a type, such as the ten TextViews from tvBk to
   * tvSwIncome. A caller that swaps two of them still compiles but fills the wrong fields.
   */
  public FragmentProxyExpandOuterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cdLayout, MaterialHeader header, View iv, ImageView ivEdit,
      ImageView ivQrc, View llBottom, LinearLayout llCard, LinearLayout llOpenCard,
      LinearLayout llRole, NestedScrollView nsView, LoadMoreRecyclerView recyclerView,
      RelativeLayout rlExpand, androidx.cardview.widget.CardView swCard, Switch swDay,
      Switch swIncome, SmartRefreshLayout swipeLayout, SlidingTabLayout tabLayout, TextView tvBk,
      TextView tvBusiness, TextView tvDay, TextView tvDetail, TextView tvIncome, TextView tvInvite,
      TextView tvQr, TextView tvSd, TextView tvSwDay, TextView tvSwIncome, View vEmpty,
      ViewPager vPager, View vSw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdLayout = cdLayout;
    this.header = header;
    this.iv = iv;
    this.ivEdit = ivEdit;
    this.ivQrc = ivQrc;
    this.llBottom = llBottom;
    this.llCard = llCard;
    this.llOpenCard = llOpenCard;
    this.llRole = llRole;
    this.nsView = nsView;
    this.recyclerView = recyclerView;
    this.rlExpand = rlExpand;
    this.swCard = swCard;
    this.swDay = swDay;
    this.swIncome = swIncome;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.tvBk = tvBk;
    this.tvBusiness = tvBusiness;
    this.tvDay = tvDay;
    this.tvDetail = tvDetail;
    this.tvIncome = tvIncome;
    this.tvInvite = tvInvite;
    this.tvQr = tvQr;
    this.tvSd = tvSd;
    this.tvSwDay = tvSwDay;
    this.tvSwIncome = tvSwIncome;
    this.vEmpty = vEmpty;
    this.vPager = vPager;
    this.vSw = vSw;
  }

  public abstract void setProxyExpandModel(@Nullable ProxyExpandModel proxyExpandModel);

  @Nullable
  public ProxyExpandModel getProxyExpandModel() {
    return mProxyExpandModel;
  }

  @NonNull
  public static FragmentProxyExpandOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProxyExpandOuterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxyExpandOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true. A null root means no
    // parent layout params are applied.
    return ViewDataBinding.<FragmentProxyExpandOuterBinding>inflateInternal(inflater, R.layout.fragment_proxy_expand_outer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProxyExpandOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProxyExpandOuterBinding>inflateInternal(inflater, R.layout.fragment_proxy_expand_outer, null, false, component);
  }

  public static FragmentProxyExpandOuterBinding bind(@NonNull View view) {
    // Binds to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyExpandOuterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_proxy_expand_outer, and the cast assumes the binding
    // found for that layout id is of this type.
    return (FragmentProxyExpandOuterBinding)bind(component, view, R.layout.fragment_proxy_expand_outer);
  }
}
