/*
 * Holds a list of records, each a creation time string, a Describe text and an int quantity, all
 * read-only.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class MarketDetailsBean {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        /**
         * Kept as text; nothing here parses it or orders by it.
         */
        private String CreateTime;
        private String Describe;
        private int Quantity;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescribe() {
            return Describe;
        }

        public int getQuantity() {
            return Quantity;
        }
    }
}
