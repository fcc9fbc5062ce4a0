/*
 * Maps layout ids to the base module's generated binding classes. getDataBinder turns a resource
 * id into a local constant, checks the root view's tag and constructs the matching Impl.
 * getLayoutId reverses a tag into its layout id, and convertBrIdToString names a variable id.
 * Unknown ids and tags give null or 0 instead of an error.
 */
package com.velrorio.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ScanViewBindingImpl;
import app.ui.binding.ScanViewBindingLegacyImpl;
import app.ui.binding.WebViewBindingImpl;

import java.util.HashMap;

/**
 * Mapper of the base module's three bound layouts: fragment_web (WebViewBinding), fragment_barcode
 * (ScanViewBinding) and fragment_qrcode (ScanViewBindingLegacy). Each root view carries the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTBARCODE = 1;

  private static final int LAYOUT_FRAGMENTQRCODE = 2;

  private static final int LAYOUT_FRAGMENTWEB = 3;

  /**
   * SparseIntArray.get returns 0 for an id not put here, and getDataBinder reads 0 as not handled
   * by this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode, LAYOUT_FRAGMENTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws before any case is chosen, even for a known layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBARCODE: {
          // The tag must match exactly; a fragment_web root passed with fragment_barcode's id
          // throws IllegalArgumentException.
          if ("layout/fragment_barcode_0".equals(tag)) {
            return new ScanViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODE: {
          if ("layout/fragment_qrcode_0".equals(tag)) {
            return new ScanViewBindingLegacyImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids outside the table.
    return null;
  }

  /**
   * None of these layouts is bound over several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view has no tag still throws; any other input ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags map to 0, the no-layout value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than the two put below.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The variables these bindings use: the whole-object id and webModel.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR ids from the com.fenvetix.ytk package, so they match that module's generated
     * variable ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(com.fenvetix.ytk.BR._all, "_all");
      sKeys.put(com.fenvetix.ytk.BR.webModel, "webModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag; as a nested class it is loaded only on
     * first use.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_barcode_0", R.layout.fragment_barcode);
      sKeys.put("layout/fragment_qrcode_0", R.layout.fragment_qrcode);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
    }
  }
}
