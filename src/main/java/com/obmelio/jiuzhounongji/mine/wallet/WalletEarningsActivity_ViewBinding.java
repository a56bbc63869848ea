/*
 * Butter Knife view binding for WalletEarningsActivity: it finds the title, back button, four
 * right-hand header views, tab strip and pager in the given view tree and writes them into the
 * activity's fields. Only the back button gets a click listener, which calls onViewClicked; the
 * other views are just stored. unbind nulls all eight fields and clears that one listener.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class WalletEarningsActivity_ViewBinding implements Unbinder {
  private WalletEarningsActivity target;

  private View imBackView;

  @UiThread
  public WalletEarningsActivity_ViewBinding(WalletEarningsActivity target) {
    // Uses the window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletEarningsActivity_ViewBinding(final WalletEarningsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // TabLayout and ViewPager here are the support-library types, so the layout must use those
    // same classes or the cast fails.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletEarningsActivity target = this.target;
    // Guards against a second unbind, which would find target already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imBack = null;
    target.tvRight2 = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight = null;
    target.tabs = null;
    target.viewpager = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
