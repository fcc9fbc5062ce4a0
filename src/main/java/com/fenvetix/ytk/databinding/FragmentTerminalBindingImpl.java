/*
 * Binds the fragment_terminal layout. The constructor finds the tagged root and inner LinearLayout
 * plus sixteen id-bearing views in an 18-slot array and passes the sixteen to the base class. It
 * keeps the usual pending-change mask, but no view takes its value from the model:
 * setTerminalModel only stores the reference, and executeBindings just clears the mask.
 * onChangeTerminalModel sets bit 0x1 when slot 0 reports a change; bit 0x2 marks a full
 * invalidation.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentTerminalBindingImpl extends FragmentTerminalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout pulls in no included layouts.
        sIncludes = null;
        // Id slots start at 2 because slots 0 and 1 hold the tagged root RelativeLayout and
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_time, 2);
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.tm_all, 5);
        sViewsWithIds.put(R.id.tv_detail, 6);
        sViewsWithIds.put(R.id.tm_open, 7);
        sViewsWithIds.put(R.id.tm_un_open, 8);
        sViewsWithIds.put(R.id.tm_transit_num, 9);
        sViewsWithIds.put(R.id.tiv_query, 10);
        sViewsWithIds.put(R.id.tm_transfer, 11);
        sViewsWithIds.put(R.id.tm_transfer_back, 12);
        sViewsWithIds.put(R.id.tm_fee, 13);
        sViewsWithIds.put(R.id.tm_reward, 14);
        sViewsWithIds.put(R.id.tm_esim, 15);
        sViewsWithIds.put(R.id.tm_thransfer, 16);
        sViewsWithIds.put(R.id.tm_call_back, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentTerminalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the two tagged views plus the sixteen ids, giving indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot in sViewsWithIds. For example, tivQuery is slot 10 because
        // R.id.tiv_query maps to 10; a mismatch puts the wrong view in a field or throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.velrorio.base.customview.TerminalItemView) bindings[10]
            , (com.velrorio.base.customview.TerminalView) bindings[5]
            , (com.velrorio.base.customview.TerminalItemView) bindings[17]
            , (com.velrorio.base.customview.TerminalItemView) bindings[15]
            , (com.velrorio.base.customview.TerminalItemView) bindings[13]
            , (com.velrorio.base.customview.TerminalView) bindings[7]
            , (com.velrorio.base.customview.TerminalItemView) bindings[14]
            , (com.velrorio.base.customview.TerminalItemView) bindings[16]
            , (com.velrorio.base.customview.TerminalItemView) bindings[11]
            , (com.velrorio.base.customview.TerminalItemView) bindings[12]
            , (com.velrorio.base.customview.TerminalView) bindings[9]
            , (com.velrorio.base.customview.TerminalView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root is itself slot 0 and has its binding tag cleared like the LinearLayout.
        // setRootTag then stores this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and requests a pass, which only clears the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value, so hasPendingBindings becomes false
                // after the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43: id of the terminalModel variable
        if (43 == variableId) {
            setTerminalModel((com.fenvetix.ytk.viewmodel.TerminalModel) variable);
        }
        else {
            variableSet = false;
        }
            // False for any id other than 43.
            return variableSet;
    }

    @Override
    public void setTerminalModel(@Nullable com.fenvetix.ytk.viewmodel.TerminalModel TerminalModel) {
        // No updateRegistration call here, so slot 0 is not pointed at this model and no rebind is
        // requested.
        this.mTerminalModel = TerminalModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one handled; other slots report false.
                return onChangeTerminalModel((com.fenvetix.ytk.viewmodel.TerminalModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalModel(com.fenvetix.ytk.viewmodel.TerminalModel TerminalModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any property id other than 0 returns false, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit, including 0x1 and 0x2, without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terminalModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
