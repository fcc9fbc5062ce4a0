/*
 * Declares the typed binding for the fragment_about_us layout: four TextView handles plus one
 * CommonModel variable, whose setter is left to FragmentAboutUsBindingImpl. The short inflate and
 * bind overloads pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those
 * call inflateInternal or bind with R.layout.fragment_about_us and cast the result to this type.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSoftInfo;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stays null until setCommonModel stores a model, and getCommonModel returns it unchanged.
   */
  public CommonModel mCommonModel;

  /**
   * The subclass looks up the views before calling this. _localFieldCount is the number of
   * observable slots to track; the implementation passes 1.
   */
  public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgreement, TextView tvPolicy, TextView tvSoftInfo, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgreement = tvAgreement;
    this.tvPolicy = tvPolicy;
    this.tvSoftInfo = tvSoftInfo;
    this.tvVersion = tvVersion;
  }

  public abstract void setCommonModel(@Nullable CommonModel commonModel);

  @Nullable
  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_about_us layout, because the layout id is
   * passed along for the lookup.
   */
  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAboutUsBinding)inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root view itself.
    return (FragmentAboutUsBinding)inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
