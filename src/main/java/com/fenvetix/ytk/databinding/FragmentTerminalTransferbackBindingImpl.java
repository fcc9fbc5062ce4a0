/*
 * Binds a fragment layout rooted in a RelativeLayout to a TerminalTransferBackModel and hands its
 * drawer, tab bar, pager, two lists and two text views to the parent binding. The constructor maps
 * the view tree into a ten-slot array, clears binding tags and marks everything dirty. One long of
 * dirty bits, guarded by this object's lock, records pending work, and executeBindings clears it
 * without writing any view values.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public class FragmentTerminalTransferbackBindingImpl extends FragmentTerminalTransferbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each view id its slot in the array that mapBindings fills; slots 0 and 1 have no
        // id here and hold the root RelativeLayout and a LinearLayout, which are located by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dl_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.v_pager, 4);
        sViewsWithIds.put(R.id.ll_right, 5);
        sViewsWithIds.put(R.id.gv_type, 6);
        sViewsWithIds.put(R.id.gv_activities, 7);
        sViewsWithIds.put(R.id.tv_reset, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
    }
    // views
    @NonNull
    private final RelativeLayout boundView0;
    @NonNull
    private final LinearLayout boundView1;

    public FragmentTerminalTransferbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, cover the highest index assigned above; a view mapped to slot 10
        // would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalTransferbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the model at local id 0; each cast must
        // match the view at its slot or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first rebind, so
        // hasPendingBindings is true straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 48 selects this model; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (48 == variableId) {
            setTerminalTransferBackModel((com.fenvetix.ytk.viewmodel.TerminalTransferBackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalTransferBackModel(@Nullable com.fenvetix.ytk.viewmodel.TerminalTransferBackModel TerminalTransferBackModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.mTerminalTransferBackModel = TerminalTransferBackModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalTransferBackModel((com.fenvetix.ytk.viewmodel.TerminalTransferBackModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalTransferBackModel(com.fenvetix.ytk.viewmodel.TerminalTransferBackModel TerminalTransferBackModel, int fieldId) {
        // Field id 0 ORs flag 0 into the mask, so 0x2 becomes 0x3, and returns true so the library
        // schedules a rebind; other field ids leave the flags unchanged and return false.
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
            // Clears every bit, so hasPendingBindings reports false until the next invalidation or
            // field change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terminalTransferBackModel
        flag 1 (0x2L): null
    flag mapping end*/
}
