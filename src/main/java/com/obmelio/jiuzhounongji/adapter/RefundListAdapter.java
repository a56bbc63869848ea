/*
 * Lists refund requests from a RefundListBean in a RecyclerView, one row per element of
 * getResult(). Each row shows a business name, product name, spec, image, a status-dependent time
 * line and a left button. The status code sets that text and whether the left button shows. For
 * status 1 the button opens a RongIM customer-service conversation. For status 3 it posts a
 * MyEventBus event with code 10011 and the refund ID on the default EventBus. The right button
 * opens RefundInfoActivity with the refund serialized under "info". Row taps go to
 * OnRefundItemClickListener when one is set.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.RefundListBean;
import com.obmelio.jiuzhounongji.order.RefundInfoActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;

public class RefundListAdapter extends RecyclerView.Adapter<RefundListAdapter.RefundViewHolder> {


    private Context context;
    private static final int TYPE_ITEM = 0;
    /**
     * Both it and its result list must be non-null, because getItemCount and binding dereference
     * them without checks.
     */
    public RefundListBean refunds;

    public RefundListAdapter(Context context, RefundListBean items) {
        this.context = context;
        this.refunds = items;
    }


    /**
     * Stores the caller's bean itself and redraws all rows.
     */
    public void setData(RefundListBean beans) {
        this.refunds = beans;
        notifyDataSetChanged();
    }

    /**
     * Adds into the existing result list in place, so the bean from the constructor or setData is
     * modified too; refunds must already be set.
     */
    public void appendData(RefundListBean bean) {
        for (int i = 0; i < bean.getResult().size(); i++) {
            refunds.getResult().add(bean.getResult().get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public RefundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_ITEM is ever returned by getItemViewType, so the null branch is not reached.
        RefundViewHolder vh = null;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_view,
                    parent, false);
            vh = new RefundViewHolder(v);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }


    @Override
    public void onBindViewHolder(RefundViewHolder holder, final int position) {

        holder.nameView.setText(refunds.getResult().get(position).getBusinessName());
        holder.titleView.setText(refunds.getResult().get(position).getProductName());
        holder.contentView.setText("规格：" + refunds.getResult().get(position).getSpecName());
        // Read once and captured as final, so the left-button click acts on the status the row had
        // when it was bound.
        final int status = refunds.getResult().get(position).getStatus();

        Glide.with(context).load(refunds.getResult().get(position).getImage())
                .into(holder.imageView);

        // Status 1 shows the button as 联系卖家 and the time from getLeft. Status 2 hides it and shows
        // 退款完成. Status 3 shows it as 申请仲裁 with 卖家已拒绝. Status 4 hides it with 仲裁中. Any other value
        // shows the apply time with the button hidden. Each branch sets visibility explicitly
        // because a recycled holder keeps the previous row's state.
        if (status == 1) {
            holder.leftButton.setVisibility(View.VISIBLE);
            holder.leftButton.setText("联系卖家");
            holder.timeView.setText(refunds.getResult().get(position).getLeft());
        } else if (status == 2) {                       //退款完成
            holder.leftButton.setVisibility(View.INVISIBLE);
            holder.timeView.setText("退款完成");
        } else if (status == 3) {                       //申请仲裁
            holder.leftButton.setVisibility(View.VISIBLE);
            holder.leftButton.setText("申请仲裁");
            holder.timeView.setText("卖家已拒绝");
        } else if (status == 4) {                       //仲裁中
            holder.leftButton.setVisibility(View.INVISIBLE);
            holder.timeView.setText("仲裁中");
        } else {
            holder.timeView.setText(refunds.getResult().get(position).getApplyTime());
            holder.leftButton.setVisibility(View.INVISIBLE);
        }

        // Set on every bind, even when the button is hidden. Statuses other than 1 and 3 do
        // nothing on click.
        holder.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 1) {
                    //联系卖家
                    RongIM.getInstance().startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, "KEFU_ID_PLACEHOLDER", "客服");
                } else if (status == 3) {
                    //发布仲裁
                    EventBus.getDefault().post(new MyEventBus(10011, refunds.getResult().get(position).getID()));
                }
            }
        });

        holder.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs each result element to implement Serializable; otherwise it
                // throws ClassCastException when tapped.
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", (Serializable) refunds.getResult().get(position));
                ActivityUtils.startActivity(context, RefundInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the elements of the result list; no extra rows are added.
        return refunds.getResult().size();
    }

    public class RefundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
        TextView leftButton;
        TextView rightButton;
        ImageView imageView;

        TextView titleView;
        TextView contentView;
        TextView timeView;

        private boolean expanded = true;

        public RefundViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target; the left and right buttons have their own
            // handlers.
            itemView.setOnClickListener(this);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            leftButton = (TextView) itemView.findViewById(R.id.btn_left);
            rightButton = (TextView) itemView.findViewById(R.id.btn_right);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the adapter position at click time, only while a listener is set.
                listener.onItemClick(v, getPosition());
            }
        }
    }

    public OnRefundItemClickListener listener;

    public interface OnRefundItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRefundItemClickListener listener) {
        this.listener = listener;
    }
}
