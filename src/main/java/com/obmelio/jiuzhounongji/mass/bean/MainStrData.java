/*
 * Holds a Result object with three lists: full posts, banner images and recommended entries. With
 * no setters or constructor, the fields can only be filled reflectively, the way Gson fills
 * similar beans elsewhere in this code. Gson matches JSON keys to field names by default, so the
 * capitalised names must stay as they are unless a serialized-name annotation is added.
 */
package com.obmelio.jiuzhounongji.mass.bean;

import java.util.List;

public class MainStrData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    /**
     * Each list is null when its key is absent from the JSON, while an empty JSON array gives an
     * empty list.
     */
    public static class ResultBean {

        private List<AllBean> All;
        private List<BannersBean> Banners;
        private List<RecommendsBean> Recommends;

        public List<AllBean> getAll() {
            return All;
        }

        public List<BannersBean> getBanners() {
            return Banners;
        }

        public List<RecommendsBean> getRecommends() {
            return Recommends;
        }

        /**
         * One post entry; Images is a list of strings and, like every field here, stays null when
         * its key is missing.
         */
        public static class AllBean {

            private String Avatar;
            private String CityName;
            private String Content;
            private List<String> Images;
            private String NickName;
            private String PublishTime;
            private String Title;

            public String getAvatar() {
                return Avatar;
            }

            public String getCityName() {
                return CityName;
            }

            public String getContent() {
                return Content;
            }

            public List<String> getImages() {
                return Images;
            }

            public String getNickName() {
                return NickName;
            }

            public String getPublishTime() {
                return PublishTime;
            }

            public String getTitle() {
                return Title;
            }
        }

        /**
         * A banner carries only one image string.
         */
        public static class BannersBean {

            private String Image;

            public String getImage() {
                return Image;
            }
        }

        /**
         * A recommendation pairs an image string with a title.
         */
        public static class RecommendsBean {

            private String Image;
            private String Title;

            public String getImage() {
                return Image;
            }

            public String getTitle() {
                return Title;
            }
        }
    }
}
