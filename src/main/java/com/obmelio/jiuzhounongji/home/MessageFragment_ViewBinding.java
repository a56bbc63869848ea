/*
 * Binds MessageFragment's seven annotated view fields by id and sends clicks on the logistics-news
 * and system-information texts to its onClick. Every lookup is required and throws on a missing id
 * or a wrong view type. unbind clears the fields, detaches both listeners and drops the fragment,
 * and it throws if called twice.
 */
package com.obmelio.jiuzhounongji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View logisticsNewsTvView;

  private View systemInformationTvView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'backIv'", ImageView.class);
    target.titleLv = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'titleLv'", LinearLayout.class);
    // This view fills a field and also gets a listener, so it is kept in logisticsNewsTvView for
    // unbind to release.
    view = Utils.findRequiredView(source, R.id.tv_logistics_news, "field 'logisticsNewsTv' and method 'onClick'");
    target.logisticsNewsTv = Utils.castView(view, R.id.tv_logistics_news, "field 'logisticsNewsTv'", TextView.class);
    logisticsNewsTvView = view;
    // onClick tells the two texts apart by the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_information, "field 'systemInformationTv' and method 'onClick'");
    target.systemInformationTv = Utils.castView(view, R.id.tv_system_information, "field 'systemInformationTv'", TextView.class);
    systemInformationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second call throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.titleLv = null;
    target.logisticsNewsTv = null;
    target.systemInformationTv = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Listeners are detached before the references are dropped, so the views stop pointing back at
    // the fragment.
    logisticsNewsTvView.setOnClickListener(null);
    logisticsNewsTvView = null;
    systemInformationTvView.setOnClickListener(null);
    systemInformationTvView = null;
  }
}
