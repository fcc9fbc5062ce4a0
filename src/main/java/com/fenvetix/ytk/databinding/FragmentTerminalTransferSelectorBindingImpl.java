/*
 * Builds the concrete binding for the selector layout, whose root is a SmartRefreshLayout. The
 * public constructor has mapBindings fill fourteen slots from sViewsWithIds, reorders them into
 * the base constructor's parameter list, tags the root and calls invalidateAll. The dirty bits in
 * mDirtyFlags form the shared state: invalidateAll sets 0x2, a whole-model change sets 0x1,
 * hasPendingBindings checks whether any bit is set, and executeBindings resets them all. Every
 * access to that field holds the instance lock. setVariable accepts only id 51 and passes it to
 * the model setter.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentTerminalTransferSelectorBindingImpl extends FragmentTerminalTransferSelectorBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 13; slot 0 is the root, bindings[0], which becomes swipeLayout.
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

    public FragmentTerminalTransferSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus the thirteen ids above. A lower count would leave btn_ok at slot
        // 13 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalTransferSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // bindings[3] comes first as appBarLayout. Swapping two casts of different types would
        // throw ClassCastException.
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
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Called only after all fields are set, so the scheduled rebind sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with flag 1 alone, for example all-ones to 0x2L.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, so a rebind is still owed until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalTransferSelectorModel((com.fenvetix.ytk.viewmodel.TerminalTransferSelectorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalTransferSelectorModel(com.fenvetix.ytk.viewmodel.TerminalTransferSelectorModel TerminalTransferSelectorModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps an earlier invalidation: 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTerminalTransferSelectorModel(com.fenvetix.ytk.viewmodel.TerminalTransferSelectorModel TerminalTransferSelectorModel) {
        // Stores the model only; it sets no dirty bit and requests no rebind.
        this.mTerminalTransferSelectorModel = TerminalTransferSelectorModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets every flag to zero without touching any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stays true unless the id is not 51, so callers learn whether this binding took the
        // variable.
        boolean variableSet = true;
        // variable id of TerminalTransferSelectorModel
        if (51 == variableId) {
            setTerminalTransferSelectorModel((com.fenvetix.ytk.viewmodel.TerminalTransferSelectorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Starts with all bits set, but invalidateAll in the constructor sets it to 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TerminalTransferSelectorModel
        flag 1 (0x2L): null
    flag mapping end*/
}
