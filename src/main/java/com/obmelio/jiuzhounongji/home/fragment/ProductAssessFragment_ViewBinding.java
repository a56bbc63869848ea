/*
 * Connects the fragment's annotated fields to the views of its inflated layout and routes taps on
 * the four review tabs to the fragment's onClick. The constructor looks up each view by id,
 * assigns it into the fragment and keeps each tab view, so unbind can later detach that tab's
 * listener. unbind reverses all of this and runs only once per binding, because it clears its
 * target first.
 */
package com.obmelio.jiuzhounongji.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductAssessFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProductAssessFragment target;

  private View evaluationAllView;

  private View evaluationExcellentView;

  private View evaluationMediumView;

  private View evaluationPoorView;

  @UiThread
  public ProductAssessFragment_ViewBinding(final ProductAssessFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or its view has another type, and the quoted
    // description appears in the error message.
    target.assessList = Utils.findRequiredViewAsType(source, R.id.assess_list, "field 'assessList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Each tab is fetched first as a plain View, so the same reference can fill the TextView field
    // and carry the click listener.
    view = Utils.findRequiredView(source, R.id.tv_evaluation_all, "field 'evaluationAllTv' and method 'onClick'");
    target.evaluationAllTv = Utils.castView(view, R.id.tv_evaluation_all, "field 'evaluationAllTv'", TextView.class);
    evaluationAllView = view;
    // The debounced listener passes on the tapped view, so onClick tells the tabs apart by its id;
    // quick repeat taps are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_excellent, "field 'evaluationExcellentTv' and method 'onClick'");
    target.evaluationExcellentTv = Utils.castView(view, R.id.tv_evaluation_excellent, "field 'evaluationExcellentTv'", TextView.class);
    evaluationExcellentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_medium, "field 'evaluationMediumTv' and method 'onClick'");
    target.evaluationMediumTv = Utils.castView(view, R.id.tv_evaluation_medium, "field 'evaluationMediumTv'", TextView.class);
    evaluationMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_poor, "field 'evaluationPoorTv' and method 'onClick'");
    target.evaluationPoorTv = Utils.castView(view, R.id.tv_evaluation_poor, "field 'evaluationPoorTv'", TextView.class);
    evaluationPoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAssessFragment target = this.target;
    // A repeated call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assessList = null;
    target.smartRefreshLayout = null;
    target.evaluationAllTv = null;
    target.evaluationExcellentTv = null;
    target.evaluationMediumTv = null;
    target.evaluationPoorTv = null;

    // Detaching the listeners drops their references to the fragment, so a tap on a retained view
    // after unbind calls nothing.
    evaluationAllView.setOnClickListener(null);
    evaluationAllView = null;
    evaluationExcellentView.setOnClickListener(null);
    evaluationExcellentView = null;
    evaluationMediumView.setOnClickListener(null);
    evaluationMediumView = null;
    evaluationPoorView.setOnClickListener(null);
    evaluationPoorView = null;
  }
}
