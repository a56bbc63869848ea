/*
 * Shows a shop's products in a RecyclerView using item_shop rows, each with a name, rebate points,
 * price, image and sold count. The list is held by reference. setProducts replaces it and
 * appendProducts extends it, and each call is followed by a full refresh. Three tap targets pass
 * the bound position to OnShopProductActionListener: the row calls onItemClick, the panicIcon view
 * calls onShareClick and the shareIcon view calls onBuyClick. Every callback is skipped while no
 * listener is set.
 */
package com.obmelio.jiuzhounongji.adapter;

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
import com.obmelio.jiuzhounongji.bean.ShopProductData;

import java.util.ArrayList;
import java.util.List;

public class ShopProductAdapter extends RecyclerView.Adapter<ShopProductAdapter.ShopProductViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private List<ShopProductData.ResultBean.ProductsBean> products;
    private Context context;

    public ShopProductAdapter(Context context, List<ShopProductData.ResultBean.ProductsBean> items) {
        this.context = context;
        this.products = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setProducts(List<ShopProductData.ResultBean.ProductsBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Adds each element of mList to the end, creating an ArrayList first if none is held; mList
     * must not be null. For example, 8 products plus 8 gives 16 rows.
     */
    public void appendProducts(List<ShopProductData.ResultBean.ProductsBean> mList) {
        if (products == null) {
            products = new ArrayList<>();
        }
        for (int i = 0; i < mList.size(); i++) {
            products.add(mList.get(i));
        }
        notifyDataSetChanged();
    }

    public List<ShopProductData.ResultBean.ProductsBean> getProducts() {
        return products;
    }

    @Override
    public ShopProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_shop, parent, false);
        ShopProductViewHolder holder = new ShopProductViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShopProductViewHolder holder, final int position) {
        holder.nameView.setText(products.get(position).getName() + "");
        // Shows the point value after a 返 ¥ prefix as the rebate line.
        holder.rebateView.setText("返 ¥" + products.get(position).getPoint());
        holder.priceView.setText("¥" + products.get(position).getPrice());
        // Falls back to the load_error image when loading fails.
        Glide.with(context).load(products.get(position).getImage())
                .error(R.mipmap.load_error).into(holder.imageView);
        holder.countView.setText("已售" + products.get(position).getPaied() + "件");
        // Listeners are replaced on each bind, so a recycled holder reports its current position
        // rather than an earlier one.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        });
        holder.panicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onShareClick(position);
                }
            }
        });
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onBuyClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 both for a null list and for an empty one.
        return (products != null && products.size() > 0) ? products.size() : 0;
    }

    public class ShopProductViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, countView, rebateView, priceView;
        private ImageView imageView, panicIcon, shareIcon;
        private RelativeLayout itemLayout;

        public ShopProductViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.im_product);
            nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            rebateView = (TextView) itemView.findViewById(R.id.tv_rebate);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            panicIcon = (ImageView) itemView.findViewById(R.id.iv_panic_buying);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share_it);
            // The cast requires re_item in item_shop to be a RelativeLayout.
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.re_item);
        }
    }

    /**
     * Public; while null, taps are ignored.
     */
    public OnShopProductActionListener listener;

    public interface OnShopProductActionListener {
        void onItemClick(int position);

        void onShareClick(int position);

        void onBuyClick(int position);
    }

    public void setOnItemActionListener(OnShopProductActionListener listener) {
        this.listener = listener;
    }
}
