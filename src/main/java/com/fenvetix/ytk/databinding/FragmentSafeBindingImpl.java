/*
 * Concrete binding for the safety layout: it maps four view slots, keeps the two container views
 * without ids as private fields, and tracks pending work in a dirty-flag word. Construction clears
 * the tags used to find those containers and calls invalidateAll to schedule a rebind.
 * executeBindings later only clears the flags. setCommonModel stores the model without scheduling
 * anything, while onFieldChange forwards slot 0 changes to onChangeCommonModel, which sets bit 0.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.zss.cardview.CardView;

@SuppressWarnings("unchecked")
public class FragmentSafeBindingImpl extends FragmentSafeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the cards have ids, in slots 2 and 3. Slot 0 (the RelativeLayout root) and slot 1 (a
     * LinearLayout) are found through their binding tags instead, which is why the array has
     * length 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_logoff, 2);
        sViewsWithIds.put(R.id.cd_permission, 3);
    }
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public FragmentSafeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags are cleared once each container has been resolved into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-rebind bit alone. requestRebind then
                // schedules executeBindings.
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
        // 8 is the variable id of commonModel
        if (8 == variableId) {
            setCommonModel((CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonModel(CommonModel CommonModel) {
        this.mCommonModel = CommonModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonModel((CommonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonModel(CommonModel CommonModel, int fieldId) {
        // Only field id 0, a whole-object change, marks bit 0. Other ids return false and leave
        // the flags untouched.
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
}
