/*
 * Shows one RecyclerView row per order, with name, order id, pay time, item count, total, postage
 * and a nested product list built by OrderItemAdapter. The status label and which of the four
 * action buttons are visible depend on the order's type: type 0 gets the 待付款 label with
 * leftButton1, leftButton and rightButton, and any other type gets the closed label with only
 * deleteButton. The name, each button and the whole row forward clicks by position to a single
 * OnOrderClickListener. The order list can be replaced, cleared or appended to, and each of these
 * rebinds every row.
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

/**
 * 待付款
 */
public class OrderAdapter1 extends RecyclerView.Adapter {
    private Context context;
    private static final int VIEW_TYPE_ITEM = 0;
    /**
     * Public and held by reference, so outside code and addOrders both work on the same list
     * object.
     */
    public List<OrderListBean.ResultBeanX.ResultBean> orders;
    /**
     * Replaced on every bind, so after binding it only refers to the last bound row's product
     * adapter.
     */
    private OrderItemAdapter productAdapter;
    private int itemType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        bindHolder((OrderViewHolder1) paramViewHolder, paramInt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        return createHolder(paramViewGroup, paramInt);
    }

    public OrderAdapter1(Context paramContext, List<OrderListBean.ResultBeanX.ResultBean> paramList) {
        context = paramContext;
        orders = paramList;
        itemType = itemType;
    }

    public void setOrders(List<OrderListBean.ResultBeanX.ResultBean> date) {
        this.orders = date;
        notifyDataSetChanged();
    }

    public List<OrderListBean.ResultBeanX.ResultBean> getOrders() {
        return orders;
    }

    /**
     * A null list stays null. Otherwise the field is pointed at a new empty list and the caller's
     * old list is left as it was. The rebind then shows zero rows.
     */
    public void clearOrders() {
        if (this.orders != null) {
            this.orders = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so orders must be non-null. After clearOrders that holds only
     * if orders was non-null before the clear. date must also be non-null.
     */
    public void addOrders(List<OrderListBean.ResultBeanX.ResultBean> date) {

        for (int i = 0; i < date.size(); i++) {
            this.orders.add(date.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Inflates item_order1_view only for VIEW_TYPE_ITEM, the single type getItemViewType ever
     * returns. Any other type would yield null.
     */
    public OrderViewHolder1 createHolder(ViewGroup paramViewGroup, int paramInt) {
        Object localObject = null;
        if (paramInt != VIEW_TYPE_ITEM) {
            localObject = null;
            return (OrderViewHolder1) localObject;
        }
        View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_order1_view, paramViewGroup, false);
        localObject = new OrderViewHolder1(localView);
        return (OrderViewHolder1) localObject;
    }

    /**
     * Listeners are set anew on each bind, replacing those from the holder's previous row, and
     * each one captures this position.
     */
    public void bindHolder(final OrderAdapter1.OrderViewHolder1 holder, final int position) {
        holder.nameText.setText(orders.get(position).getName());
        // These handlers call listener without checking it, so setOnOrderClickListener must run
        // before any row can be tapped.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {

                listener.onDetailClick(position);
            }
        });

        holder.leftButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {

                listener.onLeftClick(position);
            }
        });

        holder.leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {

                listener.onCancelClick(position);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {

                listener.onDeleteClick(position);
            }
        });

        holder.rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {

                listener.onConfirmClick(position);
            }
        });


        // Only type exactly 0 gets the unpaid layout; every other value, including unknown ones,
        // gets the closed layout. Both branches set all four buttons so a recycled holder cannot
        // keep the other state's visibility.
        if (orders.get(position).getType() == 0) {
            holder.statusText.setText("待付款");
            holder.leftButton1.setVisibility(View.VISIBLE);
            holder.leftButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.rightButton.setVisibility(View.VISIBLE);
        } else {
            holder.statusText.setText("超时交易关闭");
            holder.leftButton1.setVisibility(View.GONE);
            holder.leftButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.rightButton.setVisibility(View.GONE);
        }

        holder.orderIdText.setText("订单号：" + orders.get(position).getOrderID());
        holder.timeText.setText(orders.get(position).getPayTime());

        holder.quantityText.setText("共" + orders.get(position).getSumQuantity() + "件商品");
        holder.totalPriceText.setText("总计：￥" + orders.get(position).getPriceTotal());
        holder.postageText.setText("含运费：￥" + orders.get(position).getPostage());

        // The order type is passed on to OrderItemAdapter along with the products. A fresh adapter
        // per bind stops a recycled row from showing another order's products.
        productAdapter = new OrderItemAdapter(context, orders.get(position).getProducts(), orders.get(position).getType());
        holder.productList.setAdapter(productAdapter);
        // Disabled and made non-clickable so the nested product list does not act as its own
        // clickable list inside the row.
        holder.productList.setEnabled(false);
        holder.productList.setClickable(false);


    }

    @Override
    public int getItemCount() {
        // VIEW_TYPE_ITEM is 0, so this returns zero rows for a null or empty list.
        if ((orders != null) && (orders.size() > 0)) {
            return orders.size();
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemViewType(int i) {
        int result = VIEW_TYPE_ITEM;
        return result;
    }

    public OnOrderClickListener listener;

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderClickListener {
        void onItemClick(View view, int position);

        void onDetailClick(int position);

        void onCancelClick(int position);

        void onLeftClick(int position);

        void onConfirmClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * Handles taps on the whole row. Unlike the bound buttons, it reads the position at click time
     * through getPosition().
     */
    public class OrderViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyListView productList;
        TextView nameText;
        TextView orderIdText;
        TextView timeText;
        TextView leftButton1;
        TextView leftButton;
        TextView rightButton;
        TextView deleteButton;
        TextView totalPriceText;
        TextView postageText;
        TextView statusText;
        TextView quantityText;
        TextView statusLabel;
        private boolean expanded = true;

        public OrderViewHolder1(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            productList = (MyListView) itemView.findViewById(R.id.my_list_view);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            orderIdText = (TextView) itemView.findViewById(R.id.tv_id);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            leftButton1 = (TextView) itemView.findViewById(R.id.btn_left1);
            leftButton = (TextView) itemView.findViewById(R.id.btn_left);
            deleteButton = (TextView) itemView.findViewById(R.id.btn_delet);
            rightButton = (TextView) itemView.findViewById(R.id.btn_right);
            totalPriceText = (TextView) itemView.findViewById(R.id.tv_all_price);
            postageText = (TextView) itemView.findViewById(R.id.tv_postage);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            quantityText = (TextView) itemView.findViewById(R.id.tv_all_number);
        }

        @Override
        public void onClick(View view) {
            // This row-level handler is the only click path here that checks for a missing
            // listener.
            if (listener != null) {
                listener.onItemClick(view, getPosition());
            }
        }
    }
}
