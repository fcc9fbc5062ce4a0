/*
 * Binds the personal-info layout to a PersonalInfoModel by copying six values from the model's
 * PersonalDetailBean into TextViews. A long of dirty bits records what has changed.
 * setPersonalInfoModel and onChangePersonalInfoModel set bits, and invalidateAll sets the
 * full-rebind bit. executeBindings takes and clears the bits under the object lock, then reads the
 * bean. The model is observed through local field slot 0, so the changes it reports come back
 * through onFieldChange, and any set bit rewrites all six texts together.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ytk.R;

public class FragmentPersonalInfoBindingImpl extends FragmentPersonalInfoBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding tag to their slot in the bindings array. Slots 8 to
        // 10 hold the refresh layout, its header and the remark-edit TextView, which go to the
        // parent's fields but receive no data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.tv_modify_remark, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root and the inner LinearLayout are kept only so their tags can be cleared; nothing
     * writes data to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // bit 0: model, bit 1: model.personalDetailBean, bit 2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Builds an 11-slot array, indices 0 to 10, by walking the view tree with sViewsWithIds, then
     * hands it to the private constructor. mDirtyFlags starts at -1, with every bit set, until
     * invalidateAll in the private constructor narrows it to the full-rebind bit.
     */
    public FragmentPersonalInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setPersonalInfoModel and
        // onFieldChange both use. Each cast must match the view type the layout places at that
        // index.
        super(component, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAgentName.setTag(null);
        this.tvAgentNo.setTag(null);
        this.tvId.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRemark.setTag(null);
        this.tvSettleNo.setTag(null);
        // invalidateAll comes last, after every field is assigned, so the first executeBindings
        // finds all views in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x4, which still
                // falls inside the 0x7 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (26 == variableId) {
            setPersonalInfoModel((com.fenvetix.ytk.viewmodel.PersonalInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonalInfoModel(@Nullable com.fenvetix.ytk.viewmodel.PersonalInfoModel PersonalInfoModel) {
        // Registration comes first, so the change listener moves to the new model before the
        // stored reference is replaced.
        updateRegistration(0, PersonalInfoModel);
        this.mPersonalInfoModel = PersonalInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 26 changed, then schedules a rebind
        // instead of binding immediately.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; a report from any other slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalInfoModel((com.fenvetix.ytk.viewmodel.PersonalInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalInfoModel(com.fenvetix.ytk.viewmodel.PersonalInfoModel PersonalInfoModel, int fieldId) {
        // fieldId 0 (the whole model) sets bit 0 and fieldId 25 sets bit 1; other fields are
        // ignored. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalDetailBeanEmpIdentityNo = null;
        java.lang.String personalDetailBeanAgentName = null;
        java.lang.String personalDetailBeanRemark = null;
        java.lang.String personalDetailBeanBankAccountNo = null;
        java.lang.String personalDetailBeanAgentNo = null;
        java.lang.String personalDetailBeanEncryptPhoneNo = null;
        com.fenvetix.ytk.viewmodel.PersonalInfoModel personalInfoModel = mPersonalInfoModel;
        com.fenvetix.ytk.resp.PersonalDetailBean personalInfoModelPersonalDetailBean = null;

        // The 0x7 mask covers all three bits, so every reason to rebind reaches this block. For
        // example, if only field 25 changes, dirtyFlags is 0x2, and 0x2 & 0x7 = 2, so the bean is
        // read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model or a null bean leaves all six strings null, and null is what the
                // TextViews are given.
                if (personalInfoModel != null) {
                    // read personalInfoModel.personalDetailBean
                    personalInfoModelPersonalDetailBean = personalInfoModel.getPersonalDetailBean();
                }


                if (personalInfoModelPersonalDetailBean != null) {
                    // read personalInfoModel.personalDetailBean.agentName()
                    personalDetailBeanAgentName = personalInfoModelPersonalDetailBean.agentName();
                    // read personalInfoModel.personalDetailBean.bankAccountNo()
                    personalDetailBeanBankAccountNo = personalInfoModelPersonalDetailBean.bankAccountNo();
                    // read personalInfoModel.personalDetailBean.encryptPhoneNo()
                    personalDetailBeanEncryptPhoneNo = personalInfoModelPersonalDetailBean.encryptPhoneNo();
                    // read personalInfoModel.personalDetailBean.empIdentityNo()
                    personalDetailBeanEmpIdentityNo = personalInfoModelPersonalDetailBean.empIdentityNo();
                    // read personalInfoModel.personalDetailBean.remark()
                    personalDetailBeanRemark = personalInfoModelPersonalDetailBean.remark();
                    // read personalInfoModel.personalDetailBean.agentNo
                    personalDetailBeanAgentNo = personalInfoModelPersonalDetailBean.getAgentNo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The settle-number view gets the bank account number and the phone view gets the
            // encrypted phone number, as read above.
            TextViewBindingAdapter.setText(this.tvAgentName, personalDetailBeanAgentName);
            TextViewBindingAdapter.setText(this.tvAgentNo, personalDetailBeanAgentNo);
            TextViewBindingAdapter.setText(this.tvId, personalDetailBeanEmpIdentityNo);
            TextViewBindingAdapter.setText(this.tvPhone, personalDetailBeanEncryptPhoneNo);
            TextViewBindingAdapter.setText(this.tvRemark, personalDetailBeanRemark);
            TextViewBindingAdapter.setText(this.tvSettleNo, personalDetailBeanBankAccountNo);
        }
    }
}
