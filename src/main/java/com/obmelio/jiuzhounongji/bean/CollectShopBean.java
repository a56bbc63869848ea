/*
 * Holds a list of shop records, each an ID, a name and a BussinessImage string, read-only through
 * getters.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class CollectShopBean {

    /**
     * getResult hands back this same list reference, not a copy.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String BussinessImage;
        private String ID;
        private String Name;

        public String getBussinessImage() {
            return BussinessImage;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
