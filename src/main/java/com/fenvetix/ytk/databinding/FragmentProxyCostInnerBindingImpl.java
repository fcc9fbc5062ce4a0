/*
 * Concrete binding for fragment_proxy_cost_inner. It maps four views into the parent's fields and
 * tracks dirty bits in a long, but writes no model values. setProxyCostModel keeps the reference
 * only and executeBindings just clears the bits. Bindings therefore stay pending only until the
 * first execution, and again after invalidateAll or a reported model change.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentProxyCostInnerBindingImpl extends FragmentProxyCostInnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id. Slot 0 is the root LinearLayout, passed to the parent as
        // llLayout.
        sViewsWithIds.put(R.id.cd_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.v_pager, 3);
    }

    // bit 0: model, bit 1: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Uses 4 slots, indices 0 to 3.
     */
    public FragmentProxyCostInnerBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProxyCostInnerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Reserves one observable slot, index 0, for onFieldChange. Each cast must match the
        // layout's view type at that index.
        super(component, root, 1
            , (com.zss.cardview.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the root's binding tag once mapBindings has found it.
        this.llLayout.setTag(null);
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
        // Only id 30 is accepted, the same id the outer cost binding uses; any other id returns
        // false.
        if (30 == variableId) {
            setProxyCostModel((com.fenvetix.ytk.viewmodel.ProxyCostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProxyCostModel(@Nullable com.fenvetix.ytk.viewmodel.ProxyCostModel ProxyCostModel) {
        // Stores the reference for getProxyCostModel only; nothing is registered and no rebind is
        // requested.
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
        // Resetting the flags is the whole binding step.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
