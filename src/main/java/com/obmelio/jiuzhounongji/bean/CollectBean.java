/*
 * Holds a list of item records, each with an ID, image, name, point, price, sales volume and a
 * collection flag, all exposed only through getters.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class CollectBean {

    /**
     * No constructor or setter writes this field, so it holds only what reflection or
     * deserialization puts there and stays null otherwise; check it before iterating.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String ID;
        private String Image;
        private String Name;
        private double Point;
        private double Price;
        private int SalesVolume;
        private boolean IsCollection;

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

        public int getSalesVolume() {
            return SalesVolume;
        }

        public boolean isIsCollection() {
            return IsCollection;
        }
    }
}
