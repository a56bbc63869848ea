/*
 * Shows one RecyclerView row per MarketData.ResultBean, with a nickname, a user-count line, a
 * Glide-loaded circular image and a collapsed nested RecyclerView for details. The list is
 * supplied at construction and can later be replaced with setData or extended with addData, and
 * both trigger a full rebind. Each bind resets the row to collapsed and attaches a fresh
 * MarketDetailsAdapter. Tapping the detail button expands the row and hands the row's position and
 * its nested adapter to the registered OnItemClickListener.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.MarketDetailsAdapter;
import com.obmelio.jiuzhounongji.bean.MarketData;
import com.obmelio.jiuzhounongji.bean.MarketDetailsBean;
import com.obmelio.jiuzhounongji.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so addData appends into the same list object the caller passed in.
     */
    private List<MarketData.ResultBean> data;
    /**
     * Overwritten on every bind, so it only ever refers to the adapter of the most recently bound
     * row.
     */
    private MarketDetailsAdapter detailsAdapter;
    private Context context;

    private static final int VIEW_TYPE_ITEM = 0;
    public List<String> labels;
    /**
     * Passed to every MarketDetailsAdapter created in bindHolder, so all rows start from this same
     * list reference.
     */
    private List<MarketDetailsBean.ResultBean> details;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        bindHolder((MarketViewHolder) paramViewHolder, paramInt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        return createHolder(paramViewGroup, paramInt);
    }

    /**
     * The list may be null, in which case getItemCount reports zero rows until setData or addData
     * supplies some.
     */
    public MarketAdapter(Context paramContext, List<MarketData.ResultBean> paramList) {
        context = paramContext;
        data = paramList;
    }

    public void setData(List<MarketData.ResultBean> data) {
        // Replaces the whole list; null is accepted and getItemCount() then reports zero rows.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends each element of date in order, then rebinds all rows. A null backing list is first
     * replaced with a new ArrayList, so the first page can also arrive this way. date itself must
     * be non-null.
     */
    public void addData(List<MarketData.ResultBean> date) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        for (int i = 0; i < date.size(); i++) {
            this.data.add(date.get(i));
        }
        notifyDataSetChanged();
    }

    public List<MarketData.ResultBean> getData() {
        return data;
    }

    /**
     * Only VIEW_TYPE_ITEM inflates a row and any other type returns null, but getItemViewType
     * always returns VIEW_TYPE_ITEM. The parent is passed with attachToRoot false so the layout
     * params come from the parent while RecyclerView attaches the view itself.
     */
    public MarketViewHolder createHolder(ViewGroup paramViewGroup, int paramInt) {
        Object localObject = null;
        if (paramInt != VIEW_TYPE_ITEM) {
            localObject = null;
            return (MarketViewHolder) localObject;
        }
        View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_market_view, paramViewGroup, false);
        localObject = new MarketViewHolder(localView);
        return (MarketViewHolder) localObject;

    }


    public void bindHolder(final MarketAdapter.MarketViewHolder holder, final int position) {

        // Concatenating with the empty string turns a null nickname into the text "null" instead
        // of handing null to setText.
        holder.nameText.setText("" + data.get(position).getNickName());
        holder.numText.setText("推广人数：" + data.get(position).getUserCount() + "人");
        // Glide loads the image asynchronously into the circular view and shows load_error if the
        // load fails.
        Glide.with(context).load(data.get(position).getImage()).error(R.mipmap.load_error).into(holder.imageView);
        // Visibility is reset on every bind because holders are recycled; without this, a row
        // scrolled into view could keep the expanded state of a previous row.
        holder.detailButton.setVisibility(View.VISIBLE);
        holder.detailList.setVisibility(View.GONE);

        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(context);
        localLinearLayoutManager.setOrientation(1);
        holder.detailList.setLayoutManager(localLinearLayoutManager);
        // A new nested adapter is made per bind so a recycled holder does not keep another row's
        // detail adapter.
        detailsAdapter = new MarketDetailsAdapter(context, details);
        holder.detailList.setAdapter(detailsAdapter);


        // position is captured at bind time. Every data change in this adapter goes through
        // notifyDataSetChanged, which rebinds each row and refreshes that captured value.
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                holder.detailButton.setVisibility(View.GONE);
                holder.detailList.setVisibility(View.VISIBLE);
                if (listener != null) {
                    // The adapter is read back from this row's RecyclerView rather than from
                    // detailsAdapter, because that field may belong to another row by the time of
                    // the click.
                    listener.onItemClick(paramAnonymousView, position, (MarketDetailsAdapter) holder.detailList.getAdapter());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if ((data != null) && (data.size() > 0)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        return VIEW_TYPE_ITEM;
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View paramView, int paramInt, MarketDetailsAdapter paramReSimpleAdapter);
    }

    public class MarketViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView imageView;
        private TextView nameText;
        private TextView numText;
        private TextView detailButton;
        private RecyclerView detailList;
        private boolean expanded = true;

        public MarketViewHolder(View itemView) {
            super(itemView);
            imageView = (CircleImageView) itemView.findViewById(R.id.im_market);
            nameText = (TextView) itemView.findViewById(R.id.tv_market_name);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            detailButton = (TextView) itemView.findViewById(R.id.tv_detail);
            detailList = (RecyclerView) itemView.findViewById(R.id.recycler_details);
        }
    }
}
