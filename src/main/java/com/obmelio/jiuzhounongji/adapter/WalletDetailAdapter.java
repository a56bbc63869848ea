/*
 * Shows wallet transactions from WalletDetailData in a RecyclerView, one row per entry with its
 * title, type, creation time and a signed amount. Data comes in through the constructor,
 * setDetails or appendDetails, and the two setters end in a full redraw. Row taps reach an
 * optional WalletItemClickListener.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.WalletDetailData;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailAdapter extends RecyclerView.Adapter<WalletDetailAdapter.WalletDetailViewHolder> {
    private static final int DEFAULT_VIEW_TYPE = 0;
    private Context context;
    public WalletItemClickListener listener;
    private List<WalletDetailData.ResultBean> details;
    public List<String> labels;

    public WalletDetailAdapter(Context context, List<WalletDetailData.ResultBean> details) {
        this.context = context;
        this.details = details;
    }

    public void setDetails(List<WalletDetailData.ResultBean> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing rows and adds the new ones after them, starting a list if none exists; a
     * null appendList throws.
     */
    public void appendDetails(List<WalletDetailData.ResultBean> appendList) {
        if (details == null) {
            details = new ArrayList<>();
        }
        for (int i = 0; i < appendList.size(); i++) {
            details.add(appendList.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public WalletDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WalletDetailViewHolder viewHolder = null;
        // Only the default type gets a holder and any other type would return null.
        // getItemViewType never returns another type, so every row inflates
        // item_wallet_detail_view.
        if (viewType == DEFAULT_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_detail_view, parent, false);
            viewHolder = new WalletDetailViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WalletDetailViewHolder holder, int position) {
        // Prefixing an empty string turns the title and time into text whatever their type. A null
        // value becomes the text null instead of failing.
        holder.nameText.setText("" + details.get(position).getTitle());
        holder.typeText.setText(details.get(position).getType());
        holder.timeText.setText("" + details.get(position).getCreateTime());
        // Only amounts above zero get a plus sign and colorPrimary; zero and negative amounts get
        // red and no added sign. Example: 12.0 shows +12, -3.5 shows -3.5 in red, and 0 shows 0 in
        // red.
        if (details.get(position).getMoney() > 0) {
            holder.moneyText.setText("+" + formatAmount(details.get(position).getMoney()));
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.moneyText.setText("" + formatAmount(details.get(position).getMoney()));
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return details != null && details.size() > 0 ? details.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }

    public class WalletDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private boolean clickable = true;
        private ImageView thumbImage;
        private TextView nameText;
        private TextView typeText;
        private TextView timeText;
        private TextView moneyText;

        public WalletDetailViewHolder(View itemView) {
            super(itemView);
            thumbImage = (ImageView) itemView.findViewById(R.id.iv_image);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            itemView.setOnClickListener(this);
        }

        /**
         * The listener is optional and taps are ignored without one. The position is read from the
         * holder at click time, not at bind time.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }

    public void setListener(WalletItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义一个回调接口来实现Click事件
     */
    public interface WalletItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * The decimal part is dropped only for whole numbers: 5.0 becomes 5 while 2.5 stays 2.5. A
     * value beyond the int range never equals its cast, so it keeps the double form.
     */
    public String formatAmount(double amount) {
        if (amount == (int) amount) {
            return "" + (int) amount;
        } else {
            return "" + amount;
        }
    }
}
