/*
 * Declares the web screen's binding: a final progress bar and a DWebView, set once by the
 * constructor from the subclass's view lookup, plus a WebModel variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import wendu.dsbridge.DWebView;

import app.common.base.model.WebModel;

public abstract class WebViewBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final DWebView webview;

  public WebModel webModel;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, DWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webview = webview;
  }
}
