/*
 * Feeds a strategy list screen. Row 0 is a header holding an image banner and a grid of
 * recommended brands, and each later row shows one entry from getResult().getAll() at index
 * position - 1. The data is fixed at construction and never replaced, so the item count is always
 * all().size() + 1. Header and item holders look up disjoint sets of views, and binding picks the
 * branch by position. Row clicks are forwarded with the raw adapter position through onItemClick6.
 */
package com.obmelio.jiuzhounongji.mass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.home.BannerFitXyHolder;
import com.obmelio.jiuzhounongji.mass.bean.MainStrData;
import com.obmelio.jiuzhounongji.util.CircleImageView;
import com.obmelio.jiuzhounongji.util.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class StrategyAdapter2 extends RecyclerView.Adapter<StrategyAdapter2.StrategyViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEAD = 1;

    /**
     * Holds only the grid adapter of the most recently bound item row; it is reassigned on each
     * bind.
     */
    StrImageAdapter imageAdapter;
    /**
     * Rebuilt from getRecommends() every time the header row is bound.
     */
    private com.obmelio.jiuzhounongji.mass.adapter.BrandAdapter recommendAdapter;
    private Context context;
    private MainStrData strategyData;


    /**
     * Reassigned to a fresh list on each item bind, so a row's StrImageAdapter keeps its own list
     * even after later rows bind.
     */
    private List<String> imageUrls;
    public List<String> extraUrls = new ArrayList<>();

    public StrategyAdapter2(Context context,MainStrData strategyData){
        this.context = context;
        this.strategyData = strategyData;
    }

    @Override
    public StrategyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StrategyViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strategy_view, parent, false);
            holder = new StrategyViewHolder(view,TYPE_ITEM);
        } else if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strategy_head, parent, false);
            holder = new StrategyViewHolder(view,TYPE_HEAD);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(StrategyViewHolder holder, int position) {
        // Branching on position rather than holder.viewType works because getItemViewType maps
        // only position 0 to the head layout.
        if (position == 0){
            initBanner(holder.banner);
            holder.recommendList.setFocusable(false);
            recommendAdapter = new com.obmelio.jiuzhounongji.mass.adapter.BrandAdapter(context,strategyData.getResult().getRecommends());
            holder.recommendList.setAdapter(recommendAdapter);
            holder.recommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                 @Override
                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                 }
             });
        }else {

            // Prefixing with "" turns non-string values such as the publish time into text, and a
            // null value shows as the literal "null".
            holder.nameText.setText(""+strategyData.getResult().getAll().get(position-1).getNickName());
            holder.timeText.setText(""+strategyData.getResult().getAll().get(position-1).getPublishTime());
            holder.cityText.setText(""+strategyData.getResult().getAll().get(position-1).getCityName());
            holder.titleText.setText(""+strategyData.getResult().getAll().get(position-1).getTitle());
            holder.contentText.setText(""+strategyData.getResult().getAll().get(position-1).getContent());

            // If the avatar fails to load, the load_error image is shown instead.
            Glide.with(context)
                    .load(strategyData.getResult().getAll().get(position-1).getAvatar())
                    .error(R.mipmap.load_error)
                    .into(holder.avatarView);

            // The entry's image URLs are copied in order, so an entry with 3 images gives the grid
            // a 3-element list.
            imageUrls = new ArrayList<>();
            for (int k=0;k<strategyData.getResult().getAll().get(position-1).getImages().size();k++){
                imageUrls.add(strategyData.getResult().getAll().get(position-1).getImages().get(k));
            }

            imageAdapter = new StrImageAdapter(context,imageUrls);
            holder.gridView.setFocusable(false);
            holder.gridView.setAdapter(imageAdapter);
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header. With an empty all() list, only the banner and recommend
        // grid are shown.
        return strategyData.getResult().getAll().size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    public ItemClickListener listener;

    public class StrategyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private boolean enabled = true;
        private int viewType;
        private MyGridView gridView;
        private TextView titleText;
        private TextView nameText;
        private CircleImageView avatarView;
        private TextView contentText;
        private TextView timeText;
        private TextView cityText;
        private ConvenientBanner banner;
        private MyGridView recommendList;

        /**
         * Only the views of this holder's type are found, and the rest stay null. For example, an
         * item holder has no banner, so its header fields must never be bound.
         */
        public StrategyViewHolder(View view,int viewType) {
            super(view);
            view.setOnClickListener(this);
            this.viewType = viewType;
            if (viewType == TYPE_ITEM){
                gridView = (MyGridView) view.findViewById(R.id.my_grid_view);
                titleText = (TextView) view.findViewById(R.id.tv_content_title);
                nameText = (TextView) view.findViewById(R.id.tv_name);
                avatarView = (CircleImageView) view.findViewById(R.id.im_image);
                contentText = (TextView) view.findViewById(R.id.tv_content);
                timeText = (TextView) view.findViewById(R.id.tv_time);
                cityText = (TextView) view.findViewById(R.id.tv_city);
            }else {
                recommendList = (MyGridView) view.findViewById(R.id.my_list);
                banner = (ConvenientBanner) view.findViewById(R.id.convenient_banner);
            }


        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position counts the header, so an entry row's data is at
                // getAll().get(position - 1).
                listener.onItemClick6(v, getPosition());
            }
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick6(View view, int position);
    }

    /**
     * Collects each banner's image in order and hands the list to the banner, which is rebuilt on
     * every header bind. The anonymous object passed with the list returns a new BannerFitXyHolder
     * from each call to a().
     */
    private void initBanner(ConvenientBanner banner){
        List<String> list =new ArrayList<>();
        list.clear();
        for (int i=0 ; i < strategyData.getResult().getBanners().size() ; i++ ){
            list.add(strategyData.getResult().getBanners().get(i).getImage());
        }

        banner.a(5000L);
        banner.a(new com.bigkoo.convenientbanner.b.a() {
            @Override
            public Object a() {
                return new BannerFitXyHolder();
            }
        }, list)
                .a(new int[]{
                        R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused
                }).a(ConvenientBanner.b.CENTER_HORIZONTAL)
                .a(new com.bigkoo.convenientbanner.c.b() {
                    @Override
                    public void a(int position) {
                    }
                });
    }
}
