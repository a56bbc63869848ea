/*
 * Reads a project list nested two levels deep: the outer Result is a ResultBeanX whose own Result
 * field holds the list, so callers go getResult().getResult(). Each entry carries an ID, a title,
 * and month and total figures, each an int count plus a double amount.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ProjectData {

    private ResultBeanX Result;

    public ResultBeanX getResult() {
        return Result;
    }

    public static class ResultBeanX {

        private List<ResultBean> Result;

        public List<ResultBean> getResult() {
            return Result;
        }

        public static class ResultBean {

            private String ID;
            /**
             * Counts are int and money double, so a missing key yields 0 or 0.0 rather than null.
             */
            private int MonthCount;
            private double MonthMoney;
            private String Title;
            private int TotalCount;
            private double TotalMoney;

            public String getID() {
                return ID;
            }

            public int getMonthCount() {
                return MonthCount;
            }

            public double getMonthMoney() {
                return MonthMoney;
            }

            public String getTitle() {
                return Title;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }
        }
    }
}
