/*
 * Connects the password-reset layout's views to FragmentForgotBinding and tracks a ForgotModel
 * variable through dirty flags. The constructor maps ten views into an array, passes eight to the
 * parent in its parameter order, clears the tags on the two containers, and tags the root. It ends
 * by calling invalidateAll. Model changes and invalidateAll set bits in the lock-guarded
 * mDirtyFlags, and executeBindings clears them.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ForgotModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.PasswordEditText;
import com.velrorio.base.customview.TimingTextView;
import com.zss.cardview.CardView;

public class FragmentForgotBindingImpl extends FragmentForgotBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 2 to 9, after the root RelativeLayout at 0 and the LinearLayout at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.sl_layout, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_sms, 5);
        sViewsWithIds.put(R.id.tv_timing, 6);
        sViewsWithIds.put(R.id.et_pwd, 7);
        sViewsWithIds.put(R.id.et_pwd_confirm, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    public FragmentForgotBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 is the two fixed slots plus eight id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentForgotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pair each parent parameter with its registered slot. For example, the button in
        // slot 9 comes first, and the two password fields in slots 7 and 8 must stay in that
        // order.
        super(bindingComponent, root, 1
            , (Button) bindings[9]
            , (ClearEditText) bindings[4]
            , (PasswordEditText) bindings[7]
            , (PasswordEditText) bindings[8]
            , (ClearEditText) bindings[5]
            , (ImageView) bindings[2]
            , (CardView) bindings[3]
            , (TimingTextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so any pending model bit is replaced by the full-rebind bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and leaves the model field
        // unchanged.
        if (10 == variableId) {
            setForgotModel((ForgotModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotModel(ForgotModel ForgotModel) {
        // Stores the reference only; the dirty flags are not touched here.
        this.mForgotModel = ForgotModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForgotModel((ForgotModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotModel(ForgotModel ForgotModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR-ing sets bit 0 and keeps a pending full-rebind bit. Returning true
                        // makes the base class request a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no binding expressions, only the dirty state is cleared
        synchronized(this) {
            // Zero makes hasPendingBindings false until the next invalidateAll or model change.
            mDirtyFlags = 0;
        }
    }
}
