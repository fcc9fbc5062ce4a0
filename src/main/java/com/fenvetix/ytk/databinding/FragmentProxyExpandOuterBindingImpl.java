/*
 * Binds the proxy-expand fragment layout's views to typed fields and tracks whether a rebind is
 * pending. A static table maps view ids to slots in a 32-entry array, and mapBindings fills that
 * array by walking the root view. The private constructor casts those slots into the superclass
 * fields and keeps slots 0 and 1 as root containers. Dirty state is one long bit field: bit 0
 * marks a field change on the ProxyExpandModel and bit 1 marks a full invalidation. invalidateAll
 * sets bit 1 and schedules a rebind, and executeBindings clears every bit without writing any
 * view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ProxyExpandModel;

public class FragmentProxyExpandOuterBindingImpl extends FragmentProxyExpandOuterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 3 to 31; slots 0, 1 and 2 are not listed here, and the
     * constructor clears the tags on those three views, because they are found by tag rather than
     * by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.ll_role, 4);
        sViewsWithIds.put(R.id.tv_business, 5);
        sViewsWithIds.put(R.id.iv_edit, 6);
        sViewsWithIds.put(R.id.tv_invite, 7);
        sViewsWithIds.put(R.id.iv_qrc, 8);
        sViewsWithIds.put(R.id.tv_qr, 9);
        sViewsWithIds.put(R.id.rl_expand, 10);
        sViewsWithIds.put(R.id.ll_open_card, 11);
        sViewsWithIds.put(R.id.tv_sd, 12);
        sViewsWithIds.put(R.id.tv_bk, 13);
        sViewsWithIds.put(R.id.v_empty, 14);
        sViewsWithIds.put(R.id.cd_layout, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.iv, 17);
        sViewsWithIds.put(R.id.ns_view, 18);
        sViewsWithIds.put(R.id.v_pager, 19);
        sViewsWithIds.put(R.id.swipe_layout, 20);
        sViewsWithIds.put(R.id.header, 21);
        sViewsWithIds.put(R.id.sw_card, 22);
        sViewsWithIds.put(R.id.tv_income, 23);
        sViewsWithIds.put(R.id.sw_income, 24);
        sViewsWithIds.put(R.id.tv_sw_income, 25);
        sViewsWithIds.put(R.id.v_sw, 26);
        sViewsWithIds.put(R.id.tv_day, 27);
        sViewsWithIds.put(R.id.sw_day, 28);
        sViewsWithIds.put(R.id.tv_sw_day, 29);
        sViewsWithIds.put(R.id.tv_detail, 30);
        sViewsWithIds.put(R.id.recyclerView, 31);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentProxyExpandOuterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 is the array length, covering slots 0 through 31; the highest slot in the id table is
        // 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentProxyExpandOuterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, so only local field 0, the model, can
        // reach onFieldChange. Arguments follow the superclass parameter order, not slot order:
        // the first view passed is slot 15 (cd_layout), the second slot 21 (header).
        super(bindingComponent, root, 1
            , (com.zss.cardview.CardView) bindings[15]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[21]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[31]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.Switch) bindings[28]
            , (android.widget.Switch) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (android.view.View) bindings[26]
            );
        // The tags on slots 0 to 2 only served to locate these views during mapBindings; clearing
        // them frees each view's tag once it is cast.
        this.llCard.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so later lookups by that view return this instance.
        setRootTag(root);
        // Runs last, so the first rebind it schedules sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters, field-change callbacks and executeBindings
        // all read or write.
        synchronized(this) {
                // Plain assignment, not OR: a pending bit 0 is dropped, e.g. flags 0x1 become 0x2,
                // since a full rebind covers the model change too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the initial all-ones value also reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProxyExpandModel(ProxyExpandModel ProxyExpandModel, int fieldId) {
        // fieldId 0 is the data binding library's id for a change to the whole object; it sets bit
        // 0 and returns true to ask for a rebind, while any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setProxyExpandModel(ProxyExpandModel ProxyExpandModel) {
        // Stores the reference only; no dirty bit is set here, so hasPendingBindings is unaffected
        // by this call.
        this.mProxyExpandModel = ProxyExpandModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProxyExpandModel((ProxyExpandModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 31 is the only one accepted; it routes to setProxyExpandModel and returns
        // true, and any other id returns false so the caller knows the variable was not applied.
        if (31 == variableId) {
            setProxyExpandModel((ProxyExpandModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written here; the only effect is that hasPendingBindings turns false
            // until the next invalidation or field change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxyExpandModel
        flag 1 (0x2L): null
    flag mapping end*/
}
