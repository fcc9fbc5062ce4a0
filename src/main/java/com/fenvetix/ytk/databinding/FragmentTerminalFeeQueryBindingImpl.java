/*
 * Supplies the concrete binding for fragment_terminal_fee_query by mapping its 17 views into an
 * array and passing them to the base constructor, then tracks pending work in a dirty-flag bit
 * mask. invalidateAll sets bit 0x2 and requests a rebind, and a whole-model change notification on
 * local field 0 sets bit 0x1. executeBindings only clears the mask, so no view property is written
 * from the model. setRewardQueryModel stores the variable without touching the mask. Every read or
 * write of mDirtyFlags happens while synchronized on the binding.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentTerminalFeeQueryBindingImpl extends FragmentTerminalFeeQueryBinding  {

    /**
     * Null because the layout declares no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds
     * the root LinearLayout, which the constructor reads from bindings[0] as llLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_query, 1);
        sViewsWithIds.put(R.id.ll_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.ll_type, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.iv_type, 7);
        sViewsWithIds.put(R.id.swipe_layout, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.rl_selector, 11);
        sViewsWithIds.put(R.id.v_bg, 12);
        sViewsWithIds.put(R.id.rv_type, 13);
        sViewsWithIds.put(R.id.rl_type, 14);
        sViewsWithIds.put(R.id.v_type_bg, 15);
        sViewsWithIds.put(R.id.rv_type1, 16);
    }

    public FragmentTerminalFeeQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root at slot 0 plus the 16 id slots numbered 1 to 16, so a new
        // id entry needs this count raised to its slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalFeeQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, for the model; each cast reads the
        // slot assigned above, for example R.id.et_query maps to 1, so bindings[1] becomes
        // etQuery.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[1]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            );
        // Clears the plain tag on the root LinearLayout; setRootTag then attaches this binding to
        // root so it can be found again from the view.
        this.llLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so the first executeBindings pass runs even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier bits are replaced by the single
                // invalidateAll bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll (0x2) or a model
            // change (0x1).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the variable id compared here for rewardQueryModel; any other id returns false so
        // the caller knows this layout has no such variable, and a value that is not a
        // RewardQueryModel throws ClassCastException on the cast.
        if (37 == variableId) {
            setRewardQueryModel((com.fenvetix.ytk.viewmodel.RewardQueryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardQueryModel(@Nullable com.fenvetix.ytk.viewmodel.RewardQueryModel RewardQueryModel) {
        // Only stores the reference: no observer is registered, no dirty bit is set and no rebind
        // is requested, so no view is updated by this call.
        this.mRewardQueryModel = RewardQueryModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the local field count of 1 passed to
        // the base constructor; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardQueryModel((com.fenvetix.ytk.viewmodel.RewardQueryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardQueryModel(com.fenvetix.ytk.viewmodel.RewardQueryModel RewardQueryModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending invalidateAll bit, so after both events the mask reads
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets every bit to zero, which makes hasPendingBindings return false; no view is
            // updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardQueryModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
