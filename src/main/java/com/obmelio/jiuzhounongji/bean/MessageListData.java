/*
 * Holds a result wrapping a list of messages, each with two content strings, an ID, an image, a
 * subtitle, a time, a title and an int Type. Reaching a message takes getResult then getMessages,
 * and both can return null if never filled.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class MessageListData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<MessagesBean> Messages;

        public List<MessagesBean> getMessages() {
            return Messages;
        }

        public static class MessagesBean {

            private String Content1;
            private String Content2;
            private String ID;
            private String Image;
            private String SubTitle;
            private String Time;
            private String Title;
            /**
             * Has no named values in this class, so any branching on it happens in the code that
             * reads the message.
             */
            private int Type;

            public String getContent1() {
                return Content1;
            }

            public String getContent2() {
                return Content2;
            }

            public String getID() {
                return ID;
            }

            public String getImage() {
                return Image;
            }

            public String getSubTitle() {
                return SubTitle;
            }

            public String getTime() {
                return Time;
            }

            public String getTitle() {
                return Title;
            }

            public int getType() {
                return Type;
            }
        }
    }
}
