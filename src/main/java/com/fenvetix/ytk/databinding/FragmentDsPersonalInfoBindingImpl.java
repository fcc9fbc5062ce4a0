/*
 * Binds the personal-info layout to a PersonalInfoModel, filling tvId, tvPhone and tvSettleNo from
 * the empIdentityNo(), encryptPhoneNo() and bankAccountNo() of its personalDetailBean. The model
 * is observed as local field 0: setPersonalInfoModel registers it, onFieldChange turns its
 * property changes into dirty bits, and executeBindings consumes those bits under the instance
 * lock. All three texts come from the one bean, so a single mask, 0x7, makes any dirty bit reread
 * and rewrite all three.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentDsPersonalInfoBindingImpl extends FragmentDsPersonalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 and 6 are found by id; slots 0 to 4 are the views whose tags are cleared in the
     * private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDsPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, matching the highest slot used by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDsPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-object slot, used by updateRegistration(0, ...) and onFieldChange case 0;
        // the casts follow the slot numbers, so slot 3 becomes tvId and slot 4 becomes tvSettleNo.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvId.setTag(null);
        this.tvPhone.setTag(null);
        this.tvSettleNo.setTag(null);
        setRootTag(root);
        // Runs last so that every view field exists before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; it lies inside 0x7, so the first pass writes all three
                // texts.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 is the one routed to personalInfoModel; any other id returns false.
        if (26 == variableId) {
            setPersonalInfoModel((com.fenvetix.ytk.viewmodel.PersonalInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPersonalInfoModel(@Nullable com.fenvetix.ytk.viewmodel.PersonalInfoModel PersonalInfoModel) {
        // Moves the change listener from the old model to the new one, so its property changes
        // reach onFieldChange as local field 0.
        updateRegistration(0, PersonalInfoModel);
        this.mPersonalInfoModel = PersonalInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Only schedules executeBindings; the views change on the next pass, not during this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonalInfoModel((com.fenvetix.ytk.viewmodel.PersonalInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalInfoModel(com.fenvetix.ytk.viewmodel.PersonalInfoModel PersonalInfoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Per the flag mapping, field 25 marks personalDetailBean (0x2). Example: 0x2 & 0x7 is
        // 0x2, so all three texts are reread and rewritten.
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids set no bit and return false, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change made during this pass sets a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ytk.viewmodel.PersonalInfoModel personalInfoModel = mPersonalInfoModel;
        java.lang.String personalDetailBeanBankAccountNo = null;
        java.lang.String personalDetailBeanEmpIdentityNo = null;
        com.fenvetix.ytk.resp.PersonalDetailBean personalDetailBean = null;
        java.lang.String personalDetailBeanEncryptPhoneNo = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (personalInfoModel != null) {
                    // read personalInfoModel.personalDetailBean
                    personalDetailBean = personalInfoModel.getPersonalDetailBean();
                }


                // The three values are read together from the same bean; a null model or bean
                // leaves all three strings null, and those nulls are passed to setText.
                if (personalDetailBean != null) {
                    // read personalInfoModel.personalDetailBean.bankAccountNo()
                    personalDetailBeanBankAccountNo = personalDetailBean.bankAccountNo();
                    // read personalInfoModel.personalDetailBean.empIdentityNo()
                    personalDetailBeanEmpIdentityNo = personalDetailBean.empIdentityNo();
                    // read personalInfoModel.personalDetailBean.encryptPhoneNo()
                    personalDetailBeanEncryptPhoneNo = personalDetailBean.encryptPhoneNo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, personalDetailBeanEmpIdentityNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, personalDetailBeanEncryptPhoneNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettleNo, personalDetailBeanBankAccountNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalInfoModel
        flag 1 (0x2L): personalInfoModel.personalDetailBean
        flag 2 (0x4L): null
    flag mapping end*/
}
