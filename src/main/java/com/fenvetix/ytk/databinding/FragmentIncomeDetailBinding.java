/*
 * Declares the typed handle for the fragment_income_detail layout. It holds three view fields, set
 * once by the constructor, and a CommonModel variable whose setter a subclass supplies. The
 * inflate and bind overloads that take no component fetch DataBindingUtil's default component.
 * They forward to the deprecated overloads, which do the actual inflation or binding against
 * R.layout.fragment_income_detail.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentIncomeDetailBinding extends ViewDataBinding {
    public final MaterialHeader header;
    public final LoadMoreRecyclerView recyclerView;
    public final SmartRefreshLayout swipeLayout;
    /**
     * Public and non-final so the implementing subclass's setter can assign it. getCommonModel
     * returns whatever was last stored, or null before any set.
     */
    public CommonModel mCommonModel;

    public FragmentIncomeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialHeader header, LoadMoreRecyclerView recyclerView,
            SmartRefreshLayout swipeLayout) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setCommonModel(CommonModel CommonModel);

    public CommonModel getCommonModel() {
        return mCommonModel;
    }

    public static FragmentIncomeDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIncomeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIncomeDetailBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentIncomeDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the layout under root, attaches it only when attachToRoot is
        // true, and the result is cast to this binding type.
        return (FragmentIncomeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_income_detail, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentIncomeDetailBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes a null parent and false, so the tree is inflated detached, with no parent to
        // supply layout params.
        return (FragmentIncomeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_income_detail, null, false, component);
    }
    @Deprecated
    public static FragmentIncomeDetailBinding bind(View view, Object component) {
        // Binds an already inflated view instead of creating one; the layout id selects which
        // binding is built for it.
        return (FragmentIncomeDetailBinding)bind(component, view, R.layout.fragment_income_detail);
    }
}
