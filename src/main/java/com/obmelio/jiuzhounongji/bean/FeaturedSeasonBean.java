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

            public String getID() {
                return ID;
            }
        }
    }
}
