/*
 * Binds a paged list of strategy posts from a MinePSBean into recycler rows with title, time,
 * author, content, city name, round avatar and an image grid. setData swaps in a whole new bean,
 * while addData appends a further page's results onto the current list; both then refresh every
 * row. Clicks on a row go through StrategyViewHolder to an optional itemClickListener along with
 * the row's position.
 */
package com.obmelio.jiuzhounongji.mass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.mass.bean.MinePSBean;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.cytador.widget.GlideCircleTransform;

public class StrategyAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_ITEM = 0;
    private Context context;
    /**
     * getItemCount and bindItem both read its result list, so a bean with a result list must be
     * set before the list is laid out.
     */
    public MinePSBean data;
    /**
     * Overwritten on every bind, so it holds only the image adapter of the row bound last.
     */
    StrImageAdapter imageAdapter;

    public StrategyAdapter(Context context, MinePSBean data) {
        this.context = context;
        this.data = data;
    }

    public void setData(MinePSBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(MinePSBean data) {
        // Appends into the current bean's own result list, which grows in place; for example, 15
        // rows plus a next page of 10 give 25 after notifyDataSetChanged.
        for (int i = 0; i < data.getResult().size(); i++) {
            this.data.getResult().add(data.getResult().get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StrategyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return data.getResult().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so createItemHolder always inflates item_my_per_str_view and
        // never returns null in use.
        return VIEW_TYPE_ITEM;
    }

    public StrategyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        StrategyViewHolder holder = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_per_str_view, parent, false);
            holder = new StrategyViewHolder(v);
        }

        return holder;
    }

    public void bindItem(final StrategyViewHolder holder, final int position) {
        holder.titleView.setText(data.getResult().get(position).getTitle());
        holder.timeView.setText(data.getResult().get(position).getPublishTime());
        holder.nameView.setText(data.getResult().get(position).getNickName());
        // The address view shows the post's city name, not a street address.
        holder.contentView.setText(data.getResult().get(position).getContent());
        holder.addressView.setText(data.getResult().get(position).getCityName());
        // The avatar is cropped to a circle by GlideCircleTransform before it is placed in the
        // image view.
        Glide.with(context).load(data.getResult().get(position).getAvatar()).transform(new
                GlideCircleTransform(context)).into(holder.imageView);
        // Each bind builds a fresh image adapter from this row's images; the grid is then disabled
        // and made non-clickable.
        imageAdapter = new StrImageAdapter(context, data.getResult().get(position).getImages());
        holder.gridView.setAdapter(imageAdapter);
        holder.gridView.setEnabled(false);
        holder.gridView.setClickable(false);
    }


    public class StrategyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private TextView timeView;
        private TextView nameView;
        private TextView contentView;
        private TextView addressView;
        private ImageView imageView;
        private MyGridView gridView;
        private boolean selected = true;

        public StrategyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            gridView = (MyGridView) itemView.findViewById(R.id.my_grid_view);
        }

        @Override
        public void onClick(View view) {
            // getPosition gives the row's position at the moment of the click; nothing happens
            // when no listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
        }


    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int posion);
    }
}
