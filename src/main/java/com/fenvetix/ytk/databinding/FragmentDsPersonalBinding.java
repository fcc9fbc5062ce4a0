package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.PersonalModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 个人中心
 */
public abstract class FragmentDsPersonalBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once, in the constructor, from the view tree of
     * fragment_ds_personal.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout cdLayout;
    @NonNull
    public final MaterialHeader header;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final LinearLayout llAboutUs;
    @NonNull
    public final RelativeLayout llBank;
    @NonNull
    public final LinearLayout llCache;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llFeedback;
    @NonNull
    public final LinearLayout llLogout;
    @NonNull
    public final LinearLayout llOnline;
    @NonNull
    public final LinearLayout llReset;
    @NonNull
    public final LinearLayout llSafe;
    @NonNull
    public final LinearLayout llUpdate;
    @NonNull
    public final RelativeLayout rlBalance;
    @NonNull
    public final RelativeLayout rlPersonal;
    @NonNull
    public final Switch swPush;
    @NonNull
    public final SmartRefreshLayout swipeLayout;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBankBind;
    @NonNull
    public final TextView tvCache;
    @NonNull
    public final TextView tvMerchant;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvVersion;
    /**
     * Holds the model last passed to setPersonalModel and stays null until then.
     */
    public PersonalModel mPersonalModel;

    /**
     * Arguments are matched by position, and many share a type (nine LinearLayout, six TextView),
     * so swapping two of them still compiles but wires the wrong view. _localFieldCount is the
     * number of observed slots; the subclass passes 1.
     */
    public FragmentDsPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout, CoordinatorLayout cdLayout
        , MaterialHeader header, ImageView ivHeader, ImageView ivMsg, LinearLayout llAboutUs
        , RelativeLayout llBank, LinearLayout llCache, LinearLayout llContainer
        , LinearLayout llFeedback, LinearLayout llLogout, LinearLayout llOnline
        , LinearLayout llReset, LinearLayout llSafe, LinearLayout llUpdate
        , RelativeLayout rlBalance, RelativeLayout rlPersonal, Switch swPush
        , SmartRefreshLayout swipeLayout, TextView tvBalance, TextView tvBankBind
        , TextView tvCache, TextView tvMerchant, TextView tvPhone
        , TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cdLayout = cdLayout;
        this.header = header;
        this.ivHeader = ivHeader;
        this.ivMsg = ivMsg;
        this.llAboutUs = llAboutUs;
        this.llBank = llBank;
        this.llCache = llCache;
        this.llContainer = llContainer;
        this.llFeedback = llFeedback;
        this.llLogout = llLogout;
        this.llOnline = llOnline;
        this.llReset = llReset;
        this.llSafe = llSafe;
        this.llUpdate = llUpdate;
        this.rlBalance = rlBalance;
        this.rlPersonal = rlPersonal;
        this.swPush = swPush;
        this.swipeLayout = swipeLayout;
        this.tvBalance = tvBalance;
        this.tvBankBind = tvBankBind;
        this.tvCache = tvCache;
        this.tvMerchant = tvMerchant;
        this.tvPhone = tvPhone;
        this.tvVersion = tvVersion;
    }

    /**
     * In the implementation this also registers change tracking and schedules a rebind. Assigning
     * the public field directly does neither.
     */
    public abstract void setPersonalModel(@Nullable PersonalModel personalModel);

    @Nullable
    public PersonalModel getPersonalModel() {
        return mPersonalModel;
    }

    /**
     * Passes the component from DataBindingUtil.getDefaultComponent(). The view is attached to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentDsPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives BindingComponent instance as a parameter.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root An optional View(usually a ViewGroup) which will be the parent.
     * @param attachToRoot true if the inflated View should be attached to the root parameter.
     * @param component The bindingComponent passed in DataBindingUtil.inflate() method.
     */
    @Deprecated
    @NonNull
    public static FragmentDsPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, in which case there is no parent to attach to.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ds_personal, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDsPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives BindingComponent instance as a parameter.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param component The bindingComponent passed in DataBindingUtil.inflate() method.
     */
    @Deprecated
    @NonNull
    public static FragmentDsPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated view comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ds_personal, null, false, component);
    }

    /**
     * This is for a view already inflated from fragment_ds_personal. It passes the component from
     * DataBindingUtil.getDefaultComponent().
     */
    public static FragmentDsPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives BindingComponent instance as a parameter.
     * @param view The view to bind.
     * @param component The bindingComponent passed in DataBindingUtil.inflate() method.
     */
    @Deprecated
    public static FragmentDsPersonalBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_ds_personal.
        return (FragmentDsPersonalBinding)bind(component, view, R.layout.fragment_ds_personal);
    }
}
