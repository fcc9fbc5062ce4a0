/*
 * Fills the personal page from a PersonalModel. setPersonalModel registers the model as observed
 * local field 0, onChangePersonalModel turns its property callbacks into bits of mDirtyFlags, and
 * executeBindings reads those bits to decide which texts to recompute. Bit 0 stands for the model,
 * bits 1 and 2 for two of its properties, and bit 3 for the full rebind set by invalidateAll. The
 * pass writes the agent number, the agent name and the user balance into three TextViews; a
 * missing link in a chain leaves that text null.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids cover slots 5 to 27; slots 0 to 4 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.iv_msg, 6);
        sViewsWithIds.put(R.id.cd_layout, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.rl_personal, 9);
        sViewsWithIds.put(R.id.iv_header, 10);
        sViewsWithIds.put(R.id.rl_balance, 11);
        sViewsWithIds.put(R.id.ll_bank, 12);
        sViewsWithIds.put(R.id.tv_bank_bind, 13);
        sViewsWithIds.put(R.id.ll_container, 14);
        sViewsWithIds.put(R.id.ll_reset, 15);
        sViewsWithIds.put(R.id.ll_online, 16);
        sViewsWithIds.put(R.id.ll_feedback, 17);
        sViewsWithIds.put(R.id.ll_about_us, 18);
        sViewsWithIds.put(R.id.ll_data, 19);
        sViewsWithIds.put(R.id.ll_cache, 20);
        sViewsWithIds.put(R.id.tv_cache, 21);
        sViewsWithIds.put(R.id.ll_update, 22);
        sViewsWithIds.put(R.id.tv_version, 23);
        sViewsWithIds.put(R.id.ll_safe, 24);
        sViewsWithIds.put(R.id.sw_push, 25);
        sViewsWithIds.put(R.id.ll_logout, 26);
        sViewsWithIds.put(R.id.ll_more, 27);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots span indices 0 to 27; slot 0 is the root SmartRefreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor sorted by field name, so the slot numbers jump about.
        // The count 1 matches the one local field, the model, registered in setPersonalModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Switch) bindings[25]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            );
        // Slots 2 and 3 have no base-class field, so they are kept here; slot 2 receives the agent
        // number.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The three base-class views found by tag have their tags cleared too, as slots 2 and 3
        // just did.
        this.swipeLayout.setTag(null);
        this.tvBank.setTag(null);
        this.tvMerchant.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, one past the three tracked flags. Both masks 0xb and 0xd include
                // it, so a full rebind refreshes all three texts.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the id accepted for personalModel, the same id setPersonalModel announces through
        // notifyPropertyChanged.
        if (27 == variableId) {
            setPersonalModel((com.fenvetix.ytk.viewmodel.PersonalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonalModel(@Nullable com.fenvetix.ytk.viewmodel.PersonalModel PersonalModel) {
        // Moves observation to the new model and drops the listener on the previous one, so
        // callbacks come only from the current model.
        updateRegistration(0, PersonalModel);
        this.mPersonalModel = PersonalModel;
        synchronized(this) {
            // Bit 0 is in both 0xb and 0xd, so a new model recomputes every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        // Schedules executeBindings rather than running it, so several setter calls in a row can
        // share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalModel((com.fenvetix.ytk.viewmodel.PersonalModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalModel(com.fenvetix.ytk.viewmodel.PersonalModel PersonalModel, int fieldId) {
        if (fieldId == com.fenvetix.ytk.BR._all) {
            synchronized(this) {
                    // A whole-object notification sets bit 0, which later re-reads both
                    // personalDetailBean and userInfo.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    // Field id 25 sets bit 1, which only mask 0xb tests, so it refreshes the two
                    // agent texts and leaves tvBank alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    // Field id 59 sets bit 2, which only mask 0xd tests, so only the balance is
                    // re-read.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids mark nothing and report false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step, so a change arriving during the pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalModelPersonalDetailBeanAgentNo = null;
        com.fenvetix.ytk.resp.PersonalDetailBean personalModelPersonalDetailBean = null;
        java.lang.String personalModelUserInfoBalance = null;
        // Read once into a local so the whole pass works from one model reference.
        com.fenvetix.ytk.viewmodel.PersonalModel personalModel = mPersonalModel;
        com.velrorio.base.model.UserInfoBean personalModelUserInfo = null;
        java.lang.String personalModelPersonalDetailBeanAgentName = null;

        // 0xf is the union of all four bits; with no bits set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after invalidateAll the flags are 0x8, and 0x8 & 0xb = 0x8, so
            // personalDetailBean is read. A lone bit-2 change gives 0x4 & 0xb = 0, which skips it.
            if ((dirtyFlags & 0xbL) != 0) {

                if (personalModel != null) {
                    // read personalModel.personalDetailBean
                    personalModelPersonalDetailBean = personalModel.getPersonalDetailBean();
                }

                // A null model or a null personalDetailBean leaves both agent strings null, and
                // those nulls are still written to the views below.
                if (personalModelPersonalDetailBean != null) {
                    // read personalModel.personalDetailBean.agentNo()
                    personalModelPersonalDetailBeanAgentNo = personalModelPersonalDetailBean.agentNo();
                    // read personalModel.personalDetailBean.agentName()
                    personalModelPersonalDetailBeanAgentName = personalModelPersonalDetailBean.agentName();
                }
            }
            // 0xd is bits 0, 2 and 3: a new model, a change to field 59 or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (personalModel != null) {
                    // read personalModel.userInfo
                    personalModelUserInfo = personalModel.getUserInfo();
                }

                // If userInfo is absent, the balance stays null and tvBank is given null.
                if (personalModelUserInfo != null) {
                    // read personalModel.userInfo.balance()
                    personalModelUserInfoBalance = personalModelUserInfo.balance();
                }
            }
        }
        // Each view is written only under the same mask that read its value, so a skipped read
        // never overwrites a shown text.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, personalModelPersonalDetailBeanAgentNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMerchant, personalModelPersonalDetailBeanAgentName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBank, personalModelUserInfoBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0: personalModel
        1: personalDetailBean
        2: userInfo
    flag mapping end*/
}
