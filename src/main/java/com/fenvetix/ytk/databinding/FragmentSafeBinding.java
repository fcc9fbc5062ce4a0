/*
 * Declares the handles for the two cards in the safety layout and the CommonModel slot, plus the
 * static factories that inflate R.layout.fragment_safe or bind an existing view. Overloads without
 * a component pass DataBindingUtil's default component to the deprecated Object-typed variants,
 * which do the actual work. The subclass fills the card fields and implements setCommonModel,
 * which writes mCommonModel for getCommonModel to return.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.zss.cardview.CardView;

public abstract class FragmentSafeBinding extends ViewDataBinding {
  public final CardView cdLogoff;

  public final CardView cdPermission;

  /**
   * Null until the subclass setter stores a model.
   */
  public CommonModel mCommonModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects, and both cards are kept as
   * final fields.
   */
  public FragmentSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdLogoff, CardView cdPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdLogoff = cdLogoff;
    this.cdPermission = cdPermission;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  public static FragmentSafeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSafeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_safe, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, with no layout parameters taken from a container.
   */
  public static FragmentSafeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSafeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_safe, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_safe layout, or the cast in the two-argument
   * overload fails.
   */
  public static FragmentSafeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSafeBinding bind(View view, Object component) {
    return (FragmentSafeBinding)bind(component, view, R.layout.fragment_safe);
  }
}
