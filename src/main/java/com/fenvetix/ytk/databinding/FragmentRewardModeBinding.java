/*
 * Typed handle for the fragment_reward_mode layout. It holds nine public view fields, among them a
 * DrawerLayout, three RecyclerViews, a CommonTabLayout and a ViewPager, plus a bindable
 * RewardModeModel slot. Callers get an instance through inflate or bind. The short overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which hand
 * R.layout.fragment_reward_mode to ViewDataBinding. The subclass resolves the views by slot and
 * implements setRewardModeModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.RewardModeModel;

public abstract class FragmentRewardModeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout dlLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gvReturn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gvStatus;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gvType;
    @NonNull
    public final android.widget.RelativeLayout llRight;
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vPager;
    // variables
    @Bindable
    public RewardModeModel mRewardModeModel;

    /**
     * Parameters come in alphabetical field order, and each view is assigned once to a final
     * field, so callers can keep these references for the binding's lifetime. localFieldCount is
     * forwarded to size the tracking of observed fields.
     */
    public FragmentRewardModeBinding(Object bindingComponent, View root, int localFieldCount, androidx.drawerlayout.widget.DrawerLayout dlLayout, androidx.recyclerview.widget.RecyclerView gvReturn, androidx.recyclerview.widget.RecyclerView gvStatus, androidx.recyclerview.widget.RecyclerView gvType, android.widget.RelativeLayout llRight, com.flyco.tablayout.CommonTabLayout tabLayout, android.widget.TextView tvOk, android.widget.TextView tvReset, androidx.viewpager.widget.ViewPager vPager) {
        super(bindingComponent, root, localFieldCount);
        this.dlLayout = dlLayout;
        this.gvReturn = gvReturn;
        this.gvStatus = gvStatus;
        this.gvType = gvType;
        this.llRight = llRight;
        this.tabLayout = tabLayout;
        this.tvOk = tvOk;
        this.tvReset = tvReset;
        this.vPager = vPager;
    }
    /**
     * Abstract, so the concrete binding controls how a new model is stored and whether that
     * triggers a rebind.
     */
    public abstract void setRewardModeModel(@Nullable RewardModeModel RewardModeModel);
    @Nullable
    public RewardModeModel getRewardModeModel() {
        // Null until a model is set.
        return mRewardModeModel;
    }

    @NonNull
    public static FragmentRewardModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root, while false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardModeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardModeBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_reward_mode.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRewardModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // bindingComponent may be null. The default component supplied by the overloads above is
        // passed through unchanged.
        return ViewDataBinding.<FragmentRewardModeBinding>inflateInternal(inflater, R.layout.fragment_reward_mode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentRewardModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attach, so the tree is returned without parent layout parameters.
        return ViewDataBinding.<FragmentRewardModeBinding>inflateInternal(inflater, R.layout.fragment_reward_mode, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentRewardModeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRewardModeBinding>bind(bindingComponent, view, R.layout.fragment_reward_mode);
    }
}
