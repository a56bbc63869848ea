/*
 * Binds posts from a PeripheryStrBean's result list to RecyclerView rows showing title, publish
 * time, author, content, a round avatar and an image grid. setBean swaps the data and
 * appendResults adds a page to the current list, each followed by a full refresh. A grid tap opens
 * ImagePagerActivity on the post's images at the tapped index, and a row tap goes to the optional
 * StrItemClickListener.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.image.ImagePagerActivity;
import com.obmelio.jiuzhounongji.mass.bean.PeripheryStrBean;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.cytador.widget.GlideCircleTransform;

/**
 * RecyclerView的适配器
 */


public class PeripheryStrAdapter extends RecyclerView.Adapter<PeripheryStrAdapter.StrViewHolder> {
    private Context context;
    /**
     * getItemViewType returns only this value, so every row uses item_per_str_view.
     */
    private static final int TYPE_ITEM = 0;  //普通Item View
    /**
     * Replaced on every bind, so it refers only to the latest row's grid adapter.
     */
    StrImageAdapter imageAdapter;
    public PeripheryStrBean bean;
    public void setBean(PeripheryStrBean bean) {
        this.bean = bean;
        this.notifyDataSetChanged();
    }
    /**
     * Appends each new post, in order, to the list already held, so the first bean must be set and
     * its list must be mutable. Three rows plus two new ones gives five.
     */
    public void appendResults(PeripheryStrBean bean) {
        for (int j = 0; j < bean.getResult().size(); j++) {
            this.bean.getResult().add(bean.getResult().get(j));
        }
        this.notifyDataSetChanged();

    }

    @Override
    public StrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StrViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_per_str_view, parent, false);
            holder = new StrViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final StrViewHolder holder, final int position) {


        holder.titleView.setText(bean.getResult().get(position).getTitle());
        holder.timeView.setText(bean.getResult().get(position).getPublishTime());
        holder.nameView.setText(bean.getResult().get(position).getNickName());
        holder.contentView.setText(bean.getResult().get(position).getContent());
        Glide.with(context).load(bean.getResult().get(position).getAvatar())
                .transform(new GlideCircleTransform(context))
                .into(holder.avatarView);


        // A recycled holder's grid is pointed at this row's images by giving it a new adapter.
        imageAdapter = new StrImageAdapter(context, bean.getResult().get(position).getImages());
        holder.gridView.setAdapter(imageAdapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The listener captures position, so it reads that row's current images when
                // tapped. Four images tapped at the second cell send four URLs and index 1.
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
        // Reads the current list each time, so appended rows count once notifyDataSetChanged runs.
        return bean.getResult().size();
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }


    public PeripheryStrAdapter(Context context, PeripheryStrBean bean) {
        this.context = context;
        this.bean = bean;
    }


    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class StrViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private boolean clickable = true;
        private TextView titleView;
        private TextView timeView;
        private TextView nameView;
        private TextView contentView;
        private ImageView avatarView;
        private MyGridView gridView;


        /**
         * Each child view is found once per holder; the row root sends its clicks to onClick.
         */
        public StrViewHolder(View view) {
            super(view);
            //在View中设置为监听器为自己
            view.setOnClickListener(this);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            avatarView = (ImageView) view.findViewById(R.id.iv_image);
            gridView = (MyGridView) view.findViewById(R.id.my_grid_view);


        }


        @Override
        public void onClick(View v) {
            // Nothing happens until setOnItemClickListener has supplied a listener.
            if (itemClickListener != null) {
                itemClickListener.onItemClick3(v, getPosition());
            }
        }
    }


    //定义接口，实现点击事件的回调监听
    public interface StrItemClickListener {
        void onItemClick3(View view, int position);
    }

    /**
     * Public and nullable; onClick checks it before use.
     */
    public StrItemClickListener itemClickListener;

    public void setOnItemClickListener(StrItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
