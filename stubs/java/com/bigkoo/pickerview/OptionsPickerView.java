package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview 3.x, not served),
 * with the obfuscated names the code calls. f() shows a dialog with one wheel per level of options
 * given to setPicker / a(List, List) (the second and third levels follow the choice above them),
 * starting at the options given to the builder's a(int, int); the submit button hands the three
 * picked positions to the listener. Colours and sizes only change the look of the real picker:
 * this one keeps the platform's look.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title = "";
    private int[] selected = new int[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static class Builder {

        private final OptionsPickerView picker;

        public Builder(Context context, OnOptionsSelectListener listener) {
            picker = new OptionsPickerView(context, listener);
        }

        /** setTitleText */
        public Builder c(String title) {
            picker.title = title;
            return this;
        }

        /** setSelectOptions */
        public Builder a(int option1, int option2) {
            picker.selected = new int[]{option1, option2, 0};
            return this;
        }

        /** setDividerColor (look only) */
        public Builder j(int color) {
            return this;
        }

        /** setTextColorCenter (look only) */
        public Builder k(int color) {
            return this;
        }

        /** setContentTextSize (look only) */
        public Builder i(int size) {
            return this;
        }

        public OptionsPickerView a() {
            return picker;
        }

        public OptionsPickerView build() {
            return picker;
        }
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    /** setPicker with two levels */
    public void a(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** show */
    public void f() {
        LinearLayout row = new LinearLayout(context);
        final NumberPicker[] wheels = new NumberPicker[options3 != null ? 3 : options2 != null ? 2 : 1];
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    for (int below = level + 1; below < wheels.length; below++) {
                        fill(wheels, below, 0);
                    }
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = 0; i < wheels.length; i++) {
            fill(wheels, i, selected[i]);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionsSelect(wheels[0].getValue(), wheels.length > 1 ? wheels[1].getValue() : 0,
                                wheels.length > 2 ? wheels[2].getValue() : 0, null);
                    }
                })
                .show();
    }

    /** Puts the options of a level, for the choices above it, on its wheel, at the given position. */
    private void fill(NumberPicker[] wheels, int level, int position) {
        List<?> items = level == 0 ? options1
                : level == 1 ? at(options2, wheels[0].getValue())
                : at(at(options3, wheels[0].getValue()), wheels[1].getValue());
        if (items == null) {
            items = Collections.emptyList();
        }
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheels[level].setDisplayedValues(null);
        wheels[level].setMinValue(0);
        wheels[level].setMaxValue(texts.length - 1);
        wheels[level].setDisplayedValues(texts);
        wheels[level].setValue(Math.min(position, texts.length - 1));
    }

    private static <T> T at(List<? extends T> list, int position) {
        return list != null && position < list.size() ? list.get(position) : null;
    }
}
