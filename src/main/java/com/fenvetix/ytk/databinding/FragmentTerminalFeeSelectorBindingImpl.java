/*
 * Supplies the concrete binding for fragment_terminal_fee_selector by mapping its 14 views into an
 * array and passing them to the base constructor, then records pending work in a dirty-flag bit
 * mask. invalidateAll sets bit 0x2 and requests a rebind, and a whole-model notification on local
 * field 0 sets bit 0x1. executeBindings only clears the mask, so no view property is written from
 * the model. setTerminalFeeSelectorModel stores the variable without changing the mask, and every
 * access to mDirtyFlags is synchronized on the binding.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentTerminalFeeSelectorBindingImpl extends FragmentTerminalFeeSelectorBinding  {

    /**
     * Null because the layout declares no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which the
     * constructor reads as the SmartRefreshLayout swipeLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.cd_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.ll_filter, 4);
        sViewsWithIds.put(R.id.iv_filter, 5);
        sViewsWithIds.put(R.id.tm_trans, 6);
        sViewsWithIds.put(R.id.tv_proxy_type, 7);
        sViewsWithIds.put(R.id.et_query, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.cb_all, 11);
        sViewsWithIds.put(R.id.tv_selected, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
    }

    public FragmentTerminalFeeSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root at slot 0 plus the 13 id slots numbered 1 to 13; adding
        // an id needs this count raised to its slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalFeeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the model; each cast takes the slot assigned above, for
        // example R.id.btn_ok maps to 13, so bindings[13] becomes btnOk.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.velrorio.base.customview.ClearEditText) bindings[8]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.velrorio.base.customview.TerminalView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the plain tag on the root SmartRefreshLayout; setRootTag then attaches this
        // binding to root so it can be found again from the view.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so a first binding pass runs even before any
        // model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any earlier bits are replaced by the single
                // invalidateAll bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so repeated invalidations before
        // the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, from invalidateAll (0x2) or a model change (0x1).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the variable id compared here for terminalFeeSelectorModel; other ids return false
        // so the caller knows the layout lacks that variable, and a value of another type throws
        // ClassCastException on the cast.
        if (41 == variableId) {
            setTerminalFeeSelectorModel((com.fenvetix.ytk.viewmodel.TerminalFeeSelectorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalFeeSelectorModel(@Nullable com.fenvetix.ytk.viewmodel.TerminalFeeSelectorModel TerminalFeeSelectorModel) {
        // Only keeps the reference: no observer is registered, no dirty bit is set and no rebind
        // is requested.
        this.mTerminalFeeSelectorModel = TerminalFeeSelectorModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the base
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalFeeSelectorModel((com.fenvetix.ytk.viewmodel.TerminalFeeSelectorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalFeeSelectorModel(com.fenvetix.ytk.viewmodel.TerminalFeeSelectorModel TerminalFeeSelectorModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR preserves a pending invalidateAll bit, giving 0x3 after both events.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets every bit, so hasPendingBindings returns false afterwards; no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terminalFeeSelectorModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
