/*
 * Builds the menu-sub binding from an inflated view tree and records whether a rebind is pending.
 * mapBindings fills a three-slot array: the RecyclerView goes to slot 2 by its id, and the root
 * RelativeLayout and a LinearLayout go to slots 0 and 1. The private constructor casts these
 * views, clears their tags and schedules a first rebind. Dirty bits locked on this are set by
 * invalidateAll and by changes to the observed CommonModel, and executeBindings only clears them.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentHomeMenuSubBindingImpl extends FragmentHomeMenuSubBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The only id-mapped view takes slot 2 because slots 0 and 1 hold the views kept in
        // mboundView0 and mboundView1. That gives the array size of 3.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    /**
     * These are kept privately because the parent exposes only the RecyclerView.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentHomeMenuSubBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMenuSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This runs after all fields are set; it replaces the all-ones starting bits with 0x2 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 13 takes a CommonModel here, while FragmentIdBindingImpl expects an IDModel
        // for the same id. A mismatched type throws ClassCastException, and any other id returns
        // false.
        if (13 == variableId) {
            setIdModel((com.fenvetix.ytk.viewmodel.CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdModel(com.fenvetix.ytk.viewmodel.CommonModel IdModel) {
        // This stores the reference only; it sets no dirty bit and requests no rebind.
        this.mIdModel = IdModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdModel((com.fenvetix.ytk.viewmodel.CommonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdModel(com.fenvetix.ytk.viewmodel.CommonModel IdModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the model as changed, so 0x2 becomes 0x3. hasPendingBindings
                    // reports true until executeBindings clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing every bit ends the pending state. No view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
