/*
 * Declares the typed view holder for the fragment_tab_union layout. It keeps final references to
 * thirteen views and a slot for a UnionModel, and offers static factories that either inflate the
 * layout or bind a view that is already inflated. The short inflate and bind overloads pass
 * DataBindingUtil's default component on to the Object-typed overloads, which call ViewDataBinding
 * with the fragment_tab_union layout id. The concrete subclass supplies setUnionTabModel and fills
 * mUnionTabModel, which getUnionTabModel reads back.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.UnionModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTabUnionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RelativeLayout rlExpandInner;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final RelativeLayout rlUnionExpand;

  @NonNull
  public final RelativeLayout rlUnionManage;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDirectProxyNum;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMerchantNum;

  @NonNull
  public final TextView tvProxyNum;

  /**
   * Public and non-final, so it can be assigned directly. The only assignment shown is in the
   * subclass setter, which also registers the model for change callbacks; a direct assignment
   * skips that registration.
   */
  public UnionModel mUnionTabModel;

  /**
   * _localFieldCount is the number of observed variable slots; the subclass passes 1, which
   * matches its single UnionModel registration. The view arguments become the final fields, so
   * each must be the instance found in the inflated layout.
   */
  public FragmentTabUnionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, MaterialHeader header, NestedScrollView nsView,
      RelativeLayout rlExpandInner, RelativeLayout rlManage, RelativeLayout rlUnionExpand,
      RelativeLayout rlUnionManage, SmartRefreshLayout swipeLayout, TextView tvDirectProxyNum,
      TextView tvExpand, TextView tvManage, TextView tvMerchantNum, TextView tvProxyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.header = header;
    this.nsView = nsView;
    this.rlExpandInner = rlExpandInner;
    this.rlManage = rlManage;
    this.rlUnionExpand = rlUnionExpand;
    this.rlUnionManage = rlUnionManage;
    this.swipeLayout = swipeLayout;
    this.tvDirectProxyNum = tvDirectProxyNum;
    this.tvExpand = tvExpand;
    this.tvManage = tvManage;
    this.tvMerchantNum = tvMerchantNum;
    this.tvProxyNum = tvProxyNum;
  }

  /**
   * The shown implementation observes the new model and schedules a rebind. Null is accepted; the
   * next pass then writes null text to the three count views.
   */
  public abstract void setUnionTabModel(@Nullable UnionModel unionTabModel);

  @Nullable
  public UnionModel getUnionTabModel() {
    return mUnionTabModel;
  }

  @NonNull
  public static FragmentTabUnionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new root is not added to root. The parent is then used only to
    // build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabUnionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until a container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabUnionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_tab_union layout, because the result of
    // the component-taking overload is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTabUnionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the next method, so the layout id lives only in these
    // two calls and in bind below.
    return ViewDataBinding.<FragmentTabUnionBinding>inflateInternal(inflater, R.layout.fragment_tab_union, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTabUnionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabUnionBinding>inflateInternal(inflater, R.layout.fragment_tab_union, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTabUnionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabUnionBinding)bind(component, view, R.layout.fragment_tab_union);
  }
}
