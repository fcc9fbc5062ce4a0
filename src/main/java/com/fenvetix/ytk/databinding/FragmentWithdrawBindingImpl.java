/*
 * Keeps two TextViews, the bank name and the bank tail, in step with the bank card held by a
 * WithdrawModel. Setting the model, or a change event from it, sets bits in mDirtyFlags under the
 * instance lock and asks for a rebind. executeBindings later takes and clears those bits in one
 * step, reads the model's bank card and writes both texts. The model is observed as local field 0,
 * so its change events come back through onFieldChange. Every pass writes both views together
 * because all three flag bits share one mask.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.WithdrawModel;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 4 to 18 in the bindings
        // array; slots 0 to 3 hold the root, the inner LinearLayout and the two bank text views
        // set up in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.iv_bank, 6);
        sViewsWithIds.put(R.id.tv_modify, 7);
        sViewsWithIds.put(R.id.ll_open_card, 8);
        sViewsWithIds.put(R.id.tv_sd, 9);
        sViewsWithIds.put(R.id.tv_bk, 10);
        sViewsWithIds.put(R.id.tv_left, 11);
        sViewsWithIds.put(R.id.et_withdraw, 12);
        sViewsWithIds.put(R.id.tv_available, 13);
        sViewsWithIds.put(R.id.tv_all, 14);
        sViewsWithIds.put(R.id.tag_view, 15);
        sViewsWithIds.put(R.id.tv_limit, 16);
        sViewsWithIds.put(R.id.tv_quota, 17);
        sViewsWithIds.put(R.id.tv_withdraw, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one past the highest slot used, 18, so mapBindings fills an array indexed 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the WithdrawModel, slot 0 in
        // updateRegistration, is observed.
        super(bindingComponent, root, 1
            , (com.velrorio.base.customview.ClearEditText) bindings[12]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.cunoraz.tagview.TagView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing the tags the layout used for binding lookup leaves these views untagged once
        // they are mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBankName.setTag(null);
        this.tvBankTail.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first executeBindings fills the texts even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were pending, including the all-ones starting value of
                // mDirtyFlags, with bit 0x4 alone; since executeBindings tests the mask 0x7, this
                // one bit is enough to rewrite both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a binding pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the same variable id that setWithdrawModel reports through notifyPropertyChanged;
        // any other id is refused by returning false.
        if (62 == variableId) {
            setWithdrawModel((WithdrawModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawModel(@Nullable WithdrawModel WithdrawModel) {
        // Registering as local field 0 replaces any earlier observation in that slot, so change
        // events come only from the model now held.
        updateRegistration(0, WithdrawModel);
        this.mWithdrawModel = WithdrawModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawModel((WithdrawModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWithdrawModel(WithdrawModel WithdrawModel, int fieldId) {
        // Id 0 means the whole object changed and sets bit 0x1; id 4 sets bit 0x2; any other id
        // returns false and asks for no rebind.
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
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawModel withdrawModel = mWithdrawModel;
        com.fenvetix.ytk.resp.BankCardInfoBean withdrawModelBankCardInfoBean = null;
        java.lang.String withdrawModelBankCardInfoBeanBankTail = null;
        java.lang.String withdrawModelBankCardInfoBeanBankName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, or a model with no bank card, both strings stay null and null is
                // what the views receive.
                if (withdrawModel != null) {
                    // read withdrawModel.bankCardInfoBean
                    withdrawModelBankCardInfoBean = withdrawModel.getBankCardInfoBean();
                }


                if (withdrawModelBankCardInfoBean != null) {
                    // read withdrawModel.bankCardInfoBean.bankTail()
                    withdrawModelBankCardInfoBeanBankTail = withdrawModelBankCardInfoBean.bankTail();
                    // read withdrawModel.bankCardInfoBean.bankName
                    withdrawModelBankCardInfoBeanBankName = withdrawModelBankCardInfoBean.getBankName();
                }
        }
        // Both views are written whenever any bit was set; for example, a change only to field 4
        // (0x2) still rewrites the bank name too.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvBankName, withdrawModelBankCardInfoBeanBankName);
            TextViewBindingAdapter.setText(this.tvBankTail, withdrawModelBankCardInfoBeanBankTail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawModel
        flag 1 (0x2L): withdrawModel.bankCardInfoBean
        flag 2 (0x4L): null
    flag mapping end*/
}
