/*
 * Holds a Result object with two strings, an ID card number and a real name; each is null when its
 * key is absent.
 */
package com.obmelio.jiuzhounongji.bean;

public class VerifyIdentityBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String IDCardNo;
        private String RealName;

        public String getIDCardNo() {
            return IDCardNo;
        }

        public String getRealName() {
            return RealName;
        }
    }
}
