/*
 * Holds a list of person records, each an avatar, a nickname and a phone string, read-only through
 * getters.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class PersonData {

    /**
     * Returned as the same reference, so callers should check it for null before indexing into it.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String Avatar;
        private String NickName;
        private String Phone;

        public String getAvatar() {
            return Avatar;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPhone() {
            return Phone;
        }
    }
}
