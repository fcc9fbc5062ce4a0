/*
 * Connects the home fragment layout's views to typed fields and keeps a long of dirty bits that
 * records whether a rebind is pending. A static table gives each view that has an id a slot in a
 * 46-entry array. The public constructor has mapBindings fill that array from the inflated root,
 * and the private constructor casts each slot and passes the views to the parent in the parent's
 * declared order. The dirty bits are guarded by synchronizing on this. invalidateAll and changes
 * to the observed HomeModel set them, hasPendingBindings reads them, and executeBindings clears
 * them without updating any view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slot indices in the bindings array. Slots 0 and 1
     * are not listed; the views in those slots carry tags, which the constructor clears after
     * mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The indices run from 2 to 45 with no gaps or duplicates, which is why the public
        // constructor asks for 46 slots.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.ll_checkout, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_service, 5);
        sViewsWithIds.put(R.id.iv_msg, 6);
        sViewsWithIds.put(R.id.cd_layout, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.ll_header, 9);
        sViewsWithIds.put(R.id.cv_income, 10);
        sViewsWithIds.put(R.id.tv_income_detail, 11);
        sViewsWithIds.put(R.id.cv_fr, 12);
        sViewsWithIds.put(R.id.cv_return, 13);
        sViewsWithIds.put(R.id.ll_header_really, 14);
        sViewsWithIds.put(R.id.cv_trans, 15);
        sViewsWithIds.put(R.id.tv_trans_detail, 16);
        sViewsWithIds.put(R.id.cv_trans_count, 17);
        sViewsWithIds.put(R.id.cv_merchant, 18);
        sViewsWithIds.put(R.id.cv_shop, 19);
        sViewsWithIds.put(R.id.ns_view, 20);
        sViewsWithIds.put(R.id.ll_container, 21);
        sViewsWithIds.put(R.id.recycler_top, 22);
        sViewsWithIds.put(R.id.ts_notice, 23);
        sViewsWithIds.put(R.id.ll_third, 24);
        sViewsWithIds.put(R.id.iv_left, 25);
        sViewsWithIds.put(R.id.iv_right_top, 26);
        sViewsWithIds.put(R.id.ll_create_new_top, 27);
        sViewsWithIds.put(R.id.iv_create_new_top, 28);
        sViewsWithIds.put(R.id.tv_create_new_top, 29);
        sViewsWithIds.put(R.id.tv_withdraw_new_top, 30);
        sViewsWithIds.put(R.id.iv_right_bottom, 31);
        sViewsWithIds.put(R.id.ll_create_new, 32);
        sViewsWithIds.put(R.id.iv_create_new, 33);
        sViewsWithIds.put(R.id.tv_create_new, 34);
        sViewsWithIds.put(R.id.tv_withdraw_new, 35);
        sViewsWithIds.put(R.id.ll_third_old, 36);
        sViewsWithIds.put(R.id.iv_credit, 37);
        sViewsWithIds.put(R.id.v_divider, 38);
        sViewsWithIds.put(R.id.ll_create, 39);
        sViewsWithIds.put(R.id.tv_create, 40);
        sViewsWithIds.put(R.id.tv_withdraw, 41);
        sViewsWithIds.put(R.id.iv_create, 42);
        sViewsWithIds.put(R.id.banner_lottie, 43);
        sViewsWithIds.put(R.id.tv_activity, 44);
        sViewsWithIds.put(R.id.banner, 45);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 46 is the highest slot, 45, plus one. A larger index added to the table needs this
        // count raised, or mapBindings has no room for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the parent's parameter order, not slot order, so bindings[0]
        // (the SmartRefreshLayout) comes near the end. Many arguments share a type, so a swapped
        // pair would still compile and bind the wrong view. The 1 is the number of observable
        // local fields, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.youth.banner.Banner) bindings[45]
            , (com.youth.banner.Banner) bindings[43]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.velrorio.base.customview.CashView) bindings[12]
            , (com.velrorio.base.customview.CashView) bindings[10]
            , (com.velrorio.base.customview.CashView) bindings[18]
            , (com.velrorio.base.customview.CashView) bindings[13]
            , (com.velrorio.base.customview.CashView) bindings[19]
            , (com.velrorio.base.customview.CashView) bindings[15]
            , (com.velrorio.base.customview.CashView) bindings[17]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[2]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.velrorio.base.customview.xmarqueeview.XMarqueeView) bindings[23]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[38]
            );
        // Slot 1 (llHomeNotice) and slot 0 (swipeLayout) had their tags read by mapBindings and
        // are cleared here. setRootTag then records this binding on the root view.
        this.llHomeNotice.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // This runs last, once every field is assigned, so the first rebind it schedules sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value and any earlier bits with
                // 0x2, a bit separate from the model-change bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // This is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock as the writers, so bits set on another thread are seen. Any
        // nonzero value, for example 0x1, 0x2 or 0x3, counts as pending.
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
        // Only variable id 12 is accepted, as a HomeModel. Any other id returns false and leaves
        // the binding unchanged. A value of another type fails the cast with ClassCastException.
        if (12 == variableId) {
            setHomeModel((com.fenvetix.ytk.viewmodel.HomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeModel(com.fenvetix.ytk.viewmodel.HomeModel HomeModel) {
        // This only stores the reference. It sets no dirty bit and does not call requestRebind, so
        // assigning a model by itself schedules no rebind.
        this.mHomeModel = HomeModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the one observed slot declared in the constructor's count of 1; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeModel((com.fenvetix.ytk.viewmodel.HomeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeModel(com.fenvetix.ytk.viewmodel.HomeModel HomeModel, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other field id returns false and leaves the
        // bits as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a 0x2 bit already set by invalidateAll, so 0x2 becomes 0x3 and
                    // 0 becomes 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll or
            // model change. No view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
