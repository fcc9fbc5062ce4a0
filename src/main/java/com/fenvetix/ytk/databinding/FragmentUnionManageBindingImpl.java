/*
 * Connects the views of the union manage fragment layout to its abstract binding and tracks
 * whether a rebind is pending for a UnionManageModel variable. The constructor maps tagged views
 * from the root into an 18-slot array, hands slots 2 to 17 to the superclass, keeps slots 0 and 1
 * privately, then calls invalidateAll. A model change raises bit 0x1 in mDirtyFlags, and
 * executeBindings clears every bit without writing to any view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.UnionManageModel;

public class FragmentUnionManageBindingImpl extends FragmentUnionManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; R.id.tv_selector_status, for example,
     * goes to slot 9, which the constructor casts to TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidation; starting at -1 keeps every bit set
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentUnionManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUnionManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single localFieldId 0 in
        // onFieldChange; each cast must match the view type in the layout or construction fails
        // with ClassCastException.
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
            , (com.velrorio.base.customview.ShadowLayout) bindings[6]
            , (com.zss.cardview.CardView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so later lookups for that view return this
        // instance.
        setRootTag(root);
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
        // 57 is the only variable id applied here; any other id returns false and changes nothing.
        if (57 == variableId) {
            setUnionManageModel((com.fenvetix.ytk.viewmodel.UnionManageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnionManageModel(@Nullable com.fenvetix.ytk.viewmodel.UnionManageModel UnionManageModel) {
        this.mUnionManageModel = UnionManageModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnionManageModel((com.fenvetix.ytk.viewmodel.UnionManageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnionManageModel(UnionManageModel UnionManageModel, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, reporting that a rebind is needed; other field
        // ids return false.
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): UnionManageModel
        flag 1 (0x2L): null
    flag mapping end*/
}
