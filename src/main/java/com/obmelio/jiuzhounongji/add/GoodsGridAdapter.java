package com.obmelio.jiuzhounongji.add;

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
import com.obmelio.jiuzhounongji.bean.FeaturedSeasonBean;

import java.util.List;

/**
 * 九州村货商品网格适配器
 */
public class GoodsGridAdapter extends BaseAdapter {

    private Context context;
    private List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> products;
    private GoodsGridListener listener;

    public interface GoodsGridListener {
        void onItemClick(int position);

        void onFavoriteClick(int position);
    }

    public GoodsGridAdapter(Context context, List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> products) {
        this.context = context;
        this.products = products;
    }

    public void setActionListener(GoodsGridListener listener) {
        this.listener = listener;
    }

    public void setProducts(List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> getProducts() {
        return products;
    }

    @Override
    public int getCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsGridHolder holder;
        if (convertView == null) {
            holder = new GoodsGridHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_view, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.im_product);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.pointsView = (TextView) convertView.findViewById(R.id.tv_num);
            holder.favoriteIcon = (ImageView) convertView.findViewById(R.id.iv_good_like);
            holder.salesView = (TextView) convertView.findViewById(R.id.tv_product_sales_volume);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.lv_item);
            convertView.setTag(holder);
        } else {
            holder = (GoodsGridHolder) convertView.getTag();
        }
        Glide.with(context).load(products.get(position).getImage()).into(holder.imageView);
        holder.nameView.setText(products.get(position).getName());
        holder.pointsView.setText("￥" + products.get(position).getPoint());
        holder.priceView.setText("￥" + products.get(position).getPrice());
        holder.salesView.setText("已售" + products.get(position).getPaied() + "件");
        holder.favoriteIcon.setImageResource(products.get(position).isIsCollection() ? R.mipmap.goods_details_collection_selected : R.mipmap.goods_details_collection);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFavoriteClick(position);
                }
            }
        });
        return convertView;
    }

    private class GoodsGridHolder {
        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;
        private TextView pointsView;
        private TextView salesView;
        private ImageView favoriteIcon;
        private LinearLayout itemLayout;
    }
}
