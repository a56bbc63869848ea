/*
 * Binds a paged list of posts from a MinePHBean into recycler rows with title, time, author, round
 * avatar, comment count, latest comment and an image grid. setData swaps in a whole new bean,
 * while addData appends a further page's results onto the current list; both then refresh the
 * whole list. Clicks on a row go from HelpViewHolder to an optional itemClickListener together
 * with the row's position.
 */
package com.obmelio.jiuzhounongji.mass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.mass.bean.MinePHBean;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.cytador.widget.GlideCircleTransform;

public class HelpAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_ITEM = 0;
    private Context context;
    /**
     * getItemCount and bindItem both read its result list, so a bean with a result list must be
     * set before the list is laid out.
     */
    public MinePHBean data;
    /**
     * Replaced on every bind, so it only ever refers to the image adapter of the row bound last.
     */
    HelpImageAdapter imageAdapter;

    public HelpAdapter(Context context, MinePHBean data) {
        this.context = context;
        this.data = data;
    }

    public void setData(MinePHBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(MinePHBean data) {
        // Appends into the current bean's own result list, so that list grows in place; for
        // example, a first page of 10 and a next page of 10 give 20 rows after
        // notifyDataSetChanged.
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
        bindItem((HelpViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return data.getResult().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so createItemHolder always takes its inflate branch and never
        // returns null in use.
        return VIEW_TYPE_ITEM;
    }

    public HelpViewHolder createItemHolder(ViewGroup parent, int viewType) {
        HelpViewHolder holder = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_per_help_view, parent,
                    false);
            holder = new HelpViewHolder(v);
        }

        return holder;
    }

    public void bindItem(final HelpViewHolder holder, final int position) {
        holder.titleView.setText(data.getResult().get(position).getTitle());
        holder.timeView.setText(data.getResult().get(position).getPublishTime());
        holder.nameView.setText(data.getResult().get(position).getNickName());
        // Joining with an empty string turns the count into text; if the count is numeric, passing
        // it directly would pick the setText overload that takes a resource id.
        holder.commentCountView.setText("" + data.getResult().get(position).getCommentCount());
        holder.userNameView.setText(data.getResult().get(position).getLastComment().getNickName() + "：");
        holder.contentView.setText(data.getResult().get(position).getLastComment().getContent());
        // An empty nickname on the latest comment hides that whole block. Its name and content are
        // still written into it first.
        boolean isEmpty = data.getResult().get(position).getLastComment().getNickName().isEmpty();
        holder.lastCommentLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        Glide.with(context).load(data.getResult().get(position).getAvatar()).transform(new
                GlideCircleTransform(context)).into(holder.avatarView);
        // Each bind builds a fresh image adapter from this row's images; the grid is then disabled
        // and made non-clickable.
        imageAdapter = new HelpImageAdapter(context, data.getResult().get(position).getImages());
        holder.imageGrid.setAdapter(imageAdapter);
        holder.imageGrid.setEnabled(false);
        holder.imageGrid.setClickable(false);
    }


    public class HelpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private TextView timeView;
        private TextView nameView;
        private TextView commentCountView;
        private TextView userNameView;
        private TextView contentView;
        private ImageView avatarView;
        private MyGridView imageGrid;
        private LinearLayout lastCommentLayout;
        private boolean selected = true;

        public HelpViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            commentCountView = (TextView) itemView.findViewById(R.id.tv_num);
            userNameView = (TextView) itemView.findViewById(R.id.tv_user_name);
            lastCommentLayout = (LinearLayout) itemView.findViewById(R.id.ll_last);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_image);
            imageGrid = (MyGridView) itemView.findViewById(R.id.my_grid_view);
        }

        @Override
        public void onClick(View view) {
            // getPosition gives the row's position at the moment of the click; when no listener is
            // set the click does nothing.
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
