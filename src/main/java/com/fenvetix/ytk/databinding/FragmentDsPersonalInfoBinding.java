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

/**
 * 个人信息
 */
public abstract class FragmentDsPersonalInfoBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once, in the constructor, from the view tree of
     * fragment_ds_personal_info.
     */
    @NonNull
    public final MaterialHeader header;
    @NonNull
    public final SmartRefreshLayout swipeLayout;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSettleNo;
    /**
     * Holds the model last passed to setPersonalInfoModel and stays null until then.
     */
    public PersonalInfoModel mPersonalInfoModel;

    /**
     * tvId, tvPhone and tvSettleNo share a type and are matched by position, so swapping them
     * still compiles but shows each value in the wrong view.
     */
    public FragmentDsPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialHeader header, SmartRefreshLayout swipeLayout, TextView tvId
        , TextView tvPhone, TextView tvSettleNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.swipeLayout = swipeLayout;
        this.tvId = tvId;
        this.tvPhone = tvPhone;
        this.tvSettleNo = tvSettleNo;
    }

    /**
     * In the implementation this also registers change tracking and schedules a rebind. Assigning
     * the public field directly does neither.
     */
    public abstract void setPersonalInfoModel(@Nullable PersonalInfoModel personalInfoModel);

    @Nullable
    public PersonalInfoModel getPersonalInfoModel() {
        return mPersonalInfoModel;
    }

    /**
     * Passes the component from DataBindingUtil.getDefaultComponent(). The view is attached to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentDsPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentDsPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ds_personal_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDsPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives BindingComponent instance as a parameter.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param component The bindingComponent passed in DataBindingUtil.inflate() method.
     */
    @Deprecated
    @NonNull
    public static FragmentDsPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated view comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ds_personal_info, null, false, component);
    }

    public static FragmentDsPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives BindingComponent instance as a parameter.
     * @param view The view to bind.
     * @param component The bindingComponent passed in DataBindingUtil.inflate() method.
     */
    @Deprecated
    public static FragmentDsPersonalInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_ds_personal_info.
        return (FragmentDsPersonalInfoBinding)bind(component, view, R.layout.fragment_ds_personal_info);
    }
}
