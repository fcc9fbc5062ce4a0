/*
 * Connects the transfer-area layout to its views and tracks pending rebinds. The constructor maps
 * the hierarchy into a six-slot array and passes every slot to the base class, with slot 0, the
 * root LinearLayout, as llLayout. It then calls invalidateAll. Model changes set bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears both under the instance lock without updating any
 * view.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalTransferAreaModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.TerminalView;

public class FragmentTerminalTransferAreaBindingImpl extends FragmentTerminalTransferAreaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 5; slot 0 is kept for the root LinearLayout, which has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tm_trans, 1);
        sViewsWithIds.put(R.id.tv_proxy_type, 2);
        sViewsWithIds.put(R.id.et_start, 3);
        sViewsWithIds.put(R.id.et_end, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }

    public FragmentTerminalTransferAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5; mapping a view at a higher index needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalTransferAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ClearEditText) bindings[4]
            , (ClearEditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (TerminalView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // llLayout is the root view; its tag is cleared, and setRootTag then records this binding
        // on the root.
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, so the next executeBindings starts from a
                // full-refresh state.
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
        // 47 is the model's variable id; other ids store nothing and return false.
        if (47 == variableId) {
            setTerminalTransferAreaModel((TerminalTransferAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalTransferAreaModel(TerminalTransferAreaModel TerminalTransferAreaModel) {
        this.mTerminalTransferAreaModel = TerminalTransferAreaModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalTransferAreaModel((TerminalTransferAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalTransferAreaModel(TerminalTransferAreaModel TerminalTransferAreaModel, int fieldId) {
        // Only whole-object changes (field id 0) mark bit 0x1, and the true result asks for a
        // rebind.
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
        flag 0 (0x1L): terminalTransferAreaModel
        flag 1 (0x2L): null
    flag mapping end*/
}
