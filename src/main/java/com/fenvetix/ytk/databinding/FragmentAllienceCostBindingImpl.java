/*
 * Connects the alliance cost layout's views to the abstract binding and tracks a pending rebind
 * for its AllianceCostModel. The constructor gets seven slots from mapBindings. It passes the four
 * named views to the superclass and keeps three container layouts whose tags it clears. It then
 * records itself on the root and calls invalidateAll. Dirty bits are set under the instance lock
 * by invalidateAll or a whole-object model change. executeBindings clears them and updates no
 * view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.BR;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.AllianceCostModel;

public class FragmentAllienceCostBindingImpl extends FragmentAllienceCostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 6. Slots 0, 1 and 2 are the containers handled in the
        // constructor.
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentAllienceCostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array length, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAllienceCostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order: header slot 4, list slot 6, refresh layout slot
        // 3, type label slot 5.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each container's tag is cleared once mapBindings has used it to fill its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Binds the root to this object before invalidateAll, so all fields are set when the
        // rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 (0x2L), replacing whatever bits were set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the allienceCostModel variable id. Other ids return false and change nothing.
        if (3 == variableId) {
            setAllienceCostModel((AllianceCostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllienceCostModel(@Nullable AllianceCostModel AllienceCostModel) {
        // Only stores the reference. Dirty flags are untouched and no rebind is requested.
        this.mAllienceCostModel = AllienceCostModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the sole observed field.
                return onChangeAllienceCostModel((AllianceCostModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllienceCostModel(@Nullable AllianceCostModel object, int fieldId) {
        // Only BR._all sets flag 0x1. A single-property notification returns false.
        if (fieldId == BR._all) {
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
            // Resets every flag without reading the model or touching a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allienceCostModel
        flag 1 (0x2L): null
    flag mapping end*/
}
