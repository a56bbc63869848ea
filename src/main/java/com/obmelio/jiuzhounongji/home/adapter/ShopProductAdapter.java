/*
 * Shows a shop's products in a RecyclerView, using the same item_shop row layout as the search
 * results, with image, name, rebate, price and sold count. createHolder and bindHolder do the work
 * for the RecyclerView callbacks, reading the products list by position. setProducts replaces the
 * list and addProducts appends to it, and both then call notifyDataSetChanged. The panic-buying
 * and share icons report the bound position to a ProductItemListener when one is set, while the
 * row itself gets no click handler here.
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
import com.obmelio.jiuzhounongji.bean.ShopProductData;

import java.util.ArrayList;
import java.util.List;

public class ShopProductAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null: getItemCount then gives 0, and addProducts creates a list first.
     */
    private List<ShopProductData.ResultBean.ProductsBean> products;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProductHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ShopProductAdapter(Context context, List<ShopProductData.ResultBean.ProductsBean> products) {
        this.context = context;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setProducts(List<ShopProductData.ResultBean.ProductsBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Appends beans in order to the current list in place, and beans must be non-null. A null
     * current list is first replaced by a new one.
     */
    public void addProducts(List<ShopProductData.ResultBean.ProductsBean> beans) {

        if (products == null) {
            products = new ArrayList<>();
        }
        for (int i=0;i<beans.size();i++) {
            products.add(beans.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers can map a reported position back to its product bean.
     */
    public List<ShopProductData.ResultBean.ProductsBean> getProducts() {
        return products;
    }

    public ProductHolder createHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_shop,parent,false);
        ProductHolder shopHolder = new ProductHolder(view);
        return shopHolder;
    }

    public void bindHolder(ProductHolder holder, final int position) {

        holder.nameView.setText(""+ products.get(position).getName());
        // This rebate text has a space after its prefix, unlike the search result rows.
        holder.rebateView.setText("返 ¥"+ products.get(position).getPoint());
        holder.priceView.setText("¥"+ products.get(position).getPrice());
        Glide.with(context).load(products.get(position).getImage()).error(R.mipmap.load_error).into(holder.productImage);
        holder.countView.setText("已售"+ products.get(position).getPaied()+"件");

        // Both handlers capture position at bind time and read listener at click time, so a tap
        // with no listener set does nothing.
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
        // Null and empty both give 0.
        return products !=null && products.size()>0?products.size():0;
    }

    /**
     * Looks up each child view once per inflated row, so rebinding needs no further findViewById
     * calls.
     */
    public class ProductHolder extends RecyclerView.ViewHolder {
        private ImageView productImage,panicBuyingIcon,shareIcon;
        private TextView nameView,countView,rebateView,priceView;
        private RelativeLayout itemLayout;
        public ProductHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.im_product);
            nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            rebateView = (TextView) itemView.findViewById(R.id.tv_rebate);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            panicBuyingIcon = (ImageView) itemView.findViewById(R.id.iv_panic_buying);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share_it);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.re_item);
        }
    }

    public ProductItemListener listener;
    /**
     * Both callbacks receive the adapter position that was bound to the tapped row.
     */
    public interface ProductItemListener{
        void onPanicBuyingClick(int position);
        void onShareClick(int position);
    }

    public void setListener(ProductItemListener listener) {
        this.listener = listener;
    }
}
