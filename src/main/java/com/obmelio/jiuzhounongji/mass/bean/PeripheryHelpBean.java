/*
 * Holds a Result list of help posts with the same shape as MinePHBean's entries, except that the
 * time field is CreateTime rather than PublishTime. A JSON key named PublishTime would therefore
 * not fill anything here. Getters only; missing keys give null, or 0 for CommentCount.
 */
package com.obmelio.jiuzhounongji.mass.bean;

import java.util.List;

public class PeripheryHelpBean {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String Avatar;
        /**
         * A primitive int, so an absent key reads as 0.
         */
        private int CommentCount;
        private String CreateTime;
        private String ID;
        private List<String> Images;
        /**
         * Null when the entry carries no LastComment object.
         */
        private LastCommentBean LastComment;
        private String NickName;
        private String Title;

        public String getAvatar() {
            return Avatar;
        }

        public int getCommentCount() {
            return CommentCount;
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

        public LastCommentBean getLastComment() {
            return LastComment;
        }

        public String getNickName() {
            return NickName;
        }

        public String getTitle() {
            return Title;
        }

        public static class LastCommentBean {

            private String Content;
            private String NickName;

            public String getContent() {
                return Content;
            }

            public String getNickName() {
                return NickName;
            }
        }
    }
}
