/*
 * Renders the message list in a RecyclerView, giving each entry one of four item layouts according
 * to its type field (0 to 3). getItemViewType returns that type, and the type then drives the
 * whole path. createHolder inflates the matching layout and builds a MessageViewHolder that finds
 * only that layout's views. bindHolder fills those same views from the entry at the position. A
 * tap on a row passes the holder's type and position to the one listener set through
 * setOnItemClickListener. Every count, type lookup and bind reads the list given to the
 * constructor at the moment of the call.
 */
package com.obmelio.jiuzhounongji.home.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.MessageListData;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MessageListData.ResultBean.MessagesBean> messages;
    /**
     * Stays null until setOnItemClickListener is called, and the holder's click handler ignores
     * taps while it is null.
     */
    public OnItemClickListener itemClickListener;

    public MessageAdapter(Context context, List<MessageListData.ResultBean.MessagesBean> messages) {
        this.context=context;
        this.messages=messages;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the entry's type as the view type means RecyclerView only hands bindHolder a
        // holder built for the same type. bindHolder depends on this, because a holder only fills
        // the fields for its own type.
        return messages.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter sees comes from createHolder.
        bindHolder((MessageViewHolder) holder,position);

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }



    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener=listener;
    }

    /**
     * type is the view type the tapped holder was created with, and pos is its adapter position.
     */
    public interface OnItemClickListener{
        void onItemClick(int type,int pos);
    }

    // Each message type (0-3) has its own item layout
    public MessageViewHolder createHolder(ViewGroup parent,int type){
        View view=null;
        switch (type){
            case 0:
                view=inflater.inflate(R.layout.item_message2,parent,false);
                break;
            case 1:
                view=inflater.inflate(R.layout.item_message3,parent,false);
                break;
            case 2:
                view=inflater.inflate(R.layout.item_message4,parent,false);
                break;
            case 3:
                view=inflater.inflate(R.layout.item_message5,parent,false);
                break;
            default:
                break;
        }
        MessageViewHolder messageViewHolder=new MessageViewHolder(view,type);
        return messageViewHolder;
    }

    /**
     * The type is read again here rather than taken from the holder. That matches because
     * RecyclerView only reuses holders of the same view type. Each "" + prefix turns the value
     * into a String, so a null title, for example, shows as the text null.
     */
    public void bindHolder(MessageViewHolder holder,int position){
        int status=getItemViewType(position);
        switch (status){
            case 0:
                holder.name2.setText(""+messages.get(position).getTitle());
                holder.content.setText(""+messages.get(position).getContent1());
                holder.date2.setText(""+messages.get(position).getTime());
                holder.titleName.setText(""+messages.get(position).getTitle());
                break;
            case 1:
                holder.status3.setText(""+messages.get(position).getSubTitle());
                holder.name3.setText(""+messages.get(position).getContent1());
                holder.date3.setText(""+messages.get(position).getTime());
                holder.titleName.setText(""+messages.get(position).getTitle());
                // Glide loads the image for this entry into productImage and shows the launcher
                // icon if loading fails.
                Glide.with(context).load(messages.get(position).getImage()).error(R.mipmap.ic_launcher).into(holder.productImage);
                break;
            case 2:
                holder.price4.setText(""+messages.get(position).getSubTitle());
                holder.status4.setText(""+messages.get(position).getContent1());
                holder.name4.setText(""+messages.get(position).getContent2());
                holder.date4.setText(""+messages.get(position).getTime());
                holder.titleName.setText(""+messages.get(position).getTitle());
                break;
            case 3:
                holder.name5.setText(""+messages.get(position).getSubTitle());
                holder.status5.setText(""+messages.get(position).getContent1());
                holder.titleName.setText(""+messages.get(position).getTitle());
                break;
            default:
                break;
        }

    }


   /**
    * Only the fields for the type passed to the constructor are looked up, and the rest stay null.
    * Binding must therefore use the same type the holder was built with.
    */
   public class MessageViewHolder extends RecyclerView.ViewHolder{

        private TextView name2;
        private TextView name3;
        private TextView name4;
        private TextView name5;
        private TextView date2;
        private TextView date3;
        private TextView date4;
        private TextView date5;
        private TextView priceText;
        private TextView statusText;
        private TextView content;
        private TextView status3;
        private TextView status4;
        private TextView status5;
        private TextView price4;
        private TextView titleName;
        private ImageView productImage;

        public MessageViewHolder(View itemView,int type) {
            super(itemView);
           // A type outside 0 to 3 matches no case, so none of the type-specific fields are set.
           switch (type){
                case 0:
                    name2= (TextView) itemView.findViewById(R.id.tv_name2);
                    content= (TextView) itemView.findViewById(R.id.tv_content);
                    date2= (TextView) itemView.findViewById(R.id.tv_date2);
                    break;
                case 1:
                    status3= (TextView) itemView.findViewById(R.id.tv_status3);
                    name3= (TextView) itemView.findViewById(R.id.tv_name3);
                    date3= (TextView) itemView.findViewById(R.id.tv_date3);
                    productImage= (ImageView) itemView.findViewById(R.id.im_product_image);
                    break;
                case 2:
                    price4= (TextView) itemView.findViewById(R.id.tv_price4);
                    status4= (TextView) itemView.findViewById(R.id.tv_status4);
                    name4= (TextView) itemView.findViewById(R.id.tv_name4);
                    date4= (TextView) itemView.findViewById(R.id.tv_date4);
                    break;
                case 3:
                    name5= (TextView) itemView.findViewById(R.id.tv_name5);
                    date5= (TextView) itemView.findViewById(R.id.tv_date5);
                    status5= (TextView) itemView.findViewById(R.id.tv_status5);
                    break;
           }
            // Every item layout has a view with this id, so it is looked up outside the switch.
            titleName = (TextView) itemView.findViewById(R.id.tv_title_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        // The type captured from the constructor goes to the listener, together
                        // with the holder's position at the time of the click.
                        itemClickListener.onItemClick(type,getPosition());
                    }
                }
            });
        }
    }
}
