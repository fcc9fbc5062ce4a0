/*
 * Declares the fragment_id layout's views as final public fields and holds an IDModel variable
 * whose setter a subclass supplies. The constructor only passes the binding component, root and
 * field count to ViewDataBinding and stores the eight views. The static factories inflate
 * fragment_id or bind an existing view, and the short overloads route through the deprecated
 * Object-taking ones.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.IDModel;
import com.velrorio.base.customview.ClearEditText;

public abstract class FragmentIdBinding extends ViewDataBinding {
  public final ClearEditText etId;

  public final ClearEditText etName;

  public final ImageView ivId;

  public final ImageView ivIdBack;

  public final NestedScrollView nsView;

  public final TextView tvIdBackStatus;

  public final TextView tvIdStatus;

  public final TextView tvNext;

  /**
   * This is written only by the subclass setter and is null until set; getIdModel returns it
   * unchanged.
   */
  public IDModel mIdModel;

  /**
   * Callers must keep this argument order. The two ClearEditText, two ImageView and three TextView
   * parameters share types, so swapped arguments would compile but bind the wrong views.
   */
  public FragmentIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etId, ClearEditText etName, ImageView ivId, ImageView ivIdBack,
      NestedScrollView nsView, TextView tvIdBackStatus, TextView tvIdStatus, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.etName = etName;
    this.ivId = ivId;
    this.ivIdBack = ivIdBack;
    this.nsView = nsView;
    this.tvIdBackStatus = tvIdBackStatus;
    this.tvIdStatus = tvIdStatus;
    this.tvNext = tvNext;
  }

  public abstract void setIdModel(IDModel idModel);

  public IDModel getIdModel() {
    return mIdModel;
  }

  public static FragmentIdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIdBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentIdBinding>inflateInternal(inflater, R.layout.fragment_id, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentIdBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back unattached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentIdBinding>inflateInternal(inflater, R.layout.fragment_id, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentIdBinding bind(View view, Object bindingComponent) {
    // Binds using fragment_id's layout id, then narrows the returned binding to this type.
    return (FragmentIdBinding)bind(bindingComponent, view, R.layout.fragment_id);
  }
}
