/*
 * Models a flat list of wallet records under Result, each with a creation time, a double amount, a
 * title and a type string.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class WalletDetailData {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String CreateTime;
        private double Money;
        private String Title;
        /**
         * Type is a String here, not a number, so it must be compared as text.
         */
        private String Type;

        public String getCreateTime() {
            return CreateTime;
        }

        public double getMoney() {
            return Money;
        }

        public String getTitle() {
            return Title;
        }

        public String getType() {
            return Type;
        }
    }
}
