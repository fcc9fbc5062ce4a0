/*
 * Declares the binding type for the choose layout, exposing its RecyclerView and next-button text
 * view and holding a CommonModel variable. Static inflate and bind methods tie it to
 * fragment_choose, and overloads without a component pass DataBindingUtil's default one.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public abstract class FragmentChooseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerChoose;
    @NonNull
    public final android.widget.TextView tvNext;
    /**
     * Set by setCommonModel and returned by getCommonModel; null until set.
     */
    public com.fenvetix.ytk.viewmodel.CommonModel mCommonModel;

    /**
     * The concrete subclass passes 1 for the observable slot count.
     */
    public FragmentChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerChoose
        , android.widget.TextView tvNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerChoose = recyclerChoose;
        this.tvNext = tvNext;
    }
    /**
     * The concrete subclass only stores the model and registers nothing.
     */
    public abstract void setCommonModel(@Nullable com.fenvetix.ytk.viewmodel.CommonModel CommonModel);
    @Nullable
    public com.fenvetix.ytk.viewmodel.CommonModel getCommonModel() {
        return mCommonModel;
    }
    @NonNull
    public static FragmentChooseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChooseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_choose and returns its binding; attachToRoot true adds the tree to
        // root.
        return ViewDataBinding.<FragmentChooseBinding>inflateInternal(inflater, R.layout.fragment_choose, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentChooseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseBinding>inflateInternal(inflater, R.layout.fragment_choose, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentChooseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from fragment_choose; the cast expects
        // this type.
        return (FragmentChooseBinding)bind(component, view, R.layout.fragment_choose);
    }
}
