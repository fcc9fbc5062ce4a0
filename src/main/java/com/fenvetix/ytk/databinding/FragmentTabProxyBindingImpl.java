/*
 * Concrete binding for the proxy tab: it resolves twenty-one view slots, observes the ProxyModel,
 * and copies five strings from the model's partner info into text views. setProxyTabModel
 * registers the model in observable slot 0, sets bit 0 and requests a rebind. Later notifications
 * from the model reach onFieldChange, which sets bit 0 for a whole-object change or bit 1 for the
 * partnerBaseModel field. executeBindings takes and clears the flags under the lock, reads the
 * partner info once, and writes all five text views whenever any of the three bits was set.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.resp.PartnerBaseInfoBean;
import com.fenvetix.ytk.viewmodel.ProxyModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public class FragmentTabProxyBindingImpl extends FragmentTabProxyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 have no id here. They are the five bound text views (tvProxyNum,
     * tvDirectProxyNum, tvMerchantNum, tvSuggest and mboundView5), found by their binding tags,
     * and slot 0 is the FrameLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.ns_view, 8);
        sViewsWithIds.put(R.id.rl_suggest, 9);
        sViewsWithIds.put(R.id.rl_phone, 10);
        sViewsWithIds.put(R.id.iv_phone, 11);
        sViewsWithIds.put(R.id.rl_proxy, 12);
        sViewsWithIds.put(R.id.rl_proxy_inner, 13);
        sViewsWithIds.put(R.id.tv_manage, 14);
        sViewsWithIds.put(R.id.rl_expand, 15);
        sViewsWithIds.put(R.id.rl_expand_inner, 16);
        sViewsWithIds.put(R.id.tv_expand, 17);
        sViewsWithIds.put(R.id.rl_bank_setting, 18);
        sViewsWithIds.put(R.id.rl_bank_setting_inner, 19);
        sViewsWithIds.put(R.id.tv_bank_setting, 20);
    }
    /**
     * Bound text view with no id, so it has no public field. It shows canParentPhoneNo from the
     * partner info.
     */
    private final TextView mboundView5;
    // bit 0: model changed, bit 1: partnerBaseModel changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;
    public FragmentTabProxyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0, five tagged text views at 1 to 5, and the id-mapped views at 6
        // to 20. For example, bindings[2] becomes tvDirectProxyNum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTabProxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (MaterialHeader) bindings[7]
            , (ImageView) bindings[11]
            , (NestedScrollView) bindings[8]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[9]
            , (SmartRefreshLayout) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the tags on the root and on the five id-less text views once they are held in
        // fields.
        this.flLayout.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDirectProxyNum.setTag(null);
        this.tvMerchantNum.setTag(null);
        this.tvProxyNum.setTag(null);
        this.tvSuggest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone lies inside the 0x7 mask, so the next executeBindings rewrites every
                // text view.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 34 is the variable id of proxyTabModel
        if (34 == variableId) {
            setProxyTabModel((ProxyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyTabModel(ProxyModel ProxyTabModel) {
        // Slot 0 matches the one local field reserved in the constructor. Registering a new model
        // replaces the earlier observation in that slot, so changes from an old model stop
        // reaching onFieldChange.
        updateRegistration(0, ProxyTabModel);
        this.mProxyTabModel = ProxyTabModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 34 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyTabModel((ProxyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyTabModel(ProxyModel ProxyTabModel, int fieldId) {
        // Example: when the model calls notifyChange, the call arrives as fieldId 0 and sets the
        // flags to 0x1. A notifyPropertyChanged for partnerBaseModel arrives as 24 and sets 0x2
        // instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 24 is the field id of partnerBaseModel
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset inside one lock. A change arriving while this method runs
        // then sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String proxyTabModelPartnerBaseModelSubCount = null;
        String proxyTabModelPartnerBaseModelCustomerCount = null;
        String proxyTabModelPartnerBaseModelSelfCount = null;
        String proxyTabModelPartnerBaseModelCanParentPhoneNo = null;
        String proxyTabModelPartnerBaseModelParentName = null;
        ProxyModel proxyTabModel = mProxyTabModel;
        PartnerBaseInfoBean proxyTabModelPartnerBaseModel = null;

        // 0x7 covers all three bits, so a model swap, a partner-info change or a full rebind all
        // refetch. With flags 0x2, for instance, 0x2 & 0x7 is 2 and the getters run.
        if ((dirtyFlags & 0x7L) != 0) {
            if (proxyTabModel != null) {
                proxyTabModelPartnerBaseModel = proxyTabModel.getPartnerBaseModel();
            }
            // A null model or null partner info leaves all five strings null, and those nulls are
            // still passed to the text views below.
            if (proxyTabModelPartnerBaseModel != null) {
                proxyTabModelPartnerBaseModelCanParentPhoneNo = proxyTabModelPartnerBaseModel.canParentPhoneNo();
                proxyTabModelPartnerBaseModelSubCount = proxyTabModelPartnerBaseModel.getSubCount();
                proxyTabModelPartnerBaseModelCustomerCount = proxyTabModelPartnerBaseModel.getCustomerCount();
                proxyTabModelPartnerBaseModelSelfCount = proxyTabModelPartnerBaseModel.getSelfCount();
                proxyTabModelPartnerBaseModelParentName = proxyTabModelPartnerBaseModel.parentName();
            }
        }
        // Uses the same mask as above, so values are written exactly when they were just read.
        // Each setText pairs one getter with one view; for example, getSelfCount goes to
        // tvDirectProxyNum and parentName goes to tvSuggest.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, proxyTabModelPartnerBaseModelCanParentPhoneNo);
            TextViewBindingAdapter.setText(this.tvDirectProxyNum, proxyTabModelPartnerBaseModelSelfCount);
            TextViewBindingAdapter.setText(this.tvMerchantNum, proxyTabModelPartnerBaseModelCustomerCount);
            TextViewBindingAdapter.setText(this.tvProxyNum, proxyTabModelPartnerBaseModelSubCount);
            TextViewBindingAdapter.setText(this.tvSuggest, proxyTabModelPartnerBaseModelParentName);
        }
    }
}
