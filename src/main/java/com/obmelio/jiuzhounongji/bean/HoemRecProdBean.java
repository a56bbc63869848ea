/*
 * Holds a result wrapping ProductsRecommend, a list of recommended products each with an ID,
 * image, name, Paied count, point, price and collection flag. Only the flag has a setter, so
 * callers can change it on an item they already hold.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class HoemRecProdBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<ProductsRecommendBean> ProductsRecommend;

        public List<ProductsRecommendBean> getProductsRecommend() {
            return ProductsRecommend;
        }

        public static class ProductsRecommendBean {

            private String ID;
            private String Image;
            private String Name;
            private int Paied;
            private double Point;
            private double Price;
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

            public int getPaied() {
                return Paied;
            }

            public double getPoint() {
                return Point;
            }

            public double getPrice() {
                return Price;
            }

            public boolean isIsCollection() {
                return IsCollection;
            }

            /**
             * getProductsRecommend returns the list itself, so flipping the flag on an item here
             * is seen by every holder of that same list.
             */
            public void setIsCollection(boolean IsCollection) {
                this.IsCollection = IsCollection;
            }
        }
    }
}
