/*
 * Wires the terminal sub-proxy fragment layout to its views and tracks when that layout needs
 * rebinding. The constructor maps the inflated hierarchy into a 16-slot view array. It hands the
 * named slots to the base binding and keeps the two outer containers itself. A dirty-flag word,
 * guarded by the instance lock, is set by invalidateAll and by model change callbacks.
 * executeBindings clears it and writes nothing to the views.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalSubProxyModel;
import com.velrorio.base.customview.TerminalView;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentTerminalSubProxyBindingImpl extends FragmentTerminalSubProxyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array mapBindings fills; slots 0 and 1 have
        // no entry because they hold the outer containers kept below as mboundView0 and
        // mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.cd_layout, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.tv_agent_name, 6);
        sViewsWithIds.put(R.id.tv_agent_no, 7);
        sViewsWithIds.put(R.id.tm_all, 8);
        sViewsWithIds.put(R.id.tm_pos_dq, 9);
        sViewsWithIds.put(R.id.tm_pos, 10);
        sViewsWithIds.put(R.id.tm_pos_dq_none, 11);
        sViewsWithIds.put(R.id.tm_pos_trad_none, 12);
        sViewsWithIds.put(R.id.tm_pos_dq_deposit, 13);
        sViewsWithIds.put(R.id.tm_pos_trad_deposit, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    public FragmentTerminalSubProxyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 16 must stay one above the highest index in sViewsWithIds (15), so a newly
        // mapped view needs both an entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalSubProxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, local field 0, which onFieldChange routes to the
        // model; each cast assumes the slot holds the view type its id has in the layout.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[5]
            , (CoordinatorLayout) bindings[4]
            , (MaterialHeader) bindings[3]
            , (LoadMoreRecyclerView) bindings[15]
            , (SmartRefreshLayout) bindings[2]
            , (TerminalView) bindings[8]
            , (TerminalView) bindings[10]
            , (TerminalView) bindings[9]
            , (TerminalView) bindings[13]
            , (TerminalView) bindings[11]
            , (TerminalView) bindings[14]
            , (TerminalView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last, so the flags hold 0x2 and a rebind is requested only after every view field
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending model bit 0x1 is dropped and only the
                // refresh-all bit remains.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 46 is the model's variable id; any other id stores nothing and returns false, so the
        // caller can tell the variable was not taken.
        if (46 == variableId) {
            setTerminalSubProxyModel((TerminalSubProxyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalSubProxyModel(TerminalSubProxyModel TerminalSubProxyModel) {
        // Only stores the reference that getTerminalSubProxyModel returns; it sets no dirty bit
        // and requests no rebind.
        this.mTerminalSubProxyModel = TerminalSubProxyModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalSubProxyModel((TerminalSubProxyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalSubProxyModel(TerminalSubProxyModel TerminalSubProxyModel, int fieldId) {
        // Field id 0 stands for a change to the whole model; other field ids return false and
        // leave the flags untouched.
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
        flag 0 (0x1L): terminalSubProxyModel
        flag 1 (0x2L): null
    flag mapping end*/
}
