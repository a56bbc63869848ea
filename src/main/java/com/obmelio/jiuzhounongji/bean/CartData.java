/*
 * Holds a cart as nested plain values: a Result of totals and flags over groups, each a
 * BuinessName with its products. Only a product's quantity and selection can change after
 * creation, and nothing here recomputes Number, Total or IsAllSelect when they do.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class CartData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        /**
         * Null until set, like the other object fields; getData hands out this same list, so
         * changes made to it show in the bean.
         */
        private List<DataBean> Data;
        private int Number;
        private double Total;
        private boolean IsAllSelect;

        public List<DataBean> getData() {
            return Data;
        }

        public int getNumber() {
            return Number;
        }

        public double getTotal() {
            return Total;
        }

        public boolean isIsAllSelect() {
            return IsAllSelect;
        }

        public static class DataBean {

            private String BuinessName;
            private List<ProductsBean> Products;

            public String getBuinessName() {
                return BuinessName;
            }

            public List<ProductsBean> getProducts() {
                return Products;
            }

            public static class ProductsBean {

                private String ID;
                private String Image;
                private String Name;
                private double Price;
                private String ProductSpecID;
                private int Quantity;
                private String Spec;
                private boolean IsSelected;

                public String getID() {
                    return ID;
                }

                public String getImage() {
                    return Image;
                }

                public String getName() {
                    return Name;
                }

                public double getPrice() {
                    return Price;
                }

                public String getProductSpecID() {
                    return ProductSpecID;
                }

                public int getQuantity() {
                    return Quantity;
                }

                /**
                 * Only assigns: there is no range check, so zero or negative counts are kept as
                 * given, and Total stays as it was.
                 */
                public void setQuantity(int Quantity) {
                    this.Quantity = Quantity;
                }

                public String getSpec() {
                    return Spec;
                }

                public boolean isIsSelected() {
                    return IsSelected;
                }

                /**
                 * Does not touch the enclosing ResultBean, so IsAllSelect can disagree with the
                 * products' own flags.
                 */
                public void setIsSelected(boolean IsSelected) {
                    this.IsSelected = IsSelected;
                }
            }
        }
    }
}
