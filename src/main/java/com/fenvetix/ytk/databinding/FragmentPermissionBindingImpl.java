/*
 * Connects the permission fragment's layout to a binding object. The constructor finds five views:
 * three CardViews by resource id and two containers by tag. It gives the cards to the base class,
 * clears the container tags and calls invalidateAll to schedule a first pass. Nothing on this
 * layout reads commonModel, so executeBindings only zeroes mDirtyFlags and setCommonModel only
 * keeps the reference. Every access to mDirtyFlags happens under the instance lock.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentPermissionBindingImpl extends FragmentPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // mapBindings finds those views by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cd_position, 2);
        sViewsWithIds.put(R.id.cd_camera, 3);
        sViewsWithIds.put(R.id.cd_photo, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count and must exceed the largest index used, which is 4 for cd_photo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single case in
        // onFieldChange. The cards come from slots 3, 4 and 2, in the order the base constructor
        // takes them.
        super(bindingComponent, root, 1
            , (com.zss.cardview.CardView) bindings[3]
            , (com.zss.cardview.CardView) bindings[4]
            , (com.zss.cardview.CardView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, just past flag 0, the only variable flag, so it marks a full
                // rebind apart from any model change.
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
        // 8 is the only id accepted, for commonModel; any other id leaves the binding untouched
        // and returns false.
        if (8 == variableId) {
            setCommonModel((com.fenvetix.ytk.viewmodel.CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonModel(@Nullable com.fenvetix.ytk.viewmodel.CommonModel CommonModel) {
        this.mCommonModel = CommonModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonModel((com.fenvetix.ytk.viewmodel.CommonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonModel(com.fenvetix.ytk.viewmodel.CommonModel CommonModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0; single-property changes return
        // false.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0: commonModel
    flag mapping end*/
}
