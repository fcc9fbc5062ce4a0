/*
 * Builds the binding between a layout rooted at a LinearLayout and the TerminalTransferQueryModel
 * variable, using the Android data binding library. The public constructor has mapBindings fill
 * eleven view slots, passes the typed views to the base class, and then calls invalidateAll. Model
 * changes reported through onFieldChange and full invalidations both set bits in mDirtyFlags.
 * hasPendingBindings reads those bits and executeBindings clears them, each under the instance
 * lock. setVariable routes an id-based assignment to the model setter.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentTerminalTransferQueryBindingImpl extends FragmentTerminalTransferQueryBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ten ids
        // fill slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_query, 1);
        sViewsWithIds.put(R.id.ll_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.rl_selector, 8);
        sViewsWithIds.put(R.id.v_bg, 9);
        sViewsWithIds.put(R.id.rv_type, 10);
    }

    public FragmentTerminalTransferQueryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 11 must exceed the highest slot above; with 10, slot 10 (rv_type) would have
        // no room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalTransferQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, so only local field 0, the model, is tracked.
        // Each cast must match the view found at that slot, or a ClassCastException ends
        // construction.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[1]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.llLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: the all-ones start value becomes 0x2L, which still
                // counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts: after invalidateAll (0x2) or a model change (0x1) this stays
            // true until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 falls through to false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalTransferQueryModel((com.fenvetix.ytk.viewmodel.TerminalTransferQueryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalTransferQueryModel(com.fenvetix.ytk.viewmodel.TerminalTransferQueryModel TerminalTransferQueryModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending invalidation; 0x2 | 0x1 gives 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTerminalTransferQueryModel(com.fenvetix.ytk.viewmodel.TerminalTransferQueryModel TerminalTransferQueryModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mTerminalTransferQueryModel = TerminalTransferQueryModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without writing to any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and turns false only for an unknown id, so the result reports whether this
        // binding accepted the variable.
        boolean variableSet = true;
        // variable id of TerminalTransferQueryModel
        if (50 == variableId) {
            setTerminalTransferQueryModel((com.fenvetix.ytk.viewmodel.TerminalTransferQueryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TerminalTransferQueryModel
        flag 1 (0x2L): null
    flag mapping end*/
}
