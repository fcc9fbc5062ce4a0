/*
 * Binds the terminal query fragment's layout to a TerminalQueryModel: it shows the model's total
 * element count as text in one view and hands fifteen other views to the parent constructor.
 * setTerminalQueryModel, or setVariable, stores the model, registers it for change callbacks at
 * local slot 0, sets a dirty bit and asks for a rebind. Change notifications from the model come
 * in through onFieldChange and also set dirty bits. executeBindings later takes and clears those
 * bits under the object's lock, then reads the count and writes it to the text view. The mask
 * mDirtyFlags is the one piece of state that all these methods share.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ytk.R;

public class FragmentTerminalQueryBindingImpl extends FragmentTerminalQueryBinding  {

    /**
     * Null because this layout includes no other layouts; it is passed unchanged to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings. Slots 0 to 2
        // have no entry here; they hold the root, the LinearLayout and the count TextView, which
        // the private constructor casts directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dl_layout, 3);
        sViewsWithIds.put(R.id.et_query, 4);
        sViewsWithIds.put(R.id.ll_filter, 5);
        sViewsWithIds.put(R.id.iv_filter, 6);
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.ll_right, 10);
        sViewsWithIds.put(R.id.gv_type, 11);
        sViewsWithIds.put(R.id.gv_status, 12);
        sViewsWithIds.put(R.id.gv_activities, 13);
        sViewsWithIds.put(R.id.gv_reward_mode, 14);
        sViewsWithIds.put(R.id.ll_bottom, 15);
        sViewsWithIds.put(R.id.tv_reset, 16);
        sViewsWithIds.put(R.id.tv_ok, 17);
    }
    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * The only view that executeBindings writes to; it receives the total element count as a
     * string.
     */
    private final TextView mboundView2;

    /**
     * mapBindings walks the view tree under root and fills an array of 18 slots, indices 0 to 17,
     * which the private constructor then hands out by index.
     */
    public FragmentTerminalQueryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used by setTerminalQueryModel. Each cast assumes the view at that slot has exactly this
        // type; otherwise a ClassCastException is thrown while the binding is built.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
            , (com.velrorio.base.customview.ClearEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag is free again once
        // the reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view back to this binding, so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first pass before any model is set; that pass writes null text to the
        // count view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced; this is harmless because
                // executeBindings treats every bit inside 0x7 the same way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any call that sets a bit until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is handled; any other id changes nothing and returns false.
        if (44 == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setTerminalQueryModel((com.fenvetix.ytk.viewmodel.TerminalQueryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTerminalQueryModel(com.fenvetix.ytk.viewmodel.TerminalQueryModel TerminalQueryModel) {
        // Moves the slot-0 listener from the previous model to this one, so the new model's
        // notifications reach onFieldChange; passing null just drops the listener.
        updateRegistration(0, TerminalQueryModel);
        this.mTerminalQueryModel = TerminalQueryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so notifications for any other slot are ignored and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalQueryModel((com.fenvetix.ytk.viewmodel.TerminalQueryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalQueryModel(com.fenvetix.ytk.viewmodel.TerminalQueryModel TerminalQueryModel, int fieldId) {
        // Field id 0 marks the whole model dirty with bit 0x1, and field id 54 sets bit 0x2. Any
        // other id returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared together under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTerminalQueryModelTotalElements = null;
        com.fenvetix.ytk.viewmodel.TerminalQueryModel TerminalQueryModel = mTerminalQueryModel;
        java.lang.Integer TerminalQueryModelTotalElements = null;

        // Example: if getTotalElements returns 25, the text becomes "25". A null model or a null
        // count gives null text, which clears the view.
        if ((dirtyFlags & 0x7L) != 0) {



                if (TerminalQueryModel != null) {
                    // read TerminalQueryModel.totalElements
                    TerminalQueryModelTotalElements = TerminalQueryModel.getTotalElements();
                }


                // read TerminalQueryModel.totalElements.toString()
                javaLangStringTerminalQueryModelTotalElements = (TerminalQueryModelTotalElements) == null ? null : TerminalQueryModelTotalElements.toString();
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Guarded by the same mask as the read above, so the text is rewritten whenever the
            // value is recomputed.
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringTerminalQueryModelTotalElements);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terminalQueryModel._all
        flag 1 (0x2L): terminalQueryModel.totalElements
        flag 2 (0x4L): null
    flag mapping end*/
}
