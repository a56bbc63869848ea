package com.obmelio.jiuzhounongji.add;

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
import com.obmelio.jiuzhounongji.bean.FeaturedSeasonBean;

import java.util.List;

/**
 * 九州村货精选列表适配器
 */
public class VillageGoodsAdapter extends RecyclerView.Adapter<VillageGoodsAdapter.VillageGoodsHolder> {

    private Context context;
    private List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> products;
    private VillageGoodsListener listener;

    public interface VillageGoodsListener {
        void onItemClick(int position);

        void onShareClick(int position);

        void onPanicBuyingClick(int position);
    }

    public VillageGoodsAdapter(Context context, List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> products) {
        this.context = context;
        this.products = products;
    }

    public void setItemListener(VillageGoodsListener listener) {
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
    public VillageGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VillageGoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(VillageGoodsHolder holder, final int position) {
        holder.nameTv.setText(products.get(position).getName() + "");
        holder.rebateTv.setText("返￥" + products.get(position).getPoint());
        holder.priceTv.setText("¥" + products.get(position).getPrice());
        Glide.with(context).load(products.get(position).getImage()).error(R.mipmap.load_error).into(holder.productImage);
        holder.countTv.setText("已售" + products.get(position).getPaied() + "件");

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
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
        return products != null ? products.size() : 0;
    }

    public class VillageGoodsHolder extends RecyclerView.ViewHolder {
        private ImageView productImage, panicBuyingIcon, shareIcon;
        private TextView nameTv, countTv, rebateTv, priceTv;
        private RelativeLayout itemLayout;

        public VillageGoodsHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.im_product);
            panicBuyingIcon = (ImageView) itemView.findViewById(R.id.iv_panic_buying);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share_it);
            nameTv = (TextView) itemView.findViewById(R.id.tv_product_name);
            countTv = (TextView) itemView.findViewById(R.id.tv_count);
            rebateTv = (TextView) itemView.findViewById(R.id.tv_rebate);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.re_item);
        }
    }
}
