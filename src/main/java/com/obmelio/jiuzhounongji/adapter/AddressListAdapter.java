/*
 * Shows a list of delivery addresses in a RecyclerView, taken from an AddressListBean whose result
 * holds the item list, and turns taps into actions. setAddressBean replaces the bean and
 * addAddresses appends to its list. Both end with notifyDataSetChanged, so every row is rebound.
 * Binding fills each row with a default marker, the full address, the name and the phone. Tapping
 * the marker of a non-default row posts a MyEventBus with code 10003 and the address ID, and
 * tapping delete posts code 10004 with the ID. The edit button opens AddressCreateActivity with
 * the row's fields, and a tap on the row itself goes to the registered AddressItemClickListener.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.AddressListBean;
import com.obmelio.jiuzhounongji.mine.address.AddressCreateActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址适配器
 */

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {

    /**
     * The only view type in use. getItemViewType returns it for every position, so the switch in
     * onCreateViewHolder always takes this case.
     */
    private static final int ITEM_VIEW_TYPE = 0;

    //数据
    public AddressListBean addressBean;

    //activity上下文
    private Context context;

    //地址点击回调接口
    public AddressItemClickListener listener;

    /**
     * 地址点击回调接口
     */
    public interface AddressItemClickListener {
        /**
         * Receives the tapped row view and the holder's position as it stands at the moment of the
         * tap.
         */
        void onItemClick(View view, int position);
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(AddressItemClickListener listener) {
        // May stay null, because AddressViewHolder.onClick checks it before calling. Unlike the
        // row tap, the marker, delete and edit buttons work without any listener.
        this.listener = listener;
    }

    /**
     * 构造
     */
    public AddressListAdapter(Context context, AddressListBean addressBean) {
        this.context = context;
        this.addressBean = addressBean;
    }

    /**
     * 赋值
     */
    public void setAddressBean(AddressListBean addressBean) {
        this.addressBean = addressBean;
        notifyDataSetChanged();
    }

    /**
     * 追加
     */
    public void addAddresses(AddressListBean addresses) {
        // Appends each incoming entry, in order, to the current bean's list, and duplicates are
        // kept. Both beans must already have a non-null result and data list. For example, 5 held
        // addresses plus 3 incoming give 5 + 3 = 8 rows.
        for (int i = 0; i < addresses.getResult().getData().size(); i++) {
            this.addressBean.getResult().getData().add(addresses.getResult().getData().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public AddressListBean getAddressBean() {
        return addressBean;
    }

    /**
     * 清空数据
     */
    public void clear() {

        // Replaces the bean with a fresh one instead of emptying the list in place. A list
        // reference obtained earlier through getAddressBean therefore keeps its entries.
        if (addressBean.getResult().getData() != null) {
            addressBean = new AddressListBean();
        }
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public AddressListAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Would stay null only for an unknown view type, which cannot happen while getItemViewType
        // returns ITEM_VIEW_TYPE alone.
        AddressListAdapter.AddressViewHolder vh = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE:
                //在这里可以做一些属性设置，甚至事件绑定等等
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_view, parent, false);
                //可以通过LayoutInflater方式获取，也可以通过直接new的方式
                vh = new AddressListAdapter.AddressViewHolder(view);
                break;
        }
        return vh;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {

        // Read once at bind time and captured by the marker's click listener, so the listener acts
        // on the value the row was drawn with.
        final boolean isDefault = addressBean.getResult().getData().get(position).isIsDefault();

        //判断是不是默认地址（是）
        if (isDefault) {
            holder.defaultIcon.setBackgroundResource(R.mipmap.set_default);
        }
        //判断是不是默认地址（否）
        else {
            holder.defaultIcon.setBackgroundResource(R.mipmap.shdz_selected_no);
        }
        //底部地址信息
        String s = addressBean.getResult().getData().get(position).getProvince() +
                addressBean.getResult().getData().get(position).getCity() +
                addressBean.getResult().getData().get(position).getRegion() +
                addressBean.getResult().getData().get(position).getAddress();
        //设置地址
        holder.addressTv.setText("收获地址：" + s);
        //设置收货人姓名
        holder.nameTv.setText("收货人：" + addressBean.getResult().getData().get(position).getName());
        //设置手机号码
        holder.phoneTv.setText(addressBean.getResult().getData().get(position).getPhone());

        //设置默认地址
        holder.defaultIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the marker of the current default address does nothing. Only a
                // non-default row posts code 10003 with its ID, for the event subscriber to act
                // on.
                if (!isDefault) {
                    //获取地址ID
                    String ID = addressBean.getResult().getData().get(position).getID();
                    //发送设置默认事件
                    EventBus.getDefault().post(new MyEventBus(10003, ID));
                }
            }
        });

        //删除地址
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Every data change in this adapter calls
                // notifyDataSetChanged, so rows are rebound and this captured position is
                // refreshed.
                String ID = addressBean.getResult().getData().get(position).getID();
                //发送删除地址事件
                EventBus.getDefault().post(new MyEventBus(10004, ID));
            }
        });

        //编辑地址
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //地址信息ID
                String ID = addressBean.getResult().getData().get(position).getID();
                // The edit screen receives the ID under "ID" and the province, city, region,
                // street address, name and phone under the keys p, c, r, a, n and t. It also gets
                // the title and a status of 1.
                Bundle bundle = new Bundle();
                //ID
                bundle.putString("ID", ID);
                //省市县
                bundle.putString("p", addressBean.getResult().getData().get(position).getProvince());
                bundle.putString("c", addressBean.getResult().getData().get(position).getCity());
                bundle.putString("r", addressBean.getResult().getData().get(position).getRegion());
                //详细地址
                bundle.putString("a", addressBean.getResult().getData().get(position).getAddress());
                //姓名
                bundle.putString("n", addressBean.getResult().getData().get(position).getName());
                //电话号码
                bundle.putString("t", addressBean.getResult().getData().get(position).getPhone());

                bundle.putString("title", "修改地址");
                bundle.putInt("status", 1);
                //跳转到编辑页面
                ActivityUtils.startActivity(context, AddressCreateActivity.class, bundle);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 when the result is null or its list is empty. For example, a bean holding
        // three addresses gives 3.
        if (addressBean.getResult() != null && addressBean.getResult().getData().size() > 0) {
            return addressBean.getResult().getData().size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_VIEW_TYPE;
    }

    /**
     * 地址列表项ViewHolder
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private boolean checked = true;
        private TextView nameTv;
        private TextView phoneTv;
        private TextView addressTv;
        private TextView addressLabelTv;
        private ImageView defaultIcon;
        private ImageView editBtn;
        private ImageView deleteBtn;

        public AddressViewHolder(View view) {
            super(view);
            // The whole row reports taps through onClick below. This is separate from the
            // per-button listeners set in onBindViewHolder.
            view.setOnClickListener(this);
            editBtn = (ImageView) view.findViewById(R.id.btn_edit);
            deleteBtn = (ImageView) view.findViewById(R.id.btn_del);
            defaultIcon = (ImageView) view.findViewById(R.id.iv_default);
            nameTv = (TextView) view.findViewById(R.id.tv_name);
            phoneTv = (TextView) view.findViewById(R.id.tv_phone);
            addressTv = (TextView) view.findViewById(R.id.tv_address);
            addressLabelTv = (TextView) view.findViewById(R.id.iv_address);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getPosition is read when the tap happens, so the listener gets the row's current
                // position. The button listeners instead keep the position from bind time.
                listener.onItemClick(v, getPosition());
            }
        }
    }
}
