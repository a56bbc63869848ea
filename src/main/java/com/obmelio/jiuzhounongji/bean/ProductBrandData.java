/*
 * Holds a result wrapping Brandlist, a list of brands each with an ID, an image and a name.
 * Reaching a brand takes getResult then getBrandlist, and both can return null.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ProductBrandData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<BrandlistBean> Brandlist;

        public List<BrandlistBean> getBrandlist() {
            return Brandlist;
        }

        public static class BrandlistBean {

            private String ID;
            private String Image;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getImage() {
                return Image;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
