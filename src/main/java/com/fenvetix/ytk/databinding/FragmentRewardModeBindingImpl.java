/*
 * Concrete binding for fragment_reward_mode. One mapBindings pass fills eleven slots. Slots 0 and
 * 1 are the root RelativeLayout and an inner LinearLayout, kept in private fields, and slots 2 to
 * 10 are the id-bearing views passed to the parent. A single RewardModeModel variable is accepted
 * under id 36. mDirtyFlags carries state between calls: invalidateAll sets 0x2, a whole-model
 * change ORs in 0x1, and executeBindings clears it without touching any view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.RewardModeModel;

public class FragmentRewardModeBindingImpl extends FragmentRewardModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids start at slot 2 because slots 0 and 1 are the two container views the constructor
        // reads directly.
        sViewsWithIds.put(R.id.dl_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.v_pager, 4);
        sViewsWithIds.put(R.id.ll_right, 5);
        sViewsWithIds.put(R.id.gv_type, 6);
        sViewsWithIds.put(R.id.gv_return, 7);
        sViewsWithIds.put(R.id.gv_status, 8);
        sViewsWithIds.put(R.id.tv_reset, 9);
        sViewsWithIds.put(R.id.tv_ok, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRewardModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the two containers plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRewardModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameters, not slot order: dlLayout is slot
        // 2, gvReturn 7, gvStatus 8, gvType 6. Swapping two indices would put the wrong view in a
        // field, or throw ClassCastException where the types differ.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The binding tags on both containers are removed once the containers are resolved into
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits rather than OR-ing them, leaving only the full-invalidation
                // flag.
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
        // 36 is RewardModeModel's variable id. Any other id returns false and changes nothing.
        if (36 == variableId) {
            setRewardModeModel((RewardModeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardModeModel(@Nullable RewardModeModel RewardModeModel) {
        this.mRewardModeModel = RewardModeModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field. Any other id falls through to false.
                return onChangeRewardModeModel((RewardModeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardModeModel(RewardModeModel RewardModeModel, int fieldId) {
        // A whole-object change (field id 0) sets bit 0x1 and returns true so the caller schedules
        // a rebind.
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
        // Nothing in the layout reads the model, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardModeModel
        flag 1 (0x2L): null
    flag mapping end*/
}
