/*
 * Holds a result wrapping HotSale, a list of items each with an ID, image, name, Paied count and
 * price, readable only through getters.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class HomeHotSalesProductBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<HotSaleBean> HotSale;

        public List<HotSaleBean> getHotSale() {
            return HotSale;
        }

        public static class HotSaleBean {

            private String ID;
            private String Image;
            private String Name;
            private int Paied;
            /**
             * Unlike the similar item beans in this package, these items have no point or
             * collection field, so those values are not kept for them.
             */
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

            public int getPaied() {
                return Paied;
            }

            public double getPrice() {
                return Price;
            }
        }
    }
}
