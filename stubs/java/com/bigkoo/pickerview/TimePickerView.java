/*
 * Builds one NumberPicker for each enabled column. The year wheel is bounded by the range dates if
 * set, else by the year range, and months are shown 1 to 12. On submit, pick applies the wheels to
 * a copy of the date, clamps the day to the chosen month's length and clamps the result to the
 * range dates.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview 3.x, not served), with
 * the obfuscated builder names the code calls. f() shows a dialog with a wheel for each column the
 * type turns on (year, month, day, hour, minute, second), each followed by its label, set to the
 * date given (else now), the years limited by the range given; the submit button hands the picked
 * date, kept inside the range, to the listener. Colours, sizes, spacing and the label placement
 * only change the look of the real picker: this one keeps the platform's look.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {

        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    String[] labels = {"", "", "", "", "", ""};
    Calendar date = Calendar.getInstance();
    Calendar startDate;
    Calendar endDate;
    int startYear = 1900;
    int endYear = 2100;
    String title = "";
    String submitText;
    String cancelText;
    boolean cancelable = true;
    boolean cyclic;

    TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static class Builder {

        private final TimePickerView picker;

        public Builder(Context context, OnTimeSelectListener listener) {
            picker = new TimePickerView(context, listener);
        }

        public Builder setType(boolean[] type) {
            picker.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            picker.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            picker.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            picker.startDate = startDate;
            picker.endDate = endDate;
            return this;
        }

        /** setRange (years) */
        public Builder a(int startYear, int endYear) {
            picker.startYear = startYear;
            picker.endYear = endYear;
            return this;
        }

        /** setTitleText */
        public Builder c(String title) {
            picker.title = title;
            return this;
        }

        /** setSubmitText */
        public Builder a(String text) {
            picker.submitText = text;
            return this;
        }

        /** setCancelText */
        public Builder b(String text) {
            picker.cancelText = text;
            return this;
        }

        /** setOutSideCancelable */
        public Builder c(boolean cancelable) {
            picker.cancelable = cancelable;
            return this;
        }

        /** isCyclic */
        public Builder b(boolean cyclic) {
            picker.cyclic = cyclic;
            return this;
        }

        /** isCenterLabel (look only) */
        public Builder e(boolean centerLabel) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        /**
         * Ignored here: this picker always shows as a platform dialog, while the real one is added
         * to the given decor view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        /** setContentSize (look only) */
        public Builder i(int size) {
            return this;
        }

        /** setTitleSize (look only) */
        public Builder h(int size) {
            return this;
        }

        /** colours (look only): divider j, centre text l, outer text m, background k, title f, submit b, cancel c, title bar e, picker d */
        public Builder j(int color) {
            return this;
        }

        public Builder l(int color) {
            return this;
        }

        public Builder m(int color) {
            return this;
        }

        public Builder k(int color) {
            return this;
        }

        public Builder f(int color) {
            return this;
        }

        public Builder b(int color) {
            return this;
        }

        public Builder c(int color) {
            return this;
        }

        public Builder e(int color) {
            return this;
        }

        public Builder d(int color) {
            return this;
        }

        public TimePickerView build() {
            return picker;
        }
    }

    /** show */
    public void f() {
        LinearLayout row = new LinearLayout(context);
        final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            wheels[i] = new NumberPicker(context);
            if (i == 0) {
                wheels[i].setMinValue(startDate != null ? startDate.get(Calendar.YEAR) : startYear);
                wheels[i].setMaxValue(endDate != null ? endDate.get(Calendar.YEAR) : endYear);
            } else {
                // Unlike the real picker, whose day wheel follows the chosen month, this day wheel
                // always runs to 31, the calendar's maximum. So 31 February can be picked and
                // becomes 28 or 29 on submit.
                wheels[i].setMinValue(i == 1 ? 1 : date.getActualMinimum(FIELDS[i]));
                wheels[i].setMaxValue(i == 1 ? 12 : date.getMaximum(FIELDS[i]));
            }
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setWrapSelectorWheel(cyclic);
            row.addView(wheels[i]);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(cancelText != null ? cancelText : context.getString(android.R.string.cancel), null)
                .setPositiveButton(submitText != null ? submitText : context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onTimeSelect(pick(wheels), null);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    private Date pick(NumberPicker[] wheels) {
        Calendar picked = (Calendar) date.clone();
        int day = wheels[2] != null ? wheels[2].getValue() : picked.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (startDate != null && picked.before(startDate)) {
            return startDate.getTime();
        }
        if (endDate != null && picked.after(endDate)) {
            return endDate.getTime();
        }
        return picked.getTime();
    }
}
