/*
 * Binds ShopSearchActivity's five view fields from a root view and routes clicks on im_back,
 * im_search and tv_search to onViewClicked through debounced listeners. unbind may run once: it
 * nulls the fields and detaches the three listeners, whose views are kept only for that purpose.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second call is caught.
   */
  private ShopSearchActivity target;

  private View imBackView;

  private View imSearchView;

  private View tvSearchView;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // ed_search_content must be an EditText, since the activity reads its text for every search.
    target.searChContentEt = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'searChContentEt'", EditText.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.product_fresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLv = Utils.findRequiredViewAsType(source, R.id.lv_no_data, "field 'noDataLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // im_search and tv_search both forward to the same handler, which treats them alike.
    view = Utils.findRequiredView(source, R.id.im_search, "method 'onViewClicked'");
    imSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    ShopSearchActivity target = this.target;
    // A repeated unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.searChContentEt = null;
    target.productList = null;
    // After this, refreshLayout is null, which the activity's onClientSuccess checks before use.
    target.refreshLayout = null;
    target.noDataLv = null;

    // Listeners come off before the view fields are cleared, as those fields are the only handles
    // to the views here.
    imBackView.setOnClickListener(null);
    imBackView = null;
    imSearchView.setOnClickListener(null);
    imSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
