/*
 * Declares the typed handle for the fragment_income_month layout. It holds nine view fields (time
 * and filter controls, the refresh layout with its header, the load-more list and a filter list),
 * assigned once in the constructor. It also holds an IncomeMonthModel variable whose setter a
 * subclass supplies. The inflate and bind overloads without a component look up DataBindingUtil's
 * default component and forward to the deprecated overloads. Those do the inflation or binding
 * against R.layout.fragment_income_month.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.IncomeMonthModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentIncomeMonthBinding extends ViewDataBinding {
    public final MaterialHeader header;
    public final ImageView ivFilter;
    public final ImageView ivTime;
    public final LinearLayout llFilter;
    public final LinearLayout llTime;
    public final LoadMoreRecyclerView recyclerView;
    public final RecyclerView rvFilter;
    public final SmartRefreshLayout swipeLayout;
    public final TextView tvTime;
    /**
     * Left non-final so the subclass setter can assign it. It stays null until a model is set, and
     * getIncomeMonthModel returns that value.
     */
    public IncomeMonthModel mIncomeMonthModel;

    /**
     * The view arguments arrive already cast by the subclass from its bindings array.
     * _localFieldCount is the number of observable fields the base class should track.
     */
    public FragmentIncomeMonthBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialHeader header, ImageView ivFilter, ImageView ivTime,
            LinearLayout llFilter, LinearLayout llTime, LoadMoreRecyclerView recyclerView, RecyclerView rvFilter, SmartRefreshLayout swipeLayout,
            TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.ivFilter = ivFilter;
        this.ivTime = ivTime;
        this.llFilter = llFilter;
        this.llTime = llTime;
        this.recyclerView = recyclerView;
        this.rvFilter = rvFilter;
        this.swipeLayout = swipeLayout;
        this.tvTime = tvTime;
    }

    public abstract void setIncomeMonthModel(IncomeMonthModel IncomeMonthModel);

    public IncomeMonthModel getIncomeMonthModel() {
        return mIncomeMonthModel;
    }

    public static FragmentIncomeMonthBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies the default component; the choice of parent and attach is passed
        // through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIncomeMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIncomeMonthBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentIncomeMonthBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // Attaches the inflated tree to root only when attachToRoot is true, and the result is
        // cast to this binding type.
        return (FragmentIncomeMonthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_income_month, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentIncomeMonthBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view wherever
        // it is needed.
        return (FragmentIncomeMonthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_income_month, null, false, component);
    }
    @Deprecated
    public static FragmentIncomeMonthBinding bind(View view, Object component) {
        // Builds the binding for a view that is already inflated from this layout, instead of
        // inflating a new one.
        return (FragmentIncomeMonthBinding)bind(component, view, R.layout.fragment_income_month);
    }
}
