/*
 * Declares typed view fields and a TerminalTransferBackModel variable for the
 * fragment_terminal_transferback layout: a DrawerLayout, two RecyclerViews, a RelativeLayout, a
 * CommonTabLayout, two TextViews and a ViewPager. A subclass supplies the located views to the
 * constructor, which stores each in a final field. The inflate overloads create the view tree with
 * its binding, and the bind overloads attach to a tree that is already inflated. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). The model setter is left abstract for the
 * subclass.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingUtil;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalTransferBackModel;

public abstract class FragmentTerminalTransferbackBinding extends ViewDataBinding {
    /**
     * View fields are final and set once, in constructor parameter order.
     */
    public final DrawerLayout dlLayout;
    public final RecyclerView gvActivities;
    public final RecyclerView gvType;
    public final RelativeLayout llRight;
    public final CommonTabLayout tabLayout;
    public final TextView tvOk;
    public final TextView tvReset;
    public final ViewPager vPager;
    /**
     * Null until the subclass setter stores a model.
     */
    public TerminalTransferBackModel mTerminalTransferBackModel;

    public FragmentTerminalTransferbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout dlLayout, RecyclerView gvActivities, RecyclerView gvType, RelativeLayout llRight
        , CommonTabLayout tabLayout, TextView tvOk, TextView tvReset, ViewPager vPager) {
        // Sets up the base class before any view field is assigned; _localFieldCount is the number
        // of observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.dlLayout = dlLayout;
        this.gvActivities = gvActivities;
        this.gvType = gvType;
        this.llRight = llRight;
        this.tabLayout = tabLayout;
        this.tvOk = tvOk;
        this.tvReset = tvReset;
        this.vPager = vPager;
    }

    /**
     * Abstract, so the subclass decides whether setting the model marks the binding dirty.
     */
    public abstract void setTerminalTransferBackModel(TerminalTransferBackModel TerminalTransferBackModel);

    public TerminalTransferBackModel getTerminalTransferBackModel() {
        return mTerminalTransferBackModel;
    }

    public static FragmentTerminalTransferbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a binding component pass DataBindingUtil.getDefaultComponent() in its place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTerminalTransferbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters. The
        // cast assumes the result is this binding type.
        return (FragmentTerminalTransferbackBinding)inflateInternal(inflater, R.layout.fragment_terminal_transferback, root, attachToRoot, bindingComponent);
    }
    public static FragmentTerminalTransferbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTerminalTransferbackBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent, so the inflated view stays detached and has no parent layout parameters.
        return (FragmentTerminalTransferbackBinding)inflateInternal(inflater, R.layout.fragment_terminal_transferback, null, false, bindingComponent);
    }
    public static FragmentTerminalTransferbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTerminalTransferbackBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view tree instead of inflating one, using the transferback layout id.
        return (FragmentTerminalTransferbackBinding)bind(bindingComponent, view, R.layout.fragment_terminal_transferback);
    }
}
