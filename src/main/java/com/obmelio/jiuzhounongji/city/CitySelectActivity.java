/*
 * Fills a list from R.array.cities and closes with the tapped name, through three PayShareActivity
 * hooks plus two empty response callbacks.
 */
package com.obmelio.jiuzhounongji.city;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

/**
 * 选择城市：列出 R.array.cities，点选的城市以结果码 8 和 extra "city" 返回
 */
public class CitySelectActivity extends PayShareActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_city_select;
    }

    @Override
    protected void initEvent() {
        // final so the anonymous listener below can read it; the adapter wraps this same array, so
        // a row's position indexes it directly, e.g. the third row gives cities[2].
        final String[] cities = getResources().getStringArray(R.array.cities);
        ListView cityList = (ListView) findViewById(R.id.city_list);
        cityList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaving without a tap sets no result, so the caller gets the default canceled
                // code instead of 8.
                setResult(8, new Intent().putExtra("city", cities[position]));
                finish();
            }
        });
    }

    /**
     * Empty, so any response delivered here is ignored.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }
}
