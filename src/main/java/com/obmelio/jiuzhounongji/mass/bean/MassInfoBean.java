/*
 * Wraps a Result object whose only content is a list of image strings, which stays null when the
 * Images key is absent.
 */
package com.obmelio.jiuzhounongji.mass.bean;

import java.util.List;

public class MassInfoBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<String> Images;

        public List<String> getImages() {
            return Images;
        }
    }
}
