/*
 * Binds the web layout: the constructor finds the web view, progress bar and root LinearLayout,
 * passes the two views to the parent and requests a full rebind. A long bit mask guarded by this
 * object's lock records pending work, 0x1 for a webModel field change and 0x2 for full
 * invalidation. executeBindings only resets it to zero, so no view is driven by webModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrorio.base.R;

import com.fenvetix.ytk.BR;
import app.common.base.model.WebModel;

public class WebViewBindingImpl extends WebViewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slot indexes into the mapBindings result; slot 0 is the root.
    sViewsWithIds.put(R.id.webview, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
  }
  public long dirtyFlags = -1L;
  // views
  public final LinearLayout rootLayout;

  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: root, web view and progress bar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to the parent's first view parameter and slot 1 to the second, matching
    // progressBar then webview.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[2]
        , (wendu.dsbridge.DWebView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.webModel == variableId) {
      setWebModel((WebModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWebModel(WebModel webModel) {
    // Stores the model only; no dirty bit is set and no rebind is requested.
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
