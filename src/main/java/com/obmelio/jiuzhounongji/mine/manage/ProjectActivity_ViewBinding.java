/*
 * Connects ProjectActivity to its layout for ButterKnife, which ProjectActivity.onCreate invokes.
 * The constructor looks up the view for each of the activity's @BindView fields, stores it in that
 * field, and wires im_back and the three sort headers to the activity's onClick. The four
 * clickable views are also kept here so that unbind can detach their listeners. unbind clears the
 * activity's view fields and throws if called a second time.
 */
package com.obmelio.jiuzhounongji.mine.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private ProjectActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View imBackView;

  private View timeView;

  private View numberView;

  private View performanceView;

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target) {
    // Searches the whole window decor view, so every id must exist somewhere in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error. im_back is both stored as imBack and given a click listener.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onClick'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // Each listener forwards the clicked view to onClick, which switches on its id.
    // DebouncingOnClickListener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.timeUpIv = Utils.findRequiredViewAsType(source, R.id.iv_time_up, "field 'timeUpIv'", ImageView.class);
    target.timeDownIv = Utils.findRequiredViewAsType(source, R.id.iv_time_down, "field 'timeDownIv'", ImageView.class);
    target.numberUpIv = Utils.findRequiredViewAsType(source, R.id.iv_number_up, "field 'numberUpIv'", ImageView.class);
    target.numberDownIv = Utils.findRequiredViewAsType(source, R.id.iv_number_down, "field 'numberDownIv'", ImageView.class);
    target.performanceUpIv = Utils.findRequiredViewAsType(source, R.id.iv_performance_up, "field 'performanceUpIv'", ImageView.class);
    target.performanceDownIv = Utils.findRequiredViewAsType(source, R.id.iv_performance_down, "field 'performanceDownIv'", ImageView.class);
    // lv_time, lv_number and lv_performance have no matching fields; they are looked up only to
    // attach click listeners.
    view = Utils.findRequiredView(source, R.id.lv_time, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_number, "method 'onClick'");
    numberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_performance, "method 'onClick'");
    performanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectActivity target = this.target;
    // A second unbind fails here instead of running on an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later access from the activity, such as a late response callback, sees null
    // views.
    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.timeUpIv = null;
    target.timeDownIv = null;
    target.numberUpIv = null;
    target.numberDownIv = null;
    target.performanceUpIv = null;
    target.performanceDownIv = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    imBackView.setOnClickListener(null);
    imBackView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    numberView.setOnClickListener(null);
    numberView = null;
    performanceView.setOnClickListener(null);
    performanceView = null;
  }
}
