/*
 * Implements the terminal fee binding by filling an 11-slot view array, handing nine of the views
 * to the parent and keeping two container views privately. A long of dirty bits records pending
 * work: invalidateAll sets 0x2, and a whole-model change on local field 0 sets 0x1.
 * executeBindings clears both bits without reading the model or changing any view. All flag access
 * is inside synchronized(this), so updates from change callbacks and rebinds do not interleave.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalFeeModel;

public class FragmentTerminalFeeBindingImpl extends FragmentTerminalFeeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * dl_layout takes slot 2 and tv_ok slot 10, the highest, so mapBindings is asked for 11 slots.
     * Slots 0 and 1, for the RelativeLayout and LinearLayout kept below, are found through their
     * layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dl_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.v_pager, 4);
        sViewsWithIds.put(R.id.ll_right, 5);
        sViewsWithIds.put(R.id.gv_type, 6);
        sViewsWithIds.put(R.id.gv_activities, 7);
        sViewsWithIds.put(R.id.gv_reward_mode, 8);
        sViewsWithIds.put(R.id.tv_reset, 9);
        sViewsWithIds.put(R.id.tv_ok, 10);
    }

    /**
     * Kept only so its lookup tag can be cleared; being private, it is not reachable from outside.
     */
    private final RelativeLayout mboundView0;

    private final LinearLayout mboundView1;

    /**
     * -1 leaves every bit set until invalidateAll reduces the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTerminalFeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot, index 0, is the one onFieldChange handles. For example,
        // gvType comes from slot 6 and gvActivities from slot 7, yet gvActivities is passed first
        // because the parent takes views in field-name order.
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
        // Clears the tag that mapBindings used to find this view, so no lookup tag is left on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root, so a later bind(root) returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x2, dropping any 0x1 from a model change;
                // requestRebind below then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending; the method returns false only after
            // executeBindings has reset the value to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 40 goes to the model setter; any other id returns false, and a value of the
        // wrong type makes the cast throw.
        if (40 == variableId) {
            setTerminalFeeModel((TerminalFeeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalFeeModel(TerminalFeeModel TerminalFeeModel) {
        // Only keeps the reference. No dirty bit is set and no rebind is requested, so the views
        // stay as they are.
        this.mTerminalFeeModel = TerminalFeeModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only reserved slot, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalFeeModel((TerminalFeeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalFeeModel(TerminalFeeModel TerminalFeeModel, int fieldId) {
        // Only the whole-object notification BR._all sets 0x1 and reports a change; ids for single
        // properties return false.
        if (fieldId == com.fenvetix.ytk.BR._all) {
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
            // Resets every pending bit without touching any view, so hasPendingBindings returns
            // false until the next invalidation.
            mDirtyFlags = 0;
        }
    }

}
