/*
 * Declares the views this scan-screen binding exposes as final fields set once by the constructor:
 * gallery and menu icons, menu and tip labels and the ZXing scanner view, plus a WebModel
 * variable. A concrete subclass finds the views in the inflated layout and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import app.common.base.model.WebModel;

public abstract class ScanViewBindingLegacy extends ViewDataBinding {
  public final ImageView ivGallery;

  public final ImageView ivMenu;

  public final TextView tvMenu;

  public final TextView tvTip;

  public final ZXingView zxView;

  public WebModel webModel;

  public ScanViewBindingLegacy(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGallery, ImageView ivMenu, TextView tvMenu, TextView tvTip, ZXingView zxView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGallery = ivGallery;
    this.ivMenu = ivMenu;
    this.tvMenu = tvMenu;
    this.tvTip = tvTip;
    this.zxView = zxView;
  }
}
