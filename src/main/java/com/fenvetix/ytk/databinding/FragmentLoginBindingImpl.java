/*
 * Concrete login binding: the constructor finds thirteen views in one mapBindings pass, passes
 * eleven of them to the parent's fields and then invalidates. All mutable state is mDirtyFlags,
 * read and written while synchronized on this. invalidateAll sets it and asks for a rebind. A
 * whole-model LoginModel change ORs in a bit. hasPendingBindings reports any set bit.
 * executeBindings clears every bit without touching a view. setVariable routes the loginModel id
 * to setLoginModel, which stores the reference.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id names its slot in the bindings array: slots 2 to 12. Slots 0 and 1 are the root
        // NestedScrollView and a LinearLayout, which have no entry here.
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.sl_layout, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
        sViewsWithIds.put(R.id.rl_one, 6);
        sViewsWithIds.put(R.id.cb_agreement, 7);
        sViewsWithIds.put(R.id.tv_left, 8);
        sViewsWithIds.put(R.id.tv_agreement, 9);
        sViewsWithIds.put(R.id.tv_policy, 10);
        sViewsWithIds.put(R.id.btn_login, 11);
        sViewsWithIds.put(R.id.tv_forgot, 12);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length, one slot per bound view from 0 to 12. sIncludes is null because
        // no included bound layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: index 0 is the LoginModel, the id onFieldChange switches on. Arguments
        // follow the parent constructor's order, not slot order; for example, btnLogin comes from
        // slot 11.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.velrorio.base.customview.RoundCheckBox) bindings[7]
            , (com.velrorio.base.customview.ClearEditText) bindings[4]
            , (com.velrorio.base.customview.PasswordEditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.zss.cardview.CardView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Views found through the layout have their tag set to null once stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come last: it sets the dirty flags and requests a rebind only after every view
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits such as 0x1 are replaced by 0x2 alone. That
                // value is still nonzero, so hasPendingBindings stays true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; with sIncludes null there are no nested bindings whose state
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every other id so the caller can tell the variable was not taken. A
        // value for id 18 that is not a LoginModel throws ClassCastException at the cast.
        boolean variableSet = true;
        // 18 is the id of the loginModel variable
        if (18 == variableId) {
            setLoginModel((com.fenvetix.ytk.viewmodel.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginModel(com.fenvetix.ytk.viewmodel.LoginModel LoginModel) {
        // Stores the reference only. It sets no dirty bit, requests no rebind and registers no
        // field observer.
        this.mLoginModel = LoginModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked; any other index falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModel((com.fenvetix.ytk.viewmodel.LoginModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginModel(com.fenvetix.ytk.viewmodel.LoginModel LoginModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending 0x2 from invalidateAll, for example 0x2 | 0x1 = 0x3.
                    // Other field ids return false and set nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit under the lock, for example 0x3 becomes 0. hasPendingBindings then
            // reports false until the next invalidation or model change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginModel
        flag 1 (0x2L): null
    flag mapping end*/
}
