/*
 * Fills the union tab views from a UnionModel by keeping a bit mask of pending work. Setting a new
 * model or a reported property change only sets bits and requests a rebind. executeBindings later
 * takes and clears the mask under the object lock, then copies three integer counts from the
 * model's UnionDetailBean into three text views. Bit 0x1 marks a new model, 0x2 a changed detail
 * bean and 0x4 a full invalidation; any one of them rewrites all three texts.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ytk.R;

public class FragmentTabUnionBindingImpl extends FragmentTabUnionBinding  {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 are taken by the tagged views
        // (the root, the inner LinearLayout and the three count texts), so id slots start at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.ns_view, 7);
        sViewsWithIds.put(R.id.rl_union_manage, 8);
        sViewsWithIds.put(R.id.rl_manage, 9);
        sViewsWithIds.put(R.id.tv_manage, 10);
        sViewsWithIds.put(R.id.rl_union_expand, 11);
        sViewsWithIds.put(R.id.rl_expand_inner, 12);
        sViewsWithIds.put(R.id.tv_expand, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 14 is the array size: 5 tagged slots plus the 9 ids mapped above, giving indices 0 to 13.
     */
    public FragmentTabUnionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTabUnionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot numbers in sViewsWithIds and on the tag order. For
        // example, rlExpandInner is slot 12 because R.id.rl_expand_inner maps to 12. Changing one
        // side without the other puts the wrong view in a field or throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags were needed only to locate views in mapBindings; clearing them frees
        // each view's tag for other use.
        this.flLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDirectProxyNum.setTag(null);
        this.tvMerchantNum.setTag(null);
        this.tvProxyNum.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Starts a full pass, so the first binding writes all three texts even when no model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending bits are replaced by 0x4. Nothing is lost,
                // because executeBindings tests the whole 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs, since the field starts
            // at all ones and invalidateAll leaves 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: id of the unionTabModel variable
        if (58 == variableId) {
            setUnionTabModel((com.fenvetix.ytk.viewmodel.UnionModel) variable);
        }
        else {
            variableSet = false;
        }
            // False for any other id, so the caller can tell that the variable does not belong to
            // this layout.
            return variableSet;
    }

    @Override
    public void setUnionTabModel(@Nullable com.fenvetix.ytk.viewmodel.UnionModel UnionTabModel) {
        // Points observation slot 0 at the new model, replacing any earlier observed model, so
        // onFieldChange hears only from the current one.
        updateRegistration(0, UnionTabModel);
        this.mUnionTabModel = UnionTabModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that the variable itself was replaced.
        notifyPropertyChanged(58);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass are handled in one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration. Any other localFieldId falls through and is
                // reported as not handled.
                return onChangeUnionTabModel((com.fenvetix.ytk.viewmodel.UnionModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0: the whole model changed; 56: its unionDetailBean changed
    private boolean onChangeUnionTabModel(com.fenvetix.ytk.viewmodel.UnionModel UnionTabModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass, instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ytk.viewmodel.UnionModel unionTabModel = mUnionTabModel;
        java.lang.String unionTabModelUnionDetailBeanSlaveAllianceToString = null;
        java.lang.String unionTabModelUnionDetailBeanSubAllianceToString = null;
        com.fenvetix.ytk.resp.UnionDetailBean unionTabModelUnionDetailBean = null;
        java.lang.String unionTabModelUnionDetailBeanCustomerToString = null;
        java.lang.Integer unionTabModelUnionDetailBeanSlaveAlliance = null;
        java.lang.Integer unionTabModelUnionDetailBeanSubAlliance = null;
        java.lang.Integer unionTabModelUnionDetailBeanCustomer = null;

        // A null model, bean or count leaves its string null. For example, customer 12 with a null
        // subAlliance gives tvMerchantNum "12" and tvProxyNum null text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (unionTabModel != null) {
                    // read unionTabModel.unionDetailBean
                    unionTabModelUnionDetailBean = unionTabModel.getUnionDetailBean();
                }


                if (unionTabModelUnionDetailBean != null) {
                    // read unionTabModel.unionDetailBean.customer
                    unionTabModelUnionDetailBeanCustomer = unionTabModelUnionDetailBean.getCustomer();
                    // read unionTabModel.unionDetailBean.subAlliance
                    unionTabModelUnionDetailBeanSubAlliance = unionTabModelUnionDetailBean.getSubAlliance();
                    // read unionTabModel.unionDetailBean.slaveAlliance
                    unionTabModelUnionDetailBeanSlaveAlliance = unionTabModelUnionDetailBean.getSlaveAlliance();
                }


                if (unionTabModelUnionDetailBeanCustomer != null) {
                    // read unionTabModel.unionDetailBean.customer.toString()
                    unionTabModelUnionDetailBeanCustomerToString = unionTabModelUnionDetailBeanCustomer.toString();
                }
                if (unionTabModelUnionDetailBeanSubAlliance != null) {
                    // read unionTabModel.unionDetailBean.subAlliance.toString()
                    unionTabModelUnionDetailBeanSubAllianceToString = unionTabModelUnionDetailBeanSubAlliance.toString();
                }
                if (unionTabModelUnionDetailBeanSlaveAlliance != null) {
                    // read unionTabModel.unionDetailBean.slaveAlliance.toString()
                    unionTabModelUnionDetailBeanSlaveAllianceToString = unionTabModelUnionDetailBeanSlaveAlliance.toString();
                }
        }
        // Uses the same mask as the read step, so the texts are written exactly when the values
        // were read, and the three views always update together.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvDirectProxyNum, unionTabModelUnionDetailBeanSlaveAllianceToString);
            TextViewBindingAdapter.setText(this.tvMerchantNum, unionTabModelUnionDetailBeanCustomerToString);
            TextViewBindingAdapter.setText(this.tvProxyNum, unionTabModelUnionDetailBeanSubAllianceToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unionTabModel
        flag 1 (0x2L): unionTabModel.unionDetailBean
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
