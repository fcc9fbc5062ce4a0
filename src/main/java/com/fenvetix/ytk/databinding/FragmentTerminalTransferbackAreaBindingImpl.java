/*
 * Builds the concrete binding for the area layout, whose root is a LinearLayout. mapBindings fills
 * six slots, the constructor casts them into the base fields, tags the root and calls
 * invalidateAll to mark a rebind as pending. invalidateAll and model-change callbacks set bits in
 * mDirtyFlags under the instance lock, hasPendingBindings reports them, and executeBindings clears
 * them. setVariable accepts only id 52.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentTerminalTransferbackAreaBindingImpl extends FragmentTerminalTransferbackAreaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 come from these ids; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tm_trans, 1);
        sViewsWithIds.put(R.id.tv_proxy_type, 2);
        sViewsWithIds.put(R.id.et_start, 3);
        sViewsWithIds.put(R.id.et_end, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }

    public FragmentTerminalTransferbackAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 = the root plus five ids; the highest slot, tv_ok at 5, needs this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalTransferbackAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] (et_end) comes before bindings[3] (et_start) because the base constructor
        // takes etEnd first.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[4]
            , (com.velrorio.base.customview.ClearEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.velrorio.base.customview.TerminalView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag records this binding on it.
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, discarding any earlier bits, and still leaves the binding
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the model at local field 0 is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalTransferbackAreaModel((com.fenvetix.ytk.viewmodel.TerminalTransferbackAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalTransferbackAreaModel(com.fenvetix.ytk.viewmodel.TerminalTransferbackAreaModel TerminalTransferbackAreaModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Keeps earlier bits: 0x2 | 0x1 = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTerminalTransferbackAreaModel(com.fenvetix.ytk.viewmodel.TerminalTransferbackAreaModel TerminalTransferbackAreaModel) {
        // Assignment only; no dirty bit is set and no rebind is requested.
        this.mTerminalTransferbackAreaModel = TerminalTransferbackAreaModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroes all flags and updates no view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Turns false only when the id is not 52, telling the caller the variable was not taken.
        boolean variableSet = true;
        // variable id of TerminalTransferbackAreaModel
        if (52 == variableId) {
            setTerminalTransferbackAreaModel((com.fenvetix.ytk.viewmodel.TerminalTransferbackAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * invalidateAll in the constructor replaces this all-ones start value with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TerminalTransferbackAreaModel
        flag 1 (0x2L): null
    flag mapping end*/
}
