package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ActivityBannerBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<ActivitylistBean> Activitylist;

        public List<ActivitylistBean> getActivitylist() {
            return Activitylist;
        }

        public static class ActivitylistBean {

            private String Image;
            private String ProdID;

            public String getImage() {
                return Image;
            }

            public String getProdID() {
                return ProdID;
            }
        }
    }
}
