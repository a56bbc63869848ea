/*
 * Holds a Result object with two strings, Token and UserId; both are null when the response lacks
 * them.
 */
package com.obmelio.jiuzhounongji.bean;

public class RongEntity {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String Token;
        private String UserId;

        public String getToken() {
            return Token;
        }

        public String getUserId() {
            return UserId;
        }
    }
}
