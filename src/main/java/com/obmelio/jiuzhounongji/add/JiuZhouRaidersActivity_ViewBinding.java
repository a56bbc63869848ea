/*
 * Connects JiuZhouRaidersActivity to its layout. It stores the required title text and image views
 * in the activity's fields and sends back-button clicks to onClick through a
 * DebouncingOnClickListener. unbind nulls those fields, removes the listener, and throws
 * IllegalStateException if called a second time.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class JiuZhouRaidersActivity_ViewBinding implements Unbinder {
  private JiuZhouRaidersActivity target;

  private View clickView;

  @UiThread
  public JiuZhouRaidersActivity_ViewBinding(JiuZhouRaidersActivity target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiuZhouRaidersActivity_ViewBinding(final JiuZhouRaidersActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if its id is missing or its view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.strategyIv = Utils.findRequiredViewAsType(source, R.id.iv_strategy, "field 'strategyIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
    // Held so that unbind can detach the listener.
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
    JiuZhouRaidersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.strategyIv = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
