/*
 * Concrete binding for the fee setting layout. A static table maps 42 view ids to slots in an
 * array that mapBindings fills from the inflated view tree, and the constructor hands those slots
 * to the abstract parent by position. A single long, mDirtyFlags, records pending work, starting
 * as all ones. invalidateAll and the model change callback set bits in it, hasPendingBindings
 * reads it, and executeBindings clears it. The model setter only stores the reference, and
 * executeBindings writes nothing to the views.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.BR;
import com.fenvetix.ytk.R;

public class FragmentTerminalFeeSettingBindingImpl extends FragmentTerminalFeeSettingBinding {

    /**
     * No included layouts are declared, so mapBindings resolves only direct views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent; those two
     * views carry no listed id and end up in mboundView0 and mboundView1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 2 to 43 without gaps, so the array of 44 passed to mapBindings has
        // exactly one slot per view. Adding a view id here needs a matching larger count. For
        // example, rl_ok maps to 42, and the constructor casts bindings[42] to RelativeLayout for
        // rlOk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_root, 2);
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.rl_container, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.iv_sn, 7);
        sViewsWithIds.put(R.id.tv_sn, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.ll_switch, 10);
        sViewsWithIds.put(R.id.sw_fee, 11);
        sViewsWithIds.put(R.id.ll_esim_amount, 12);
        sViewsWithIds.put(R.id.tv_esim_amount, 13);
        sViewsWithIds.put(R.id.esim_amount_layout, 14);
        sViewsWithIds.put(R.id.ll_selector_esim_amount, 15);
        sViewsWithIds.put(R.id.ll_selector_esim_amount_inner, 16);
        sViewsWithIds.put(R.id.tv_selector_esim_amount, 17);
        sViewsWithIds.put(R.id.v_down_esim_amount, 18);
        sViewsWithIds.put(R.id.rv_selector_esim_amount, 19);
        sViewsWithIds.put(R.id.ll_esim_time, 20);
        sViewsWithIds.put(R.id.tv_esim_time, 21);
        sViewsWithIds.put(R.id.esim_time_layout, 22);
        sViewsWithIds.put(R.id.ll_selector_esim_time, 23);
        sViewsWithIds.put(R.id.ll_selector_esim_time_inner, 24);
        sViewsWithIds.put(R.id.tv_selector_esim_time, 25);
        sViewsWithIds.put(R.id.v_down_esim_time, 26);
        sViewsWithIds.put(R.id.rv_selector_esim_time, 27);
        sViewsWithIds.put(R.id.ll_activity, 28);
        sViewsWithIds.put(R.id.sl_layout, 29);
        sViewsWithIds.put(R.id.ll_selector_activity, 30);
        sViewsWithIds.put(R.id.ll_selector_activity_inner, 31);
        sViewsWithIds.put(R.id.tv_selector_activity, 32);
        sViewsWithIds.put(R.id.v_down, 33);
        sViewsWithIds.put(R.id.rv_selector_activity, 34);
        sViewsWithIds.put(R.id.ll_reward_mode, 35);
        sViewsWithIds.put(R.id.reward_card, 36);
        sViewsWithIds.put(R.id.ll_selector_reward, 37);
        sViewsWithIds.put(R.id.ll_selector_reward_inner, 38);
        sViewsWithIds.put(R.id.tv_selector_reward, 39);
        sViewsWithIds.put(R.id.v_down_reward, 40);
        sViewsWithIds.put(R.id.rv_selector_reward, 41);
        sViewsWithIds.put(R.id.rl_ok, 42);
        sViewsWithIds.put(R.id.tv_ok, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * This is the public entry point. mapBindings walks root and returns the 44-slot array that
     * the private constructor unpacks.
     */
    public FragmentTerminalFeeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalFeeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which matches the single watched model at
        // localFieldId 0 in onFieldChange. Each cast takes its slot from sViewsWithIds; for
        // example, bindings[14] becomes esimAmountLayout because esim_amount_layout maps to 14.
        super(bindingComponent, root, 1
            , (com.zss.cardview.CardView) bindings[14]
            , (com.zss.cardview.CardView) bindings[22]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[9]
            , (com.zss.cardview.CardView) bindings[36]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.zss.cardview.CardView) bindings[29]
            , (android.widget.Switch) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[40]
            );
        // The two views without a listed id are kept privately. Their tags are cleared after
        // lookup, so the markers mapBindings used to find them no longer occupy the tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it
        // rather than build another.
        setRootTag(root);
        // This runs last, after every field is assigned, so the rebind it requests sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was there, including the initial all-ones value, with 0x2. Any
                // nonzero value counts as pending in hasPendingBindings until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer uses, so a bit set on another thread is
        // seen. The result is true from construction until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted. Its object is cast to TerminalFeeSettingModel, so an
        // object of another type throws ClassCastException, while null passes the cast and clears
        // the model. Any other id changes nothing and returns false.
        if (42 == variableId) {
            setTerminalFeeSettingModel((com.fenvetix.ytk.viewmodel.TerminalFeeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalFeeSettingModel(@Nullable com.fenvetix.ytk.viewmodel.TerminalFeeSettingModel TerminalFeeSettingModel) {
        // Only stores the reference. Unlike invalidateAll, it sets no dirty bit and requests no
        // rebind.
        this.mTerminalFeeSettingModel = TerminalFeeSettingModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, the model, is the only tracked field. Any other id returns false, which
        // reports that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalFeeSettingModel((com.fenvetix.ytk.viewmodel.TerminalFeeSettingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalFeeSettingModel(com.fenvetix.ytk.viewmodel.TerminalFeeSettingModel TerminalFeeSettingModel, int fieldId) {
        // Reacts only to BR._all, a change of the whole object; a single property id returns false
        // and sets nothing. For example, with flags at 0, BR._all ORs in 0x1, leaving mDirtyFlags
        // at 1, and the call returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit under the lock and updates no view, so hasPendingBindings returns
            // false afterward until another bit is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
