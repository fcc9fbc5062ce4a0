/*
 * Declares typed access to the fragment_terminal_transferback_area layout: two ClearEditText
 * fields, a LinearLayout, a TerminalView and two TextViews, plus a TerminalTransferbackAreaModel
 * variable. A subclass finds the views and passes them to the constructor, which stores them in
 * final fields. The static inflate overloads create the view tree and binding together, and the
 * bind overloads wrap a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalTransferbackAreaModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;

public abstract class FragmentTerminalTransferbackAreaBinding extends ViewDataBinding {
    /**
     * etEnd precedes etStart in both the fields and the constructor, so subclass arguments must
     * follow that order.
     */
    public final ClearEditText etEnd;
    public final ClearEditText etStart;
    public final LinearLayout llLayout;
    public final TerminalView tmTrans;
    public final TextView tvOk;
    public final TextView tvProxyType;
    /**
     * Null until a model is set through the subclass's setter.
     */
    public TerminalTransferbackAreaModel mTerminalTransferbackAreaModel;

    public FragmentTerminalTransferbackAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText etEnd, ClearEditText etStart, LinearLayout llLayout, TerminalView tmTrans
        , TextView tvOk, TextView tvProxyType) {
        // The base class must be set up before the view fields are assigned; the count sets how
        // many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.etEnd = etEnd;
        this.etStart = etStart;
        this.llLayout = llLayout;
        this.tmTrans = tmTrans;
        this.tvOk = tvOk;
        this.tvProxyType = tvProxyType;
    }

    public abstract void setTerminalTransferbackAreaModel(TerminalTransferbackAreaModel TerminalTransferbackAreaModel);

    public TerminalTransferbackAreaModel getTerminalTransferbackAreaModel() {
        return mTerminalTransferbackAreaModel;
    }

    public static FragmentTerminalTransferbackAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a binding component pass DataBindingUtil.getDefaultComponent() in its place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTerminalTransferbackAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return (FragmentTerminalTransferbackAreaBinding)inflateInternal(inflater, R.layout.fragment_terminal_transferback_area, root, attachToRoot, bindingComponent);
    }
    public static FragmentTerminalTransferbackAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTerminalTransferbackAreaBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the view is created detached with no parent layout parameters.
        return (FragmentTerminalTransferbackAreaBinding)inflateInternal(inflater, R.layout.fragment_terminal_transferback_area, null, false, bindingComponent);
    }
    public static FragmentTerminalTransferbackAreaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTerminalTransferbackAreaBinding bind(View view, Object bindingComponent) {
        // Binds to an existing view tree instead of inflating one, using this layout's id.
        return (FragmentTerminalTransferbackAreaBinding)bind(bindingComponent, view, R.layout.fragment_terminal_transferback_area);
    }
}
