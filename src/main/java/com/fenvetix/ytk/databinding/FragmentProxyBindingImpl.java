/*
 * Concrete binding for the fragment_proxy layout. It locates twelve views, passes them to the
 * parent's fields and tracks a dirty-bit long, but writes no model data to any view. setProxyModel
 * only stores the reference and executeBindings only clears the bits. hasPendingBindings is
 * therefore true until the first execution, and again after each invalidateAll or reported model
 * change.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentProxyBindingImpl extends FragmentProxyBinding  {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, and the values here are its slots 1 to 11 in
        // the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.cd_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.tv_invoice, 4);
        sViewsWithIds.put(R.id.ll_invoice, 5);
        sViewsWithIds.put(R.id.ll_open_card, 6);
        sViewsWithIds.put(R.id.tv_invoice_all, 7);
        sViewsWithIds.put(R.id.tv_invoice_ready, 8);
        sViewsWithIds.put(R.id.tv_invoice_not_ready, 9);
        sViewsWithIds.put(R.id.tv_company, 10);
        sViewsWithIds.put(R.id.v_pager, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // bit 0: model, bit 1: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Uses 12 slots, indices 0 to 11: the root plus the eleven ids above.
     */
    public FragmentProxyBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProxyBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Reserves one observable slot, index 0, which onFieldChange handles. Each cast must match
        // the layout's view type at that index.
        super(component, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.flyco.tablayout.CommonTabLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 1 (0x2) here, and the assignment replaces any pending bits.
                mDirtyFlags = 0x2L;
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
        // Only id 33 is accepted; any other id returns false.
        if (33 == variableId) {
            setProxyModel((com.fenvetix.ytk.viewmodel.ProxyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProxyModel(@Nullable com.fenvetix.ytk.viewmodel.ProxyModel ProxyModel) {
        // Stores the reference for getProxyModel without registering it for change reports and
        // without requesting a rebind.
        this.mProxyModel = ProxyModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyModel((com.fenvetix.ytk.viewmodel.ProxyModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0 and returns true; other fields are ignored and return false.
     */
    private boolean onChangeProxyModel(com.fenvetix.ytk.viewmodel.ProxyModel ProxyModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is read from the model. Clearing the flags is the whole binding step, and it
        // leaves hasPendingBindings false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
