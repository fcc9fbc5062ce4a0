/*
 * Binds the bank card edit layout to a BankModifyModel, writing the card bean's identity number
 * into an unnamed text view and its account name into tvName. setBankModifyModel and field
 * callbacks from the observed model set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock. When any bit is set, it re-reads model, bean and both
 * strings before setting the texts.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ytk.R;

public class FragmentBankModifyBindingImpl extends FragmentBankModifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids of views reached only by id; indexes 0 to 3 hold the root and tagged views, and 7 is
        // the highest, so the array holds 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_bank_no, 4);
        sViewsWithIds.put(R.id.tv_city, 5);
        sViewsWithIds.put(R.id.tv_bank, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentBankModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBankModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot, slot 0, holds the model; tvName comes from index 2, while
        // the view at index 3 stays private to this class.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.BankCardEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The identity-number view has no public field, so it is held here for executeBindings.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass fills both texts even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A new instance starts with all bits set, so it reports pending work until its first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setBankModifyModel((com.fenvetix.ytk.viewmodel.BankModifyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankModifyModel(@Nullable com.fenvetix.ytk.viewmodel.BankModifyModel BankModifyModel) {
        // Registering before storing moves the listener to the new model, so only its property
        // changes reach onFieldChange.
        updateRegistration(0, BankModifyModel);
        this.mBankModifyModel = BankModifyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable 6 changed, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBankModifyModel((com.fenvetix.ytk.viewmodel.BankModifyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankModifyModel(com.fenvetix.ytk.viewmodel.BankModifyModel BankModifyModel, int fieldId) {
        // Field id 0 sets 0x1 and field id 4 sets 0x2; both return true, so a rebind follows, and
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a change made during the pass
            // set a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ytk.viewmodel.BankModifyModel bankModifyModel = mBankModifyModel;
        java.lang.String bankModifyModelBankCardInfoBeanIdentityNo = null;
        java.lang.String bankModifyModelBankCardInfoBeanBankAccountName = null;
        com.fenvetix.ytk.resp.BankCardInfoBean bankModifyModelBankCardInfoBean = null;

        // Any of the three bits passes the 0x7 mask: a field-4 change gives 0x2 & 0x7 = 2, so both
        // strings are read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (bankModifyModel != null) {
                    // read bankModifyModel.bankCardInfoBean
                    bankModifyModelBankCardInfoBean = bankModifyModel.getBankCardInfoBean();
                }


                // With a null model or bean both strings stay null, and the two views receive null
                // text.
                if (bankModifyModelBankCardInfoBean != null) {
                    // read bankModifyModel.bankCardInfoBean.identityNo
                    bankModifyModelBankCardInfoBeanIdentityNo = bankModifyModelBankCardInfoBean.identityNo();
                    // read bankModifyModel.bankCardInfoBean.bankAccountName
                    bankModifyModelBankCardInfoBeanBankAccountName = bankModifyModelBankCardInfoBean.bankAccountName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bankModifyModelBankCardInfoBeanIdentityNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, bankModifyModelBankCardInfoBeanBankAccountName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankModifyModel
        flag 1 (0x2L): bankModifyModel.bankCardInfoBean
        flag 2 (0x4L): null
    flag mapping end*/
}
