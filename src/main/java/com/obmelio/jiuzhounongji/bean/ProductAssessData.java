/*
 * Holds a result wrapping a list of comments, each with content, an image, a nickname and a star
 * score, read through getters.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ProductAssessData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<CommentsBean> Comments;

        public List<CommentsBean> getComments() {
            return Comments;
        }

        public static class CommentsBean {

            private String CommentContent;
            private String Image;
            private String NickName;
            /**
             * A float, unlike the int stars elsewhere in this package, so fractional scores such
             * as 4.5 are kept.
             */
            private float Star;

            public String getCommentContent() {
                return CommentContent;
            }

            public String getImage() {
                return Image;
            }

            public String getNickName() {
                return NickName;
            }

            public float getStar() {
                return Star;
            }
        }
    }
}
