/*
 * Holds a list of entries, each with a CateImage, an ID and a name, read-only through getters.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class HomeSignBean {

    /**
     * Stays null until filled from outside, since the class never writes it.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String CateImage;
        private String ID;
        private String Name;

        public String getCateImage() {
            return CateImage;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
