/*
 * Binds a layout holding three PasswordEditText fields and three TextViews to one CommonModel
 * variable. The public constructor walks the view tree once through mapBindings, which collects
 * eight views into an array using the slot numbers in sViewsWithIds. The private constructor hands
 * the typed views to the parent and then schedules the first bind. Pending work is kept in
 * mDirtyFlags: invalidateAll and model changes set bits, executeBindings clears them, and
 * hasPendingBindings reports whether any bit is set. No view property is written while binding, so
 * a rebind only resets the flags.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;

public class FragmentResetPwdBindingImpl extends FragmentResetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are not listed here because the constructor reads them directly as the
        // root RelativeLayout and an inner LinearLayout, so the ids start at slot 2.
        sViewsWithIds.put(R.id.tv_soft_info, 2);
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.et_pwd_new, 4);
        sViewsWithIds.put(R.id.et_pwd_confirm, 5);
        sViewsWithIds.put(R.id.tv_forgot, 6);
        sViewsWithIds.put(R.id.tv_modify, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentResetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: slots 0 to 7, which is the highest index above
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case 0 in
        // onFieldChange. The casts pick slots in parameter order, not slot order, so slot 5 comes
        // before slot 4. If the layout changes, each cast must stay paired with its slot or a view
        // lands in the wrong field.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.PasswordEditText) bindings[3]
            , (com.velrorio.base.customview.PasswordEditText) bindings[5]
            , (com.velrorio.base.customview.PasswordEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the binding tag left on the container once it has been resolved into a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: it replaces whatever was there, including the
                // all-ones start value, with only the full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor calls invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id this binding accepts for CommonModel. Any other id returns false,
        // so the caller knows the variable is not part of this layout.
        if (8 == variableId) {
            setCommonModel((CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonModel(@Nullable CommonModel CommonModel) {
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
        // Field id 0 stands for a change to the whole object. It sets bit 0x1 and returns true so
        // a rebind is requested, while specific property ids return false.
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
            // The layout has no expressions to push into views, so clearing every bit is the whole
            // pass, and hasPendingBindings returns false afterwards.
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
