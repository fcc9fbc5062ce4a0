/*
 * Exposes the views with ids in the fragment_terminal_fee_area layout (two ClearEditText fields, a
 * TerminalView, two TextViews and a LinearLayout) plus one TerminalFeeAreaModel variable. The bind
 * and inflate overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads, which bind or inflate by layout id and cast the result. The
 * subclass implements the model setter.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalFeeAreaModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;

public abstract class FragmentTerminalFeeAreaBinding extends ViewDataBinding {

    public final ClearEditText etEnd;

    public final ClearEditText etStart;

    public final LinearLayout llLayout;

    public final TerminalView tmTrans;

    public final TextView tvOk;

    public final TextView tvProxyType;

    /**
     * Null until the subclass setter stores a model; the getter only returns it.
     */
    public TerminalFeeAreaModel mTerminalFeeAreaModel;

    /**
     * Keeps the views the subclass has pulled from the mapped slots. localFieldCount is the number
     * of observable slots the base class reserves.
     */
    public FragmentTerminalFeeAreaBinding(Object bindingComponent, View root, int localFieldCount, ClearEditText etEnd, ClearEditText etStart, LinearLayout llLayout, TerminalView tmTrans, TextView tvOk, TextView tvProxyType) {
        super(bindingComponent, root, localFieldCount);
        this.etEnd = etEnd;
        this.etStart = etStart;
        this.llLayout = llLayout;
        this.tmTrans = tmTrans;
        this.tvOk = tvOk;
        this.tvProxyType = tvProxyType;
    }

    /**
     * Forwards with the default component. The view must belong to fragment_terminal_fee_area, or
     * the cast below fails.
     */
    public static FragmentTerminalFeeAreaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static FragmentTerminalFeeAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTerminalFeeAreaModel(TerminalFeeAreaModel terminalFeeAreaModel);

    public TerminalFeeAreaModel getTerminalFeeAreaModel() {
        return mTerminalFeeAreaModel;
    }

    @Deprecated
    public static FragmentTerminalFeeAreaBinding bind(View view, Object component) {
        // Returns the binding already tied to the view, or creates one for this layout id, then
        // casts it to this type.
        return (FragmentTerminalFeeAreaBinding)bind(component, view, R.layout.fragment_terminal_fee_area);
    }

    @Deprecated
    public static FragmentTerminalFeeAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates by layout id and returns the binding object tied to the new tree.
        return (FragmentTerminalFeeAreaBinding)inflateInternal(inflater, R.layout.fragment_terminal_fee_area, root, attachToRoot, component);
    }

    public static FragmentTerminalFeeAreaBinding inflate(LayoutInflater inflater) {
        // This form has no parent, so the caller must place getRoot() in a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTerminalFeeAreaBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, so the new tree is left detached.
        return (FragmentTerminalFeeAreaBinding)inflateInternal(inflater, R.layout.fragment_terminal_fee_area, null, false, component);
    }
}
