/*
 * Shows a scrolling list of orders, one card per order, with header fields, a status label, action
 * buttons and a nested list of that order's products. The owner passes in the order list and
 * registers an OrderActionListener through setListener. Each bind then wires the name text and
 * every button of the card to the matching listener callback, passing the row position. The
 * order's type value picks the status label and which buttons are visible, and the same value goes
 * to the product adapter built for that row. The list can be replaced, emptied or extended, and
 * each of these redraws every row.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.OrderListBean;
import com.obmelio.jiuzhounongji.util.MyListView;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * The only view type: getItemViewType always returns it, so onCreateViewHolder always takes
     * its inflating branch and never returns null.
     */
    private static final int TYPE_ORDER = 0;
    private Context context;
    /**
     * Public, and also returned by getOrders. The adapter keeps the caller's list reference, so
     * changes the caller makes to it only show after a notify call.
     */
    public List<OrderListBean.ResultBeanX.ResultBean> orders;
    /**
     * Rebuilt on every bind, so it only refers to the adapter of the row bound most recently.
     */
    private OrderItemAdapter productAdapter;
    private int status;

    public OrderAdapter(Context _context, List<OrderListBean.ResultBeanX.ResultBean> _orders) {
        this.context = _context;
        this.orders = _orders;
        this.status = status;

    }

    /**
     * Swaps in a new list reference and redraws all rows; passing null makes getItemCount report
     * 0.
     */
    public void setOrders(List<OrderListBean.ResultBeanX.ResultBean> _orders) {
        this.orders = _orders;
        notifyDataSetChanged();
    }

    public List<OrderListBean.ResultBeanX.ResultBean> getOrders() {
        return orders;
    }

    /**
     * A non-null list is replaced with a fresh empty ArrayList rather than cleared, so a list the
     * caller still holds keeps its items; a null list stays null. Either way the item count
     * becomes 0.
     */
    public void clearOrders() {
        if (orders != null) {
            orders = new ArrayList<OrderListBean.ResultBeanX.ResultBean>();
        }
        notifyDataSetChanged();
    }

    /**
     * Adds items one by one to the current list in place, so that list must be non-null and must
     * accept add, as the ArrayList from clearOrders does; a null argument throws before anything
     * changes.
     */
    public void appendOrders(List<OrderListBean.ResultBeanX.ResultBean> _orders) {
        for (int i = 0; i < _orders.size(); i++) {
            orders.add(_orders.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_order_view without attaching it to parent, because RecyclerView attaches
        // the holder's view itself.
        OrderViewHolder itemHolder = null;
        if (viewType == TYPE_ORDER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_view, parent, false);
            itemHolder = new OrderViewHolder(v);
        }
        return itemHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(OrderViewHolder orderViewHolder, final int position) {
        // Each click listener captures the position given to this bind call. None of them checks
        // listener for null, so setListener has to be called before the user can tap a card.
        orderViewHolder.nameText.setText(orders.get(position).getName());
        orderViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        orderViewHolder.changeAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChangeAddressClick(position);
            }
        });
        orderViewHolder.logisticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLogisticsClick(position);
            }
        });
        orderViewHolder.cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelOrderClick(position);
            }
        });
        orderViewHolder.reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReminderClick(position);
            }
        });
        orderViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
        orderViewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayClick(position);
            }
        });
        orderViewHolder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmClick(position);
            }
        });
        orderViewHolder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEvaluateClick(position);
            }
        });
        orderViewHolder.orderIdText.setText("订单号：" + orders.get(position).getOrderID());
        orderViewHolder.timeText.setText(orders.get(position).getPayTime());
        // Header texts are built by string concatenation; for example, a sum quantity of 3 gives
        // 共3件商品 (3 items in total).
        orderViewHolder.totalCountText.setText("共" + orders.get(position).getSumQuantity() + "件商品");
        orderViewHolder.totalPriceText.setText("总计：￥" + orders.get(position).getPriceTotal());
        orderViewHolder.postageText.setText("含运费：￥" + orders.get(position).getPostage());
        // type selects the status text and the visible buttons. 0, awaiting payment, shows change
        // address, cancel and pay. 1, awaiting shipment, shows only reminder. 2, awaiting receipt,
        // shows logistics and confirm. 3, completed, shows logistics, delete and evaluate. 4, also
        // completed, shows only delete. 5, closed, shows only delete. Each branch sets all eight
        // buttons because holders are recycled and would otherwise keep an earlier order's
        // visibility. Any other value changes nothing, so the holder keeps what its last binding
        // set.
        int type = orders.get(position).getType();
        if (type == 0) { //待付款
            orderViewHolder.statusText.setText("待付款");
            orderViewHolder.changeAddressButton.setVisibility(View.VISIBLE);
            orderViewHolder.logisticsButton.setVisibility(View.GONE);
            orderViewHolder.cancelOrderButton.setVisibility(View.VISIBLE);
            orderViewHolder.reminderButton.setVisibility(View.GONE);
            orderViewHolder.deleteButton.setVisibility(View.GONE);
            orderViewHolder.payButton.setVisibility(View.VISIBLE);
            orderViewHolder.confirmButton.setVisibility(View.GONE);
            orderViewHolder.evaluateButton.setVisibility(View.GONE);
        } else if(type==1){ //待发货
            orderViewHolder.statusText.setText("待发货");
            orderViewHolder.changeAddressButton.setVisibility(View.GONE);
            orderViewHolder.logisticsButton.setVisibility(View.GONE);
            orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
            orderViewHolder.reminderButton.setVisibility(View.VISIBLE);
            orderViewHolder.deleteButton.setVisibility(View.GONE);
            orderViewHolder.payButton.setVisibility(View.GONE);
            orderViewHolder.confirmButton.setVisibility(View.GONE);
            orderViewHolder.evaluateButton.setVisibility(View.GONE);
        }else if(type==2){ //待收货
            orderViewHolder.statusText.setText("待收货");
            orderViewHolder.changeAddressButton.setVisibility(View.GONE);
            orderViewHolder.logisticsButton.setVisibility(View.VISIBLE);
            orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
            orderViewHolder.reminderButton.setVisibility(View.GONE);
            orderViewHolder.deleteButton.setVisibility(View.GONE);
            orderViewHolder.payButton.setVisibility(View.GONE);
            orderViewHolder.confirmButton.setVisibility(View.VISIBLE);
            orderViewHolder.evaluateButton.setVisibility(View.GONE);
        }else if(type==3){ //交易成功
            orderViewHolder.statusText.setText("交易成功");
            orderViewHolder.changeAddressButton.setVisibility(View.GONE);
            orderViewHolder.logisticsButton.setVisibility(View.VISIBLE);
            orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
            orderViewHolder.reminderButton.setVisibility(View.GONE);
            orderViewHolder.deleteButton.setVisibility(View.VISIBLE);
            orderViewHolder.payButton.setVisibility(View.GONE);
            orderViewHolder.confirmButton.setVisibility(View.GONE);
            orderViewHolder.evaluateButton.setVisibility(View.VISIBLE);
        }else if(type==4){ //交易成功
            orderViewHolder.statusText.setText("交易成功");
            orderViewHolder.changeAddressButton.setVisibility(View.GONE);
            orderViewHolder.logisticsButton.setVisibility(View.GONE);
            orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
            orderViewHolder.reminderButton.setVisibility(View.GONE);
            orderViewHolder.deleteButton.setVisibility(View.VISIBLE);
            orderViewHolder.payButton.setVisibility(View.GONE);
            orderViewHolder.confirmButton.setVisibility(View.GONE);
            orderViewHolder.evaluateButton.setVisibility(View.GONE);
        }else if(type==5){ //交易关闭
            orderViewHolder.statusText.setText("交易关闭");
            orderViewHolder.changeAddressButton.setVisibility(View.GONE);
            orderViewHolder.logisticsButton.setVisibility(View.GONE);
            orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
            orderViewHolder.reminderButton.setVisibility(View.GONE);
            orderViewHolder.deleteButton.setVisibility(View.VISIBLE);
            orderViewHolder.payButton.setVisibility(View.GONE);
            orderViewHolder.confirmButton.setVisibility(View.GONE);
            orderViewHolder.evaluateButton.setVisibility(View.GONE);
        }

        // A new OrderItemAdapter is made on each bind from this order's products and its type, so
        // the nested list always shows the current order's items.
        productAdapter = new OrderItemAdapter(context,orders.get(position).getProducts(), type);
        orderViewHolder.productList.setAdapter(productAdapter);
        // Disabling the nested list and making it non-clickable keeps its product rows from
        // reacting to taps.
        orderViewHolder.productList.setEnabled(false);
        orderViewHolder.productList.setClickable(false);
    }

    /**
     * 获取默认行数
     */
    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so the adapter can exist before any data arrives.
        if (orders != null && orders.size() > 0) {
            return orders.size();
        }
        return 0;
    }

    /**
     * 获取类型
     */
    @Override
    public int getItemViewType(int position) {
        // Every row uses the same card layout.
        return TYPE_ORDER;
    }


    /**
     * Caches the views of one order card. Besides the per-button listeners set at bind time, the
     * whole card reports clicks through onItemViewClick.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private boolean visible = true;
        MyListView productList;
        TextView nameText, orderIdText, timeText, totalPriceText,
                 postageText, totalCountText, statusText,
                changeAddressButton,logisticsButton,
                cancelOrderButton,reminderButton,
                deleteButton,payButton,
                confirmButton,evaluateButton;
        public OrderViewHolder(View view) {
            super(view);
            // The holder is registered once as its card's click listener, so card clicks read
            // getPosition at tap time rather than using a position captured while binding.
            view.setOnClickListener(this);
            productList = (MyListView) view.findViewById(R.id.my_list_view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            orderIdText = (TextView) view.findViewById(R.id.tv_id);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            changeAddressButton=(TextView)view.findViewById(R.id.btn_change_address);
            logisticsButton=(TextView)view.findViewById(R.id.btn_logistics);
            cancelOrderButton=(TextView)view.findViewById(R.id.btn_cancel_order);
            reminderButton=(TextView)view.findViewById(R.id.btn_reminder);
            deleteButton=(TextView)view.findViewById(R.id.btn_delet);
            payButton=(TextView)view.findViewById(R.id.btn_pay);
            confirmButton=(TextView)view.findViewById(R.id.btn_confirm);
            evaluateButton=(TextView)view.findViewById(R.id.btn_evaluate);
            totalPriceText = (TextView) view.findViewById(R.id.tv_all_price);
            postageText = (TextView) view.findViewById(R.id.tv_postage);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            totalCountText = (TextView) view.findViewById(R.id.tv_all_number);
        }

        @Override
        public void onClick(View v) {
            // Unlike the button callbacks, a card click made before setListener is ignored.
            if (listener != null) {
                listener.onItemViewClick(v, getPosition());
            }
        }
    }

    /**
     * Callbacks for everything the user can tap on an order card. Every method receives the
     * adapter position of the order, which the caller can look up through getOrders.
     */
    public interface OrderActionListener {
        void onItemViewClick(View view, int position);

        /**
         * 查看详情
         */
        void onItemClick(int position);

        /**
         * 修改地址
         */
        void onChangeAddressClick(int position);

        /**
         * 查看物流
         */
        void onLogisticsClick(int position);

        /**
         * 取消订单
         */
        void onCancelOrderClick(int position);

        /**
         * 删除订单
         */
        void onDeleteClick(int position);

        /**
         * 提醒发货
         */
        void onReminderClick(int position);

        /**
         * 评价
         */
        void onEvaluateClick(int position);

        /**
         * 付款
         */
        void onPayClick(int position);

        /**
         * 确认收货
         */
        void onConfirmClick(int position);
    }

    /**
     * Null until setListener runs or the public field is assigned.
     */
    public OrderActionListener listener;

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

}
