/*
 * Concrete binding for fragment_proxy_expand_inner. mapBindings fills four slots from the id table
 * and the root tag, the private constructor hands them to the base fields, and then it schedules a
 * first rebind. Pending work is kept as bits in one long, read and written only under the instance
 * lock. invalidateAll and model field changes set bits, hasPendingBindings reports them, and
 * executeBindings resets them to 0 without touching any view.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ytk.R;

public class FragmentProxyExpandInnerBindingImpl extends FragmentProxyExpandInnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root LinearLayout is missing from this table because mapBindings places it in slot 0
        // by its binding tag. The ids here take slots 1 to 3, matching the size of 4 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cd_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.v_pager, 3);
    }

    public FragmentProxyExpandInnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProxyExpandInnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zss.cardview.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // llLayout comes from slot 0 and is the root. Clearing its tag before setRootTag leaves
        // this binding as the tag stored on the root.
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 so that hasPendingBindings is true right after construction, even
                // before any model is supplied.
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
        // Only id 31 is recognised: setVariable(31, m) stores m and returns true. Any other id
        // returns false.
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
        // For fieldId 0 the model bit is ORed in, so after construction 0x2 becomes 0x3, and
        // executeBindings later resets both bits to 0. Other field ids return false and no rebind
        // is requested.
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
