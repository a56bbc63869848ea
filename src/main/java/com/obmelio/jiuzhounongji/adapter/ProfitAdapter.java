/*
 * Shows a list of earnings records, each with a title, order number, creation time, the source
 * amount and the resulting amount, plus an icon picked by whether the record is positive. Callers
 * replace the list with setData or extend it with appendData, and both redraw every row.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.ProfitData;

import java.util.ArrayList;
import java.util.List;

public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.ProfitViewHolder> {

    private Context context;
    private List<ProfitData.ResultBean.DataBean> data;
    private int type;
    private LayoutInflater inflater;

    public ProfitAdapter(Context _context, List<ProfitData.ResultBean.DataBean> _data,int _type) {
        this.context = _context;
        this.data = _data;
        this.type=_type;
        inflater = LayoutInflater.from(_context);
    }

    /**
     * Keeps the given list reference; null leads to zero rows through getItemCount.
     */
    public void setData(List<ProfitData.ResultBean.DataBean> _data) {
        this.data = _data;
        notifyDataSetChanged();
    }

    public void appendData(List<ProfitData.ResultBean.DataBean> _data) {
        // Creates a list first when none is set, so appending works on an adapter built with null;
        // that new list belongs to the adapter.
        if (data == null) {
            data = new ArrayList<ProfitData.ResultBean.DataBean>();
        }
        for (int i = 0; i < _data.size(); i++) {
            data.add(_data.get(i));
        }
        notifyDataSetChanged();
    }

    public List<ProfitData.ResultBean.DataBean> getData() {
        return data;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v = inflater.inflate(R.layout.item_profit, parent, false);
        ProfitViewHolder holder = new ProfitViewHolder(v);
        return holder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(ProfitViewHolder viewHolder, int position) {
        // Concatenating with an empty string turns each value into text, so a null value is shown
        // as the word null.
        viewHolder.titleText.setText("" + data.get(position).getTitle());
        viewHolder.orderNoText.setText("" + data.get(position).getOrderID());
        viewHolder.timeText.setText("" + data.get(position).getCreateTime());

        viewHolder.fromMoneyText.setText("\u00A5" + formatNumber(data.get(position).getFromMoney()));
        viewHolder.moneyText.setText("\u00A5" + formatNumber(data.get(position).getMoney()));

        // Positive records get icon_fan; all others get tui.
        if (data.get(position).isIsPositive()) {
            viewHolder.icon.setImageResource(R.mipmap.icon_fan);
        }else{
            viewHolder.icon.setImageResource(R.mipmap.tui);
        }
    }

    /**
     * 获取默认行数
     */
    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    /**
     * Drops the decimal part when the value is whole: 12.0 gives 12, while 12.5 gives 12.5. A
     * whole value beyond the int range fails the comparison after the cast, so 3.0E9 is printed as
     * 3.0E9.
     */
    public String formatNumber(double value) {
        if (value == (int) value) {
            String s = "" + (int) value;
            return s;
        }
        return "" + value;
    }

    public class ProfitViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, orderNoText, timeText, fromMoneyText, moneyText;
        private ImageView icon;

        public ProfitViewHolder(View v) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.tv_name);
            orderNoText = (TextView) v.findViewById(R.id.tv_no);
            timeText = (TextView) v.findViewById(R.id.tv_time);
            fromMoneyText = (TextView) v.findViewById(R.id.tv_money);
            moneyText = (TextView) v.findViewById(R.id.tv_fan);
            icon=(ImageView)v.findViewById(R.id.im_icon);
        }
    }


}
