/*
 * Shows one RecyclerView row per order awaiting receipt, with the fixed 待收货 label, name, order id,
 * pay time, item count, total, postage and a nested product list built by OrderItemAdapter. Clicks
 * on the name, the left and right buttons and the whole row go to one OnOrderClickListener with
 * the row position. The order list can be swapped with setOrders, emptied with clearOrders or
 * extended with addOrders, and each of these calls notifyDataSetChanged so every row rebinds. Each
 * bind also creates a fresh product adapter from the order's products and type.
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
 * 待收货
 */
public class OrderAdapter3 extends RecyclerView.Adapter {
    private Context context;
    private static final int VIEW_TYPE_ITEM = 0;
    /**
     * Public and kept by reference, so addOrders changes the same list object the caller handed
     * in.
     */
    public List<OrderListBean.ResultBeanX.ResultBean> orders;
    /**
     * Reassigned per bind; it never holds more than the last bound row's adapter.
     */
    private OrderItemAdapter productAdapter;
    private int itemType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        bindHolder((OrderViewHolder3) paramViewHolder, paramInt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        return createHolder(paramViewGroup, paramInt);
    }

    public OrderAdapter3(Context paramContext, List<OrderListBean.ResultBeanX.ResultBean> paramList) {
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
     * Leaves a null list null. Otherwise it swaps in a new empty list, so the caller's previous
     * list keeps its contents.
     */
    public void clearOrders() {
        if (this.orders != null) {
            this.orders = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Needs both orders and date to be non-null. Items are added in order and then the whole list
     * rebinds.
     */
    public void addOrders(List<OrderListBean.ResultBeanX.ResultBean> date) {

        for (int i = 0; i < date.size(); i++) {
            this.orders.add(date.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Inflates item_order3_view. The null return for other view types is unreachable because
     * getItemViewType always returns VIEW_TYPE_ITEM.
     */
    public OrderViewHolder3 createHolder(ViewGroup paramViewGroup, int paramInt) {
        Object localObject = null;
        if (paramInt != VIEW_TYPE_ITEM) {
            localObject = null;
            return (OrderViewHolder3) localObject;
        }
        View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_order3_view, paramViewGroup, false);
        localObject = new OrderViewHolder3(localView);
        return (OrderViewHolder3) localObject;
    }

    /**
     * Listeners are attached before the text is set; they replace the previous row's handlers on a
     * recycled holder and capture this position.
     */
    public void bindHolder(final OrderViewHolder3 holder, final int position) {

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                // listener is used directly, so it must be registered before the user can tap a
                // row's controls.
                listener.onDetailClick(position);
            }
        });

        holder.leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                listener.onLeftClick(position);
            }
        });

        holder.rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {

                listener.onRightClick(position);
            }
        });


        holder.nameText.setText(orders.get(position).getName());
        holder.orderIdText.setText("订单号：" + orders.get(position).getOrderID());
        holder.timeText.setText(orders.get(position).getPayTime());
        holder.quantityText.setText("共" + orders.get(position).getSumQuantity() + "件商品");
        // Every row shows this same label; the order's type only affects the nested product
        // adapter.
        holder.statusText.setText("待收货");
        holder.totalPriceText.setText("总计：￥" + orders.get(position).getPriceTotal());
        holder.postageText.setText("含运费：￥" + orders.get(position).getPostage());

        // Creating the product adapter per bind means a recycled holder never shows another
        // order's products.
        productAdapter = new OrderItemAdapter(context, orders.get(position).getProducts(), (orders.get(position).getType()));
        holder.productList.setAdapter(productAdapter);

        // The nested product list is turned off as a clickable list so it does not respond to taps
        // itself.
        holder.productList.setEnabled(false);
        holder.productList.setClickable(false);


    }

    @Override
    public int getItemCount() {
        // VIEW_TYPE_ITEM equals 0, so a null or empty list shows no rows.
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

        void onLeftClick(int position);

        void onRightClick(int position);

    }

    /**
     * The holder listens for taps on the whole row and looks up the position only when a tap
     * happens.
     */
    public class OrderViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyListView productList;
        TextView nameText;
        TextView orderIdText;
        TextView timeText;
        TextView leftButton;
        TextView rightButton;
        TextView totalPriceText;
        TextView postageText;
        TextView statusText;
        TextView quantityText;
        TextView footerLabel;
        TextView footerLabel2;

        private boolean expanded = true;

        public OrderViewHolder3(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            productList = (MyListView) itemView.findViewById(R.id.my_list_view);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            orderIdText = (TextView) itemView.findViewById(R.id.tv_id);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            leftButton = (TextView) itemView.findViewById(R.id.btn_left);
            rightButton = (TextView) itemView.findViewById(R.id.btn_right);
            totalPriceText = (TextView) itemView.findViewById(R.id.tv_all_price);
            postageText = (TextView) itemView.findViewById(R.id.tv_postage);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            quantityText = (TextView) itemView.findViewById(R.id.tv_all_number);
        }

        @Override
        public void onClick(View view) {
            // Taps on the row are ignored until a listener is set.
            if (listener != null) {
                listener.onItemClick(view, getPosition());
            }
        }
    }
}
