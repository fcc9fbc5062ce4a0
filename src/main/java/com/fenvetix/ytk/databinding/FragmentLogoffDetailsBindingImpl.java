/*
 * Concrete binding for the logoff details layout. The constructor maps five views, hands tvCheck
 * and tvContent to the parent, and then invalidates. mDirtyFlags, guarded by synchronizing on
 * this, records pending work: invalidateAll assigns 0x2, a whole-model CommonModel change ORs in
 * 0x1, and executeBindings resets it to 0. setVariable accepts only the commonModel id.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentLogoffDetailsBindingImpl extends FragmentLogoffDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_content fills slot 3 and tv_check slot 4. Slots 0 to 2 are the root RelativeLayout
        // and two LinearLayouts, which have no entry here.
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_check, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public FragmentLogoffDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots, indexes 0 to 4, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLogoffDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 feeds tvCheck and slot 3 feeds tvContent, in the parent's argument order. The 1
        // local field is the CommonModel at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: whatever bits were pending, the value becomes exactly
                // 0x2.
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
        // Any id other than 8 leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 8 is the id of the commonModel variable
        if (8 == variableId) {
            setCommonModel((com.fenvetix.ytk.viewmodel.CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonModel(com.fenvetix.ytk.viewmodel.CommonModel CommonModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mCommonModel = CommonModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonModel((com.fenvetix.ytk.viewmodel.CommonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonModel(com.fenvetix.ytk.viewmodel.CommonModel CommonModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, 0x2 pending from invalidateAll becomes 0x3. A nonzero fieldId
                    // returns false and sets nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A change arriving after this reset sets a fresh bit and shows up again in
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonModel
        flag 1 (0x2L): null
    flag mapping end*/
}
