package com.obmelio.jiuzhounongji.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.SearchHistoryData;

/**
 * Adapter over the result entries of a search history object. Each row shows one entry as text.
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private SearchHistoryData history;

    public SearchHistoryAdapter(Context context, SearchHistoryData history) {
        this.context = context;
        this.history = history;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the result list in place, which also changes the SearchHistoryData passed in. A null
     * or empty result is left as it is.
     */
    public void clearHistory() {
        if (history.getResult()!=null && history.getResult().size()>0) {
            history.getResult().clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Unlike clearHistory, this requires getResult() to be non-null.
        return history.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return history.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView = inflater.inflate(R.layout.item_history,null);
        TextView textView = (TextView) itemView.findViewById(R.id.tv_search_content);
        // String concatenation shows a null entry as "null".
        textView.setText(""+history.getResult().get(position));
        return itemView;
    }
}
