/*
 * Binds store product entries to RecyclerView rows showing image, name, a price prefixed with the
 * yuan sign, points and a fixed sales text. Data arrives through the constructor, setData or
 * appendData, which keep or grow one shared list that getProducts hands back directly. Row taps
 * are not acted on here: they are forwarded by position to an ItemClickListener registered with
 * setItemClickListener, and ignored while none is set.
 */
package com.obmelio.jiuzhounongji.store.adapter;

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
import com.obmelio.jiuzhounongji.bean.ProductStoreData;

import java.util.ArrayList;
import java.util.List;

public class StoreRecyclerAdapter extends RecyclerView.Adapter<StoreRecyclerAdapter.StoreViewHolder> {
    private Context context;
    private List<ProductStoreData.ResultBean.ResultsBean> products;
    private LayoutInflater inflater;


    public StoreRecyclerAdapter(Context context, List<ProductStoreData.ResultBean.ResultsBean> products) {
        this.context = context;
        this.products = products;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ProductStoreData.ResultBean.ResultsBean> products) {
        // The caller's list is kept by reference, so appendData later grows that same object.
        this.products = products;
        notifyDataSetChanged();
    }

    public void appendData(List<ProductStoreData.ResultBean.ResultsBean> list) {
        // A first append with no data yet starts a new list; the list passed in must not be null.
        if (products == null) {
            products = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            products.add(list.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made to it appear on the next rebind,
     * which this adapter does not trigger.
     */
    public List<ProductStoreData.ResultBean.ResultsBean> getProducts() {

        return products;
    }


    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.item_product_store, viewGroup, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder viewHolder, final int position) {

        Glide.with(context).load(products.get(position).getImage()).error(R.mipmap.load_error).into(viewHolder.productImage);

        viewHolder.productName.setText(products.get(position).getName() + "");

        // The price is concatenated exactly as getPrice returns it, so a price of 12.5 shows as
        // ¥12.5, with no rounding or padding.
        viewHolder.price.setText("¥" + products.get(position).getPrice());
        viewHolder.points.setText(products.get(position).getPoint() + "");
        viewHolder.salesVolume.setText("接口中没有数据");


        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is looked up at tap time, so one registered after binding still
                // receives taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both mean zero rows.
        if (products != null && products.size() > 0) {
            return products.size();
        } else {
            return 0;
        }
    }


    public class StoreViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImage, likeIcon;

        private TextView productName, price, points, salesVolume;

        private LinearLayout itemLayout;


        public StoreViewHolder(View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.im_product);
            productName = itemView.findViewById(R.id.tv_product_name);
            price = itemView.findViewById(R.id.tv_price);
            points = itemView.findViewById(R.id.tv_num);
            salesVolume = itemView.findViewById(R.id.tv_product_sales_volume);

            likeIcon = itemView.findViewById(R.id.iv_good_like);
            itemLayout = itemView.findViewById(R.id.ll_item);


        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Public and nullable; the row tap handler checks it for null on every tap.
     */
    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
