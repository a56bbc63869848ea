/*
 * Shows message records in a RecyclerView and sends each row tap to a listener method chosen by
 * the message type. onCreateViewHolder builds rows through createItemHolder, and onBindViewHolder
 * fills them through bindItem, which styles the row by type and sets its texts. setMessages
 * replaces the list and appendMessages extends it; both redraw every row.
 * setOnMessageClickListener registers the listener, and it must be set before any row is tapped.
 */
package com.obmelio.jiuzhounongji.add;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.MessageListData;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdadapter extends RecyclerView.Adapter {
    /**
     * Held by reference: appendMessages adds into the list the caller passed in, and getMessages
     * returns that same list.
     */
    private List<MessageListData.ResultBean.MessagesBean> messages;
    private Context context;
    /**
     * Read when a tap happens rather than at bind time, so a listener set after rows are shown
     * still takes effect.
     */
    public OnMessageItemClickListener clickListener;

    public MessageListAdadapter(Context context, List<MessageListData.ResultBean.MessagesBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public List<MessageListData.ResultBean.MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageListData.ResultBean.MessagesBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void appendMessages(List<MessageListData.ResultBean.MessagesBean> newMessages) {
        // A new list is started when none is held, so appending works before any setMessages call;
        // an empty newMessages still triggers a full redraw.
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }

        for (int i = 0; i < newMessages.size(); i++) {
            this.messages.add(newMessages.get(i));
        }
        notifyDataSetChanged();
    }

    //创建VieWholder ()
    public MyViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        //将条目的布局给设置进去
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
        return new MyViewHolder(view);
    }

    //具体的绑定实现
    public void bindItem(MyViewHolder holder, final int position) {
        // 0-系统消息;1-快递消息;2-缴费消息;3-交易消息
        if (messages.get(position).getType() == 0) {
            // Types 0 and 3 share the green badge background and differ only in icon; type 1 is
            // yellow and type 2 pink.
            holder.typeIv.setImageResource(R.mipmap.ic_item_message_system);
            holder.typeLv.setBackgroundResource(R.drawable.item_left_image_green_bg);
        } else if (messages.get(position).getType() == 1) {
            holder.typeIv.setImageResource(R.mipmap.ic_item_message_express_delivery);
            holder.typeLv.setBackgroundResource(R.drawable.item_left_image_yellow_bg);
        } else if (messages.get(position).getType() == 2) {
            holder.typeIv.setImageResource(R.mipmap.ic_item_message_pay);
            holder.typeLv.setBackgroundResource(R.drawable.item_left_image_pink_bg);
        } else if (messages.get(position).getType() == 3) {
            holder.typeIv.setImageResource(R.mipmap.ic_item_message_transaction);
            holder.typeLv.setBackgroundResource(R.drawable.item_left_image_green_bg);
        }

        holder.titleTv.setText(messages.get(position).getTitle());
        holder.timeTv.setText(messages.get(position).getTime());
        holder.detailTv.setText(messages.get(position).getSubTitle());

        // Each bind sets a fresh listener that keeps this bind's position and reads the type from
        // the list again when tapped.
        holder.itemLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 0 to 3 go to onSystemClick, onExpressClick, onPayClick and
                // onTransactionClick; any other type does nothing on tap.
                switch (messages.get(position).getType()) {
                    case 0:
                        clickListener.onSystemClick(position);
                        break;
                    case 1:
                        clickListener.onExpressClick(position);
                        break;
                    case 2:
                        clickListener.onPayClick(position);
                        break;
                    case 3:
                        clickListener.onTransactionClick(position);
                        break;
                }
            }
        });
    }

    //重写抽象方法
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((MyViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup ViewGroup, int viewType) {
        return createItemHolder(ViewGroup, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (messages != null && messages.size() > 0) ? messages.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lv_item)
        LinearLayout itemLv;
        @BindView(R.id.lv_type)
        LinearLayout typeLv;
        @BindView(R.id.iv_type)
        ImageView typeIv;
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_detail)
        TextView detailTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnMessageClickListener(OnMessageItemClickListener l) {
        clickListener = l;
    }

    /**
     * Each callback receives the tapped row's adapter position, which the caller can pass to
     * getMessages to fetch the record.
     */
    public interface OnMessageItemClickListener {
        void onSystemClick(int position);

        void onExpressClick(int position);

        void onPayClick(int position);

        void onTransactionClick(int position);
    }
}
