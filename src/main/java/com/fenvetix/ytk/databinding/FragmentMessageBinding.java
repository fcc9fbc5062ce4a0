/*
 * Gives typed access to the tab bar and pager of the fragment_message layout and holds a
 * CommonModel variable. The inflate and bind factories either inflate that layout or wrap a view
 * already inflated from it, with the shorter forms supplying the default binding component. The
 * view fields are set once by the constructor, and the model is assigned only through the
 * subclass's setCommonModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  public final CommonTabLayout tabLayout;

  public final ViewPager vPager;

  /**
   * Returned by getCommonModel; nothing in this class writes it.
   */
  public CommonModel mCommonModel;

  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vPager = vPager;
  }

  public abstract void setCommonModel(CommonModel commonModel);

  public CommonModel getCommonModel() {
    return mCommonModel;
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  public static FragmentMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMessageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(View view, Object component) {
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
