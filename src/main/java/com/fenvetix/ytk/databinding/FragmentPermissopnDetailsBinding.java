/*
 * Declares the binding type for the permission details layout: five TextViews as public final
 * fields, the CommonModel variable in a public field, and static inflate and bind entry points. An
 * abstract setter is implemented by a subclass to fill the variable, and getCommonModel returns
 * it. Every entry point ends in ViewDataBinding.inflateInternal or bind with the layout id
 * fragment_permissopn_details, and the result is cast to this type.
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

public abstract class FragmentPermissopnDetailsBinding extends ViewDataBinding {
    public final TextView tvOperation;
    public final TextView tvPermission;
    public final TextView tvPermissionOperation;
    public final TextView tvQuestion;
    public final TextView tvSetting;
    /**
     * Null until setCommonModel runs; because the setter is abstract, only a subclass writes this
     * field.
     */
    public com.fenvetix.ytk.viewmodel.CommonModel mCommonModel;
    
    /**
     * Receives views already located by the subclass, so each field is set once here and never
     * reassigned.
     */
    public FragmentPermissopnDetailsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView tvOperation
        , @NonNull TextView tvPermission
        , @NonNull TextView tvPermissionOperation
        , @NonNull TextView tvQuestion
        , @NonNull TextView tvSetting
        ) {
        // The subclass passes 1 here, its one local field for commonModel.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOperation = tvOperation;
        this.tvPermission = tvPermission;
        this.tvPermissionOperation = tvPermissionOperation;
        this.tvQuestion = tvQuestion;
        this.tvSetting = tvSetting;
    }
    //getters and abstract setters
    public abstract void setCommonModel(@Nullable com.fenvetix.ytk.viewmodel.CommonModel commonModel);

    @Nullable
    public com.fenvetix.ytk.viewmodel.CommonModel getCommonModel() {
        return mCommonModel;
    }
    // static methods
    @NonNull
    @Deprecated
    public static FragmentPermissopnDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_permissopn_details with the given parent; attachToRoot true adds the
        // view to root, while false uses root only for layout parameters.
        return ViewDataBinding.<FragmentPermissopnDetailsBinding>inflateInternal(inflater, R.layout.fragment_permissopn_details, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPermissopnDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root gets no layout parameters from
        // a container.
        return ViewDataBinding.<FragmentPermissopnDetailsBinding>inflateInternal(inflater, R.layout.fragment_permissopn_details, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPermissopnDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_permissopn_details.
        return (FragmentPermissopnDetailsBinding)bind(component, view, R.layout.fragment_permissopn_details);
    }
    @NonNull
    public static FragmentPermissopnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() into the deprecated ones, so both paths
        // share one inflate route.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Adds only the default component; the parent and attach settings reach the four-argument
     * inflate unchanged.
     */
    @NonNull
    public static FragmentPermissopnDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches a binding to a view that is already inflated, using the default component.
     */
    @NonNull
    public static FragmentPermissopnDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
