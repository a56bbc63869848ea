package com.obmelio.jiuzhounongji.bean;

public class ShopAllProductBean {

    public static class ResultBean {

        public static class ProductsBean {

            private String Image;
            private String Name;
            private int Paied;
            private double Point;
            private double Price;
            private boolean HasCollection;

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

            public void setHasCollection(boolean HasCollection) {
                this.HasCollection = HasCollection;
            }
        }
    }
}
