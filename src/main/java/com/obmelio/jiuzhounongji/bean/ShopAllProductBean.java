/*
 * Models a shop's products under Result.Products, each with ID, image, name, Paied, Point, Price
 * and a HasCollection flag. Unlike ShopSearchBean, which has the same fields, it offers
 * setHasCollection, so an entry's flag can be changed in place after loading.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ShopAllProductBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<ProductsBean> Products;

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public static class ProductsBean {

            private String ID;
            private String Image;
            private String Name;
            private int Paied;
            private double Point;
            private double Price;
            private boolean HasCollection;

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

            public boolean isHasCollection() {
                return HasCollection;
            }

            /**
             * Changes only this object in memory; nothing here sends the new value anywhere or
             * touches other copies of the same product.
             */
            public void setHasCollection(boolean HasCollection) {
                this.HasCollection = HasCollection;
            }
        }
    }
}
