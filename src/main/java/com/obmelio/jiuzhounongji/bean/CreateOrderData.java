/*
 * Models one result carrying a balance, a consignee, postage and product totals, a pay-password
 * flag and products grouped per shop. Reading goes Result, then ShopsProducts, then each group's
 * Products, and any level can be null because nothing in the class fills the fields. Only the
 * pay-password flag and each group's BeiZhu have setters, so those two are the only values a
 * caller can change on an existing object.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class CreateOrderData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private double Balance;
        private ConsigneeBean Consignee;
        /**
         * PostageTotal and ProductTotal are returned as stored; no code here adds them or checks
         * them against the per-group Subtotal values.
         */
        private double PostageTotal;
        private double ProductTotal;
        private List<ShopsProductsBean> ShopsProducts;
        private boolean IsPayPasswordSeted;

        public double getBalance() {
            return Balance;
        }

        public ConsigneeBean getConsignee() {
            return Consignee;
        }

        public double getPostageTotal() {
            return PostageTotal;
        }

        public double getProductTotal() {
            return ProductTotal;
        }

        public List<ShopsProductsBean> getShopsProducts() {
            return ShopsProducts;
        }

        public boolean isIsPayPasswordSeted() {
            return IsPayPasswordSeted;
        }

        /**
         * Changes the flag on the existing object, so every later isIsPayPasswordSeted call on it
         * returns the new value.
         */
        public void setIsPayPasswordSeted(boolean IsPayPasswordSeted) {
            this.IsPayPasswordSeted = IsPayPasswordSeted;
        }

        public static class ConsigneeBean {

            private String Address;
            private String AddressID;
            private String Name;
            private String Phone;

            public String getAddress() {
                return Address;
            }

            public String getAddressID() {
                return AddressID;
            }

            public String getName() {
                return Name;
            }

            public String getPhone() {
                return Phone;
            }
        }

        /**
         * Groups the products of one business; Subtotal is read as stored, not summed from
         * Products.
         */
        public static class ShopsProductsBean {

            private String BeiZhu;
            private String BuinessID;
            private String BuinessName;
            private List<ProductsBean> Products;
            private double Subtotal;

            public String getBeiZhu() {
                return BeiZhu;
            }

            /**
             * This is the only writable field of a group, so a caller can store BeiZhu text per
             * group on the same object.
             */
            public void setBeiZhu(String BeiZhu) {
                this.BeiZhu = BeiZhu;
            }

            public String getBuinessID() {
                return BuinessID;
            }

            public String getBuinessName() {
                return BuinessName;
            }

            public List<ProductsBean> getProducts() {
                return Products;
            }

            public double getSubtotal() {
                return Subtotal;
            }

            public static class ProductsBean {

                private String Image;
                private String Name;
                private double Price;
                /**
                 * No line total is kept, so a caller computes it: for example, Price 12.5 times
                 * Quantity 2 gives 25.0.
                 */
                private int Quantity;
                private String Spec;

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

                public String getSpec() {
                    return Spec;
                }
            }
        }
    }
}
