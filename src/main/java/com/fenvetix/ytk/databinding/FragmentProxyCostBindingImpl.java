/*
 * Concrete binding for fragment_proxy_cost. It maps five views into the parent's fields and keeps
 * a dirty-bit long, but binds no model data. setProxyCostModel only keeps the reference, and
 * executeBindings only clears the flags, so bindings count as pending until the first execution.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentProxyCostBindingImpl extends FragmentProxyCostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id. Slot 0 is the root RelativeLayout, which becomes rlLayout.
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // bit 0: model, bit 1: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Uses 5 slots, indices 0 to 4.
     */
    public FragmentProxyCostBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The root is passed to the parent as rlLayout rather than kept in its own field, so its tag
     * is cleared through that field below. One observable slot, index 0, is reserved.
     */
    private FragmentProxyCostBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[3]
            , (android.view.View) bindings[1]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Clears the binding tag that mapBindings used to locate the root.
        this.rlLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the assignment replaces any pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setProxyCostModel((com.fenvetix.ytk.viewmodel.ProxyCostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProxyCostModel(@Nullable com.fenvetix.ytk.viewmodel.ProxyCostModel ProxyCostModel) {
        // Stores the reference only, with no change registration and no rebind request.
        this.mProxyCostModel = ProxyCostModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyCostModel((com.fenvetix.ytk.viewmodel.ProxyCostModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyCostModel(com.fenvetix.ytk.viewmodel.ProxyCostModel ProxyCostModel, int fieldId) {
        // fieldId 0 sets bit 0 and returns true; other fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole binding step, since no view takes model data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
