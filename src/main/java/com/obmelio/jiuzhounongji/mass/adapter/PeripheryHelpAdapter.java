/*
 * Binds help posts, held in a PeripheryHelpBean's result list, to RecyclerView rows with title,
 * time, author, comment count, latest comment, a round avatar and an image grid. setBean replaces
 * the data and appendResults adds a further page to the list already held, and each then refreshes
 * the whole list. Tapping a grid image opens ImagePagerActivity on all of that post's images.
 * Tapping the row itself is forwarded, with the row position, to an ItemClickListener if one is
 * set.
 */
package com.obmelio.jiuzhounongji.mass.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.obmelio.jiuzhounongji.mass.bean.PeripheryHelpBean;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.cytador.widget.GlideCircleTransform;

/**
 * RecyclerView的适配器
 */


public class PeripheryHelpAdapter extends RecyclerView.Adapter<PeripheryHelpAdapter.HelpViewHolder> {
    private Context context;
    /**
     * getItemViewType always returns this type, so onCreateViewHolder never takes its null path.
     */
    private static final int TYPE_ITEM = 0;  //普通Item View
    /**
     * Holds only the grid adapter made by the most recent bind; each row gets its own fresh
     * adapter.
     */
    HelpImageAdapter imageAdapter;
    public PeripheryHelpBean bean;
    public void setBean(PeripheryHelpBean bean) {
        this.bean = bean;
        this.notifyDataSetChanged();
    }
    /**
     * Adds every post of the new page, in order, to the end of the current list, so a bean must
     * already be set and its list must accept adds. For example, 10 rows plus a page of 5 gives
     * getItemCount 15.
     */
    public void appendResults(PeripheryHelpBean bean) {
        for (int j = 0; j < bean.getResult().size(); j++) {
            this.bean.getResult().add(bean.getResult().get(j));
        }
            this.notifyDataSetChanged();

    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HelpViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_per_help_view, parent, false);
            holder = new HelpViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final HelpViewHolder holder, final int position) {

        holder.titleView.setText(bean.getResult().get(position).getTitle());
        holder.timeView.setText(bean.getResult().get(position).getCreateTime());
        holder.nameView.setText(bean.getResult().get(position).getNickName());
        holder.numView.setText(bean.getResult().get(position).getCommentCount() + "");
        holder.userNameView.setText(bean.getResult().get(position).getLastComment().getNickName() + "：");
        holder.contentView.setText(bean.getResult().get(position).getLastComment().getContent());


        // Visibility is set both ways because holders are recycled and may still carry an earlier
        // row's state. An empty latest-comment nickname hides the whole block.
        holder.lastCommentLayout.setVisibility(bean.getResult().get(position).getLastComment().getNickName().isEmpty() ? View.GONE : View.VISIBLE);

        Glide.with(context).load(bean.getResult().get(position).getAvatar())
                .transform(new GlideCircleTransform(context))
                .into(holder.avatarView);


        // Rebinding points the recycled grid at this row's URL list through a new adapter.
        imageAdapter = new HelpImageAdapter(context, bean.getResult().get(position).getImages());
        holder.gridView.setAdapter(imageAdapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The row's URL list is copied into a String array for the "image_urls" extra,
                // with "image_index" set to the tapped cell. For example, tapping the third of 4
                // images sends 4 URLs and index 2.
                String[] imgUrls = new String[bean.getResult().get(position).getImages().size()];
                for (int j = 0; j < bean.getResult().get(position).getImages().size(); j++) {
                    imgUrls[j] = bean.getResult().get(position).getImages().get(j);
                }
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgUrls);
                intent.putExtra("image_index", i);
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        // The bean must be non-null before the list first asks for its size.
        return bean.getResult().size();
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }


    public PeripheryHelpAdapter(Context context, PeripheryHelpBean bean) {
        this.context = context;
        this.bean = bean;
    }


    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class HelpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private boolean clickable = true;
        private TextView titleView;
        private TextView timeView;
        private TextView nameView;
        private TextView contentView;
        private TextView numView;
        private TextView userNameView;
        private LinearLayout lastCommentLayout;
        private ImageView avatarView;
        private MyGridView gridView;


        /**
         * Child views are looked up once here, so each bind only sets content.
         */
        public HelpViewHolder(View view) {
            super(view);
            //在View中设置为监听器为自己
            view.setOnClickListener(this);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            numView = (TextView) view.findViewById(R.id.tv_num);
            userNameView = (TextView) view.findViewById(R.id.tv_user_name);
            lastCommentLayout = (LinearLayout) view.findViewById(R.id.ll_last);
            avatarView = (ImageView) view.findViewById(R.id.iv_image);
            gridView = (MyGridView) view.findViewById(R.id.my_grid_view);


        }


        @Override
        public void onClick(View v) {
            // Row taps are dropped until a listener is set; the holder's position at the time of
            // the tap is passed on.
            if (itemClickListener != null) {
                itemClickListener.onItemClick2(v, getPosition());
            }
        }
    }


    //定义接口，实现点击事件的回调监听
    public interface ItemClickListener {
        void onItemClick2(View view, int position);
    }

    /**
     * Public and may be null; it is checked before every call.
     */
    public ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
