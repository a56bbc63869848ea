/*
 * Shows product reviews in a RecyclerView, one row per comment bean with avatar, nickname, text
 * and star rating. The RecyclerView callbacks hand off to createHolder and bindHolder, which read
 * the shared assessments list by position. setAssessments swaps the list, addAssessments appends
 * to it and clearAssessments installs an empty one. Each of these then calls notifyDataSetChanged
 * so all rows rebind.
 */
package com.obmelio.jiuzhounongji.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.ProductAssessData;
import com.obmelio.jiuzhounongji.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AssessAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null: getItemCount treats null as empty, and addAssessments creates a list on demand.
     */
    private List<ProductAssessData.ResultBean.CommentsBean> assessments;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AssessHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AssessAdapter(Context context, List<ProductAssessData.ResultBean.CommentsBean> assessments) {
        this.context = context;
        this.assessments = assessments;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show after the next notify.
     */
    public void setAssessments(List<ProductAssessData.ResultBean.CommentsBean> assessments) {
        this.assessments = assessments;
        notifyDataSetChanged();
    }

    /**
     * Appends beans in order to the current list, changing it in place, and beans must not be
     * null. A null current list is first replaced by a new ArrayList.
     */
    public void addAssessments(List<ProductAssessData.ResultBean.CommentsBean> beans) {

        if (assessments == null) {
            assessments = new ArrayList<>();
        }
        for (int i=0;i<beans.size();i++) {
            assessments.add(beans.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list instead of clearing it, so a list the caller handed in earlier keeps its
     * elements.
     */
    public void clearAssessments() {
        assessments = new ArrayList<>();
        notifyDataSetChanged();
    }

    public AssessHolder createHolder(ViewGroup parent, int viewType) {

        AssessHolder assessHolder;
        // The parent is given so layout attributes on the item root are applied.
        View view = inflater.inflate(R.layout.item_shop_assess,parent,false);
        assessHolder = new AssessHolder(view);
        return assessHolder;
    }

    public void bindHolder(AssessHolder holder, int position) {

        // Concatenating with an empty string turns a null nickname or content into the text "null"
        // rather than throwing.
        holder.nameView.setText(""+assessments.get(position).getNickName());
        holder.contentView.setText(""+assessments.get(position).getCommentContent());
        holder.ratingBar.setRating(assessments.get(position).getStar());
        // Glide shows the load_error drawable when the avatar image fails to load.
        Glide.with(context).load(assessments.get(position).getImage()).error(R.mipmap.load_error).into(holder.avatarView);
        // Stops the image grid inside the row from taking focus.
        holder.imageGrid.setFocusable(false);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so an item's id changes whenever rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // Null and empty both yield 0, and otherwise the list size is used, e.g. 4 comments give 4
        // rows.
        return assessments !=null && assessments.size()>0?assessments.size():0;
    }

    class AssessHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatarView;
        private TextView nameView,contentView;
        private RatingBar ratingBar;

        private GridView imageGrid;

        public AssessHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.im_image);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_assess_content);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating);
            imageGrid = (GridView) itemView.findViewById(R.id.image_list);

        }
    }
}
