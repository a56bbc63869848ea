/*
 * Binds brand entries into RecyclerView rows of image and name, and opens a brand detail screen
 * when a row is tapped. The list can be replaced with setData or extended with appendData; both
 * report a full data change, so every visible row is rebound. The tap handler reads the brand from
 * that same list and passes its ID and name, plus a fixed activityTag of 10, as intent extras.
 */
package com.obmelio.jiuzhounongji.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.BrandWallDetailsActivity;
import com.obmelio.jiuzhounongji.bean.ProductBrandData;

import java.util.ArrayList;
import java.util.List;

public class BrandRecyclerAdapter extends RecyclerView.Adapter<BrandRecyclerAdapter.BrandViewHolder> {
    private Context context;
    private List<ProductBrandData.ResultBean.BrandlistBean> brands;
    private LayoutInflater inflater;

    public BrandRecyclerAdapter(Context context, List<ProductBrandData.ResultBean.BrandlistBean> brands) {
        this.context = context;
        this.brands = brands;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ProductBrandData.ResultBean.BrandlistBean> brands) {
        // The caller's list is held by reference, so later appendData calls add to that same list
        // object.
        this.brands = brands;
        notifyDataSetChanged();
    }

    public void appendData(List<ProductBrandData.ResultBean.BrandlistBean> list) {
        // Appending before any data was set starts a new list instead of failing; the incoming
        // list itself must not be null.
        if (brands == null) {
            brands = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            brands.add(list.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view = inflater.inflate(R.layout.item_product_brand, viewGroup, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder viewHolder, final int position) {

        Glide.with(context).load(brands.get(position).getImage()).error(R.mipmap.load_error).into(viewHolder.brandImage);
        viewHolder.brandName.setText(brands.get(position).getName() + "");

        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, BrandWallDetailsActivity.class);
                intent.putExtra("activityTag", 10);
                // position is the one captured at bind time; rows are rebound after each
                // notifyDataSetChanged, so it keeps up with changes made through this adapter.
                intent.putExtra("ID", brands.get(position).getID());
                intent.putExtra("BrandName", brands.get(position).getName());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return brands != null ? brands.size() : 0;
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {

        private ImageView brandImage;

        private TextView brandName;

        private LinearLayout itemLayout;


        public BrandViewHolder(View itemView) {
            super(itemView);

            brandImage = itemView.findViewById(R.id.im_brand);
            brandName = itemView.findViewById(R.id.tv_brand_name);

            itemLayout = itemView.findViewById(R.id.lv_item);

        }
    }

}
