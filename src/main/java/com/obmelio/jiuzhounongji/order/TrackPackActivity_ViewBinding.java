/*
 * Connects the activity's twelve view fields to its window and wires the back image's click to
 * onViewClicked. The one-argument constructor searches the window's decor view. Each lookup throws
 * through ButterKnife's Utils when a required view is missing or of another type. unbind reverses
 * all of it and can run only once.
 */
package com.obmelio.jiuzhounongji.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.util.MyListView;

public class TrackPackActivity_ViewBinding implements Unbinder {
  private TrackPackActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View imBackView;

  @UiThread
  public TrackPackActivity_ViewBinding(TrackPackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackPackActivity_ViewBinding(final TrackPackActivity target, View source) {
    this.target = target;

    View view;
    // im_back is found and cast in two steps because the same view also receives a listener.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so quick taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining lookups only check type; none of those views gets a listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw instead of running twice.
    TrackPackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.myListView = null;
    target.ivImage = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvId = null;
    target.noContent = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
