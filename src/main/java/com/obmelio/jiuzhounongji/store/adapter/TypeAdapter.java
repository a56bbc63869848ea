/*
 * Shows product types as a list of names. The selected entry is drawn in the primary color with a
 * visible next arrow, and every other entry in gray with its arrow hidden. Selection lives in each
 * item's select flag, not in the adapter: the constructor marks the first type selected, and
 * getView only reflects whatever flags the list holds.
 */
package com.obmelio.jiuzhounongji.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.ProductTypeData;

import java.util.List;

public class TypeAdapter  extends BaseAdapter {
    private Context context;
    private List<ProductTypeData.ResultBean> types;
    private LayoutInflater inflater;

    public TypeAdapter(Context context, List<ProductTypeData.ResultBean> types) {
        this.context = context;

        // Marking the first item changes the caller's object, so the first type shows as selected
        // on first display; nothing here clears flags already set on other items.
        if (types!=null && !types.isEmpty()){
            types.get(0).setSelect(true);
        }

        this.types = types;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (types != null && types.size() > 0) {
            return types.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return types.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        view = inflater.inflate(R.layout.item_type, viewGroup,false);
        TextView typeName = view.findViewById(R.id.tv_type_name);
        ImageView iv_next = view.findViewById(R.id.iv_next);
        typeName.setText(types.get(position).getName());

        if (types.get(position).isSelect()){

            typeName.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            iv_next.setVisibility(View.VISIBLE);
            iv_next.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_classification_search_next));

        }else {

            typeName.setTextColor(context.getResources().getColor(R.color.gray_normal));

            // INVISIBLE rather than GONE keeps the arrow's space in the layout, so a row does not
            // shift when its selection changes.
            iv_next.setVisibility(View.INVISIBLE);
            iv_next.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_shop_next));

        }

        return view;
    }
}
