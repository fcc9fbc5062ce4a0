/*
 * Holds a reference to each view with an id in the fragment_terminal_esim_setting layout, plus one
 * TerminalFeeSettingModel variable, so callers reach views without looking them up. The static
 * bind and inflate methods build an instance either from a view that is already inflated or by
 * inflating the layout. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which do the work by layout id and cast the
 * result. The concrete subclass supplies the model setter and the dirty-flag handling; this class
 * only keeps the model for the getter.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalFeeSettingModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zss.cardview.CardView;

public abstract class FragmentTerminalEsimSettingBinding extends ViewDataBinding {

    public final CardView esimAmountLayout;

    public final CardView esimTimeLayout;

    public final MaterialHeader header;

    public final ImageView ivSn;

    public final LinearLayout llEsimAmount;

    public final LinearLayout llEsimTime;

    public final LinearLayout llSelectorEsimAmount;

    public final LinearLayout llSelectorEsimAmountInner;

    public final LinearLayout llSelectorEsimTime;

    public final LinearLayout llSelectorEsimTimeInner;

    public final LinearLayout llTop;

    public final RelativeLayout rlContainer;

    public final RelativeLayout rlOk;

    public final RelativeLayout rlRoot;

    public final RecyclerView rvSelectorEsimAmount;

    public final RecyclerView rvSelectorEsimTime;

    public final SmartRefreshLayout swipeLayout;

    public final TextView tvEsimAmount;

    public final TextView tvEsimTime;

    public final TextView tvOk;

    public final TextView tvSelectorEsimAmount;

    public final TextView tvSelectorEsimTime;

    public final TextView tvSn;

    public final View vDownEsimAmount;

    public final View vDownEsimTime;

    /**
     * Only the subclass setter writes this field, so it stays null until a model is set and
     * getTerminalFeeSettingModel can return null.
     */
    public TerminalFeeSettingModel mTerminalFeeSettingModel;

    /**
     * Takes the views the subclass has already pulled from the inflated tree and keeps them in
     * final fields. localFieldCount is the number of observable slots the base class reserves; the
     * subclass passes 1.
     */
    public FragmentTerminalEsimSettingBinding(Object bindingComponent, View root, int localFieldCount, CardView esimAmountLayout, CardView esimTimeLayout, MaterialHeader header, ImageView ivSn, LinearLayout llEsimAmount, LinearLayout llEsimTime, LinearLayout llSelectorEsimAmount, LinearLayout llSelectorEsimAmountInner, LinearLayout llSelectorEsimTime, LinearLayout llSelectorEsimTimeInner, LinearLayout llTop, RelativeLayout rlContainer, RelativeLayout rlOk, RelativeLayout rlRoot, RecyclerView rvSelectorEsimAmount, RecyclerView rvSelectorEsimTime, SmartRefreshLayout swipeLayout, TextView tvEsimAmount, TextView tvEsimTime, TextView tvOk, TextView tvSelectorEsimAmount, TextView tvSelectorEsimTime, TextView tvSn, View vDownEsimAmount, View vDownEsimTime) {
        super(bindingComponent, root, localFieldCount);
        this.esimAmountLayout = esimAmountLayout;
        this.esimTimeLayout = esimTimeLayout;
        this.header = header;
        this.ivSn = ivSn;
        this.llEsimAmount = llEsimAmount;
        this.llEsimTime = llEsimTime;
        this.llSelectorEsimAmount = llSelectorEsimAmount;
        this.llSelectorEsimAmountInner = llSelectorEsimAmountInner;
        this.llSelectorEsimTime = llSelectorEsimTime;
        this.llSelectorEsimTimeInner = llSelectorEsimTimeInner;
        this.llTop = llTop;
        this.rlContainer = rlContainer;
        this.rlOk = rlOk;
        this.rlRoot = rlRoot;
        this.rvSelectorEsimAmount = rvSelectorEsimAmount;
        this.rvSelectorEsimTime = rvSelectorEsimTime;
        this.swipeLayout = swipeLayout;
        this.tvEsimAmount = tvEsimAmount;
        this.tvEsimTime = tvEsimTime;
        this.tvOk = tvOk;
        this.tvSelectorEsimAmount = tvSelectorEsimAmount;
        this.tvSelectorEsimTime = tvSelectorEsimTime;
        this.tvSn = tvSn;
        this.vDownEsimAmount = vDownEsimAmount;
        this.vDownEsimTime = vDownEsimTime;
    }

    /**
     * Uses the default component. The view must come from fragment_terminal_esim_setting, or the
     * cast in the two-argument overload fails.
     */
    public static FragmentTerminalEsimSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static FragmentTerminalEsimSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass implements this and decides whether setting the model marks anything dirty.
     */
    public abstract void setTerminalFeeSettingModel(TerminalFeeSettingModel terminalFeeSettingModel);

    public TerminalFeeSettingModel getTerminalFeeSettingModel() {
        return mTerminalFeeSettingModel;
    }

    @Deprecated
    public static FragmentTerminalEsimSettingBinding bind(View view, Object component) {
        // ViewDataBinding.bind returns the binding already tied to the view or creates one for
        // this layout id; the cast assumes that binding is of this type.
        return (FragmentTerminalEsimSettingBinding)bind(component, view, R.layout.fragment_terminal_esim_setting);
    }

    @Deprecated
    public static FragmentTerminalEsimSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates by layout id and returns the binding object tied to the new view tree.
        return (FragmentTerminalEsimSettingBinding)inflateInternal(inflater, R.layout.fragment_terminal_esim_setting, root, attachToRoot, component);
    }

    public static FragmentTerminalEsimSettingBinding inflate(LayoutInflater inflater) {
        // This form has no parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTerminalEsimSettingBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, so the new tree is left detached.
        return (FragmentTerminalEsimSettingBinding)inflateInternal(inflater, R.layout.fragment_terminal_esim_setting, null, false, component);
    }
}
