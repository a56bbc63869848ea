/*
 * Shows a list of photo paths as a four-column grid and reports taps through one listener. The
 * inner adapter reads imgsList and maxCount on every call, so setImgsList and refreshImgsList only
 * swap the list and call notifyDataSetChanged to redraw. The list is kept by reference, not
 * copied, so a caller that changes it must refresh again. Each cell switches between a photo with
 * a remove mark and the trailing add cell.
 */
package com.cytador.addphotowithgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选照片的网格：每张照片带删除标记，未满 maxCount 张时末尾有一个添加格。
 * 点删除标记回调 viewListener(0, 序号)，点添加格回调 viewListener(1, 序号)
 */
public class AddPhotosGridView extends GridView {

    private List<String> imgsList = new ArrayList<>();
    /**
     * Upper bound on photos: once the list holds this many, the add cell disappears. Only the
     * two-argument setImgsList changes it.
     */
    private int maxCount = 9;
    private onItemViewListener listener;
    private PhotoAdapter adapter = new PhotoAdapter();

    public AddPhotosGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setAdapter(adapter);
    }

    /**
     * Integer.MAX_VALUE >> 2 is used because a MeasureSpec keeps its mode in the top two bits, so
     * the size must fit in the lower 30. AT_MOST with that size lets GridView measure every row
     * instead of one.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 放在 ScrollView 中时展开全部行
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setImgsList(List<String> imgsList) {
        refreshImgsList(imgsList);
    }

    public void setImgsList(List<String> imgsList, int maxCount) {
        // Set before the refresh so that getCount already uses the new limit when the grid
        // redraws.
        this.maxCount = maxCount;
        refreshImgsList(imgsList);
    }

    public void refreshImgsList(List<String> imgsList) {
        // Must not be null, since every adapter call uses size() on it.
        this.imgsList = imgsList;
        adapter.notifyDataSetChanged();
    }

    public void setItemViewClick(onItemViewListener listener) {
        this.listener = listener;
    }

    /**
     * For status 0, position is the index of the photo whose remove mark was tapped. For status 1,
     * position is the add cell's index, which equals the current photo count.
     */
    public interface onItemViewListener {
        void viewListener(int status, int position);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Adds one extra cell for the add button while below the limit. With maxCount 9, three
            // photos give 4 cells and nine photos give 9.
            return imgsList.size() < maxCount ? imgsList.size() + 1 : imgsList.size();
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item, so its position maps to null.
            return position < imgsList.size() ? imgsList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled cells keep whatever visibility they last had, which is why all three views
            // are set again on every call below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.tikt_add_photo_item, parent, false);
            }
            ImageView photo = (ImageView) convertView.findViewById(R.id.tikt_photo);
            View add = convertView.findViewById(R.id.tikt_photo_add);
            View remove = convertView.findViewById(R.id.tikt_photo_remove);
            // Positions before the list's end are photos; the only other position is the trailing
            // add cell.
            boolean isPhoto = position < imgsList.size();
            photo.setVisibility(isPhoto ? VISIBLE : GONE);
            remove.setVisibility(isPhoto ? VISIBLE : GONE);
            add.setVisibility(isPhoto ? GONE : VISIBLE);
            if (isPhoto) {
                Glide.with(getContext()).load(imgsList.get(position)).into(photo);
            }
            // Click listeners are bound again on each call so that a recycled cell reports its
            // current position, not the one it was created for.
            remove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.viewListener(0, position);
                    }
                }
            });
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.viewListener(1, position);
                    }
                }
            });
            return convertView;
        }
    }
}
