/*
 * Binds ProjectInfoActivity's eight view fields for ButterKnife and routes taps on im_back to
 * onViewClicked. Only im_back gets a listener, so backView is the only view this class keeps.
 * unbind clears the activity's fields, which is why the activity checks smartRefreshLayout for
 * null in its response handler. A second unbind call throws.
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

public class ProjectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is the check against a double release.
   */
  private ProjectInfoActivity target;

  private View backView;

  @UiThread
  public ProjectInfoActivity_ViewBinding(ProjectInfoActivity target) {
    // Searches the whole window decor view, so every bound id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectInfoActivity_ViewBinding(final ProjectInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if im_back is missing; the string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    backView = view;
    // The debouncing wrapper collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;

    // Detaches the listener so the view no longer calls into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
