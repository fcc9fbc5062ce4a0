/*
 * Binds the password fragment layout's views into a 5-slot array and tracks pending rebinds in a
 * two-bit dirty field. The id table places the input and button in slots 3 and 4, and the
 * constructor keeps slots 0 to 2 as tagged containers. Bit 0 marks a whole-object change on the
 * CommonModel and bit 1 a full invalidation; executeBindings resets both without writing any view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;

public class FragmentPwdBindingImpl extends FragmentPwdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 and 4 are found by id; slots 0, 1 and 2 are containers found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public FragmentPwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: indexes 0 to 4, matching the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the CommonModel; etPwd comes from slot 3 and tvNext from
        // slot 4.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.PasswordEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // All three containers have their tags cleared once cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 1 set, so 0x1 becomes 0x2 before the rebind is requested.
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

    private boolean onChangeCommonModel(CommonModel commonModel, int fieldId) {
        // fieldId 0 is the whole-object change id; only it sets bit 0 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setCommonModel(CommonModel commonModel) {
        this.mCommonModel = commonModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonModel((CommonModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id accepted; other ids return false and nothing is stored.
        if (8 == variableId) {
            setCommonModel((CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings returns false; no view is written.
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
