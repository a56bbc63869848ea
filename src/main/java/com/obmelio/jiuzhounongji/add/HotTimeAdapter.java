/*
 * Backs the horizontal strip of sale time windows. Its items list holds the windows followed by
 * one placeholder entry with empty times, and bindHolder and the click handler treat the last
 * position as that placeholder. Each row shows a window's start and end, or the coming-soon text
 * at the last position. Highlighting comes from each item's clickColor flag, which selectItem sets
 * on exactly one item. Tapping a window selects it and reports its position to the listener, while
 * tapping the placeholder only shows a toast and selects it.
 */
package com.obmelio.jiuzhounongji.add;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.HotTimeBean;

import java.util.ArrayList;
import java.util.List;

public class HotTimeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HotTimeBean.ResultBean> items;
    /**
     * Holds only the most recently created holder; bindHolder works on the holder it is passed.
     */
    private MyViewHolder holder;
    /**
     * Called without a null check, so it must be set before any entry other than the last is
     * tapped.
     */
    private HotTimeAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(HotTimeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<HotTimeBean.ResultBean> getItems() {
        return items;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * With a non-null list, this appends a placeholder to the caller's own list and clears every
     * highlight flag. With null, items stays null and getItemCount returns 0 until addItems is
     * called.
     */
    public HotTimeAdapter(Context context, List<HotTimeBean.ResultBean> items) {
        this.context = context;
        if (items != null) {
            HotTimeBean.ResultBean resultB = new HotTimeBean.ResultBean();
            resultB.setActivityEndTime("");
            resultB.setActivityStartTime("");
            items.add(resultB);
            for (int i = 0; i < items.size(); i ++) {
                items.get(i).setClickColor(false);
            }
        }
        this.items = items;
    }

    /**
     * Appends the given windows and then one new placeholder, creating the list first if it is
     * null. For example, 3 windows on a null list give items 0–2 plus the placeholder at 3. Each
     * call adds another placeholder.
     */
    public void addItems(List<HotTimeBean.ResultBean> hotTimes) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        for (int i = 0; i < hotTimes.size(); i ++) {
            this.items.add(hotTimes.get(i));
        }
        HotTimeBean.ResultBean resultB = new HotTimeBean.ResultBean();
        resultB.setActivityEndTime("");
        resultB.setActivityStartTime("");
        this.items.add(resultB);
        notifyDataSetChanged();
    }

    /**
     * Adds no placeholder: the last entry of whatever list is passed is shown and handled as the
     * placeholder.
     */
    public void setItems(List<HotTimeBean.ResultBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyViewHolder) holder, position);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_hot_time, null);
        holder = new MyViewHolder(view);
        return holder;
    }

    public void bindHolder(MyViewHolder holder, final int position) {
        // Every position except the last shows its window; the last shows the coming-soon text
        // regardless of its stored times.
        if (position < items.size() - 1) {
            holder.prompt.setText("- 起止时间 -");
            holder.startTv.setText(items.get(position).getActivityStartTime());
            holder.endTv.setText(items.get(position).getActivityEndTime());
        } else {
            holder.prompt.setText("");
            holder.startTv.setText("- 敬请期待 -");
            holder.endTv.setText("");
        }
        // Unselected rows get black text on a white background; the selected row gets white text
        // on a green background.
        if (!items.get(position).isClickColor()) {
            holder.prompt.setTextColor(context.getResources().getColor(R.color.black));
            holder.startTv.setTextColor(context.getResources().getColor(R.color.black));
            holder.endTv.setTextColor(context.getResources().getColor(R.color.black));
            holder.itemLv.setBackgroundResource(R.drawable.item_hot_white_bg);
        } else {
            holder.prompt.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.startTv.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.endTv.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.itemLv.setBackgroundResource(R.drawable.item_hot_green_bg);
        }

        // position is the one captured at bind time. selectItem rebinds every row, which replaces
        // these listeners with current positions.
        holder.itemLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == items.size() - 1) {
                    Toast.makeText(context, "- 敬请期待 -", Toast.LENGTH_SHORT).show();
                    selectItem(position);
                } else {
                    selectItem(position);
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Clears every flag, sets the one at position, and redraws all rows. position must lie within
     * items, or get throws IndexOutOfBoundsException.
     */
    public void selectItem(int position) {
        for (int i = 0; i < items.size(); i ++) {
            items.get(i).setClickColor(false);
        }
        items.get(position).setClickColor(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0 rows.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lv_item)
        LinearLayout itemLv;
        @BindView(R.id.tv_prompt)
        TextView prompt;
        @BindView(R.id.tv_start)
        TextView startTv;
        @BindView(R.id.tv_end)
        TextView endTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
