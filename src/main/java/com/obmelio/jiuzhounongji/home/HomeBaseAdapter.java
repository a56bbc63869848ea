/*
 * Shows recommended products in a RecyclerView, one item_home row per product, with an image,
 * name, price, point value, sales count and favourite icon. The data comes from the constructor
 * and can be replaced by setData or extended by addData, each of which redraws the whole list. A
 * tap on the favourite icon flips the product's collection flag in place and then tells the
 * listener. A tap on a row only tells the listener, so setOnHomeItemListener must be called before
 * any row is tapped.
 */
package com.obmelio.jiuzhounongji.home;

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

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.HoemRecProdBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBaseAdapter extends RecyclerView.Adapter<HomeBaseAdapter.MyViewHolder> {
    /**
     * Shared with callers: getProducts returns this same list, and setData stores the caller's
     * list without copying, so changes on either side show up here.
     */
    private List<HoemRecProdBean.ResultBean.ProductsRecommendBean> products;
    private Context context;
    private HomeItemListener listener;

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    public HomeBaseAdapter(Context context, List<HoemRecProdBean.ResultBean.ProductsRecommendBean> products) {
        this.context = context;
        this.products = products;
    }

    public void setData(List<HoemRecProdBean.ResultBean.ProductsRecommendBean> data) {
        products = data;
        notifyDataSetChanged();
    }

    /**
     * Appends in order, and products may start null; for example, an adapter built with null gets
     * a new list, and adding two items gives a count of 2. data itself must not be null.
     */
    public void addData(List<HoemRecProdBean.ResultBean.ProductsRecommendBean> data) {
        if (products == null) {
            products = new ArrayList<>();
        }
        for (int i = 0; i < data.size(); i++) {
            products.add(data.get(i));
        }
        notifyDataSetChanged();

    }

    public void setOnHomeItemListener(HomeItemListener listener) {
        this.listener = listener;
    }

    public List<HoemRecProdBean.ResultBean.ProductsRecommendBean> getProducts() {
        return products;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home,
                parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Glide loads the image asynchronously into the row and shows load_error if loading fails.
        Glide.with(context).load(products.get(position).getImage())
                .error(R.mipmap.load_error)
                .into(holder.im_product);
        holder.tv_product_name.setText("" + products.get(position).getName());
        holder.tv_price.setText("¥ " + products.get(position).getPrice());
        holder.tv_num.setText("¥ " + products.get(position).getPoint());
        // A product whose getPaied() is 12 shows "已售12件".
        holder.tv_product_sales_volume.setText("已售" + products.get(position).getPaied() + "件");
        holder.im_good_like.setImageResource(products.get(position).isIsCollection() ? R.mipmap.goods_details_collection_selected : R.mipmap.goods_details_collection);
        // position is captured when the row is bound; the full refresh below rebinds every row, so
        // each captured value is renewed.
        holder.im_good_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (products.get(position).isIsCollection()) {
                    products.get(position).setIsCollection(false);
                } else {
                    products.get(position).setIsCollection(true);
                }
                // Redraws every row, so the icon picks up the new flag through onBindViewHolder.
                notifyDataSetChanged();
                listener.onLikeClick(position);
            }
        });
        holder.itemLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if (products != null && products.size() > 0) {
            return products.size();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_item)
        LinearLayout itemLv;
        @BindView(R.id.im_product)
        ImageView im_product;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_product_sales_volume)
        TextView tv_product_sales_volume;
        @BindView(R.id.iv_good_like)
        ImageView im_good_like;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the holder's fields through its matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface HomeItemListener {
        void onLikeClick(int pos);

        void onItemClick(int pos);
    }
}
