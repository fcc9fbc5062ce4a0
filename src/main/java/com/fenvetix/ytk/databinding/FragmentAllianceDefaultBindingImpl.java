/*
 * Connects the alliance default layout's views to the abstract binding and tracks a pending rebind
 * for its AllianceDefaultModel. The constructor gets six slots from mapBindings and passes four of
 * them to the superclass. It clears the tags on the root RelativeLayout and its LinearLayout
 * child, then calls invalidateAll. Dirty bits live in mDirtyFlags under the instance lock. They
 * are set by invalidateAll or a whole-object model change and cleared by executeBindings, which
 * updates no view.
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
import com.fenvetix.ytk.viewmodel.AllianceDefaultModel;

public class FragmentAllianceDefaultBindingImpl extends FragmentAllianceDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 to 5. Slots 0 and 1 are the two layouts whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentAllianceDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array length, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAllianceDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: header slot 4, bottom view slot 2, list
        // slot 5, refresh layout slot 3.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (android.view.View) bindings[2]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on each container after mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, then invalidates. Every field is set before the
        // rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L), which the mapping lists as null, and drops any earlier bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the allianceDefaultModel variable id. Other ids return false.
        if (2 == variableId) {
            setAllianceDefaultModel((AllianceDefaultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllianceDefaultModel(@Nullable AllianceDefaultModel AllianceDefaultModel) {
        // Stores the model only. No flag is set and no rebind is requested.
        this.mAllianceDefaultModel = AllianceDefaultModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field.
                return onChangeAllianceDefaultModel((AllianceDefaultModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllianceDefaultModel(@Nullable AllianceDefaultModel object, int fieldId) {
        // Only the whole-object id BR._all sets flag 0x1 and returns true.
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
            // Clears all flags without reading the model, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allianceDefaultModel
        flag 1 (0x2L): null
    flag mapping end*/
}
