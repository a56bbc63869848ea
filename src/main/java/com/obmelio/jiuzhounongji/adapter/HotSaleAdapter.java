/*
 * Feeds a RecyclerView with hot-sale product rows, each showing an image loaded through Glide, a
 * name, a price with a ￥ prefix and a sold count. The list is held by reference. setItems replaces
 * it and appendItems extends it, and both then redraw every row with notifyDataSetChanged. Taps on
 * the row, the panic-buy icon and the share icon pass the bound position to the
 * OnHotSaleActionListener. That listener has to be registered through setOnActionListener before
 * any row can be clicked.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.HomeHotSalesProductBean;

import java.util.ArrayList;
import java.util.List;

//热销商品
public class HotSaleAdapter extends RecyclerView.Adapter<HotSaleAdapter.HotSaleViewHolder> {

    private Context context;
    /**
     * Held by reference and may be null; getItemCount then reports 0, and appendItems creates a
     * fresh ArrayList.
     */
    private List<HomeHotSalesProductBean.ResultBean.HotSaleBean> items;

    public HotSaleAdapter(Context context, List<HomeHotSalesProductBean.ResultBean.HotSaleBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * appear on the next redraw.
     */
    public void setItems(List<HomeHotSalesProductBean.ResultBean.HotSaleBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Adds each element of mList to the end of the held list in order; mList must not be null. For
     * example, 10 rows plus a page of 5 gives 15 rows. If the held list is the caller's own, that
     * list grows too.
     */
    public void appendItems(List<HomeHotSalesProductBean.ResultBean.HotSaleBean> mList) {
        if (items == null) {
            items = new ArrayList<>();
        }
        for (int i = 0; i < mList.size(); i++) {
            items.add(mList.get(i));
        }
        // Full refresh rather than a ranged insert, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public HotSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_selling, parent, false);
        HotSaleViewHolder viewHolder = new HotSaleViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HotSaleViewHolder holder, final int position) {

        // Shows the zanwu drawable when the image fails to load.
        Glide.with(context).load(items.get(position).getImage())
                .error(R.drawable.zanwu).into(holder.imageView);

        holder.nameView.setText(items.get(position).getName());
        holder.priceView.setText("￥" + items.get(position).getPrice());
        holder.descView.setText("不确定哪个字段");
        holder.soldView.setText("已售" + items.get(position).getPaied() + "件");


        // The position is captured when the row is bound, so a click reports the index as of the
        // last bind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBuyClick(position);
            }
        });
        // The panic-buy icon is wired to onFavoriteClick.
        holder.panicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFavoriteClick(position);
            }
        });
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(position);
            }
        });
    }

    public List<HomeHotSalesProductBean.ResultBean.HotSaleBean> getItems() {
        return items;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up each child view of item_selling once, so binding does not repeat findViewById.
     */
    public class HotSaleViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView;
        TextView priceView;
        TextView descView;
        TextView soldView;
        ImageView panicIcon;
        ImageView shareIcon;
        LinearLayout itemLayout;

        public HotSaleViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.tv_product_pic);
            nameView = (TextView) itemView.findViewById(R.id.tv_prodcut_name);
            descView = (TextView) itemView.findViewById(R.id.tv_prodcut_des);
            priceView = (TextView) itemView.findViewById(R.id.tv_product_price);
            soldView = (TextView) itemView.findViewById(R.id.tv_product_number);
            panicIcon = (ImageView) itemView.findViewById(R.id.iv_panic_buying);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share_it);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.lv_item);
        }
    }

    private OnHotSaleActionListener listener;

    public interface OnHotSaleActionListener {
        void onBuyClick(int position);

        void onShareClick(int position);

        void onFavoriteClick(int position);
    }

    public void setOnActionListener(OnHotSaleActionListener listener) {
        this.listener = listener;
    }
}
