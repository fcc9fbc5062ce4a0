/*
 * Declares the typed binding for the fragment_ds_main layout, exposing six non-null views and a
 * nullable MainModel variable. The views include a RadioGroup with two RadioButtons and a
 * FrameLayout. Every static inflate and bind overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_ds_main. Those calls create the concrete subclass,
 * which locates the views and passes them into the constructor here. The abstract setMain leaves
 * storage to the subclass, and getMain reads mMain.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.MainModel;

public abstract class FragmentDsMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout hostFragment;

  @NonNull
  public final RadioGroup radioTab;

  @NonNull
  public final RadioButton rbTabHome;

  @NonNull
  public final RadioButton rbTabPersonal;

  @NonNull
  public final TextView tvMode;

  /**
   * Null until the subclass setMain stores a model, and getMain returns it unchanged.
   */
  @Bindable
  public MainModel mMain;

  /**
   * The view parameters are in alphabetical field order, and the subclass must cast its array
   * slots in the same order.
   */
  public FragmentDsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout hostFragment, RadioGroup radioTab, RadioButton rbTabHome,
      RadioButton rbTabPersonal, TextView tvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.hostFragment = hostFragment;
    this.radioTab = radioTab;
    this.rbTabHome = rbTabHome;
    this.rbTabPersonal = rbTabPersonal;
    this.tvMode = tvMode;
  }

  public abstract void setMain(@Nullable MainModel main);

  @Nullable
  public MainModel getMain() {
    return mMain;
  }

  @NonNull
  public static FragmentDsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component. Every overload without a component argument does
    // the same.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params for the inflated view; with attachToRoot true,
    // root also becomes the view's parent.
    return ViewDataBinding.<FragmentDsMainBinding>inflateInternal(inflater, R.layout.fragment_ds_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated view is left detached and has no parent layout params.
    return ViewDataBinding.<FragmentDsMainBinding>inflateInternal(inflater, R.layout.fragment_ds_main, null, false, component);
  }

  @NonNull
  public static FragmentDsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ds_main.
    return (FragmentDsMainBinding)bind(component, view, R.layout.fragment_ds_main);
  }
}
