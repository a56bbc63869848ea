/*
 * Connects MessageListActivity's annotated view fields to views found under a root view. It also
 * routes clicks on the back button and the chat summary row to the activity's onViewClicked. The
 * constructor does all lookups and listener setup at once. unbind then nulls the activity's fields
 * and detaches the two click listeners it added, and it works only once per binding.
 */
package com.obmelio.jiuzhounongji.home.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View layoutSubView;

  private View imBackView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a mismatch shows up at bind time.
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", RecyclerView.class);
    target.messageFresh = Utils.findRequiredViewAsType(source, R.id.message_fresh, "field 'messageFresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners later.
    imBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.id_item_message_sub, "field 'tv_sub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_item_message_layout, "field 'layout_sub' and method 'onViewClicked'");
    target.layout_sub = Utils.castView(view, R.id.id_item_message_layout, "field 'layout_sub'", LinearLayout.class);
    layoutSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageList = null;
    target.messageFresh = null;
    target.imBack = null;
    target.tvTitle = null;
    target.tv_sub = null;
    target.layout_sub = null;
    target.imRight = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    imBackView.setOnClickListener(null);
    imBackView = null;
    layoutSubView.setOnClickListener(null);
    layoutSubView = null;
  }
}
