/*
 * Lists collected shops in a RecyclerView with the item_collect_shop row, showing each shop's
 * image and name while hiding the details text. The views inside each row are bound by ButterKnife
 * from the @BindView ids. A tap on the row container calls the CollectShopItemClickListener with
 * the bound position. setShops replaces the held list and addShops appends to it, both followed by
 * notifyDataSetChanged.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.CollectShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏店铺适配器
 */

public class CollectShopAdapter extends RecyclerView.Adapter<CollectShopAdapter.ViewHolder> {

    //数据
    private List<CollectShopBean.ResultBean> shops;

    //activity上下文
    private Context context;

    //收藏店铺点击回调接口
    private CollectShopItemClickListener listener;


    /**
     * 店铺点击回调接口
     */
    public interface CollectShopItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(CollectShopItemClickListener listener) {
        // Required before any row is tapped, because the row click handler calls the listener
        // without a null check.
        this.listener = listener;
    }


    /**
     * 设置数据
     */
    public void setShops(List<CollectShopBean.ResultBean> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addShops(List<CollectShopBean.ResultBean> shops) {
        if (this.shops == null) {
            this.shops = new ArrayList<>();
        }
        // A null or empty argument is skipped, leaving the held list unchanged apart from being
        // created when it was null.
        if (shops != null && shops.size() > 0) {
            for (int i = 0; i < shops.size(); i++) {
                this.shops.add(shops.get(i));
            }
        }
        notifyDataSetChanged();
    }


    /**
     * 获取数据
     */
    public List<CollectShopBean.ResultBean> getShops() {
        return shops;
    }

    /**
     * 构造
     */
    public CollectShopAdapter(Context context, List<CollectShopBean.ResultBean> shops) {
        this.context = context;
        this.shops = shops;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //在这里可以做一些属性设置，甚至事件绑定等等
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_shop, parent, false);
        //可以通过LayoutInflater方式获取，也可以通过直接new的方式
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //可以对控件的属性进行设置，比如 TextView的显示字符等等

        //商家照片
        Glide.with(context).load(shops.get(position).getBussinessImage()).error(R.drawable.zanwu).into(holder.imageView);

        //店铺名称
        holder.titleTv.setText(shops.get(position).getName());

        //隐藏地址信息
        holder.detailsTv.setVisibility(View.GONE);

        // The position is captured at bind time. The shop image falls back to R.drawable.zanwu
        // when loading fails, and the details line is hidden on every row.
        holder.lv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        //如果shops为空，则返回0
        if(shops != null && shops.size() > 0){
            // A null or empty list counts as 0 rows. For example, after setShops(null) nothing is
            // drawn.
            return shops.size();
        }
        return 0;
    }

    /**
     * 店铺列表项ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView imageView;

        @BindView(R.id.tv_title)
        TextView titleTv;

        @BindView(R.id.tv_details)
        TextView detailsTv;

        @BindView(R.id.lv_item)
        LinearLayout lv_item;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through CollectShopAdapter$ViewHolder_ViewBinding.
            // The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
