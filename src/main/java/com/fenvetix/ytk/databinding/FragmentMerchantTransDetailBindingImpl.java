/*
 * Concrete binding for the merchant transaction detail layout. The static table maps seven view
 * ids to slots in the array that mapBindings fills, and the private constructor casts those slots
 * into the parent's view fields. The single CommonModel variable is stored but no view reads it.
 * So the dirty-flag cycle runs without touching any view: invalidateAll or onFieldChange set bits,
 * requestRebind leads to executeBindings, and executeBindings clears them. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;

public class FragmentMerchantTransDetailBindingImpl extends FragmentMerchantTransDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.cd_layout, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.tv_customer_name, 6);
        sViewsWithIds.put(R.id.tv_customer_no, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentMerchantTransDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the highest slot, 8, plus one; a smaller size would leave no room for the
        // recyclerView slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantTransDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case in
        // onFieldChange. Arguments follow the parent constructor's order, not slot order:
        // appBarLayout is slot 5, cdLayout 4, header 3, recyclerView 8, swipeLayout 2, and the two
        // text views 6 and 7.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[3]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Plain tags of the two untyped layouts are cleared once they are collected. setRootTag
        // then records this binding on the root, so a later lookup from that view can return it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Until this runs, mDirtyFlags holds its all-ones start value. Afterwards only bit 0x2 is
        // set, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it and only forces a full pass. The assignment
                // replaces rather than ORs, so a pending 0x1 is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked; sIncludes is null, so there are no included child
     * bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 8 is the only one this layout accepts. For example, setVariable(8, model)
        // stores model and returns true, while any other id returns false and ignores the value. A
        // value of another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setCommonModel((com.fenvetix.ytk.viewmodel.CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference that getCommonModel returns; it sets no dirty bit and requests no
     * rebind.
     */
    public void setCommonModel(CommonModel CommonModel) {
        this.mCommonModel = CommonModel;
    }

    /**
     * Local field 0 is the only observed slot. Any other id returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonModel((com.fenvetix.ytk.viewmodel.CommonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonModel(com.fenvetix.ytk.viewmodel.CommonModel CommonModel, int fieldId) {
        // Only field id 0 marks the model dirty: bit 0x1 is ORed in, so a pending 0x2 becomes 0x3,
        // and true asks for a rebind. Other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No expression reads the model, so a binding pass only resets every bit and writes no view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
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
