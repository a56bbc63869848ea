/*
 * Holds a result wrapping Temp, a list of items each with an ID, name, image, price, point and
 * Paied count. Reaching an item takes getResult then getTemp, and either can return null.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class HotProductBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<TempBean> Temp;

        public List<TempBean> getTemp() {
            return Temp;
        }

        public static class TempBean {

            private String ID;
            private String Name;
            private String Image;
            private double Price;
            private double Point;
            /**
             * This is an int, so a missing value reads as 0 rather than null.
             */
            private int Paied;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public double getPrice() {
                return Price;
            }

            public double getPoint() {
                return Point;
            }

            public int getPaied() {
                return Paied;
            }
        }
    }
}
