/*
 * Fills the selector fragment binding from a view tree whose root is a SmartRefreshLayout, mapping
 * thirteen id-bearing views into a fourteen-slot array and passing them to the parent by type.
 * After construction it tags the root, clears the root's binding tag and marks everything dirty. A
 * single long of dirty bits, read and written only under this object's lock, tracks pending work:
 * invalidateAll and model field changes set bits, and executeBindings resets them without touching
 * any view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentTerminalTransferbackSelectorBindingImpl extends FragmentTerminalTransferbackSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 13 come from these ids; slot 0 has none because it is the layout root, which
        // is cast below to SmartRefreshLayout and passed as swipeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.cd_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.ll_filter, 4);
        sViewsWithIds.put(R.id.iv_filter, 5);
        sViewsWithIds.put(R.id.tm_trans, 6);
        sViewsWithIds.put(R.id.tv_proxy_type, 7);
        sViewsWithIds.put(R.id.et_query, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.cb_all, 11);
        sViewsWithIds.put(R.id.tv_selected, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
    }

    public FragmentTerminalTransferbackSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalTransferbackSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.velrorio.base.customview.ClearEditText) bindings[8]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.velrorio.base.customview.TerminalView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // The root is the one view not located by id, so its binding tag is the one cleared here.
        this.swipeLayout.setTag(null);

        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x2 and requests the first rebind, so
        // hasPendingBindings is true straight after construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 53 maps to this model; other ids return false and nothing is stored.
        if (53 == variableId) {
            setTerminalTransferbackSelectorModel((com.fenvetix.ytk.viewmodel.TerminalTransferbackSelectorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalTransferbackSelectorModel(@Nullable com.fenvetix.ytk.viewmodel.TerminalTransferbackSelectorModel TerminalTransferbackSelectorModel) {
        // Stores the reference only, without touching mDirtyFlags or requesting a rebind.
        this.mTerminalTransferbackSelectorModel = TerminalTransferbackSelectorModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model, the only observed field given the count of 1 passed
                // to the parent; any other local id returns false.
                return onChangeTerminalTransferbackSelectorModel((com.fenvetix.ytk.viewmodel.TerminalTransferbackSelectorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalTransferbackSelectorModel(com.fenvetix.ytk.viewmodel.TerminalTransferbackSelectorModel TerminalTransferbackSelectorModel, int fieldId) {
        // Field id 0 sets flag 0: from 0 the mask becomes 0x1, from 0x2 it becomes 0x3; returning
        // true lets the library schedule a rebind.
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
            // Resets the mask, which clears the pending state; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terminalTransferbackSelectorModel
        flag 1 (0x2L): null
    flag mapping end*/
}
