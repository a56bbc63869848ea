/*
 * Holds a single Image string under Result; both Result and Image may be null if absent.
 */
package com.obmelio.jiuzhounongji.bean;

public class SplashBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String Image;

        public String getImage() {
            return Image;
        }
    }
}
