/*
 * Connects HotSaleNowActivity to its layout. The constructor looks up the title text, both
 * recycler views and the refresh layout by id, stores them in the activity's fields, and routes
 * back-button clicks to onClick through a DebouncingOnClickListener. unbind reverses this by
 * nulling those fields and detaching the click listener, and it may be called only once.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotSaleNowActivity_ViewBinding implements Unbinder {
  private HotSaleNowActivity target;

  private View clickView;

  @UiThread
  public HotSaleNowActivity_ViewBinding(HotSaleNowActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSaleNowActivity_ViewBinding(final HotSaleNowActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.bannerRecycler = Utils.findRequiredViewAsType(source, R.id.banner_recycler, "field 'bannerRecycler'", RecyclerView.class);
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hotRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
    // Kept only so that unbind can remove the click listener.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSaleNowActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.bannerRecycler = null;
    target.hotRecycler = null;
    target.smartRefreshLayout = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
