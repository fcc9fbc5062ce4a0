/*
 * Concrete binding for the income month layout. It collects nine id-carrying views and two
 * containers found by tag, and tracks in one dirty-bit word whether the IncomeMonthModel needs
 * rebinding. The public constructor fills an 11-slot array through mapBindings. The private
 * constructor casts those slots into the superclass fields, clears the marker tags and schedules
 * the first bind. invalidateAll and onChangeIncomeMonthModel set bits, hasPendingBindings reads
 * them, and executeBindings only resets them, since no view is written from the model.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import com.fenvetix.ytk.R;

public class FragmentIncomeMonthBindingImpl extends FragmentIncomeMonthBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are reserved for the root RelativeLayout and the inner LinearLayout, so
        // the id-carrying views begin at 2.
        sViewsWithIds.put(R.id.ll_time, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.iv_time, 4);
        sViewsWithIds.put(R.id.ll_filter, 5);
        sViewsWithIds.put(R.id.iv_filter, 6);
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.rv_filter, 10);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentIncomeMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots are needed: slots 0 and 1 for the tagged containers, and 2 through 10 for the
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentIncomeMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, local field 0 being the IncomeMonthModel. The casts fill the
        // superclass parameters in declared order, so header takes slot 8 and tvTime slot 3. A
        // layout edit that changes a view's type makes the cast fail here.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the binding marker that mapBindings relied on to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last, so every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so after this only 0x2, the full-rebind bit, is pending.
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
        // 15 is the variable id for IncomeMonthModel. Other ids return false and nothing is
        // stored.
        if (15 == variableId) {
            setIncomeMonthModel((com.fenvetix.ytk.viewmodel.IncomeMonthModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncomeMonthModel(com.fenvetix.ytk.viewmodel.IncomeMonthModel IncomeMonthModel) {
        // Keeps the reference only; no dirty bit is set and no rebind is requested.
        this.mIncomeMonthModel = IncomeMonthModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncomeMonthModel((com.fenvetix.ytk.viewmodel.IncomeMonthModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncomeMonthModel(com.fenvetix.ytk.viewmodel.IncomeMonthModel IncomeMonthModel, int fieldId) {
        // Field id 0 marks a whole-object change and sets 0x1: 0x2 becomes 0x3 if the first bind
        // has not run. Other ids return false.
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
            // Resetting to zero is the whole bind step here; hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncomeMonthModel
        flag 1 (0x2L): null
    flag mapping end*/
}
