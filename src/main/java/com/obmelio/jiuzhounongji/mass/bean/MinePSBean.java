/*
 * Holds a Result list of post entries with author, city, content, title, publish time and image
 * strings. The entries are flat, with no comment data. Fields mirror the JSON keys and are read
 * through getters only, and any key missing from an entry leaves its field null.
 */
package com.obmelio.jiuzhounongji.mass.bean;

import java.util.List;

public class MinePSBean {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String Avatar;
        private String CityName;
        private String Content;
        /**
         * The identifier is kept as a string, as given in the JSON.
         */
        private String ID;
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

        public String getID() {
            return ID;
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
}
