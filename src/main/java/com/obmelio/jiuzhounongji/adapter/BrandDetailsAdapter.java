/*
 * Displays a brand's products in a RecyclerView using the item_shop row layout. Taps on a row, its
 * quick-buy icon and its share icon go to one BrandDetailsActionListener as the row position. The
 * product list is held by reference: setProducts swaps it, and addProducts appends to it, creating
 * a list if none is held. Both call notifyDataSetChanged so every row is rebound. Each row shows
 * the name, rebate, price, sold count and an image loaded with Glide, which falls back to
 * load_error on failure.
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
import com.obmelio.jiuzhounongji.bean.BrandDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌商品适配器
 */

public class BrandDetailsAdapter extends RecyclerView.Adapter<BrandDetailsAdapter.BrandDetailsViewHolder> {

    //数据
    private List<BrandDetailsBean.ResultBean.ProductsBean> products;

    //activity上下文
    private Context context;

    /**
     * Created once from the constructor's context and reused for every inflated row.
     */
    private LayoutInflater inflater;

    //点击动作监听
    public BrandDetailsActionListener listener;

    /**
     * 点击事件
     */
    public interface BrandDetailsActionListener {

        /**
         * 点击item事件
         */
        void onItemClick(int position);


        /**
         * 点击一键购买
         */
        void onPanicBuyingClick(int position);


        /**
         * 点击分享
         */
        void onShareClick(int position);

    }

    /**
     * 设置点击监听
     */
    public void setOnProductActionListener(BrandDetailsActionListener listener) {
        // May stay null. Every click handler checks it before calling, so taps are ignored until a
        // listener is set.
        this.listener = listener;
    }

    /**
     * 构造
     */
    public BrandDetailsAdapter(Context context, List<BrandDetailsBean.ResultBean.ProductsBean> products) {
        this.context = context;
        this.products = products;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     */
    public void setProducts(List<BrandDetailsBean.ResultBean.ProductsBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addProducts(List<BrandDetailsBean.ResultBean.ProductsBean> products) {
        // Creating a list here lets addProducts work even when the adapter was built with null.
        // The argument itself must not be null.
        if (this.products == null) {
            this.products = new ArrayList<>();
        }
        // Adds in order to the held list. When that list was passed in by the caller, it is the
        // same object, so the caller's list grows too.
        for (int i = 0; i < products.size(); i++) {
            this.products.add(products.get(i));
        }
        notifyDataSetChanged();
    }


    /**
     * 获取数据
     */
    public List<BrandDetailsBean.ResultBean.ProductsBean> getProducts() {
        return products;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public BrandDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //在这里可以做一些属性设置，甚至事件绑定等等
        View view = inflater.inflate(R.layout.item_shop, parent, false);
        //可以通过LayoutInflater方式获取，也可以通过直接new的方式
        BrandDetailsViewHolder viewHolder = new BrandDetailsViewHolder(view);
        return viewHolder;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(BrandDetailsViewHolder holder, final int position) {
        //可以对控件的属性进行设置，比如 TextView的显示字符等等

        //设置name
        holder.nameTv.setText(products.get(position).getName() + "");

        //返点
        holder.rebateTv.setText("返￥" + products.get(position).getPoint());

        //价格
        holder.priceTv.setText("¥" + products.get(position).getPrice());

        //商品图片
        Glide.with(context).load(products.get(position).getImage()).error(R.mipmap.load_error).into(holder.productImage);

        // Sold count text. For example, a product whose getPaied() is 12 shows 已售12件.
        holder.countTv.setText("已售" + products.get(position).getPaied() + "件");

        //点击item事件
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. It stays correct because every
                // data change here calls notifyDataSetChanged and rebinds the rows.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        //一键购买
        holder.panicBuyingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPanicBuyingClick(position);
                }
            }
        });

        //点击分享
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
        // Null and empty lists both count as 0 rows, so the adapter can be attached before any
        // data arrives.
        if(products != null && products.size() > 0){
            return products.size();
        }
        return 0;
    }

    /**
     * 商品列表项ViewHolder
     */
    public class BrandDetailsViewHolder extends RecyclerView.ViewHolder {

        //商品图片
        private ImageView productImage;

        //一键购买
        private ImageView panicBuyingIcon;

        //分享
        private ImageView shareIcon;

        //商品名称
        private TextView nameTv;

        //商品详情
        private TextView desTv;

        //已售数量
        private TextView countTv;

        //价格
        private TextView priceTv;

        //返点
        private TextView rebateTv;

        /**
         * Clickable container for the whole row. R.id.re_item must be a RelativeLayout in
         * item_shop, or the cast in the constructor fails.
         */
        private RelativeLayout itemLayout;

        /**
         * Looks up every row view once per holder, so recycled rows only need their contents reset
         * in onBindViewHolder.
         */
        public BrandDetailsViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.im_product);
            panicBuyingIcon = (ImageView) view.findViewById(R.id.iv_panic_buying);
            shareIcon = (ImageView) view.findViewById(R.id.iv_share_it);
            nameTv = (TextView) view.findViewById(R.id.tv_product_name);
            desTv = (TextView) view.findViewById(R.id.tv_des);
            countTv = (TextView) view.findViewById(R.id.tv_count);
            rebateTv = (TextView) view.findViewById(R.id.tv_rebate);
            priceTv = (TextView) view.findViewById(R.id.tv_price);
            itemLayout = (RelativeLayout) view.findViewById(R.id.re_item);
        }
    }
}
