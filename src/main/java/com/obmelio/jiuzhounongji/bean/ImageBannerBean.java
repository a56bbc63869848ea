/*
 * Holds a result wrapping a list of banners, each with an AboutID, an int AboutType, a
 * BuinessName, an image and an IsJump flag.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ImageBannerBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<BannerBean> Banner;

        public List<BannerBean> getBanner() {
            return Banner;
        }

        public static class BannerBean {

            private String AboutID;
            /**
             * Kept as a raw int with no named values here, so its meaning is decided wherever it
             * is read.
             */
            private int AboutType;
            private String BuinessName;
            private String Image;
            private boolean IsJump;

            public String getAboutID() {
                return AboutID;
            }

            public int getAboutType() {
                return AboutType;
            }

            public String getBuinessName() {
                return BuinessName;
            }

            public String getImage() {
                return Image;
            }

            public boolean isIsJump() {
                return IsJump;
            }
        }
    }
}
