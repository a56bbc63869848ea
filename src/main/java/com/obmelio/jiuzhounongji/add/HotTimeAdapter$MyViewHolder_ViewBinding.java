/*
 * Fills the four view fields of a HotTimeAdapter.MyViewHolder (container, prompt, start text and
 * end text) from a row view by id. It fails if any of these required views is missing or of
 * another type, and unbind nulls the fields again.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class HotTimeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotTimeAdapter.MyViewHolder target;

  @UiThread
  public HotTimeAdapter$MyViewHolder_ViewBinding(HotTimeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.itemLv = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'itemLv'", LinearLayout.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'prompt'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTimeAdapter.MyViewHolder target = this.target;
    // A second unbind throws IllegalStateException because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLv = null;
    target.prompt = null;
    target.startTv = null;
    target.endTv = null;
  }
}
