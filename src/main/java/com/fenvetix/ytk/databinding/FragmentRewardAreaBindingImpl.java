/*
 * Concrete binding for fragment_reward_area. One mapBindings pass resolves six views: slot 0 is
 * the root LinearLayout, and slots 1 to 5 come from sViewsWithIds. The constructor casts them into
 * the parent's fields, then invalidates to schedule the first bind. A single RewardAreaModel
 * variable is accepted under id 35. Dirty state is a long bit set, with 0x1 for model changes and
 * 0x2 for full invalidation, and executeBindings clears it without writing to any view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.RewardAreaModel;

public class FragmentRewardAreaBindingImpl extends FragmentRewardAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // No entry maps to slot 0, because that slot is the root LinearLayout, which is read back
        // as llLayout.
        sViewsWithIds.put(R.id.tm_trans, 1);
        sViewsWithIds.put(R.id.tv_proxy_type, 2);
        sViewsWithIds.put(R.id.et_start, 3);
        sViewsWithIds.put(R.id.et_end, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }

    public FragmentRewardAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRewardAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and matches case 0 in onFieldChange. The casts follow the
        // parent's alphabetical parameters (etEnd, etStart, llLayout, ...), so slot 4 comes before
        // slot 3 and slot 0 comes third.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[4]
            , (com.velrorio.base.customview.ClearEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.velrorio.base.customview.TerminalView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // llLayout is the root here, so its binding tag is cleared before setRootTag stores this
        // binding on the same view.
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, leaving only the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is RewardAreaModel's variable id. An unknown id leaves everything untouched and
        // returns false.
        if (35 == variableId) {
            setRewardAreaModel((RewardAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardAreaModel(@Nullable RewardAreaModel RewardAreaModel) {
        this.mRewardAreaModel = RewardAreaModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewardAreaModel((RewardAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardAreaModel(RewardAreaModel RewardAreaModel, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1 and asks for a rebind.
        // Property-level ids return false.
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
            // Nothing in the layout reads the model, so resetting the flags to zero completes the
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardAreaModel
        flag 1 (0x2L): null
    flag mapping end*/
}
