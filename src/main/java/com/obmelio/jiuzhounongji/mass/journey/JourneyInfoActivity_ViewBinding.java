/*
 * Binds JourneyInfoActivity's view fields by id and wires im_back and btn_join to its
 * onViewClicked(View). Each lookup throws if the id is absent or the view has another type. unbind
 * nulls every field, detaches both click listeners and refuses a second call.
 */
package com.obmelio.jiuzhounongji.mass.journey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.util.CircleImageView;
import com.obmelio.jiuzhounongji.util.MyGridView;

public class JourneyInfoActivity_ViewBinding implements Unbinder {
  private JourneyInfoActivity target;

  /**
   * This view and btnJoinView are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View imBackView;

  private View btnJoinView;

  /**
   * Searches the whole window through the decor view, so the activity's content must already be
   * set when this runs.
   */
  @UiThread
  public JourneyInfoActivity_ViewBinding(JourneyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JourneyInfoActivity_ViewBinding(final JourneyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, and the activity chooses between back and join by its id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    // Bound the same way as im_back: both buttons share one handler, each with its own debouncing
    // listener, so a quick double tap on join sends one request.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imImage = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'imImage'", CircleImageView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
    target.ivImageView = Utils.findRequiredViewAsType(source, R.id.iv_image_view, "field 'ivImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyInfoActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.btnJoin = null;
    target.tvName = null;
    target.tvMove = null;
    target.tvNum = null;
    target.tvFee = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imImage = null;
    target.myGridView = null;
    target.ivImageView = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    imBackView.setOnClickListener(null);
    imBackView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
