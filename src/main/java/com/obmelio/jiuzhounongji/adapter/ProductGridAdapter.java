/*
 * Supplies product cells to an AdapterView such as a GridView. Each cell shows an image, name,
 * price, points, sold count and a favorite icon that follows the bean's hasCollection flag. It
 * uses the convertView pattern: a ProductGridHolder is built on first inflation, stored as the
 * view's tag and read back when the view is recycled. Tapping the favorite icon flips the flag in
 * the bean, redraws, then tells the OnProductActionListener. A cell tap goes to onProductClick.
 * setProducts replaces the list and appendProducts extends it.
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
import com.obmelio.jiuzhounongji.bean.ShopAllProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductGridAdapter extends BaseAdapter {

    /**
     * Public and held by reference; null means zero cells.
     */
    public List<ShopAllProductBean.ResultBean.ProductsBean> products;
    private Context context;
    private static final int TYPE_ITEM = 0;
    private int columnCount;

    public ProductGridAdapter(Context context, List<ShopAllProductBean.ResultBean.ProductsBean> products, int columCount) {
        this.context = context;
        this.products = products;
        this.columnCount = columCount;
    }

    public void setProducts(List<ShopAllProductBean.ResultBean.ProductsBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Adds each element of mList to the end of the held list, creating an ArrayList first if none
     * is held; mList must not be null. For example, 20 products plus 10 gives 30 cells.
     */
    public void appendProducts(List<ShopAllProductBean.ResultBean.ProductsBean> mList) {
        if (products == null) {
            products = new ArrayList<>();
        }
        for (int i = 0; i < mList.size(); i++) {
            products.add(mList.get(i));
        }
        notifyDataSetChanged();
    }

    public List<ShopAllProductBean.ResultBean.ProductsBean> getProducts() {
        return products;
    }

    @Override
    public int getCount() {
        // Returns 0 both for a null list and for an empty one.
        return (products != null && products.size() > 0) ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the bean. Callers that need the product
        // must index getProducts() themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View inflateView, ViewGroup parent) {
        ProductGridHolder holder;
        // Inflate and look up children only when there is no view to recycle; otherwise the
        // recycled view's tag supplies the holder.
        if (inflateView == null) {
            holder = new ProductGridHolder();
            inflateView = LayoutInflater.from(context).inflate(R.layout.item_collect_view, parent, false);
            holder.imageView = (ImageView) inflateView.findViewById(R.id.im_product);
            holder.nameView = (TextView) inflateView.findViewById(R.id.tv_product_name);
            holder.priceView = (TextView) inflateView.findViewById(R.id.tv_price);
            holder.pointsView = (TextView) inflateView.findViewById(R.id.tv_num);
            holder.favoriteIcon = (ImageView) inflateView.findViewById(R.id.iv_good_like);
            holder.salesView = (TextView) inflateView.findViewById(R.id.tv_product_sales_volume);
            holder.itemLayout = (LinearLayout) inflateView.findViewById(R.id.lv_item);
            inflateView.setTag(holder);
        } else {
            holder = (ProductGridHolder) inflateView.getTag();
        }
            // Every field is rebound on each call, including for recycled views, so nothing from
            // the cell's previous position stays visible.
            String priceStr = "￥" + products.get(position).getPrice();
            Glide.with(context).load(products.get(position).getImage()).into(holder.imageView);
            holder.nameView.setText(products.get(position).getName());
            // Points are shown with the same ￥ prefix as the price.
            holder.pointsView.setText("￥" + String.valueOf(products.get(position).getPoint()));
            holder.priceView.setText(priceStr);
            holder.salesView.setText("已售" + products.get(position).getPaied() + "件");
            // Uses the selected icon when hasCollection is true and the plain icon otherwise.
            holder.favoriteIcon.setImageResource(products.get(position).isHasCollection() ? R.mipmap.goods_details_collection_selected : R.mipmap.goods_details_collection);


        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClick(position);
            }
        });

        // The flag is flipped before notifyDataSetChanged and before the listener is called. A
        // bean that was false becomes true, the icon redraws as selected, and the listener reading
        // getProducts() sees the new value.
        holder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (products.get(position).isHasCollection()) {
                    products.get(position).setHasCollection(false);
                } else {
                    products.get(position).setHasCollection(true);
                }
                notifyDataSetChanged();
                listener.onFavoriteClick(position);
            }
        });
        return inflateView;
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the same single view type.
        return TYPE_ITEM;
    }

    public class ProductGridHolder {
        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;
        private TextView pointsView;
        private TextView salesView;
        private ImageView favoriteIcon;
        private LinearLayout itemLayout;

    }

    public OnProductActionListener listener;

    public void setOnProductActionListener(OnProductActionListener listener) {
        this.listener = listener;
    }

    public interface OnProductActionListener {
        void onProductClick(int position);

        void onFavoriteClick(int position);
    }

}
