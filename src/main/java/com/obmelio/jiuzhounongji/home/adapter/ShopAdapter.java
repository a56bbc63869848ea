/*
 * Shows search results in a RecyclerView, each row with product image, name, rebate, price and
 * sold count, plus two icons. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindHolder, which index the items list by position. setItems, addItems and clearItems change
 * that list and then call notifyDataSetChanged. Taps on the row, the panic-buying icon and the
 * share icon pass the bound position to a ShopItemListener, if one is set.
 */
package com.obmelio.jiuzhounongji.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.SearchResultData;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null: getItemCount then reports no rows, and addItems creates a list first.
     */
    private List<SearchResultData.ResultBean.ResultsBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ShopHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ShopAdapter(Context context, List<SearchResultData.ResultBean.ResultsBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setItems(List<SearchResultData.ResultBean.ResultsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends beans in order, changing the current list in place, and beans must not be null.
     */
    public void addItems(List<SearchResultData.ResultBean.ResultsBean> beans) {

        if (items == null) {
            items = new ArrayList<>();
        }
        for (int i=0;i<beans.size();i++) {
            items.add(beans.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * A non-empty list is replaced by a new empty one, which leaves the caller's list untouched. A
     * null list stays null, and getItemCount treats that as empty too.
     */
    public void clearItems() {
        if (items != null && items.size() > 0) {
            items= new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public List<SearchResultData.ResultBean.ResultsBean> getItems() {
        return items;
    }

    public ShopHolder createHolder(ViewGroup parent, int viewType) {

        // Inflates item_shop against parent without attaching it, because RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.item_shop,parent,false);
        ShopHolder shopHolder = new ShopHolder(view);
        return shopHolder;
    }

    public void bindHolder(ShopHolder holder, final int position) {

        // Numbers are joined to fixed text before and after, e.g. a paid count of 12 becomes
        // 已售12件.
        holder.nameView.setText(""+items.get(position).getName());
        holder.rebateView.setText("返￥"+items.get(position).getPoint());
        holder.priceView.setText("¥"+items.get(position).getPrice());
        Glide.with(context).load(items.get(position).getImage()).error(R.mipmap.load_error).into(holder.productImage);
        holder.soldCountView.setText("已售"+items.get(position).getPaied()+"件");

        // Each click handler captures the position given at bind time and reports that position on
        // a tap. The listener field is read at click time, so setListener also applies to rows
        // already bound, and with no listener a tap does nothing.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.panicBuyingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onPanicBuyingClick(position);
                }
            }
        });

        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onShareClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0 rows.
        return items !=null && items.size()>0?items.size():0;
    }

    public class ShopHolder extends RecyclerView.ViewHolder {
        private ImageView productImage,panicBuyingIcon,shareIcon;
        private TextView nameView,descView,soldCountView,rebateView,priceView;
        private RelativeLayout itemLayout;
        public ShopHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.im_product);
            panicBuyingIcon = (ImageView) itemView.findViewById(R.id.iv_panic_buying);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share_it);
            nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
            descView = (TextView) itemView.findViewById(R.id.tv_des);
            soldCountView = (TextView) itemView.findViewById(R.id.tv_count);
            rebateView = (TextView) itemView.findViewById(R.id.tv_rebate);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.re_item);
        }
    }

    /**
     * Public and nullable, and every click handler checks it before calling.
     */
    public ShopItemListener listener;
    /**
     * Each callback receives the position of the row whose area was tapped.
     */
    public interface ShopItemListener{
        void onItemClick(int position);
        void onPanicBuyingClick(int position);
        void onShareClick(int position);
    }

    public void setListener(ShopItemListener listener) {
        this.listener = listener;
    }
}
