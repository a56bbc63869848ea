/*
 * Lets the user pick gallery images and fills them into the free slots of the array the screen was
 * started with. onCreate reads count and pic_list from the intent, queries MediaStore for image
 * file paths newest first, and lists them with multiple choice, refusing picks beyond count. The
 * done button walks the checked rows in list order, writes each path into the next empty slot, and
 * returns the whole array under pic_list.
 */
package com.cytador.selectphotos;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.obmelio.jiuzhounongji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册照片：列出手机里的图片，最多勾选 count 张，完成后填入 pic_list 的空位，以结果码 REQ_Photos 返回
 */
public class SelectPhotoActivity extends Activity {

    /**
     * Used as the result code, not as a request code; BaseTikTAddPhotoActivity.REQ_Photos has the
     * same value.
     */
    public static final int REQ_Photos = 1103;

    private ListView listView;
    private List<String> paths = new ArrayList<>();
    private int count;
    private String[] picList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tikt_activity_select_photo);
        count = getIntent().getIntExtra("count", 0);
        picList = getIntent().getStringArrayExtra("pic_list");
        // Without pic_list, a fresh array of count empty slots is made, so every pick finds a
        // place.
        if (picList == null) {
            picList = new String[count];
        }
        // The DATA column holds each image's file path, and DATE_ADDED DESC puts the newest first.
        // A null cursor leaves the list empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        listView = (ListView) findViewById(R.id.tikt_photo_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has already toggled the row when this runs, so the checked count
                // includes the new tick. With count 2, a third tick is undone at once; with count
                // 0, every tick is.
                if (listView.getCheckedItemCount() > count) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(SelectPhotoActivity.this, "最多选择" + count + "张", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.tikt_photo_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                // slot only moves forward. For example, with picList {a, null, b, null}, two picks
                // land at index 1 and index 3.
                int slot = 0;
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        // The click check keeps picks at or below count, which the caller sets to
                        // the number of empty slots, so each pick finds one.
                        while (!TextUtils.isEmpty(picList[slot])) {
                            slot++;
                        }
                        picList[slot] = paths.get(i);
                    }
                }
                // The result code is REQ_Photos rather than RESULT_OK, so the caller must test for
                // that value.
                setResult(REQ_Photos, new Intent().putExtra("pic_list", picList));
                finish();
            }
        });
    }
}
