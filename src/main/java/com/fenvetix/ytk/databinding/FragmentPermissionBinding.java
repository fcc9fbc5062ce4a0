/*
 * Gives typed access to the three CardView views of the fragment_permission layout, cdCamera,
 * cdPhoto and cdPosition, together with a CommonModel variable. The inflate overloads inflate that
 * layout, with the short ones supplying the default binding component, and the bind overloads wrap
 * a view already inflated from it. The card references are fixed in the constructor, and the model
 * is assigned through an implementation of setCommonModel.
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

public abstract class FragmentPermissionBinding extends ViewDataBinding {
  /**
   * This CardView is com.zss.cardview.CardView, not the AndroidX widget, so code using these
   * fields needs that type.
   */
  public final CardView cdCamera;

  public final CardView cdPhoto;

  public final CardView cdPosition;

  /**
   * Read by getCommonModel; this class never assigns it.
   */
  public CommonModel mCommonModel;

  public FragmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdCamera, CardView cdPhoto, CardView cdPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdCamera = cdCamera;
    this.cdPhoto = cdPhoto;
    this.cdPosition = cdPosition;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  /**
   * No parent is given, so the returned root is detached and gets no parent layout parameters.
   */
  public static FragmentPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permission, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPermissionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permission, null, false, component);
  }

  public static FragmentPermissionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionBinding bind(View view, Object component) {
    // Expects a view inflated from fragment_permission.
    return (FragmentPermissionBinding)bind(component, view, R.layout.fragment_permission);
  }
}
