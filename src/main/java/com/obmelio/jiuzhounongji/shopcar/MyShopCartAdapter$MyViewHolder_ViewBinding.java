/*
 * Looks up the ten row views of a cart-item holder by id, stores them in the holder's fields, and
 * clears those fields again on unbind. The constructor fetches each view with
 * Utils.findRequiredViewAsType, which fails with an exception naming the field if the view is
 * missing or of another type. unbind works only once per binding.
 */
package com.obmelio.jiuzhounongji.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class MyShopCartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MyShopCartAdapter.MyViewHolder target;

  @UiThread
  public MyShopCartAdapter$MyViewHolder_ViewBinding(MyShopCartAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every view is looked up under the source row, so source must be the inflated item layout
    // that contains all ten ids.
    target.selectLv = Utils.findRequiredViewAsType(source, R.id.lv_item_select, "field 'selectLv'", LinearLayout.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.im_item_select, "field 'selectIv'", ImageView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.im_product_image, "field 'productImg'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'productNameTv'", TextView.class);
    target.productTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'productTypeTv'", TextView.class);
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'productPriceTv'", TextView.class);
    target.deleteLv = Utils.findRequiredViewAsType(source, R.id.lv_delete, "field 'deleteLv'", LinearLayout.class);
    target.productCountTv = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'productCountTv'", TextView.class);
    target.subTv = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'subTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'addTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopCartAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the holder no longer keeps the row's views reachable.
    target.selectLv = null;
    target.selectIv = null;
    target.productImg = null;
    target.productNameTv = null;
    target.productTypeTv = null;
    target.productPriceTv = null;
    target.deleteLv = null;
    target.productCountTv = null;
    target.subTv = null;
    target.addTv = null;
  }
}
