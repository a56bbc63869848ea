/*
 * Supplies the product rows nested inside each order card, showing name, spec, price, quantity and
 * image for each product of one order, plus a refund label whose visibility is set on every bind.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.OrderListBean;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {
    private Context context;
    private List<OrderListBean.ResultBeanX.ResultBean.ProductsBean> products;
    /**
     * The order type passed in by OrderAdapter; it is read only in getView's refund-label branch.
     */
    private int type=0;
    public OrderItemAdapter(Context _context, List<OrderListBean.ResultBeanX.ResultBean.ProductsBean> _products, int _type) {
        this.context = _context;
        this.products = _products;
        this.type = _type;
    }

    @Override
    public int getCount() {
        // The product list must be non-null, since its size is read directly.
        return products.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and overwrites all of its shown values.
        if (convertView == null) {//Item 布局
            convertView = View.inflate(context, R.layout.item_order_item_view, null);
        }
        TextView titleText, contentText, priceText, numText, returnText;
        ImageView imageView;
        titleText = (TextView) convertView.findViewById(R.id.tv_title);
        contentText = (TextView) convertView.findViewById(R.id.tv_content);
        priceText = (TextView) convertView.findViewById(R.id.tv_price);
        numText = (TextView) convertView.findViewById(R.id.tv_num);
        imageView = (ImageView) convertView.findViewById(R.id.iv_image);
        returnText = (TextView) convertView.findViewById(R.id.tv_order_return);

        // Both branches hide the refund label, so it stays hidden for every order type in this
        // list.
        if(type==4){
            returnText.setVisibility(View.GONE);
        }else {
            returnText.setVisibility(View.GONE);
        }
        returnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"点击了退款",Toast.LENGTH_SHORT).show();
            }
        });

        titleText.setText(products.get(position).getName());
        contentText.setText("规格：" + products.get(position).getDescribe());
        priceText.setText("￥" + products.get(position).getPrice());
        numText.setText("x" + products.get(position).getQuantity());
        // Glide loads the image from getImage into this row's ImageView on each bind.
        Glide.with(context).load(products.get(position).getImage()).into(imageView);
        return convertView;
    }
}
