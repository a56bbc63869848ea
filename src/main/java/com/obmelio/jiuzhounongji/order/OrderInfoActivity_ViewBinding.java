/*
 * Connects OrderInfoActivity's fields to its layout: the constructor looks up each view by ID,
 * casts it, assigns it to the matching field, and routes clicks on five views to onViewClicked.
 * Those five clickable views are also kept in this object's own fields so unbind can detach their
 * listeners later. unbind clears every activity field the constructor set and drops its reference
 * to the activity, so it can succeed only once per instance.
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

public class OrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private OrderInfoActivity target;

    /**
     * Each of these five fields is held only so unbind can remove the click listener.
     */
    private View backView;
    private View cancelOrderView;
    private View busNameView;
    private View payOrderView;
    /**
     * The copy view has no activity field, so this is the only reference to it.
     */
    private View copyOrderIdView;

    @UiThread
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the ID is
        // missing from the layout, and castView throws when the view has another type, so a
        // mismatched layout fails at bind time.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the view's
        // queue has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click bindings are looked up and cast in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_Bus_name, "field 'tvBusName' and method 'onViewClicked'");
        target.tvBusName = Utils.castView(view, R.id.tv_Bus_name, "field 'tvBusName'", TextView.class);
        busNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvFapiaoType = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
        target.tvFapiaoName = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_name, "field 'tvFapiaoName'", TextView.class);
        target.tvFapiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_num, "field 'tvFapiaoNum'", TextView.class);
        target.idFapiaoNumLl = Utils.findRequiredViewAsType(source, R.id.id_fapiao_num_ll, "field 'idFapiaoNumLl'", LinearLayout.class);
        target.idFapiaoLl = Utils.findRequiredViewAsType(source, R.id.id_fapiao_ll, "field 'idFapiaoLl'", LinearLayout.class);
        target.showStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_show_status, "field 'showStatusTv'", TextView.class);
        target.showTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'showTimeTv'", TextView.class);
        target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderNumberTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'orderTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle_order, "field 'cancleOrderTv' and method 'onViewClicked'");
        target.cancleOrderTv = Utils.castView(view, R.id.tv_cancle_order, "field 'cancleOrderTv'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_order, "field 'payOrderTv' and method 'onViewClicked'");
        target.payOrderTv = Utils.castView(view, R.id.tv_pay_order, "field 'payOrderTv'", TextView.class);
        payOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for its click; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_copy_orderid, "method 'onViewClicked'");
        copyOrderIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first so this binding no longer holds the activity.
        this.target = null;

        // After this, code reading these activity fields gets null.
        target.imBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imRight = null;
        target.imRightLeft = null;
        target.tvRight2 = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvBusName = null;
        target.myListView = null;
        target.tvPrice = null;
        target.tvPostage = null;
        target.tvBalance = null;
        target.tvAllPrice = null;
        target.tvFapiaoType = null;
        target.tvFapiaoName = null;
        target.tvFapiaoNum = null;
        target.idFapiaoNumLl = null;
        target.idFapiaoLl = null;
        target.showStatusTv = null;
        target.showTimeTv = null;
        target.orderNumberTv = null;
        target.orderTimeTv = null;
        target.cancleOrderTv = null;
        target.payOrderTv = null;

        // Removed because each anonymous listener holds the activity as target.
        backView.setOnClickListener(null);
        backView = null;
        busNameView.setOnClickListener(null);
        busNameView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        payOrderView.setOnClickListener(null);
        payOrderView = null;
        copyOrderIdView.setOnClickListener(null);
        copyOrderIdView = null;
    }
}
