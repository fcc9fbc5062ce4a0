/*
 * Implements the about-us binding. A static table maps four view ids to slots 2–5 of the array
 * filled by mapBindings. Slots 0 and 1 hold the RelativeLayout and LinearLayout that have no id
 * field. Changes are tracked in mDirtyFlags: bit 0x1 is set when the CommonModel reports a
 * whole-object change, and bit 0x2 is set by invalidateAll. executeBindings clears the flags and
 * writes nothing to the views.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.BR;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array. The constructor's casts rely on
    // these exact indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_soft_info, 2);
    sViewsWithIds.put(R.id.tv_version, 3);
    sViewsWithIds.put(R.id.tv_policy, 4);
    sViewsWithIds.put(R.id.tv_agreement, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  // State
  private long mDirtyFlags = -1L;

  public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 6: the root, one id-less LinearLayout, and the four TextViews mapped
    // above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The arguments follow the super parameter order. tvAgreement takes slot 5, tvPolicy slot 4,
    // tvSoftInfo slot 2 and tvVersion slot 3, matching the static table.
    super(bindingComponent, root
        , 1
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the initial dirty bit and schedules a first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, not an OR, so a pending 0x1 bit is replaced by 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, either 0x1 or 0x2, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // For example, setVariable(8, model) stores the model and returns true, while setVariable(1,
      // x) leaves everything unchanged and returns false.
      if (BR.commonModel == variableId) {
          setCommonModel((CommonModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCommonModel(@Nullable CommonModel CommonModel) {
    // Only stores the reference. It neither sets a dirty bit nor requests a rebind.
    this.mCommonModel = CommonModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the single observable slot declared by passing 1 to super. Any other slot
            // id returns false.
            return onChangeCommonModel((CommonModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonModel(CommonModel CommonModel, int fieldId) {
    // Only a whole-object change (id 0) sets bit 0x1 and returns true. A change to a specific
    // property returns false, so no rebind follows.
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
        // Clears every dirty bit. No view property depends on the model, so there is nothing to
        // write.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): commonModel
      flag 1 (0x2L): null
  flag mapping end*/
}
