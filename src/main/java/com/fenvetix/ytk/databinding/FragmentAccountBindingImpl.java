/*
 * Connects the account fragment layout's views to the abstract binding's fields and tracks whether
 * a rebind is pending for its AccountModel. The constructor collects 24 view slots through
 * mapBindings and hands the named ones to the superclass. It then clears the tags on the two
 * container slots, marks the binding dirty and asks for a rebind. invalidateAll and
 * onChangeAccountModel set bits in mDirtyFlags under the instance lock. executeBindings clears
 * those bits without writing to any view, so hasPendingBindings is true only between a change and
 * the next pass.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.BR;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.AccountModel;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. Slots 0 and 1 are not
        // listed here; they are the two layouts whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.ll_balance, 4);
        sViewsWithIds.put(R.id.ll_open_card, 5);
        sViewsWithIds.put(R.id.tv_sd, 6);
        sViewsWithIds.put(R.id.tv_bk, 7);
        sViewsWithIds.put(R.id.tv_all, 8);
        sViewsWithIds.put(R.id.tv_ready, 9);
        sViewsWithIds.put(R.id.tv_freezing, 10);
        sViewsWithIds.put(R.id.tv_waiting, 11);
        sViewsWithIds.put(R.id.tm_all, 12);
        sViewsWithIds.put(R.id.v_divider, 13);
        sViewsWithIds.put(R.id.ll_available, 14);
        sViewsWithIds.put(R.id.tm_available, 15);
        sViewsWithIds.put(R.id.tm_freezing, 16);
        sViewsWithIds.put(R.id.ll_waiting, 17);
        sViewsWithIds.put(R.id.tm_waiting, 18);
        sViewsWithIds.put(R.id.tm_withdraw, 19);
        sViewsWithIds.put(R.id.tm_can_withdraw, 20);
        sViewsWithIds.put(R.id.tm_income, 21);
        sViewsWithIds.put(R.id.tm_income_month, 22);
        sViewsWithIds.put(R.id.tm_income_waiting, 23);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the length of the bindings array: the highest slot used, 23 for tm_income_waiting,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case 0 in
        // onFieldChange. Each cast pairs a slot with the superclass parameter order, not the slot
        // order: slot 3 is the header and slot 2 the refresh layout. Changing a slot in
        // sViewsWithIds means changing the matching index here.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.velrorio.base.customview.TerminalView) bindings[12]
            , (com.velrorio.base.customview.TerminalView) bindings[15]
            , (com.velrorio.base.customview.TerminalItemView) bindings[20]
            , (com.velrorio.base.customview.TerminalView) bindings[16]
            , (com.velrorio.base.customview.TerminalItemView) bindings[21]
            , (com.velrorio.base.customview.TerminalItemView) bindings[22]
            , (com.velrorio.base.customview.TerminalItemView) bindings[23]
            , (com.velrorio.base.customview.TerminalView) bindings[18]
            , (com.velrorio.base.customview.TerminalItemView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, leaving the view with no tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later lookup on that root finds it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, listed as null in the mapping below. Plain assignment rather
                // than OR also drops any 0x1 bit set earlier.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it is 0x1 from a model change or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the accountModel variable. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (1 == variableId) {
            setAccountModel((AccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountModel(@Nullable AccountModel AccountModel) {
        // Only stores the reference. It does not touch mDirtyFlags or request a rebind.
        this.mAccountModel = AccountModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountModel((AccountModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountModel(@Nullable AccountModel object, int fieldId) {
        // Only the whole-object notification BR._all sets flag 0x1. A change reported for a single
        // property id returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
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
            // Resets every flag without reading the model or writing to a view, so
            // hasPendingBindings turns false after each pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountModel
        flag 1 (0x2L): null
    flag mapping end*/
}
