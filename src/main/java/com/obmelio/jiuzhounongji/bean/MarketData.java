/*
 * Holds a list of entries, each with an ID, an image, a nickname and an int UserCount, read-only
 * through getters.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class MarketData {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String ID;
        private String Image;
        private String NickName;
        /**
         * Reads 0 when never filled, so a zero count cannot be told apart from a missing one.
         */
        private int UserCount;

        public String getID() {
            return ID;
        }

        public String getImage() {
            return Image;
        }

        public String getNickName() {
            return NickName;
        }

        public int getUserCount() {
            return UserCount;
        }
    }
}
