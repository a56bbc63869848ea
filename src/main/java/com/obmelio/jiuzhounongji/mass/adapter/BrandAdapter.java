/*
 * Feeds a list widget with brand cells, each showing one recommendation's image and title, and
 * caps the cells at four however long the list is.
 */
package com.obmelio.jiuzhounongji.mass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.mass.bean.MainStrData;

import java.util.List;

public class BrandAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MainStrData.ResultBean.RecommendsBean> recommends;

    public BrandAdapter(Context context, List<MainStrData.ResultBean.RecommendsBean> recommends) {
        this.context = context;
        this.recommends = recommends;
        inflater = LayoutInflater.from(context);
    }

    // At most four brands are shown
    @Override
    public int getCount() {
        // For example, six recommendations give a count of 4 and two give 2; an empty list gives
        // 0.
        return recommends.size()<4 ? recommends.size() : 4;
    }

    @Override
    public Object getItem(int i) {
        // Not capped like getCount, so it reads straight from the full list.
        return recommends.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is not reused; Glide
        // falls back to load_error when the image cannot be loaded.
        convertView = inflater.inflate(R.layout.item_brand, null);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.im_brand);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_brand);
        Glide.with(context).load(recommends.get(position).getImage()).error(R.mipmap.load_error).into(imageView);
        textView.setText(recommends.get(position).getTitle());
        return convertView;
    }


}
