/*
 * Exposes the fragment_home_menu_sub layout's RecyclerView as a final field and holds a
 * CommonModel variable whose setter a subclass supplies. The static factories inflate that layout
 * or bind an already inflated view. The short overloads delegate to the Object-taking ones, which
 * pass the layout id to ViewDataBinding.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;

public abstract class FragmentHomeMenuSubBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Only the subclass setter writes this field. getIdModel returns it as stored, which is null
   * until a model is set.
   */
  public CommonModel mIdModel;

  /**
   * _localFieldCount tells the parent how many observable fields this binding tracks.
   */
  public FragmentHomeMenuSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setIdModel(CommonModel idModel);

  public CommonModel getIdModel() {
    return mIdModel;
  }

  public static FragmentHomeMenuSubBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Convenience overloads pass DataBindingUtil.getDefaultComponent() as the binding component to the deprecated variants
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeMenuSubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeMenuSubBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMenuSubBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentHomeMenuSubBinding>inflateInternal(inflater, R.layout.fragment_home_menu_sub, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentHomeMenuSubBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated tree is returned unattached.
    return ViewDataBinding.<FragmentHomeMenuSubBinding>inflateInternal(inflater, R.layout.fragment_home_menu_sub, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentHomeMenuSubBinding bind(View view, Object bindingComponent) {
    // Passes this layout's id so that a binding for fragment_home_menu_sub is built for the view,
    // then narrows the result to this type.
    return (FragmentHomeMenuSubBinding)bind(bindingComponent, view, R.layout.fragment_home_menu_sub);
  }
}
