/*
 * Binds the terminal transfer layout's views and keeps the rebind bookkeeping for its model. The
 * constructor fills a ten-slot array through the id map and passes slots 2 to 9 to the base class.
 * It keeps the RelativeLayout at slot 0 and the LinearLayout at slot 1 itself, then schedules a
 * full rebind. Change callbacks and invalidateAll set bits in a lock-guarded flag word, which
 * executeBindings clears without touching any view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalTransferModel;

public class FragmentTerminalTransferBindingImpl extends FragmentTerminalTransferBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry; they are the two outer containers the constructor keeps as
        // mboundView0 and mboundView1.
        sViewsWithIds.put(R.id.dl_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.v_pager, 4);
        sViewsWithIds.put(R.id.ll_right, 5);
        sViewsWithIds.put(R.id.gv_type, 6);
        sViewsWithIds.put(R.id.gv_activities, 7);
        sViewsWithIds.put(R.id.tv_reset, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
    }
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    public FragmentTerminalTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 to 9, so the count must track the highest mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the model a single observed slot, local field 0.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[2]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (CommonTabLayout) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the requested rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is dropped and only 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a fresh instance reports true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 49 is the model's variable id; for any other id nothing is stored and false is returned.
        if (49 == variableId) {
            setTerminalTransferModel((TerminalTransferModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalTransferModel(TerminalTransferModel TerminalTransferModel) {
        this.mTerminalTransferModel = TerminalTransferModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; other ids fall through to false.
                return onChangeTerminalTransferModel((TerminalTransferModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalTransferModel(TerminalTransferModel TerminalTransferModel, int fieldId) {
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
            // Clears both bits and writes nothing to the views; a later change or invalidateAll
            // must set them again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terminalTransferModel
        flag 1 (0x2L): null
    flag mapping end*/
}
