/*
 * Feeds a list of image paths to an AdapterView, one Glide-loaded ImageView per path, falling back
 * to the load_error drawable when loading fails.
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

import java.util.List;

public class AssessImageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> imagePaths;

    public AssessImageAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // imagePaths must be non-null, and the count is simply its size.
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a new item view for this position with no parent, then loads the path at that
        // position into its im_assess image.
        View itemView = inflater.inflate(R.layout.item_image,null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.im_assess);
        Glide.with(context).load(imagePaths.get(position)).error(R.mipmap.load_error).into(imageView);
        return itemView;
    }
}
