/*
 * Implements the esim setting binding by collecting the layout's views into a 27-slot array,
 * passing them to the parent constructor and tracking pending work in a long of dirty bits. Bit
 * 0x1 marks a whole-model change reported through onFieldChange, and bit 0x2 is set by
 * invalidateAll. executeBindings reads no data and updates no view; it only clears the bits. Every
 * read and write of mDirtyFlags happens inside synchronized(this), so flag updates from change
 * callbacks and from rebinds do not interleave.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalFeeSettingModel;
import com.zss.cardview.CardView;

public class FragmentTerminalEsimSettingBindingImpl extends FragmentTerminalEsimSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 have no
     * entry here: they hold the RelativeLayout and LinearLayout found through their layout tags.
     * R.id.tv_ok takes slot 26, the highest, which is why 27 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_root, 2);
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.rl_container, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.iv_sn, 7);
        sViewsWithIds.put(R.id.tv_sn, 8);
        sViewsWithIds.put(R.id.ll_esim_amount, 9);
        sViewsWithIds.put(R.id.tv_esim_amount, 10);
        sViewsWithIds.put(R.id.esim_amount_layout, 11);
        sViewsWithIds.put(R.id.ll_selector_esim_amount, 12);
        sViewsWithIds.put(R.id.ll_selector_esim_amount_inner, 13);
        sViewsWithIds.put(R.id.tv_selector_esim_amount, 14);
        sViewsWithIds.put(R.id.v_down_esim_amount, 15);
        sViewsWithIds.put(R.id.rv_selector_esim_amount, 16);
        sViewsWithIds.put(R.id.ll_esim_time, 17);
        sViewsWithIds.put(R.id.tv_esim_time, 18);
        sViewsWithIds.put(R.id.esim_time_layout, 19);
        sViewsWithIds.put(R.id.ll_selector_esim_time, 20);
        sViewsWithIds.put(R.id.ll_selector_esim_time_inner, 21);
        sViewsWithIds.put(R.id.tv_selector_esim_time, 22);
        sViewsWithIds.put(R.id.v_down_esim_time, 23);
        sViewsWithIds.put(R.id.rv_selector_esim_time, 24);
        sViewsWithIds.put(R.id.rl_ok, 25);
        sViewsWithIds.put(R.id.tv_ok, 26);
    }

    private final RelativeLayout mboundView0;

    private final LinearLayout mboundView1;

    /**
     * Starts at -1, with every bit set, so the object counts as dirty during construction;
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTerminalEsimSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count must be one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalEsimSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which onFieldChange sends to the
        // model. Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (CardView) bindings[11]
            , (CardView) bindings[19]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so no lookup tag is left on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind(root) returns this instance
        // instead of creating a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; executeBindings
                // treats both alike.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, right after construction the value is
            // 0x2, so this returns true until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted and routed to the model setter; a value of another type
        // makes the cast throw. Any other id returns false, which tells the caller this layout has
        // no such variable.
        if (42 == variableId) {
            setTerminalFeeSettingModel((TerminalFeeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalFeeSettingModel(TerminalFeeSettingModel TerminalFeeSettingModel) {
        // Only stores the reference. It sets no dirty bit, registers no observer and requests no
        // rebind, so no view changes when the model changes.
        this.mTerminalFeeSettingModel = TerminalFeeSettingModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot the constructor reserved, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalFeeSettingModel((TerminalFeeSettingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalFeeSettingModel(TerminalFeeSettingModel TerminalFeeSettingModel, int fieldId) {
        // Only the whole-object notification BR._all sets bit 0x1 and returns true; notifications
        // for a single property return false.
        if (fieldId == com.fenvetix.ytk.BR._all) {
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
            // Resets every bit without reading the model or touching any view, so
            // hasPendingBindings returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }

}
