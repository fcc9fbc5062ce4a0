/*
 * Concrete binding for fragment_proxy_expand. mapBindings fills a three-slot array using the id
 * table plus the root's binding tag, and the private constructor passes those slots to the base
 * fields. Dirty bits in one lock-guarded long record pending work. invalidateAll and model field
 * changes set them, and executeBindings clears them without updating any view, since this layout
 * has no bound expressions to apply.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ytk.R;

public class FragmentProxyExpandBindingImpl extends FragmentProxyExpandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only header and recyclerView get slots by id. The root SmartRefreshLayout takes slot 0
        // from its binding tag, so the size of 3 passed below covers slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentProxyExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProxyExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[1]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // swipeLayout is the root, slot 0. Its tag is cleared here, and then setRootTag attaches
        // this binding to that same view.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags drops any pending model bit. Bit 1 alone is still enough to
                // keep hasPendingBindings true until executeBindings runs.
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
        // Only id 31 selects the model. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (31 == variableId) {
            setProxyExpandModel((com.fenvetix.ytk.viewmodel.ProxyExpandModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyExpandModel(@Nullable com.fenvetix.ytk.viewmodel.ProxyExpandModel ProxyExpandModel) {
        this.mProxyExpandModel = ProxyExpandModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyExpandModel((com.fenvetix.ytk.viewmodel.ProxyExpandModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyExpandModel(com.fenvetix.ytk.viewmodel.ProxyExpandModel ProxyExpandModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. For example, flags of 0x2 after construction
        // become 0x3. Returning true lets the base request a rebind, while other field ids return
        // false and change nothing.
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
        synchronized(this) {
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
