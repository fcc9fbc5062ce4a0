/*
 * Declares the binding type for the personal info layout. A refresh container with its header and
 * seven TextViews are public final fields, and the PersonalInfoModel variable sits in a field
 * written only through an abstract setter a subclass implements. Static inflate and bind methods
 * build or attach the binding for fragment_personal_info. The overloads without a component
 * forward with the default component, so all of them end in inflateInternal or the base bind.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.PersonalInfoModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {
    public final MaterialHeader header;
    public final SmartRefreshLayout swipeLayout;
    public final TextView tvAgentName;
    public final TextView tvAgentNo;
    public final TextView tvId;
    public final TextView tvModifyRemark;
    public final TextView tvPhone;
    public final TextView tvRemark;
    public final TextView tvSettleNo;
    /**
     * Null until setPersonalInfoModel runs; getPersonalInfoModel returns it as is.
     */
    public PersonalInfoModel mPersonalInfoModel;
    
    /**
     * Parameters are sorted by field name and each is stored once; the subclass decides which
     * layout slot feeds each one.
     */
    public FragmentPersonalInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull MaterialHeader header
        , @NonNull SmartRefreshLayout swipeLayout
        , @NonNull TextView tvAgentName
        , @NonNull TextView tvAgentNo
        , @NonNull TextView tvId
        , @NonNull TextView tvModifyRemark
        , @NonNull TextView tvPhone
        , @NonNull TextView tvRemark
        , @NonNull TextView tvSettleNo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.swipeLayout = swipeLayout;
        this.tvAgentName = tvAgentName;
        this.tvAgentNo = tvAgentNo;
        this.tvId = tvId;
        this.tvModifyRemark = tvModifyRemark;
        this.tvPhone = tvPhone;
        this.tvRemark = tvRemark;
        this.tvSettleNo = tvSettleNo;
    }
    //getters and abstract setters
    public abstract void setPersonalInfoModel(@Nullable PersonalInfoModel personalInfoModel);

    @Nullable
    public PersonalInfoModel getPersonalInfoModel() {
        return mPersonalInfoModel;
    }
    // static methods
    @NonNull
    @Deprecated
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root, while false uses root only for layout
        // parameters.
        return ViewDataBinding.<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_personal_info.
        return (FragmentPersonalInfoBinding)bind(component, view, R.layout.fragment_personal_info);
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the component, so every overload ends in the same inflate call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; the parent and attach flags reach the four-argument
        // overload unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalInfoBinding bind(@NonNull View view) {
        // Attaches a binding to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
