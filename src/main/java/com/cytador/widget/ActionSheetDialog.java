package com.cytador.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;

/**
 * 底部弹出的选项列表：builder() 后 addSheetItem 逐项添加，show() 弹出，点中一项回调其序号（从 0 起）
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = View.inflate(context, R.layout.tikt_action_sheet, null);
        itemsLayout = (LinearLayout) view.findViewById(R.id.tikt_sheet_items);
        view.findViewById(R.id.tikt_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        final int index = itemsLayout.getChildCount();
        TextView item = new TextView(context);
        item.setText(strItem);
        item.setTextColor(Color.parseColor(color.getName()));
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 30, 0, 30);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(index);
            }
        });
        itemsLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
