/*
 * Wraps a list of money records under Result.Data; each record has a creation time string, two
 * double amounts, an order ID, a title and a positive flag. Reading a record takes
 * getResult().getData(), and either step returns null when that level was absent.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ProfitData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {

            private String CreateTime;
            private double FromMoney;
            private double Money;
            private String OrderID;
            private String Title;
            /**
             * Defaults to false when absent, so a record without the flag reads the same as an
             * explicit false.
             */
            private boolean IsPositive;

            public String getCreateTime() {
                return CreateTime;
            }

            public double getFromMoney() {
                return FromMoney;
            }

            public double getMoney() {
                return Money;
            }

            public String getOrderID() {
                return OrderID;
            }

            public String getTitle() {
                return Title;
            }

            public boolean isIsPositive() {
                return IsPositive;
            }
        }
    }
}
