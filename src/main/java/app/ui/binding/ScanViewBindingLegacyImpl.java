/*
 * Binds the scan layout: the constructor maps the root and five id'd views into slots, gives the
 * five to the parent and requests a full rebind. Pending work is a long bit mask guarded by this
 * object's lock, with 0x1 set when the WebModel reports a change to all fields and 0x2 set by
 * invalidateAll. executeBindings resets the mask to zero and writes nothing to the views, and
 * setWebModel stores the model without raising any bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrorio.base.R;

import com.fenvetix.ytk.BR;
import app.common.base.model.WebModel;

public class ScanViewBindingLegacyImpl extends ScanViewBindingLegacy {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the mapBindings result; slot 0 is the root.
    sViewsWithIds.put(R.id.zx_view, 1);
    sViewsWithIds.put(R.id.tv_tip, 2);
    sViewsWithIds.put(R.id.iv_gallery, 3);
    sViewsWithIds.put(R.id.iv_menu, 4);
    sViewsWithIds.put(R.id.tv_menu, 5);
  }
  public long dirtyFlags = -1L;
  // views
  public final RelativeLayout rootLayout;

  public ScanViewBindingLegacyImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots cover the root and the five registered ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ScanViewBindingLegacyImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped and only the full-invalidation bit
        // remains until executeBindings clears it.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false and leaves the binding unchanged.
    if (BR.webModel == variableId) {
      setWebModel((WebModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWebModel(WebModel webModel) {
    this.webModel = webModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWebModel((WebModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeWebModel(WebModel webModel, int fieldId) {
    // Only BR._all marks the model dirty; any other field id returns false and leaves the mask as
    // it was.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
