/*
 * Wires the fragment_id layout's views into FragmentIdBinding and tracks pending rebinds in a long
 * of dirty bits locked on this. A static id-to-slot table covers slots 2 to 9, and mapBindings
 * fills a ten-slot array from the root. The private constructor casts each slot into the parent,
 * keeps the root RelativeLayout and the slot 1 LinearLayout privately, clears their tags and calls
 * invalidateAll. Model changes reported for field 0 set bit 0x1, and executeBindings clears all
 * bits without touching any view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentIdBindingImpl extends FragmentIdBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are contiguous, so mapBindings is asked for 10 entries.
        sViewsWithIds.put(R.id.ns_view, 2);
        sViewsWithIds.put(R.id.tv_id_status, 3);
        sViewsWithIds.put(R.id.iv_id, 4);
        sViewsWithIds.put(R.id.tv_id_back_status, 5);
        sViewsWithIds.put(R.id.iv_id_back, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.et_id, 8);
        sViewsWithIds.put(R.id.tv_next, 9);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentIdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not slot order: slot 8 goes to etId and
        // slot 7 goes to etName.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[8]
            , (com.velrorio.base.customview.ClearEditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root. Its tag and slot 1's tag are cleared after mapping, and setRootTag
        // then records this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This is called last, so the scheduled rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier bits and leaves only 0x2, which is separate from
                // the model bit 0x1.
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
        // IDModel is accepted here for id 13. Passing another model type throws
        // ClassCastException, and any other id returns false.
        if (13 == variableId) {
            setIdModel((com.fenvetix.ytk.viewmodel.IDModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdModel(com.fenvetix.ytk.viewmodel.IDModel IdModel) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested.
        this.mIdModel = IdModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdModel((com.fenvetix.ytk.viewmodel.IDModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdModel(com.fenvetix.ytk.viewmodel.IDModel IdModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps existing bits, so 0x2 becomes 0x3 and 0 becomes 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until invalidateAll or a model change
            // sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
