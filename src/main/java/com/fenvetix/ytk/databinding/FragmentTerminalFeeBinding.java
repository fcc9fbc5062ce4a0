/*
 * Holds references to the views in the fragment_terminal_fee layout (a DrawerLayout, a
 * CommonTabLayout, a ViewPager, three RecyclerViews, a RelativeLayout and two TextViews) plus one
 * TerminalFeeModel variable. Instances come from the static bind or inflate methods. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which work by layout id and cast the result. The subclass implements the model setter
 * and the dirty-flag handling.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalFeeModel;

public abstract class FragmentTerminalFeeBinding extends ViewDataBinding {

    public final DrawerLayout dlLayout;

    public final RecyclerView gvActivities;

    public final RecyclerView gvRewardMode;

    public final RecyclerView gvType;

    public final RelativeLayout llRight;

    public final CommonTabLayout tabLayout;

    public final TextView tvOk;

    public final TextView tvReset;

    public final ViewPager vPager;

    /**
     * Null until the subclass setter stores a model; getTerminalFeeModel only returns it.
     */
    public TerminalFeeModel mTerminalFeeModel;

    /**
     * The views arrive in alphabetical order of field name, not in layout order. The subclass
     * supplies slots 2, 7, 8, 6, 5, 3, 10, 9 and 4, in that order.
     */
    public FragmentTerminalFeeBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout dlLayout, RecyclerView gvActivities, RecyclerView gvRewardMode, RecyclerView gvType, RelativeLayout llRight, CommonTabLayout tabLayout, TextView tvOk, TextView tvReset, ViewPager vPager) {
        super(bindingComponent, root, localFieldCount);
        this.dlLayout = dlLayout;
        this.gvActivities = gvActivities;
        this.gvRewardMode = gvRewardMode;
        this.gvType = gvType;
        this.llRight = llRight;
        this.tabLayout = tabLayout;
        this.tvOk = tvOk;
        this.tvReset = tvReset;
        this.vPager = vPager;
    }

    /**
     * Forwards with the default component. The view must come from fragment_terminal_fee, or the
     * cast in the two-argument overload fails.
     */
    public static FragmentTerminalFeeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static FragmentTerminalFeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTerminalFeeModel(TerminalFeeModel terminalFeeModel);

    public TerminalFeeModel getTerminalFeeModel() {
        return mTerminalFeeModel;
    }

    @Deprecated
    public static FragmentTerminalFeeBinding bind(View view, Object component) {
        // Returns the binding already tied to the view, or creates one for this layout id, and
        // casts it to this type.
        return (FragmentTerminalFeeBinding)bind(component, view, R.layout.fragment_terminal_fee);
    }

    @Deprecated
    public static FragmentTerminalFeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates by layout id and returns the binding object tied to the new view tree.
        return (FragmentTerminalFeeBinding)inflateInternal(inflater, R.layout.fragment_terminal_fee, root, attachToRoot, component);
    }

    public static FragmentTerminalFeeBinding inflate(LayoutInflater inflater) {
        // This form has no parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTerminalFeeBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, so the new tree is left detached.
        return (FragmentTerminalFeeBinding)inflateInternal(inflater, R.layout.fragment_terminal_fee, null, false, component);
    }
}
