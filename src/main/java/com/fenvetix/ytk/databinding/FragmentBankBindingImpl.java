/*
 * Binds the bank card screen to a BankModel, copying the card's bank name, card tail, city and
 * account holder name into five text views. setBankModel and change callbacks from the observed
 * model set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object's lock. If any bit is set, it reads the whole model-to-card chain again
 * and pushes every text. The model is held in observable slot 0, the only slot the constructor
 * reserves.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.BankModel;

public class FragmentBankBindingImpl extends FragmentBankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views with no binding expression to their indexes in the bindings array;
        // indexes 0 to 6 hold the root and the tagged views, and 10 is the highest index, hence
        // the array size of 11 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.iv_bank, 9);
        sViewsWithIds.put(R.id.tv_modify, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the layout's views, puts each in an 11-slot array at its index, then hands the
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, for the BankModel; each cast must match the
        // view type at its index or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags used to locate the bound views, so they are free for other use;
        // setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBank.setTag(null);
        this.tvBankName.setTag(null);
        this.tvBankTail.setTag(null);
        this.tvCity.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every text even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit the flag mapping leaves unnamed; it is assigned rather than ORed in
            // because it alone already forces every expression to be re-evaluated.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for a fresh instance, whose flags start with all 64 bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, so the caller can tell the
        // variable is not used here.
        if (5 == variableId) {
            setBankModel((BankModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankModel(@Nullable BankModel BankModel) {
        // Registers the new model in slot 0 before storing it, replacing any earlier listener, so
        // the new model's property changes reach onFieldChange and the old model's no longer do.
        updateRegistration(0, BankModel);
        this.mBankModel = BankModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 5 changed, then schedules a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; a true return makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBankModel((BankModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankModel(BankModel BankModel, int fieldId) {
        // Field id 0 marks the model dirty (0x1) and field id 4 marks its card bean dirty (0x2);
        // any other field id returns false, and no rebind follows.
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
        // Snapshot and clear in one locked step, so a change arriving while views are updated sets
        // a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ytk.viewmodel.BankModel bankModel = mBankModel;
        java.lang.String bankModelBankCardInfoBeanBankName = null;
        java.lang.String bankModelBankCardInfoBeanBankTail1 = null;
        java.lang.String bankModelBankCardInfoBeanBankAccountName = null;
        com.fenvetix.ytk.resp.BankCardInfoBean bankModelBankCardInfoBean = null;
        java.lang.String bankModelBankCardInfoBeanBankCity = null;

        // Mask 0x7 covers all three flags, so any change re-reads the whole chain: a field-4
        // change leaves 0x2, and 0x2 & 0x7 = 2 gives a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model or a null card bean leaves every string null, and all five views
                // are then given null text.
                if (bankModel != null) {
                    // read bankModel.bankCardInfoBean
                    bankModelBankCardInfoBean = bankModel.getBankCardInfoBean();
                }


                if (bankModelBankCardInfoBean != null) {
                    // read bankModel.bankCardInfoBean.bankName
                    bankModelBankCardInfoBeanBankName = bankModelBankCardInfoBean.getBankName();
                    // read bankModel.bankCardInfoBean.bankTail1
                    bankModelBankCardInfoBeanBankTail1 = bankModelBankCardInfoBean.bankTail1();
                    // read bankModel.bankCardInfoBean.bankAccountName
                    bankModelBankCardInfoBeanBankAccountName = bankModelBankCardInfoBean.bankAccountName();
                    // read bankModel.bankCardInfoBean.bankCity
                    bankModelBankCardInfoBeanBankCity = bankModelBankCardInfoBean.bankCity();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // tvBank and tvBankName both receive the same bank name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBank, bankModelBankCardInfoBeanBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, bankModelBankCardInfoBeanBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankTail, bankModelBankCardInfoBeanBankTail1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, bankModelBankCardInfoBeanBankCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, bankModelBankCardInfoBeanBankAccountName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankModel
        flag 1 (0x2L): bankModel.bankCardInfoBean
        flag 2 (0x4L): null
    flag mapping end*/
}
