/*
 * Feeds a list with shipment tracking steps from a TrackPackBean result list, one row per step,
 * showing each step's text and time. Each row draws part of a vertical timeline: the first row
 * gets the highlighted point and no line above it, and the last row gets no line below it, so the
 * lines only connect steps to one another.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.TrackPackBean;

import java.util.List;

public class LogisticsTrackAdapter extends BaseAdapter {

    /**
     * The list is held by reference, not copied, and getCount and getView read its current size.
     * Changes to the list therefore show once the list redraws, and a null list throws in
     * getCount.
     */
    List<TrackPackBean.ResultBeanX.ExpressBean.ResultBean> trackItems;
    Context context;

    public LogisticsTrackAdapter(Context context, List<TrackPackBean.ResultBeanX.ExpressBean.ResultBean> items) {
        this.trackItems = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return trackItems.size();
    }

    @Override
    public Object getItem(int position) {
        return trackItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused, so every branch below sets both lines and the point icon again; without
        // the else branches a recycled first or last row would keep a hidden line or the
        // highlighted point.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tset_track_view, null);
        }
        TextView infoText = (TextView) convertView.findViewById(R.id.tv_logistic_tracking_info);
        TextView timeText = (TextView) convertView.findViewById(R.id.tv_logistic_tracking_time);
        ImageView pointView = (ImageView) convertView.findViewById(R.id.mgView_logistic_tracking_status);
        View topLine = convertView.findViewById(R.id.View_logistic_tracking_line1);
        View bottomLine = convertView.findViewById(R.id.View_logistic_tracking_line2);
        infoText.setText(trackItems.get(position).getContext());
        timeText.setText(trackItems.get(position).getTime());
        if (position == 0) {
            topLine.setVisibility(View.INVISIBLE);
            pointView.setImageResource(R.mipmap.logistics_point_selected);
        } else {
            pointView.setImageResource(R.mipmap.logistics_point);
            topLine.setVisibility(View.VISIBLE);
        }
        // With a single step, position 0 is also the last position, so both lines are hidden and
        // only the highlighted point shows.
        if (position == trackItems.size() - 1) {
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
