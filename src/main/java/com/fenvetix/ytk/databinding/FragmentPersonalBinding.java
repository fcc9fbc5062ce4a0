/*
 * Declares the binding type for the personal page layout. Twenty-six views are exposed as public
 * final fields, among them a refresh container with its header, an app bar inside a coordinator, a
 * push switch and rows of containers. The PersonalModel variable is kept in a field filled by a
 * subclass setter. Static inflate and bind methods create or attach the binding for
 * fragment_personal. The overloads without a component forward to the deprecated ones with the
 * default component, so every path ends in inflateInternal or the base bind.
 */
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

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.PersonalModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPersonalBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout cdLayout;
    public final MaterialHeader header;
    public final ImageView ivHeader;
    public final ImageView ivMsg;
    public final LinearLayout llAboutUs;
    public final RelativeLayout llBank;
    public final LinearLayout llCache;
    public final LinearLayout llContainer;
    public final LinearLayout llData;
    public final LinearLayout llFeedback;
    public final LinearLayout llLogout;
    public final LinearLayout llMore;
    public final LinearLayout llOnline;
    public final LinearLayout llReset;
    public final LinearLayout llSafe;
    public final LinearLayout llUpdate;
    public final RelativeLayout rlBalance;
    public final RelativeLayout rlPersonal;
    public final Switch swPush;
    /**
     * Root of the layout; the subclass fills this from slot 0, the view mapBindings starts from.
     */
    public final SmartRefreshLayout swipeLayout;
    /**
     * Written by the subclass's executeBindings with userInfo.balance(), so text put here by other
     * code is replaced on the next pass that covers it.
     */
    public final TextView tvBank;
    public final TextView tvBankBind;
    public final TextView tvCache;
    /**
     * Also written by the subclass, receiving the agent name from personalDetailBean.
     */
    public final TextView tvMerchant;
    public final TextView tvVersion;
    /**
     * Set through the subclass's setPersonalModel, which also registers the model for change
     * callbacks; assigning this field directly skips that registration.
     */
    public PersonalModel mPersonalModel;
    
    /**
     * Parameters are sorted by field name, not by the slot order the subclass reads them from.
     */
    public FragmentPersonalBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull AppBarLayout appBarLayout
        , @NonNull CoordinatorLayout cdLayout
        , @NonNull MaterialHeader header
        , @NonNull ImageView ivHeader
        , @NonNull ImageView ivMsg
        , @NonNull LinearLayout llAboutUs
        , @NonNull RelativeLayout llBank
        , @NonNull LinearLayout llCache
        , @NonNull LinearLayout llContainer
        , @NonNull LinearLayout llData
        , @NonNull LinearLayout llFeedback
        , @NonNull LinearLayout llLogout
        , @NonNull LinearLayout llMore
        , @NonNull LinearLayout llOnline
        , @NonNull LinearLayout llReset
        , @NonNull LinearLayout llSafe
        , @NonNull LinearLayout llUpdate
        , @NonNull RelativeLayout rlBalance
        , @NonNull RelativeLayout rlPersonal
        , @NonNull Switch swPush
        , @NonNull SmartRefreshLayout swipeLayout
        , @NonNull TextView tvBank
        , @NonNull TextView tvBankBind
        , @NonNull TextView tvCache
        , @NonNull TextView tvMerchant
        , @NonNull TextView tvVersion
        ) {
        // The subclass passes 1 here, for its one observed variable.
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
        this.llData = llData;
        this.llFeedback = llFeedback;
        this.llLogout = llLogout;
        this.llMore = llMore;
        this.llOnline = llOnline;
        this.llReset = llReset;
        this.llSafe = llSafe;
        this.llUpdate = llUpdate;
        this.rlBalance = rlBalance;
        this.rlPersonal = rlPersonal;
        this.swPush = swPush;
        this.swipeLayout = swipeLayout;
        this.tvBank = tvBank;
        this.tvBankBind = tvBankBind;
        this.tvCache = tvCache;
        this.tvMerchant = tvMerchant;
        this.tvVersion = tvVersion;
    }
    //getters and abstract setters
    public abstract void setPersonalModel(@Nullable PersonalModel personalModel);

    @Nullable
    public PersonalModel getPersonalModel() {
        return mPersonalModel;
    }
    // static methods
    @NonNull
    @Deprecated
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_personal with the given parent; attachToRoot true adds the view to
        // root, while false uses root only for layout parameters.
        return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root gets no layout parameters from
        // a container.
        return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_personal.
        return (FragmentPersonalBinding)bind(component, view, R.layout.fragment_personal);
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the component, so the deprecated and current overloads inflate
        // the same way.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; the parent and attach settings pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding bind(@NonNull View view) {
        // Attaches a binding to an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
