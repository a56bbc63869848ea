/*
 * Holds the detail of one order: times, balance figures, BeiZhu, BuinessName, consignee, invoice
 * fields, postage, totals, an int Type and its product lines. All fields are private with getters
 * only, so the object is read-only once filled from outside. Unfilled strings and objects read as
 * null, numbers as 0 and flags as false. Reads start at getResult and go down into getConsignee or
 * getProducts.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class OrderInfoBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        /**
         * Kept as an unparsed string, as is CreateTime, so comparing or formatting either one
         * needs parsing in the caller.
         */
        private String AutoCloseTime;
        private double Balance;
        private String BeiZhu;
        private String BuinessName;
        private ConsigneeBean Consignee;
        private String CreateTime;
        private String InvoiceType;
        private String Name;
        private String OrderID;
        /**
         * Postage, PriceTotal, UseBalance and UseThirdPay are separate stored doubles and no
         * relation between them is enforced here; a caller needing a sum, such as UseBalance 10.0
         * plus UseThirdPay 5.5 = 15.5, must add them itself.
         */
        private double Postage;
        private double PriceTotal;
        private List<ProductsBean> Products;
        private String TaxNumber;
        /**
         * An int with no named values here; the code that reads it decides what each number means.
         */
        private int Type;
        private double UseBalance;
        private double UseThirdPay;
        /**
         * Both flags default to false when unset, so a missing value reads the same as an explicit
         * false.
         */
        private boolean IsApplyRefundOpen;
        private boolean IsNeedInvoice;

        public String getAutoCloseTime() {
            return AutoCloseTime;
        }

        public double getBalance() {
            return Balance;
        }

        public String getBeiZhu() {
            return BeiZhu;
        }

        public String getBuinessName() {
            return BuinessName;
        }

        public ConsigneeBean getConsignee() {
            return Consignee;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getInvoiceType() {
            return InvoiceType;
        }

        public String getName() {
            return Name;
        }

        public String getOrderID() {
            return OrderID;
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

        public String getTaxNumber() {
            return TaxNumber;
        }

        public int getType() {
            return Type;
        }

        public double getUseBalance() {
            return UseBalance;
        }

        public double getUseThirdPay() {
            return UseThirdPay;
        }

        public boolean isIsApplyRefundOpen() {
            return IsApplyRefundOpen;
        }

        public boolean isIsNeedInvoice() {
            return IsNeedInvoice;
        }

        /**
         * Unlike the consignee in CreateOrderData, this one has no AddressID, so this bean offers
         * no address ID.
         */
        public static class ConsigneeBean {

            private String Address;
            private String Name;
            private String Phone;

            public String getAddress() {
                return Address;
            }

            public String getName() {
                return Name;
            }

            public String getPhone() {
                return Phone;
            }
        }

        /**
         * Each product line carries its own ID, a ProductSpecID and a BusinessID, so it can be
         * tied to its product, spec and business.
         */
        public static class ProductsBean {

            private String BusinessID;
            private String Describe;
            private String ID;
            private String Image;
            private String Name;
            private double Price;
            private String ProductSpecID;
            private int Quantity;
            private int Type;
            private boolean IsAccept7;

            public String getBusinessID() {
                return BusinessID;
            }

            public String getDescribe() {
                return Describe;
            }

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

            public int getType() {
                return Type;
            }

            public boolean isIsAccept7() {
                return IsAccept7;
            }
        }
    }
}
