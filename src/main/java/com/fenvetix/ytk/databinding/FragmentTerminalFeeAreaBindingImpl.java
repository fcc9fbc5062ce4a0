/*
 * Implements the fee area binding with six view slots, 0 to 5, and a long of dirty bits.
 * invalidateAll sets bit 0x2 and schedules a rebind. A whole-model change reported to
 * onFieldChange for local field 0 sets bit 0x1. executeBindings resets both bits to zero without
 * updating any view, and the model setter only keeps the reference.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalFeeAreaModel;

public class FragmentTerminalFeeAreaBindingImpl extends FragmentTerminalFeeAreaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Gives slots 1 to 5 by view id. Slot 0 has no entry here and is found through its layout tag,
     * so mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tm_trans, 1);
        sViewsWithIds.put(R.id.tv_proxy_type, 2);
        sViewsWithIds.put(R.id.et_start, 3);
        sViewsWithIds.put(R.id.et_end, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTerminalFeeAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalFeeAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which matches the one case in
        // onFieldChange. Slot 0 fills llLayout, and slots 1 to 5 fill the other views.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[4]
            , (com.velrorio.base.customview.ClearEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.velrorio.base.customview.TerminalView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tag on the view from slot 0. setRootTag then ties this binding to
        // root, so bind(root) later returns it.
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, including 0x1, with the invalidate-all bit;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if 0x1, 0x2 or both are set, and false only after executeBindings has
            // reset the value to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 39 is accepted and routed to the setter; other ids return false. A value that is
        // not a TerminalFeeAreaModel makes the cast throw.
        if (39 == variableId) {
            setTerminalFeeAreaModel((TerminalFeeAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalFeeAreaModel(TerminalFeeAreaModel TerminalFeeAreaModel) {
        // Sets no dirty bit and requests no rebind, so no view changes when the model changes.
        this.mTerminalFeeAreaModel = TerminalFeeAreaModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one reserved, so any other local field id returns false.
                return onChangeTerminalFeeAreaModel((TerminalFeeAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalFeeAreaModel(TerminalFeeAreaModel TerminalFeeAreaModel, int fieldId) {
        // Only BR._all sets 0x1 and returns true; ids for single properties return false.
        if (fieldId == com.fenvetix.ytk.BR._all) {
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
            // Reads nothing and updates no view. Clearing the flags makes hasPendingBindings
            // return false until the next invalidation.
            mDirtyFlags = 0;
        }
    }

}
