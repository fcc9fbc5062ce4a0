/*
 * Connects the agreement web layout's WebView and progress bar to the abstract binding and tracks
 * a pending rebind for its WebModel. The constructor takes the three slots found by mapBindings
 * and passes two of them to the superclass. It clears the root's tag, then marks the binding
 * dirty. Dirty bits are set by invalidateAll or a whole-object model change and cleared by
 * executeBindings. executeBindings writes nothing to the views.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.BR;
import com.fenvetix.ytk.R;
import app.common.base.model.WebModel;

public class FragmentAgreementWebBindingImpl extends FragmentAgreementWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The WebView sits in slot 1 and the progress bar in slot 2. Slot 0 is the root
        // LinearLayout, handled in the constructor.
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAgreementWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array length, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAgreementWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the progress bar first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag on the root layout after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), replacing any bit already present.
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
        // 61 is the webModel variable id. Any other id leaves the binding unchanged and returns
        // false.
        if (61 == variableId) {
            setWebModel((WebModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebModel(@Nullable WebModel WebModel) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.mWebModel = WebModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebModel((WebModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebModel(@Nullable WebModel object, int fieldId) {
        // Only BR._all marks flag 0x1. A notification for one property id returns false.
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
            // Clearing all bits ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webModel
        flag 1 (0x2L): null
    flag mapping end*/
}
