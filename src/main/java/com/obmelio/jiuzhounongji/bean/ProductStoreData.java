/*
 * Holds a response whose Result object carries a list of product entries, each with an ID, image,
 * name and two double amounts, Point and Price. No field has a setter, so values are only ever
 * filled by field-level deserialization.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ProductStoreData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<ResultsBean> Results;

        /**
         * Returns the stored list itself, not a copy, and null when the key was absent, so callers
         * must check before iterating.
         */
        public List<ResultsBean> getResults() {
            return Results;
        }

        public static class ResultsBean {

            private String ID;
            private String Image;
            private String Name;
            private double Point;
            private double Price;

            public String getID() {
                return ID;
            }

            public String getImage() {
                return Image;
            }

            public String getName() {
                return Name;
            }

            public double getPoint() {
                return Point;
            }

            public double getPrice() {
                return Price;
            }
        }
    }
}
