/*
 * Binds the store fragment's image and two text fields to their layout views by id and clears them
 * on unbind; each lookup throws if its view is missing or has another type.
 */
package com.obmelio.jiuzhounongji.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  private StoreDetailFragment target;

  @UiThread
  public StoreDetailFragment_ViewBinding(StoreDetailFragment target, View source) {
    this.target = target;

    // The quoted descriptions become part of the error message when a lookup fails.
    target.imStore = Utils.findRequiredViewAsType(source, R.id.im_store, "field 'imStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailFragment target = this.target;
    // A null target means unbind has already run, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imStore = null;
    target.tvStoreName = null;
    target.tvPhone = null;
  }
}
