/*
 * Concrete binding for the reward selector layout: it resolves fourteen view slots once, hands
 * them to the parent constructor, and keeps a dirty-flag word that marks pending work. The
 * constructor locates views via the static id table, clears the root's tag and calls
 * invalidateAll, which sets the full-rebind bit and schedules a rebind. When that rebind runs,
 * executeBindings clears the flags without writing any view values, and setRewardSelectorModel
 * only stores the reference. onFieldChange routes changes from observable slot 0 to
 * onChangeRewardSelectorModel, which sets the model-changed bit.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.RewardSelectorModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public class FragmentRewardSelectorBindingImpl extends FragmentRewardSelectorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root SmartRefreshLayout,
     * which has no entry here, so only slots 1 to 13 come from these ids.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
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
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public FragmentRewardSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 14 must cover the highest index in sViewsWithIds (13) plus the root at
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRewardSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which onFieldChange handles as localFieldId 0. The
        // casts follow the indices in sViewsWithIds; for example, bindings[13] is the button
        // mapped from R.id.btn_ok.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (Button) bindings[13]
            , (CheckBox) bindings[11]
            , (CoordinatorLayout) bindings[2]
            , (ClearEditText) bindings[8]
            , (MaterialHeader) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (LoadMoreRecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[0]
            , (TerminalView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            );
        // Clears the tag the root carried so that it could be located during mapping.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the full-rebind bit alone.
                // requestRebind then schedules executeBindings.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the variable id of rewardSelectorModel
        if (38 == variableId) {
            setRewardSelectorModel((RewardSelectorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardSelectorModel(RewardSelectorModel RewardSelectorModel) {
        this.mRewardSelectorModel = RewardSelectorModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewardSelectorModel((RewardSelectorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardSelectorModel(RewardSelectorModel RewardSelectorModel, int fieldId) {
        // Field id 0 means the whole observable reported a change rather than one property. Any
        // other field id is ignored and returns false.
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
            // No view values are written here. The method only resets the flags, so
            // hasPendingBindings reports false afterwards until another change sets a bit.
            mDirtyFlags = 0;
        }
    }
}
