package com.cytador.tools;

import java.util.Calendar;

/**
 * 当前年份、月份（月份不补零，如 "3"）
 */
public class TimeTool {

    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getMonth() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }
}
