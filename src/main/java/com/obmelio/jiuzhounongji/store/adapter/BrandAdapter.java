/*
 * Supplies brand rows to an AdapterView: each row shows the brand's image, loaded through Glide
 * with a fallback error image, and its name. The list comes from the constructor, is kept by
 * reference and is read on every count and view request.
 */
package com.obmelio.jiuzhounongji.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.ProductBrandData;

import java.util.List;

public class BrandAdapter extends BaseAdapter {
    private Context context;
    private List<ProductBrandData.ResultBean.BrandlistBean> brands;
    private LayoutInflater inflater;

    public BrandAdapter(Context context, List<ProductBrandData.ResultBean.BrandlistBean> brands) {
        this.context = context;
        this.brands = brands;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so the view shows nothing rather than
        // failing.
        if (brands != null && brands.size() > 0) {
            return brands.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return brands.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id names a slot in the list, not a particular
        // brand.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        view = inflater.inflate(R.layout.item_brand_brand, null);
        ImageView brandImage = view.findViewById(R.id.im_brand);
        TextView brandName = view.findViewById(R.id.tv_brand_name);

        Glide.with(context).load(brands.get(position).getImage()).error(R.mipmap.load_error).into(brandImage);
        // Appending an empty string turns a null name into the text "null" rather than throwing.
        brandName.setText(brands.get(position).getName() + "");

        return view;

    }
}
