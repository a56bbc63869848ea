/*
 * Wires the six views of a message row into MessageListAdadapter.MyViewHolder and releases them on
 * unbind: the clickable item container, the type badge and its icon, and the title, time and
 * detail texts.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class MessageListAdadapter$MyViewHolder_ViewBinding implements Unbinder {
    private MessageListAdadapter.MyViewHolder target;

    @UiThread
    public MessageListAdadapter$MyViewHolder_ViewBinding(MessageListAdadapter.MyViewHolder target, View source) {
        this.target = target;

        // A required id missing from the inflated item_message row, or a view of the wrong type,
        // throws here. A layout change therefore shows up as soon as the first holder is created.
        target.itemLv = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'itemLv'", LinearLayout.class);
        target.typeLv = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'typeLv'", LinearLayout.class);
        target.typeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'typeIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detailTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListAdadapter.MyViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLv = null;
        target.typeLv = null;
        target.typeIv = null;
        target.titleTv = null;
        target.timeTv = null;
        target.detailTv = null;
    }
}
