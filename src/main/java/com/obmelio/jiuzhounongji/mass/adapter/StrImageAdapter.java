package com.obmelio.jiuzhounongji.mass.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;

import java.util.List;

/**
 * Gives a grid one cell per URL string, inflating a cell layout only when none is recycled and
 * having Glide load the URL into the cell's ImageView.
 */
public class StrImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> images;

    public StrImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled cells skip inflation and only get the new URL loaded.
        if (view == null) {
            view = View.inflate(context, R.layout.item_per_str_image_view, null);
        }


        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        Glide.with(context).load(images.get(i)).into(imageView);


        return view;
    }
}
