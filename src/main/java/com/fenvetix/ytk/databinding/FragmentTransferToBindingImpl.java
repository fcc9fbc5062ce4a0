/*
 * Fills the transfer-to fragment binding from a view tree rooted in a RelativeLayout, mapping ten
 * id-bearing views into a twelve-slot array and passing them to the parent by type. The root and
 * one LinearLayout are held privately and have their binding tags cleared. A lock-guarded long of
 * dirty bits records pending work: invalidateAll and model field changes set bits, and
 * executeBindings clears them without writing any view values.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentTransferToBindingImpl extends FragmentTransferToBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 2 to 11; slot 0 is the root RelativeLayout and slot 1 a LinearLayout,
        // both located by binding tag and kept in the private fields below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_query, 2);
        sViewsWithIds.put(R.id.ll_status, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.swipe_layout, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.rl_selector, 9);
        sViewsWithIds.put(R.id.v_bg, 10);
        sViewsWithIds.put(R.id.rv_role, 11);
    }
    // views
    @NonNull
    private final RelativeLayout boundView0;
    @NonNull
    private final LinearLayout boundView1;

    public FragmentTransferToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTransferToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed model handled in onFieldChange; each
        // cast assumes the view at that slot has that type.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[2]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);

        setRootTag(root);
        // Sets the mask to 0x2 in place of the all-ones initial value and schedules the first
        // rebind.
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
        // 55 is this model's variable id; for other ids nothing is stored and false is returned.
        if (55 == variableId) {
            setTransferToModel((com.fenvetix.ytk.viewmodel.TransferToModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransferToModel(@Nullable com.fenvetix.ytk.viewmodel.TransferToModel TransferToModel) {
        // Stores the reference only; mDirtyFlags is untouched and no rebind is requested.
        this.mTransferToModel = TransferToModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTransferToModel((com.fenvetix.ytk.viewmodel.TransferToModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransferToModel(com.fenvetix.ytk.viewmodel.TransferToModel TransferToModel, int fieldId) {
        // Field id 0 ORs in flag 0, so 0x0 becomes 0x1, and returns true so the library schedules
        // a rebind; other field ids return false.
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
            // Clears every bit, so hasPendingBindings returns false until flags are set again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferToModel
        flag 1 (0x2L): null
    flag mapping end*/
}
