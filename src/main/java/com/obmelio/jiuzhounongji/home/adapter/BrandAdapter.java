/*
 * Backs an AdapterView with activity banner beans, showing each banner's image and limiting the
 * view to the first three entries. setBanners replaces the list and notifies the view, and
 * getBanners hands back that same list.
 */
package com.obmelio.jiuzhounongji.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.ActivityBannerBean;

import java.util.List;

public class BrandAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityBannerBean.ResultBean.ActivitylistBean> banners;

    public BrandAdapter(Context context, List<ActivityBannerBean.ResultBean.ActivitylistBean> banners) {
        this.context = context;
        this.banners = banners;
        this.inflater = LayoutInflater.from(context);
    }

    public void setBanners(List<ActivityBannerBean.ResultBean.ActivitylistBean> banners) {
        this.banners = banners;
        this.notifyDataSetChanged();
    }

    public List<ActivityBannerBean.ResultBean.ActivitylistBean> getBanners() {
        return banners;
    }

    @Override
    public int getCount() {
        // Caps the row count at three: 5 banners give 3 and 2 banners give 2. banners must not be
        // null.
        return banners.size()<3?banners.size():3;
    }

    @Override
    public Object getItem(int position) {
        return banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView = inflater.inflate(R.layout.item_brand,null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.im_brand);
        // Only positions below getCount are bound, so the fourth and later banners never get an
        // image view.
        Glide.with(context).load(banners.get(position).getImage()).error(R.mipmap.load_error).into(imageView);
        return itemView;
    }
}
