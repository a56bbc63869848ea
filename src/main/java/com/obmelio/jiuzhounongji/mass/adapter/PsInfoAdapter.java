/*
 * Shows one post's detail as a header row, followed by its comments, in a RecyclerView. Row 0 is
 * bound from psInfo.getResult().getDetail(), and each later row from getComments() at index
 * position - 1. setPsInfo replaces the whole bean and addComments appends another batch of
 * comments; both then rebind every row. Edit opens ReleaseStrategyActivity directly. The delete
 * actions only post MyEventBus events, 10017 for the post and 10024 with a comment ID for a
 * comment, so a subscriber elsewhere must carry them out.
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
import com.obmelio.jiuzhounongji.mass.bean.PsInfoBean;
import com.obmelio.jiuzhounongji.mass.release.ReleaseStrategyActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.cytador.widget.GlideCircleTransform;

import org.greenrobot.eventbus.EventBus;

public class PsInfoAdapter extends RecyclerView.Adapter<PsInfoAdapter.PsViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEAD = 1;
    private Context context;
    /**
     * When 0, the header's action layout with edit and delete is visible; any other value hides
     * it.
     */
    int mode;
    /**
     * getItemCount dereferences result and comments on every layout pass, so neither may be null
     * once the adapter is attached.
     */
    public PsInfoBean psInfo;

    /**
     * Replaced by a new HelpImageAdapter each time the header is bound.
     */
    HelpImageAdapter imageAdapter;

    public PsInfoAdapter(Context context,PsInfoBean psInfo,int mode){
        this.context = context;
        this.psInfo = psInfo;
        this.mode = mode;
    }

    public void setPsInfo(PsInfoBean psInfo){
        this.psInfo = psInfo;
        notifyDataSetChanged();
    }

    /**
     * Appends the given bean's comments in order to the current list, with no duplicate check. For
     * example, 10 held plus 5 new gives 15 comments and an item count of 16. Only the comments are
     * taken; the new bean's detail is ignored, and the held list must accept add.
     */
    public void addComments(PsInfoBean psInfo){
        for (int i=0;i<psInfo.getResult().getComments().size();i++){
            this.psInfo.getResult().getComments().add(psInfo.getResult().getComments().get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public PsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PsViewHolder holder = null;
        // viewType comes from getItemViewType, and the holder keeps it so onBindViewHolder can
        // branch without recomputing.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ph_info_view, parent, false);
            holder = new PsViewHolder(view,TYPE_ITEM);
        } else if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ps_info_head, parent, false);
            holder = new PsViewHolder(view,TYPE_HEAD);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(PsViewHolder holder, int position) {
        // position 0 is the header, so comments start at index position - 1
        final int p = position -1;
        if (holder.viewType == TYPE_ITEM){
            holder.commentName.setText(psInfo.getResult().getComments().get(p).getNickName());
            holder.commentContent.setText(psInfo.getResult().getComments().get(p).getContent());
            holder.commentTime.setText(psInfo.getResult().getComments().get(p).getCreateTime());
            Glide.with(context)
                    .load(psInfo.getResult().getComments().get(p).getAvatar())
                    .transform(new GlideCircleTransform(context))
                    .into(holder.commentAvatar);

            // Holders are recycled between comments, so the else branch must reset the button to
            // GONE. Otherwise a delete button from the user's own comment could appear on someone
            // else's.
            if (psInfo.getResult().getComments().get(p).isMy()){
                holder.commentDelete.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind and captures the final p, so it always
                // reports the comment currently shown in this row.
                holder.commentDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new MyEventBus(10024,psInfo.getResult().getComments().get(p).getCommentID()));
                    }
                });
            }else {
                holder.commentDelete.setVisibility(View.GONE);
            }

        }else {
            holder.actionLayout.setVisibility(mode == 0? View.VISIBLE: View.GONE);
            // A new grid adapter is built on every header bind, from the detail's current image
            // list.
            imageAdapter = new HelpImageAdapter(context,psInfo.getResult().getDetail().getImages());
            holder.gridView.setFocusable(false);
            holder.gridView.setAdapter(imageAdapter);
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The image list is copied into an array for the intent extra. The tapped
                    // cell's index goes along as "image_index", so the pager opens on that image.
                    String[] urls = new String[psInfo.getResult().getDetail().getImages().size()];
                    for(int a=0;a<psInfo.getResult().getDetail().getImages().size();a++){
                        urls[a] = psInfo.getResult().getDetail().getImages().get(a);
                    }
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_urls", urls);
                    intent.putExtra("image_index", position);
                    context.startActivity(intent);
                }
            });

            Glide.with(context)
                    .load(psInfo.getResult().getDetail().getAvatar())
                    .transform(new GlideCircleTransform(context))
                    .into(holder.avatarView);
            holder.nameText.setText(psInfo.getResult().getDetail().getNickName());
            holder.contentText.setText(psInfo.getResult().getDetail().getContent());
            holder.timeText.setText(psInfo.getResult().getDetail().getCreateTime());
            holder.titleText.setText(psInfo.getResult().getDetail().getTitle());

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The post ID is passed under "ID", together with type 0.
                    bundle.putInt("type",0);
                    bundle.putString("ID",psInfo.getResult().getDetail().getID());
                    ActivityUtils.startActivity(context,ReleaseStrategyActivity.class,bundle);
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries only its code and not the post ID, so the subscriber must
                    // already know which post is shown.
                    EventBus.getDefault().post(new MyEventBus(10017));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per comment. With no comments the count is 1, so the header
        // still shows.
        return psInfo.getResult().getComments().size() +1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    public ItemClickListener listener;

    public class PsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyGridView gridView;
        private TextView titleText;
        private TextView contentText;
        private TextView nameText;
        private TextView timeText;
        private TextView numText;
        private ImageView avatarView;
        private TextView editButton;
        private TextView deleteButton;
        private LinearLayout actionLayout;

        private TextView commentContent;
        private TextView commentName;
        private TextView commentTime;
        private ImageView commentAvatar;
        private TextView commentDelete;

        private boolean enabled = true;
        private int viewType;

        /**
         * Views are looked up only for this holder's own type, and the other type's fields stay
         * null. This is why binding has to branch on viewType. Both layouts reuse ids such as
         * tv_content, tv_name and tv_del.
         */
        public PsViewHolder(View view,int viewType) {
            super(view);
            this.viewType = viewType;
            // The whole row forwards clicks to the adapter's listener, if one is set.
            view.setOnClickListener(this);

            if (viewType == TYPE_HEAD){
                gridView = (MyGridView) view.findViewById(R.id.my_grid_view);
                titleText = (TextView) view.findViewById(R.id.tv_title);
                contentText = (TextView) view.findViewById(R.id.tv_content);
                nameText = (TextView) view.findViewById(R.id.tv_name);
                timeText = (TextView) view.findViewById(R.id.tv_time);
                numText = (TextView) view.findViewById(R.id.tv_num);
                editButton = (TextView) view.findViewById(R.id.tv_edit);
                deleteButton = (TextView) view.findViewById(R.id.tv_del);
                actionLayout = (LinearLayout) view.findViewById(R.id.ll2);
                avatarView = (ImageView) view.findViewById(R.id.iv_image);
            }else {
                commentContent = (TextView) view.findViewById(R.id.tv_content);
                commentName = (TextView) view.findViewById(R.id.tv_name);
                commentTime = (TextView) view.findViewById(R.id.tv_time);
                commentAvatar = (ImageView) view.findViewById(R.id.iv_image);
                commentDelete = (TextView) view.findViewById(R.id.tv_del);
            }

        }

        @Override
        public void onClick(View v) {
            // The position includes the header row, so a comment row's data sits at position - 1
            // in the comments list.
            if (listener != null) {
                listener.onItemClick5(v, getPosition());
            }
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick5(View view, int position);
    }
}
