/*
 * Holds a parsed detail reply shaped like PhInfoBean: Result carries one Detail record and a
 * Comments list. Each field is named after its JSON key and is set only by reflection, since there
 * are no setters. The two classes are separate types, so a key added to one reply has to be added
 * here on its own.
 */
package com.obmelio.jiuzhounongji.mass.bean;

import java.util.List;

public class PsInfoBean {

    /**
     * Null if the reply carries no Result object, so reading Detail through it needs a check.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        /**
         * Null rather than empty when the reply has no Comments key.
         */
        private List<CommentsBean> Comments;
        private DetailBean Detail;

        public List<CommentsBean> getComments() {
            return Comments;
        }

        public DetailBean getDetail() {
            return Detail;
        }

        public static class CommentsBean {

            private String Avatar;
            private String CommentID;
            private String Content;
            private String CreateTime;
            private String NickName;
            /**
             * A missing key leaves this false, as with any primitive boolean field.
             */
            private boolean My;

            public String getAvatar() {
                return Avatar;
            }

            public String getCommentID() {
                return CommentID;
            }

            public String getContent() {
                return Content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getNickName() {
                return NickName;
            }

            public boolean isMy() {
                return My;
            }
        }

        public static class DetailBean {

            private String Avatar;
            private String CityName;
            private String Content;
            private String CreateTime;
            private String ID;
            /**
             * Null when the key is absent; an empty JSON array gives an empty list.
             */
            private List<String> Images;
            private String NickName;
            private String ShareUrl;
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

            public String getCreateTime() {
                return CreateTime;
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

            public String getShareUrl() {
                return ShareUrl;
            }

            public String getTitle() {
                return Title;
            }
        }
    }
}
