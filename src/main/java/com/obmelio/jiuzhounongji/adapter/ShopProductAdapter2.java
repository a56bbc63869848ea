/*
 * Binds product search results to a RecyclerView, one card per ShopSearchBean product with its
 * image, name, price, point value, sold count and collection icon. The list can be replaced,
 * appended to or cleared, and each change calls notifyDataSetChanged so every card binds again.
 * Taps on a card or on its collection icon go by position to the ProductClickListener that the
 * host sets through setListener.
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
import com.obmelio.jiuzhounongji.bean.ShopSearchBean;

import java.util.ArrayList;
import java.util.List;

public class ShopProductAdapter2 extends RecyclerView.Adapter<ShopProductAdapter2.ProductViewHolder> {
    private static final int DEFAULT_VIEW_TYPE = 0;
    public List<ShopSearchBean.ResultBean.ProductsBean> products;
    public ProductClickListener listener;
    private Context context;
    private int viewMode;

    public ShopProductAdapter2(Context context, List<ShopSearchBean.ResultBean.ProductsBean> products, int mode) {
        this.context = context;
        this.products = products;
        this.viewMode = mode;
    }

    /**
     * The list reference is replaced outright. A null list is allowed and shows as zero rows
     * through getItemCount.
     */
    public void setProducts(List<ShopSearchBean.ResultBean.ProductsBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Adds the new items after the current ones, in their given order, and first creates a list if
     * none is set; a null appendList throws before anything changes. Example: 20 products shown
     * plus 20 appended gives a getItemCount of 40.
     */
    public void appendProducts(List<ShopSearchBean.ResultBean.ProductsBean> appendList) {
        if (products == null) {
            products = new ArrayList<>();
        }
        for (int i = 0; i < appendList.size(); i++) {
            products.add(appendList.get(i));
        }
        notifyDataSetChanged();
    }

    public List<ShopSearchBean.ResultBean.ProductsBean> getProducts() {
        return products;
    }

    /**
     * A fresh empty list is assigned instead of clearing the old one, so a list passed in through
     * the constructor or setProducts is left as it was.
     */
    public void clearProducts() {
        products = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can be shown before any data
        // arrives.
        return products != null && products.size() > 0 ? products.size() : 0;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_view, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        // The point value is shown with the same currency sign as the price, and the sold count is
        // placed inside the 已售…件 text.
        String price = "￥" + products.get(position).getPrice();
        Glide.with(context).load(products.get(position).getImage()).into(holder.productImage);
        holder.nameText.setText(products.get(position).getName());
        holder.pointText.setText("￥" + String.valueOf(products.get(position).getPoint()));
        holder.priceText.setText(price);
        holder.salesText.setText("已售" + products.get(position).getPaied() + "件");
        // The icon is set on every bind, so a recycled holder never keeps the previous product's
        // collection state.
        holder.collectIcon.setImageResource(products.get(position).isHasCollection() ? R.mipmap.goods_details_collection_selected : R.mipmap.goods_details_collection);
        // The position is captured at bind time. listener is called without a null check, so
        // setListener must run before the first tap on a card or icon.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        products.get(position).getID();
        holder.collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCollectClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder always inflates the same card layout.
        return 0;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImage;
        private TextView nameText;
        private TextView priceText;
        private TextView pointText;
        private TextView salesText;
        private ImageView collectIcon;
        private LinearLayout itemLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.im_product);
            nameText = (TextView) itemView.findViewById(R.id.tv_product_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            pointText = (TextView) itemView.findViewById(R.id.tv_num);
            collectIcon = (ImageView) itemView.findViewById(R.id.iv_good_like);
            salesText = (TextView) itemView.findViewById(R.id.tv_product_sales_volume);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.lv_item);
        }
    }

    public void setListener(ProductClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义一个回调接口来实现Click事件
     */
    public interface ProductClickListener {

        void onItemClick(int position);

        void onCollectClick(int position);
    }
}
