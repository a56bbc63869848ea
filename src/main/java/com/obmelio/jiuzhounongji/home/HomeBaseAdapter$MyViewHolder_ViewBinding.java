/*
 * Binds the seven views of one home-list row to fields of a HomeBaseAdapter.MyViewHolder and
 * clears them again. The constructor looks up each id under the row's view and casts it to the
 * field's type, throwing if one is missing or mistyped. unbind nulls the holder's fields and may
 * be called only once.
 */
package com.obmelio.jiuzhounongji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class HomeBaseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeBaseAdapter.MyViewHolder target;

  /**
   * There is no one-argument form; the caller supplies the row view as source.
   */
  @UiThread
  public HomeBaseAdapter$MyViewHolder_ViewBinding(HomeBaseAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.itemLv = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'itemLv'", LinearLayout.class);
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_product_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_product_sales_volume, "field 'tv_product_sales_volume'", TextView.class);
    // The field im_good_like is bound to the id iv_good_like.
    target.im_good_like = Utils.findRequiredViewAsType(source, R.id.iv_good_like, "field 'im_good_like'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaseAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLv = null;
    target.im_product = null;
    target.tv_product_name = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_product_sales_volume = null;
    target.im_good_like = null;
  }
}
