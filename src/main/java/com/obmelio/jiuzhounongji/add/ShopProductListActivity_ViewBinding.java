/*
 * Wires ShopProductListActivity's fields and its onViewClicked handler to views under a given
 * root, and undoes that in unbind. Each id is looked up through Utils, which throws with the
 * quoted field or method text when a required view is missing or, for typed lookups, is of the
 * wrong class. Five views get debounced click listeners that all forward to onViewClicked. Those
 * views are kept in fields only so unbind can detach the listeners.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopProductListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null target is how a repeated unbind is detected.
   */
  private ShopProductListActivity target;

  /**
   * This field and the four after it exist only so unbind can remove the click listeners their
   * views carry.
   */
  private View tvScoreView;

  private View imBackView;

  private View lvGeneralView;

  private View lvSalesView;

  private View lvPriceView;

  @UiThread
  public ShopProductListActivity_ViewBinding(ShopProductListActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopProductListActivity_ViewBinding(final ShopProductListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.topTypeLv = Utils.findRequiredViewAsType(source, R.id.lv_top_type, "field 'topTypeLv'", LinearLayout.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_score is both a field and a click source. It is found once as a plain View, cast to
    // TextView for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onViewClicked'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.product_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imGeneral = Utils.findRequiredViewAsType(source, R.id.im_general, "field 'imGeneral'", ImageView.class);
    target.imSales = Utils.findRequiredViewAsType(source, R.id.im_sales, "field 'imSales'", ImageView.class);
    target.imPrice = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'imPrice'", ImageView.class);
    target.contentLv = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'contentLv'", LinearLayout.class);
    target.noDataLv = Utils.findRequiredViewAsType(source, R.id.lv_no_data, "field 'noDataLv'", LinearLayout.class);
    // im_back, lv_general, lv_sales and lv_price feed only onViewClicked, and no field receives
    // them.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_general, "method 'onViewClicked'");
    lvGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_sales, "method 'onViewClicked'");
    lvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_price, "method 'onViewClicked'");
    lvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductListActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views.
    target.titleTv = null;
    target.topTypeLv = null;
    target.tvGeneral = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.tvScore = null;
    target.productList = null;
    target.smartRefreshLayout = null;
    target.imGeneral = null;
    target.imSales = null;
    target.imPrice = null;
    target.contentLv = null;
    target.noDataLv = null;

    // Each listener is removed before its view reference is dropped, since that field is the only
    // handle to the view here.
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    lvGeneralView.setOnClickListener(null);
    lvGeneralView = null;
    lvSalesView.setOnClickListener(null);
    lvSalesView = null;
    lvPriceView.setOnClickListener(null);
    lvPriceView = null;
  }
}
