/*
 * Shows a list of trips in recycler rows. Each row has the poster's avatar, name and city, a main
 * image, the route from origin to destination, the plan text, the number joined and the date span.
 * The list is kept as passed, not copied, so changes made to it show once the adapter is notified.
 * Taps on a row are forwarded with their position to an optional itemClickListener.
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
import com.obmelio.jiuzhounongji.bean.TripData;
import com.obmelio.jiuzhounongji.util.CircleImageView;

import java.util.List;

public class JourneyAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_ITEM = 0;
    private List<TripData.ResultBean> trips;
    private Context context;

    public JourneyAdapter(Context context, List<TripData.ResultBean> trips) {
        this.context = context;
        this.trips = trips;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((JourneyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed in; an empty list gives no rows.
        return trips.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so createItemHolder always inflates item_journey_view and
        // never returns null in use.
        return VIEW_TYPE_ITEM;
    }

    public JourneyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        JourneyViewHolder holder = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_journey_view, parent,
                    false);
            holder = new JourneyViewHolder(v);
        }

        return holder;
    }

    public void bindItem(final JourneyViewHolder holder, final int position) {
        // If an image fails to load, the avatar falls back to load_error and the main image to
        // jijieling1.
        Glide.with(context).load(trips.get(position).getAvatar()).error(R.mipmap.load_error).into(holder
                .avatarView);
        Glide.with(context).load(trips.get(position).getImage()).error(R.mipmap.jijieling1).into(holder
                .imageView);
        // Joining with an empty string turns each value into text; a null value is shown as the
        // word null.
        holder.nameView.setText("" + trips.get(position).getNickName());
        holder.cityView.setText("" + trips.get(position).getCity());
        // The route reads origin, then destination; for example, a city of Beijing and a
        // destination of Shanghai show "Beijing -> Shanghai".
        holder.routeView.setText(trips.get(position).getCity() + " -> " + trips.get(position)
                .getDestinationCity());
        holder.contentView.setText("" + trips.get(position).getTripPlan());
        // The number joined and the date span get fixed Chinese labels; for example, a join of 3
        // shows as "人数:3".
        holder.peopleView.setText("人数:" + trips.get(position).getJoin());
        holder.dateView.setText("日期:" + trips.get(position).getSpan());
    }

    public class JourneyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView cityView;
        private ImageView imageView;
        private TextView routeView;
        private TextView contentView;
        private TextView peopleView;
        private TextView dateView;
        private boolean selected = true;

        public JourneyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            avatarView = (CircleImageView) itemView.findViewById(R.id.im_image);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            cityView = (TextView) itemView.findViewById(R.id.tv_city);
            imageView = (ImageView) itemView.findViewById(R.id.im_main_image);
            routeView = (TextView) itemView.findViewById(R.id.tv_move);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            peopleView = (TextView) itemView.findViewById(R.id.tv_num);
            dateView = (TextView) itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View view) {
            // getPosition gives the row's position when tapped; with no listener set the tap is
            // dropped.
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
