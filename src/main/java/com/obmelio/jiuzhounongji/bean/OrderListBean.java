/*
 * Holds a page of orders nested two levels deep: the outer Result is a ResultBeanX, and that
 * object's own Result is the list. A caller reaches the orders with getResult().getResult(), and
 * either step can return null. Each order lists its products along with a name, IDs, pay time,
 * postage, total, summed quantity and an int Type.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class OrderListBean {

    /**
     * Typed ResultBeanX because the name ResultBean belongs to the per-order class nested inside
     * it.
     */
    private ResultBeanX Result;

    public ResultBeanX getResult() {
        return Result;
    }

    public static class ResultBeanX {

        private List<ResultBean> Result;

        public List<ResultBean> getResult() {
            return Result;
        }

        public static class ResultBean {

            private String Name;
            private String OrderID;
            private String PayTime;
            private double Postage;
            private double PriceTotal;
            private List<ProductsBean> Products;
            private String ShopID;
            /**
             * Stored as given, not summed from Products: products with quantities 2 and 3 would
             * add up to 5, but this field returns whatever was filled.
             */
            private int SumQuantity;
            private int Type;

            public String getName() {
                return Name;
            }

            public String getOrderID() {
                return OrderID;
            }

            public String getPayTime() {
                return PayTime;
            }

            public double getPostage() {
                return Postage;
            }

            public double getPriceTotal() {
                return PriceTotal;
            }

            public List<ProductsBean> getProducts() {
                return Products;
            }

            public String getShopID() {
                return ShopID;
            }

            public int getSumQuantity() {
                return SumQuantity;
            }

            public int getType() {
                return Type;
            }

            /**
             * These per-order products hold only display fields and have no ID, unlike the product
             * lines in OrderInfoBean.
             */
            public static class ProductsBean {

                private String Describe;
                private String Image;
                private String Name;
                private double Price;
                private int Quantity;

                public String getDescribe() {
                    return Describe;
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

                public int getQuantity() {
                    return Quantity;
                }
            }
        }
    }
}
