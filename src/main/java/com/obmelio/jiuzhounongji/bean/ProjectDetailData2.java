/*
 * Models a flat list under Result of money records with the same fields as ProfitData's DataBean,
 * but with float amounts instead of double and no Data wrapper.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ProjectDetailData2 {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String CreateTime;
        private float FromMoney;
        private float Money;
        private String OrderID;
        private String Title;
        private boolean IsPositive;

        public String getCreateTime() {
            return CreateTime;
        }

        public float getFromMoney() {
            return FromMoney;
        }

        public float getMoney() {
            return Money;
        }

        public String getOrderID() {
            return OrderID;
        }

        public String getTitle() {
            return Title;
        }

        /**
         * Named isIsPositive because the is prefix is added to a field already called IsPositive.
         */
        public boolean isIsPositive() {
            return IsPositive;
        }
    }
}
