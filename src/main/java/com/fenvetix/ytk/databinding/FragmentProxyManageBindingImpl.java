/*
 * Binds the proxy-manage fragment layout's views to typed fields and keeps a dirty bit field that
 * says when a rebind is pending. mapBindings walks the root into an 18-slot array, guided by a
 * table that places ids in slots 2 to 17. The private constructor casts slots into the superclass
 * fields and holds slots 0 and 1 as root containers. Bit 0 of mDirtyFlags records a whole-object
 * change on the ProxyManageModel and bit 1 a full invalidation; executeBindings only clears the
 * bits.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyManageModel;

public class FragmentProxyManageBindingImpl extends FragmentProxyManageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 17; slots 0 and 1 are the tagged containers handled in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_query, 2);
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.sl_layout, 6);
        sViewsWithIds.put(R.id.ll_selector_status, 7);
        sViewsWithIds.put(R.id.ll_selector_status_inner, 8);
        sViewsWithIds.put(R.id.tv_selector_status, 9);
        sViewsWithIds.put(R.id.v_status_down, 10);
        sViewsWithIds.put(R.id.rv_selector_status, 11);
        sViewsWithIds.put(R.id.sl_role_layout, 12);
        sViewsWithIds.put(R.id.ll_selector_role, 13);
        sViewsWithIds.put(R.id.ll_selector_role_inner, 14);
        sViewsWithIds.put(R.id.tv_selector_role, 15);
        sViewsWithIds.put(R.id.v_role_down, 16);
        sViewsWithIds.put(R.id.rv_selector_role, 17);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentProxyManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots cover indexes 0 through 17, the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProxyManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the model at id 0. Argument order matches the superclass
        // parameters: llSelectorRole is slot 13 and llSelectorStatus is slot 7, not neighbouring
        // slots.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[2]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.zss.cardview.CardView) bindings[6]
            , (com.zss.cardview.CardView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            );
        // Both containers lose their tags once cast, leaving the tag free after lookup.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on the root so a later bind on the same view finds it;
        // invalidateAll then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 remains set, e.g. a pending 0x1 becomes 0x2; requestRebind runs
                // outside the lock.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-ones value before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProxyManageModel(ProxyManageModel ProxyManageModel, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0 and returns true; other ids
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setProxyManageModel(ProxyManageModel ProxyManageModel) {
        // Only the field changes; no dirty bit is set.
        this.mProxyManageModel = ProxyManageModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the sole case; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProxyManageModel((ProxyManageModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the only variable id handled; a mismatch returns false and the model is left
        // unset.
        if (32 == variableId) {
            setProxyManageModel((ProxyManageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits under the lock; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxyManageModel
        flag 1 (0x2L): null
    flag mapping end*/
}
