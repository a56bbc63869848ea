/*
 * Shows one help post's detail and then its comments in a single RecyclerView: position 0 is the
 * detail row, and each later position n shows comment n-1. The mode given at construction picks
 * which of two action areas the detail row shows. Edit opens ReleaseHelpActivity for the post,
 * while deleting the post or one of the user's own comments is posted as an EventBus event for
 * another component to handle. setInfo swaps in new data and appendComments adds a page of
 * comments, each followed by a full refresh.
 */
package com.obmelio.jiuzhounongji.mass.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.image.ImagePagerActivity;
import com.obmelio.jiuzhounongji.mass.bean.PhInfoBean;
import com.obmelio.jiuzhounongji.mass.release.ReleaseHelpActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.cytador.widget.GlideCircleTransform;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView的适配器
 */


public class PhInfoAdapter extends RecyclerView.Adapter<PhInfoAdapter.PhInfoViewHolder> {
    private Context context;
    /**
     * Every position except 0 is a comment row, as getItemViewType decides.
     */
    private static final int TYPE_COMMENT = 0;
    private static final int TYPE_DETAIL = 1;
    /**
     * Holds the grid adapter made at the most recent detail bind.
     */
    HelpImageAdapter imageAdapter;
    public PhInfoBean info;
    /**
     * Zero shows ll2 and hides ll1; any other value does the reverse.
     */
    int mode;

    public PhInfoAdapter(Context context, PhInfoBean info, int mode) {
        this.context = context;
        this.info = info;
        this.mode = mode;
    }

    public void setInfo(PhInfoBean info) {
        this.info = info;
        this.notifyDataSetChanged();
    }

    /**
     * Adds each comment of the new page to the current list in order and leaves the detail
     * unchanged. Three comments plus two more gives getItemCount 6.
     */
    public void appendComments(PhInfoBean bean) {
        for (int j = 0; j < bean.getResult().getComments().size(); j++) {
            this.info.getResult().getComments().add(bean.getResult().getComments().get(j));
        }
        this.notifyDataSetChanged();

    }

    @Override
    public PhInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhInfoViewHolder holder = null;
        // The type picks the layout and is handed to the holder so it looks up only that layout's
        // views.
        if (viewType == TYPE_COMMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ph_info_view, parent, false);
            holder = new PhInfoViewHolder(view, TYPE_COMMENT);
        } else if (viewType == TYPE_DETAIL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ph_info_head, parent, false);
            holder = new PhInfoViewHolder(view, TYPE_DETAIL);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final PhInfoViewHolder holder, final int position) {
        // 第0项是详细，评论从第1项开始
        final int commentIndex = position - 1;
        // For position 3, commentIndex is 2. It is used only on the comment path, because position
        // 0 would give -1.
        if (holder.viewType == TYPE_COMMENT) {

            holder.commentNameView.setText(info.getResult().getComments().get(commentIndex).getNickName());
            holder.commentContentView.setText(info.getResult().getComments().get(commentIndex).getContent());
            holder.commentTimeView.setText(info.getResult().getComments().get(commentIndex).getCreateTime());
            Glide.with(context).load(info.getResult().getComments().get(commentIndex).getAvatar())
                    .transform(new GlideCircleTransform(context))
                    .into(holder.commentAvatarView);
            // Delete is shown only for the user's own comments and hidden otherwise, which also
            // clears a state a recycled holder may bring.
            if (info.getResult().getComments().get(commentIndex).isMy()) {
                holder.commentDeleteView.setVisibility(View.VISIBLE);
                holder.commentDeleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends event code 10025 with the comment's ID; commentIndex is captured,
                        // so the tap reads whatever comment sits at that index then.
                        EventBus.getDefault().post(new MyEventBus(10025, info.getResult().getComments().get(commentIndex).getCommentID()));

                    }
                });
            } else {
                holder.commentDeleteView.setVisibility(View.GONE);
            }
        } else {
            // Both areas are set on every bind, so a recycled detail holder always matches mode.
            if (mode == 0) {
                holder.ll1.setVisibility(View.GONE);
                holder.ll2.setVisibility(View.VISIBLE);
            } else {
                holder.ll1.setVisibility(View.VISIBLE);
                holder.ll2.setVisibility(View.GONE);
            }

            imageAdapter = new HelpImageAdapter(context, info.getResult().getDetail().getImages());
            holder.gridView.setAdapter(imageAdapter);
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    // Sends the detail's images as "image_urls" and the tapped cell as
                    // "image_index"; the second of 3 images gives 3 URLs and index 1.
                    String[] imgUrls = new String[info.getResult().getDetail().getImages().size()];
                    for (int j = 0; j < info.getResult().getDetail().getImages().size(); j++) {
                        imgUrls[j] = info.getResult().getDetail().getImages().get(j);
                    }
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_urls", imgUrls);
                    intent.putExtra("image_index", i);
                    context.startActivity(intent);
                }
            });


            Glide.with(context).load(info.getResult().getDetail().getAvatar())
                    .transform(new GlideCircleTransform(context))
                    .into(holder.avatarView);
            holder.nameView.setText(info.getResult().getDetail().getNickName());
            holder.contentView.setText(info.getResult().getDetail().getContent());
            holder.timeView.setText(info.getResult().getDetail().getCreateTime());
            holder.titleView.setText(info.getResult().getDetail().getTitle());


            holder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The editor gets no content, only type 0 and the post ID, through
                    // ActivityUtils.
                    bundle.putInt("type", 0);
                    bundle.putString("ID", info.getResult().getDetail().getID());
                    ActivityUtils.startActivity(context, ReleaseHelpActivity.class, bundle);

                }
            });
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Post deletion is announced only as event code 10016 with no payload, so the
                    // receiver must already know which post is shown.
                    EventBus.getDefault().post(new MyEventBus(10016));

                }
            });

        }

    }


    @Override
    public int getItemCount() {
        // One extra row for the detail; with no comments, only the detail row shows. The comments
        // list must be non-null.
        return info.getResult().getComments().size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_DETAIL : TYPE_COMMENT;

    }


    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class PhInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private boolean clickable = true;
        /**
         * Set at creation and read in onBindViewHolder to choose which fields to fill; the other
         * kind's fields stay null.
         */
        private int viewType;
        //详细
        private TextView titleView;
        private TextView timeView;
        private TextView nameView;
        private TextView contentView;
        private TextView numView;
        private ImageView avatarView;
        private MyGridView gridView;
        private TextView editView;
        private TextView deleteView;
        //评论
        private TextView commentContentView;
        private TextView commentNameView;
        private TextView commentTimeView;
        private ImageView commentAvatarView;
        private TextView commentDeleteView;
        private LinearLayout ll1, ll2;

        public PhInfoViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            //在View中设置为监听器为自己
            view.setOnClickListener(this);
            // Both layouts use ids such as tv_content and tv_name, so the same id lands in
            // different fields depending on the row kind.
            if (viewType == TYPE_DETAIL) {
                gridView = (MyGridView) view.findViewById(R.id.my_grid_view);
                titleView = (TextView) view.findViewById(R.id.tv_title);
                contentView = (TextView) view.findViewById(R.id.tv_content);
                nameView = (TextView) view.findViewById(R.id.tv_name);
                timeView = (TextView) view.findViewById(R.id.tv_time);
                numView = (TextView) view.findViewById(R.id.tv_num);
                avatarView = (ImageView) view.findViewById(R.id.iv_image);
                ll1 = (LinearLayout) view.findViewById(R.id.ll1);
                ll2 = (LinearLayout) view.findViewById(R.id.ll2);
                editView = (TextView) view.findViewById(R.id.tv_edit);
                deleteView = (TextView) view.findViewById(R.id.tv_del);

            } else {
                commentContentView = (TextView) view.findViewById(R.id.tv_content);
                commentNameView = (TextView) view.findViewById(R.id.tv_name);
                commentTimeView = (TextView) view.findViewById(R.id.tv_time);
                commentAvatarView = (ImageView) view.findViewById(R.id.iv_image);
                commentDeleteView = (TextView) view.findViewById(R.id.tv_del);
            }


        }


        @Override
        public void onClick(View v) {
            // The position counts the detail row, so the comment at list index k arrives as k + 1.
            if (itemClickListener != null) {
                itemClickListener.onItemClick4(v, getPosition());
            }
        }
    }


    //定义接口，实现点击事件的回调监听
    public interface PhInfoItemClickListener {
        void onItemClick4(View view, int position);
    }

    /**
     * May stay null; taps are dropped until a listener is set.
     */
    public PhInfoItemClickListener itemClickListener;

    public void setOnItemClickListener(PhInfoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
