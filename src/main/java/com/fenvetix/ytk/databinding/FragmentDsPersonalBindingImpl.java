/*
 * Binds the personal-center layout to a PersonalModel, showing the agentName() of its userInfo in
 * tvMerchant and the encryptPhoneNo() of its personalDetailBean in tvPhone. setPersonalModel
 * registers the model as observed local field 0 and marks it dirty, and later property changes on
 * it arrive through onFieldChange, which sets one dirty bit per changed source. executeBindings
 * takes and clears those bits under the instance lock, reads only the values whose bits are set,
 * and writes them into the two text views. The constructor ends with invalidateAll, whose
 * catch-all bit makes the first pass write both texts.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentDsPersonalBindingImpl extends FragmentDsPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills, covering slots 4 to 25;
     * slots 0 to 3 have no entry here and are the views whose tags are cleared in the private
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.iv_msg, 5);
        sViewsWithIds.put(R.id.cd_layout, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.rl_personal, 8);
        sViewsWithIds.put(R.id.iv_header, 9);
        sViewsWithIds.put(R.id.rl_balance, 10);
        sViewsWithIds.put(R.id.tv_balance, 11);
        sViewsWithIds.put(R.id.ll_bank, 12);
        sViewsWithIds.put(R.id.tv_bank_bind, 13);
        sViewsWithIds.put(R.id.ll_container, 14);
        sViewsWithIds.put(R.id.ll_reset, 15);
        sViewsWithIds.put(R.id.ll_online, 16);
        sViewsWithIds.put(R.id.ll_feedback, 17);
        sViewsWithIds.put(R.id.ll_about_us, 18);
        sViewsWithIds.put(R.id.ll_cache, 19);
        sViewsWithIds.put(R.id.tv_cache, 20);
        sViewsWithIds.put(R.id.ll_update, 21);
        sViewsWithIds.put(R.id.tv_version, 22);
        sViewsWithIds.put(R.id.ll_safe, 23);
        sViewsWithIds.put(R.id.sw_push, 24);
        sViewsWithIds.put(R.id.ll_logout, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings allocates 26 slots, indices 0 to 25, so the count must stay one above the
     * highest slot used; the slot numbers decide every cast in the private constructor.
     */
    public FragmentDsPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentDsPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observed-object slot that
        // updateRegistration(0, ...) and onFieldChange case 0 use; each cast must match the view
        // type found in that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Switch) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        // Slots 0 to 3 are the views without an id entry; their tags are cleared once mapping is
        // done.
        this.mboundView3.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvMerchant.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before a rebind can touch it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing: 0x8 alone passes all three masks in
                // executeBindings (0xf, 0xd and 0xb), so both texts refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the one set by setPersonalModel before its
            // rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 is the one routed to personalModel; any other id returns false, telling the caller
        // this layout has no such variable.
        if (27 == variableId) {
            setPersonalModel((com.fenvetix.ytk.viewmodel.PersonalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalModel(@Nullable com.fenvetix.ytk.viewmodel.PersonalModel PersonalModel) {
        // Moves the change listener from the previous model to the new one, so later property
        // changes on it reach onFieldChange with localFieldId 0.
        updateRegistration(0, PersonalModel);
        this.mPersonalModel = PersonalModel;
        synchronized(this) {
            // Bit 0x1 falls inside both masks 0xd and 0xb, so a new model rereads both the
            // merchant and the phone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // can be folded into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonalModel((com.fenvetix.ytk.viewmodel.PersonalModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalModel(com.fenvetix.ytk.viewmodel.PersonalModel PersonalModel, int fieldId) {
        // Field id 0 is handled like a whole new model: bit 0x1 refreshes both texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Per the flag mapping, 59 marks userInfo (0x2) and 25 marks personalDetailBean (0x4).
        // Example: field 59 sets 0x2; 0x2 & 0xb is nonzero, so tvMerchant is rewritten, while 0x2
        // & 0xd is 0, so tvPhone is left alone.
        if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids set no bit and return false, so they trigger no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ytk.viewmodel.PersonalModel personalModel = mPersonalModel;
        java.lang.String personalDetailBeanEncryptPhoneNo = null;
        com.fenvetix.ytk.resp.PersonalDetailBean personalDetailBean = null;
        com.velrorio.base.model.UserInfoBean userInfo = null;
        java.lang.String merchant = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is model, personalDetailBean and catch-all: the sources tvPhone depends on.
            if ((dirtyFlags & 0xdL) != 0) {

                // A null model, or a null bean below it, leaves the string null, and that null is
                // what setText receives.
                if (personalModel != null) {
                    // read personalModel.personalDetailBean
                    personalDetailBean = personalModel.getPersonalDetailBean();
                }


                if (personalDetailBean != null) {
                    // read personalModel.personalDetailBean.encryptPhoneNo()
                    personalDetailBeanEncryptPhoneNo = personalDetailBean.encryptPhoneNo();
                }
            }
            // 0xb is model, userInfo and catch-all: the sources tvMerchant depends on.
            if ((dirtyFlags & 0xbL) != 0) {

                if (personalModel != null) {
                    // read personalModel.userInfo
                    userInfo = personalModel.getUserInfo();
                }


                if (userInfo != null) {
                    // read personalModel.userInfo.agentName()
                    merchant = userInfo.agentName();
                }
            }
        }
        // Uses the same masks as the reads, so a pass triggered by one source never overwrites the
        // other text with the null it was not asked to read.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMerchant, merchant);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, personalDetailBeanEncryptPhoneNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalModel
        flag 1 (0x2L): personalModel.userInfo
        flag 2 (0x4L): personalModel.personalDetailBean
        flag 3 (0x8L): null
    flag mapping end*/
}
