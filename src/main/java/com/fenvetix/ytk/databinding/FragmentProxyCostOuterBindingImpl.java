/*
 * Concrete binding for fragment_proxy_cost_outer. A static id table tells mapBindings which array
 * slot each view with an id lands in, and the private constructor hands slots 2 to 5 to the base
 * fields, then marks itself dirty and requests a rebind. One long of dirty bits, guarded by the
 * instance lock, tracks pending work. invalidateAll and model field changes set bits,
 * hasPendingBindings reports any set bit, and executeBindings clears them without writing to any
 * view.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ytk.R;

public class FragmentProxyCostOuterBindingImpl extends FragmentProxyCostOuterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not in this table because mapBindings places the root and the inner
        // LinearLayout by their binding tags. The array size of 6 passed below covers slots 0 to
        // 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cd_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.v_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentProxyCostOuterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProxyCostOuterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives the model one observable slot, index 0, which is the
        // one case in onFieldChange. The casts use slot numbers from the table, not argument
        // order: cdLayout is slot 2 but iv is slot 4, so pointing a cast at the wrong slot throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (com.zss.cardview.CardView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by bit 1
                // alone. That bit keeps hasPendingBindings true until the requested rebind runs
                // executeBindings.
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
        // Only id 30 is accepted: setVariable(30, m) stores m and returns true, while any other id
        // returns false and leaves the model unchanged. A non-model object passed with id 30 fails
        // the cast.
        if (30 == variableId) {
            setProxyCostModel((com.fenvetix.ytk.viewmodel.ProxyCostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyCostModel(@Nullable com.fenvetix.ytk.viewmodel.ProxyCostModel ProxyCostModel) {
        this.mProxyCostModel = ProxyCostModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyCostModel((com.fenvetix.ytk.viewmodel.ProxyCostModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyCostModel(com.fenvetix.ytk.viewmodel.ProxyCostModel ProxyCostModel, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxyCostModel
        flag 1 (0x2L): null
    flag mapping end*/
}
