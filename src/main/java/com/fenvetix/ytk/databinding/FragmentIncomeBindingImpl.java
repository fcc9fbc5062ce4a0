/*
 * Connects the inflated income layout to typed view fields and tracks whether the attached
 * IncomeModel needs a rebind. The public constructor gathers the views into a 13-slot array with
 * mapBindings. The private constructor casts those slots into the superclass fields and schedules
 * the first bind. One dirty-bit word is shared: invalidateAll and onChangeIncomeModel set bits,
 * hasPendingBindings reads them, and executeBindings clears them.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import com.fenvetix.ytk.R;

public class FragmentIncomeBindingImpl extends FragmentIncomeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 hold the root
        // RelativeLayout and a LinearLayout that are found by binding tag instead, so the ids
        // start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_time, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.iv_time, 4);
        sViewsWithIds.put(R.id.ll_filter, 5);
        sViewsWithIds.put(R.id.iv_filter, 6);
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.rl_header, 9);
        sViewsWithIds.put(R.id.tm_all, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.rv_filter, 12);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest slot, 12 for rv_filter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and local field 0 is the IncomeModel
        // handled in onFieldChange. The casts follow the superclass parameter order, so header is
        // slot 8 and tvTime is slot 3. If the layout changes a view's type, the cast throws here.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.velrorio.base.customview.TerminalView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled bind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending model bit 0x1 is dropped and only the
                // full-rebind bit 0x2 remains.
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
        // 14 is the variable id for IncomeModel. Any other id returns false, which tells the
        // caller this layout does not declare it.
        if (14 == variableId) {
            setIncomeModel((com.fenvetix.ytk.viewmodel.IncomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncomeModel(com.fenvetix.ytk.viewmodel.IncomeModel IncomeModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mIncomeModel = IncomeModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncomeModel((com.fenvetix.ytk.viewmodel.IncomeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncomeModel(com.fenvetix.ytk.viewmodel.IncomeModel IncomeModel, int fieldId) {
        // Field id 0, a change to the whole object, sets bit 0x1. Right after invalidateAll the
        // flags then read 0x3 until executeBindings runs. Other ids return false.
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
            // No view is written from the model. Running the bindings only clears every bit, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncomeModel
        flag 1 (0x2L): null
    flag mapping end*/
}
