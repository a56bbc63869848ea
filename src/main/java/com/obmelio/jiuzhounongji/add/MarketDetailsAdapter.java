/*
 * Shows a list of MarketDetailsBean.ResultBean records in a RecyclerView, one item_market_details
 * row per record. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemHolder and bindItem. setItems swaps in a whole new list and redraws every row. The
 * list is held by reference, so the caller's later edits to it appear only after a notify call.
 */
package com.obmelio.jiuzhounongji.add;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.MarketDetailsBean;

import java.util.List;

public class MarketDetailsAdapter extends RecyclerView.Adapter {

    private List<MarketDetailsBean.ResultBean> items;
    private Context context;

    public MarketDetailsAdapter(Context context, List<MarketDetailsBean.ResultBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<MarketDetailsBean.ResultBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    //创建VieWholder ()
    public MyViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        //将条目的布局给设置进去
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_details, viewGroup, false);
        // The row is inflated with attachToRoot false, so RecyclerView attaches it itself while
        // the parent still supplies layout params.
        return new MyViewHolder(view);
    }

    //具体的绑定实现
    public void bindItem(MyViewHolder holder, final int position) {
        // Each row reads describe, quantity and createTime from the record at this position; a
        // quantity of 5 shows as "x 5".
        holder.nameTv.setText(items.get(position).getDescribe());
        holder.numberTv.setText("x " + items.get(position).getQuantity());
        holder.timeTv.setText(items.get(position).getCreateTime());
    }

    //重写抽象方法
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        bindItem((MyViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup ViewGroup, int viewType) {
        return createItemHolder(ViewGroup, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    //ViewHolder从写流程
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_number)
        TextView numberTv;
        @BindView(R.id.tv_time)
        TextView timeTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills nameTv, numberTv and timeTv from itemView; the constructor throws if any of
            // them is missing from the row.
            ButterKnife.bind(this, itemView);
        }

    }
}
