/*
 * Binds the fragment's WebView field to the layout's my_web view and clears it again on unbind;
 * unbind works once and throws if called again.
 */
package com.obmelio.jiuzhounongji.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  private ProductDetailFragment target;

  @UiThread
  public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
    this.target = target;

    // Throws if the layout has no my_web view or if that view is not a WebView.
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.my_web, "field 'myWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWeb = null;
  }
}
