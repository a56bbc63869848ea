/*
 * Lists the products of one order as ListView rows, showing name, spec, price, quantity, image, a
 * refund-state label and a return-eligibility icon. Taps on a row and on the refund label go to an
 * OrderInfoListener registered with setListener, along with the row position.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.OrderInfoBean;

import java.util.List;

public class OrderInfoAdapter extends BaseAdapter {

    Context context;
    boolean editable;

    private OrderInfoListener listener;
    /**
     * Kept by reference as given; getProducts hands out the same list, and getCount needs it to be
     * non-null.
     */
    List<OrderInfoBean.ResultBean.ProductsBean>products;

    public OrderInfoAdapter(List<OrderInfoBean.ResultBean.ProductsBean>_products, Context context, boolean editable){
        this.products=_products;
        this.context = context;
        this.editable = editable;
    }
    public List<OrderInfoBean.ResultBean.ProductsBean> getProducts(){
        return products;
    }
    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Products carry no ids of their own here, so the row position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates only when the ListView has no view to recycle. Otherwise the old row is reused
        // and every shown value below is overwritten, which is why each lookup and setter runs on
        // every call.
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_order_info_view, null);
        }
        TextView titleText, contentText, priceText, numText, returnText;
        LinearLayout statusLayout;
        TextView statusButton;
        ImageView imageView,canReturnIcon;
        LinearLayout itemLayout;
        titleText = (TextView)convertView. findViewById(R.id.tv_title);
        contentText = (TextView)convertView.  findViewById(R.id.tv_content);
        priceText = (TextView)convertView. findViewById(R.id.tv_price);
        numText = (TextView)convertView. findViewById(R.id.tv_num);
        statusLayout = (LinearLayout)convertView.  findViewById(R.id.ll_status);
        statusButton = (TextView)convertView. findViewById(R.id.btn_status);
        imageView = (ImageView)convertView. findViewById(R.id.iv_image);
        canReturnIcon=(ImageView)convertView.findViewById(R.id.iv_can_return);
        returnText = (TextView)convertView. findViewById(R.id.tv_order_return);
        itemLayout=(LinearLayout)convertView.findViewById(R.id.lv_item);
        titleText.setText(products.get(position).getName());
        contentText.setText("规格："+products.get(position).getDescribe());
        priceText.setText("￥" + products.get(position).getPrice());
        numText.setText("x" + products.get(position).getQuantity());
        Glide.with(context).load(products.get(position).getImage()).into(imageView);
        // The product type picks the refund label. -1 hides it; 0 to 4 show refund, refund in
        // progress, refund done, timed out with refund channel closed, and platform arbitration.
        // Any other value leaves the label as the recycled row had it.
        switch (products.get(position).getType()){
            case -1:
                returnText.setVisibility(View.GONE);
                break;
            case 0:
                returnText.setVisibility(View.VISIBLE);
                returnText.setText("退款");
                break;

            case 1:
                returnText.setVisibility(View.VISIBLE);
                returnText.setText("退款中");
                break;

            case 2:
                returnText.setVisibility(View.VISIBLE);
                returnText.setText("退款完成");
                break;

            case 3:
                returnText.setVisibility(View.VISIBLE);
                returnText.setText("已超时退款通道关闭");
                break;

            case 4:
                returnText.setVisibility(View.VISIBLE);
                returnText.setText("平台仲裁中");
                break;
        }
        // Both branches set the icon's visibility, so a recycled row never keeps the icon from an
        // earlier product.
        if(products.get(position).isIsAccept7()){
            canReturnIcon.setVisibility(View.VISIBLE);
        }else {
            canReturnIcon.setVisibility(View.GONE);
        }
        returnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The type is read at tap time. Type 3, the closed refund channel, only shows a
               // toast saying a refund can't be requested; other types go to onReturnClick, and -1
               // can't be tapped because its label is hidden.
               if(products.get(position).getType()!=3){
                   listener.onReturnClick(position);
               }else {
                   Toast.makeText(context,"无法申请退款",Toast.LENGTH_SHORT).show();
               }

            }
        });

        // Like the refund label, this calls the listener without a null check, so setListener must
        // come before the list is tapped.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }

    public void setListener(OrderInfoListener listener) {
        this.listener = listener;
    }

    public interface OrderInfoListener {
        void onItemClick(int position);
        void onReturnClick(int position);

    }


}
