/*
 * Declares the binding for the fragment_welcome layout with three view references fixed in the
 * constructor and a nullable CommonModel named mCommon, set through an abstract setter. Every
 * inflate and bind overload resolves to R.layout.fragment_welcome, and those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.RoundImageView;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivWelcome;

  @NonNull
  public final LinearLayout llWelcome;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Null until setCommon stores a model; getCommon returns it as is.
   */
  public CommonModel mCommon;

  /**
   * The three views are stored in argument order and are final, so they stay the same for the life
   * of the binding.
   */
  public FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivWelcome, LinearLayout llWelcome, RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWelcome = ivWelcome;
    this.llWelcome = llWelcome;
    this.rlContainer = rlContainer;
  }

  public abstract void setCommon(@Nullable CommonModel common);

  @Nullable
  public CommonModel getCommon() {
    return mCommon;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the result of DataBindingUtil.getDefaultComponent() as the binding component and forwards to the overload that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_welcome under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, leaving the caller to add the view.
   */
  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, bindingComponent);
  }

  public static FragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding over an already inflated view, identified by R.layout.fragment_welcome.
   */
  @Deprecated
  public static FragmentWelcomeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentWelcomeBinding)bind(bindingComponent, view, R.layout.fragment_welcome);
  }
}
