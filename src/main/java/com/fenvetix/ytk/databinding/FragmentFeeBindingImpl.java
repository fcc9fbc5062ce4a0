/*
 * Binds the fee layout's inflated view tree to typed view references and tracks a CommonModel
 * variable with dirty flags. The constructor collects the views into an array, passes the views
 * that have ids to the parent, tags the root, and calls invalidateAll to schedule the first
 * rebind. Model field changes and invalidateAll set bits in mDirtyFlags under the instance lock.
 * executeBindings clears those bits, and hasPendingBindings reports whether any bit is still set.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.RoundCheckBox;
import com.zss.cardview.CardView;

public class FragmentFeeBindingImpl extends FragmentFeeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots start at 2 because slots 0 and 1
     * hold the root CardView and the RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.tv_proxy_type, 4);
        sViewsWithIds.put(R.id.cb, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.tv_fee_debit, 7);
        sViewsWithIds.put(R.id.tv_credit, 8);
        sViewsWithIds.put(R.id.tv_scan, 9);
        sViewsWithIds.put(R.id.tv_debit, 10);
        sViewsWithIds.put(R.id.tv_d0, 11);
        sViewsWithIds.put(R.id.ll_card_d0, 12);
        sViewsWithIds.put(R.id.cb_card_0, 13);
        sViewsWithIds.put(R.id.cb_card_3, 14);
        sViewsWithIds.put(R.id.sw_ysf, 15);
        sViewsWithIds.put(R.id.ll_fee, 16);
        sViewsWithIds.put(R.id.tv_fee_ysf, 17);
    }
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    private final CardView mboundView0;
    private final RelativeLayout mboundView1;

    public FragmentFeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 18 covers slots 0 and 1 plus the sixteen id-mapped slots 2 to 17. Adding an id
        // to sViewsWithIds means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast must match
        // the slot registered for the same id. For example, cb is in slot 5 but is passed first,
        // and tvFeeYsf in slot 17 is passed fourteenth.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[5]
            , (RoundCheckBox) bindings[13]
            , (RoundCheckBox) bindings[14]
            , (View) bindings[2]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[3]
            , (Switch) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than OR-ing into them, so a pending
                // model bit is replaced by the single full-rebind bit.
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
        // Only variable id 8 is accepted; any other id returns false and leaves mCommonModel as it
        // was.
        if (8 == variableId) {
            setCommonModel((CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonModel(CommonModel CommonModel) {
        // Only stores the reference; it sets no dirty bit and does not request a rebind.
        this.mCommonModel = CommonModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonModel((CommonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonModel(CommonModel CommonModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR-ing keeps an already pending full-rebind bit. Returning true tells
                        // the base class that this change needs a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no binding expressions, only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
