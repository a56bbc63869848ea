package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView under its obfuscated name `d_2` (not served),
 * with its builder `d_2.a` and listener `d_2.b`; it is the TimePickerView stand-in.
 */
public class d_2 extends TimePickerView {

    /** OnTimeSelectListener */
    public interface b {

        void a(Date date, View v);
    }

    d_2(Context context, final b listener) {
        super(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.a(date, v);
            }
        });
    }

    /** Builder */
    public static class a {

        private final d_2 picker;

        public a(Context context, b listener) {
            picker = new d_2(context, listener);
        }

        /** setType */
        public a a(boolean[] type) {
            picker.type = type;
            return this;
        }

        /** setLabel */
        public a a(String year, String month, String day, String hours, String mins, String seconds) {
            picker.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** setDate */
        public a a(Calendar date) {
            picker.date = date;
            return this;
        }

        /** setRangDate */
        public a a(Calendar startDate, Calendar endDate) {
            picker.startDate = startDate;
            picker.endDate = endDate;
            return this;
        }

        /** isCenterLabel (look only) */
        public a e(boolean centerLabel) {
            return this;
        }

        /** setLineSpacingMultiplier (look only) */
        public a a(float multiplier) {
            return this;
        }

        /** setDecorView (look only) */
        public a a(ViewGroup decorView) {
            return this;
        }

        /** setContentSize (look only) */
        public a i(int size) {
            return this;
        }

        /** colours (look only): divider j, centre text l, outer text m, background k */
        public a j(int color) {
            return this;
        }

        public a l(int color) {
            return this;
        }

        public a m(int color) {
            return this;
        }

        public a k(int color) {
            return this;
        }

        /** build */
        public d_2 a() {
            return picker;
        }
    }
}
