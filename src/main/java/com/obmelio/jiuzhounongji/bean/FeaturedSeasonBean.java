/*
 * Holds a result wrapping VillagegoodList, a list of goods each with an ID, name, image, price,
 * point, Paied count and collection flag. Access goes getResult, then getVillagegoodList, and each
 * returns null if never filled.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class FeaturedSeasonBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<VillagegoodListBean> VillagegoodList;

        public List<VillagegoodListBean> getVillagegoodList() {
            return VillagegoodList;
        }

        public static class VillagegoodListBean {

            private String ID;
            private String Name;
            private String Image;
            private double Price;
            private double Point;
            private int Paied;
            /**
             * This flag has no setter, unlike the same flag in HoemRecProdBean, so a caller cannot
             * change it on this object.
             */
            private boolean IsCollection;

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

            public boolean isIsCollection() {
                return IsCollection;
            }
        }
    }
}
