/*
 * Backs a list of collected products through BaseAdapter, recycling row views by keeping a
 * CollectViewHolder in each view's tag. The collects list is held by reference: setCollects
 * replaces it and addCollects extends it, each followed by notifyDataSetChanged. getView fills the
 * image, name, point, price and sales of a row, plus a like icon whose picture shows whether the
 * item is collected. Row and icon taps are routed to the CollectActionListener with the row
 * position.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.CollectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */

public class CollectAdapter extends BaseAdapter {

    /**
     * The single view type, returned for every position.
     */
    private final static int VIEW_TYPE_ITEM = 0;

    //数据
    public List<CollectBean.ResultBean> collects;

    //activity上下文
    private Context context;

    //点击动作回调接口
    public CollectActionListener listener;

    //视图类型
    private int viewType;

    /**
     * 设置点击动作接口
     */
    public interface CollectActionListener {
        /**
         * 点击item
         */
        void onItemClick(int position);


        /**
         * 点击收藏
         */
        void onLikeClick(int position);
    }

    /**
     * Must be set before any row is tapped, because the click handlers in getView call the
     * listener without a null check.
     */
    public void setOnCollectActionListener(CollectActionListener listener) {
        this.listener = listener;
    }

    /**
     * 构造
     */
    public CollectAdapter(Context context, List<CollectBean.ResultBean> collects, int viewType) {
        this.context = context;
        this.collects = collects;
        this.viewType = viewType;
    }

    /**
     * 设置收藏数据
     */
    public void setCollects(List<CollectBean.ResultBean> collects) {
        this.collects = collects;
        notifyDataSetChanged();
    }

    /**
     * 添加收藏数据
     */
    public void addCollects(List<CollectBean.ResultBean> collects) {
        // Creates a list when none is held, so appending works after constructing with null. The
        // argument must be non-null.
        if (this.collects == null) {
            this.collects = new ArrayList<>();
        }
        for (int i = 0; i < collects.size(); i++) {
            this.collects.add(collects.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * 获取收藏数据
     */
    public List<CollectBean.ResultBean> getCollects() {
        return collects;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0, so the list view asks getView for nothing.
        if (collects != null && collects.size() > 0) {
            return collects.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list and a position below getCount, which is the range the list view
        // uses.
        return collects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the position, not the item, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CollectViewHolder holder;
        // A null convertView means no recycled row is available. In that case the code inflates
        // one, looks up its views once and stores them in the tag. Otherwise it reuses the holder
        // kept in the tag.
        if (convertView == null) {
            holder = new CollectViewHolder();
            //在这里可以做一些属性设置，甚至事件绑定等等
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_view, parent, false);
            //可以通过LayoutInflater方式获取，也可以通过直接new的方式
            holder.productImage = (ImageView) convertView.findViewById(R.id.im_product);
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.priceTv = (TextView) convertView.findViewById(R.id.tv_price);
            holder.numTv = (TextView) convertView.findViewById(R.id.tv_num);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.iv_good_like);
            holder.salesTv = (TextView) convertView.findViewById(R.id.tv_product_sales_volume);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.lv_item);
            convertView.setTag(holder);
        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }

        // Price text. For example, a price of 9.9 is shown as ￥9.9.
        String s = "￥" + collects.get(position).getPrice();

        //展示图片
        Glide.with(context).load(collects.get(position).getImage()).into(holder.productImage);
        //名称
        holder.nameTv.setText(collects.get(position).getName());
        //积分
        holder.numTv.setText("￥" + collects.get(position).getPoint() + "");
        //价格
        holder.priceTv.setText(s);
        //销量
        holder.salesTv.setText("已售" + collects.get(position).getSalesVolume() + "件");
        //是否收藏
        holder.likeIcon.setImageResource(collects.get(position).isIsCollection() ? R.mipmap.goods_details_collection_selected : R.mipmap.goods_details_collection);

        // Listeners are set again on every getView, so a recycled row reports its new position,
        // not the one it had when first inflated.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like icon's tap goes to onLikeClick with the same position. The row's
                // collected state is redrawn only when getView runs again, for example after
                // notifyDataSetChanged.
                listener.onLikeClick(position);
            }
        });

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    public class CollectViewHolder {
        private ImageView productImage;
        private ImageView likeIcon;
        private TextView nameTv;
        private TextView priceTv;
        private TextView numTv;
        private TextView salesTv;
        private LinearLayout itemLayout;
    }

}
