/*
 * Renders a RecyclerView with one summary row at position 0, followed by one row per entry in
 * items, so each row sits one position after its entry. The summary row is filled from
 * projectData's totals and monthly figures, and its month button reports onHeaderButtonClick. Each
 * other row shows an entry's title, order ID, time and two amounts, plus an icon chosen by
 * isIsPositive. Amounts pass through formatNumber. A tap on any whole row reports its adapter
 * position through OnProjectItemClickListener.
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
import com.obmelio.jiuzhounongji.bean.ProjectDetailData2;
import com.obmelio.jiuzhounongji.bean.ProjectDetialData1;

import java.util.List;

public class ProjectDetailAdapter extends RecyclerView.Adapter<ProjectDetailAdapter.ProjectViewHolder> {

    private ProjectDetialData1 projectData;
    /**
     * Must not be null, because getItemCount and binding read it directly.
     */
    private List<ProjectDetailData2.ResultBean> items;
    private Context context;
    /**
     * Position 0 is given TYPE_ITEM (1) and uses the activity_project_info layout. All later
     * positions are given TYPE_HEADER (0) and use activity_project_info2.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;

    public ProjectDetailAdapter(Context context, ProjectDetialData1 detialData1, List<ProjectDetailData2.ResultBean> items) {
        this.context = context;
        this.projectData = detialData1;
        this.items = items;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any other type; only the two values from getItemViewType reach this
        // method.
        ProjectViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_project_info,
                    parent, false);
            viewHolder = new ProjectViewHolder(itemView, TYPE_ITEM);
        } else if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_project_info2,
                    parent, false);
            viewHolder = new ProjectViewHolder(itemView, TYPE_HEADER);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ITEM;
        } else {
            return TYPE_HEADER;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the summary. Three entries give 4 rows, with positions 1 to 3 reading
        // items 0 to 2. An empty list gives the summary row alone.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        if (position == 0) {
            // Requires projectData, its result, and the total and monthly objects to be non-null.
            // Appending "" hands setText text instead of a numeric value.
            holder.totalPriceView.setText(formatNumber(projectData.getResult().getTotal().getMonty()) + "");
            holder.totalCountView.setText(projectData.getResult().getTotal().getCount() + "");
            holder.monthNameView.setText(projectData.getResult().getMonthly().getMonth() + "");
            holder.monthPriceView.setText(formatNumber(projectData.getResult().getMonthly().getMoney()) + "");
            holder.monthCountView.setText(projectData.getResult().getMonthly().getCount() + "");
            holder.fanView.setText(formatNumber(projectData.getResult().getMonthly().getProfit()) + "");
            // This listener is null-checked, so a tap does nothing before setOnItemClickListener
            // is called.
            holder.monthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHeaderButtonClick();
                    }
                }
            });

        } else {
            // Subtracts one from the position because position 0 is the summary row.
            holder.titleView.setText(items.get(position - 1).getTitle() + "");
            holder.orderNoView.setText(items.get(position - 1).getOrderID() + "");
            holder.timeView.setText(items.get(position - 1).getCreateTime() + "");
            holder.itemPriceView.setText(formatNumber(items.get(position - 1).getFromMoney()) + "");
            holder.fanPriceView.setText(formatNumber(items.get(position - 1).getMoney()) + "");
            // Shows icon_fan when isIsPositive is true and tui otherwise.
            if (items.get(position - 1).isIsPositive()) {
                holder.typeImage.setImageResource(R.mipmap.icon_fan);
            } else {
                holder.typeImage.setImageResource(R.mipmap.tui);
            }
        }
    }

    /**
     * Looks up only the views of its own layout; the other group's fields stay null, so the holder
     * must be bound for the type it was built with.
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView totalPriceView, totalCountView;
        private TextView monthNameView, monthPriceView, monthCountView, fanView;
        private TextView monthButton;
        private TextView titleView, orderNoView, timeView, itemPriceView, fanPriceView;
        private ImageView typeImage;
        private int viewType;

        public ProjectViewHolder(View itemView, int type) {
            super(itemView);
            // The whole row is the click target for onItemClick.
            itemView.setOnClickListener(this);
            viewType = type;
            if (type == TYPE_ITEM) {
                totalCountView = (TextView) itemView.findViewById(R.id.tv_all_count);
                totalPriceView = (TextView) itemView.findViewById(R.id.tv_all_price);
                monthNameView = (TextView) itemView.findViewById(R.id.tv_month_name);
                monthButton = (TextView) itemView.findViewById(R.id.tv_month);
                monthCountView = (TextView) itemView.findViewById(R.id.tv_month_count);
                monthPriceView = (TextView) itemView.findViewById(R.id.tv_month_price);
                fanView = (TextView) itemView.findViewById(R.id.tv_fan);
            } else {
                titleView = (TextView) itemView.findViewById(R.id.tv_name);
                orderNoView = (TextView) itemView.findViewById(R.id.tv_no);
                itemPriceView = (TextView) itemView.findViewById(R.id.tv_item_price);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);
                fanPriceView = (TextView) itemView.findViewById(R.id.tv_fan_price);
                typeImage = (ImageView) itemView.findViewById(R.id.im_type);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The reported position includes the summary row, so the entry index is the
                // position minus one.
                listener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Drops the fraction when the float equals its int truncation: 12.0f gives "12" and 12.5f
     * gives "12.5". A whole value beyond int range, such as 3.0E9, does not equal its clamped int,
     * so it prints in float form.
     */
    public String formatNumber(float value) {
        if (value == (int) value) {
            return (int) value + "";
        }
        return value + "";
    }

    public interface OnProjectItemClickListener {
        void onHeaderButtonClick();

        void onItemClick(View view, int position);
    }

    public OnProjectItemClickListener listener;

    public void setOnItemClickListener(OnProjectItemClickListener listener) {
        this.listener = listener;
    }

}
