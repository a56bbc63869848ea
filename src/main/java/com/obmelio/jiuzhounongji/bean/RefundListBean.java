/*
 * Models a list of refund entries under Result, each with apply time, business and product names,
 * image, spec name, an ID, a string Left and an int Status.
 */
package com.obmelio.jiuzhounongji.bean;

import java.io.Serializable;
import java.util.List;

public class RefundListBean {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    /**
     * Implements Serializable so one entry can pass whole through Java serialization, such as an
     * Intent or Bundle extra; every field is a String or int, so nothing blocks it. The outer
     * class is not Serializable.
     */
    public static class ResultBean implements Serializable {

        private String ApplyTime;
        private String BusinessName;
        private String ID;
        private String Image;
        private String Left;
        private String ProductName;
        private String SpecName;
        private int Status;

        public String getApplyTime() {
            return ApplyTime;
        }

        public String getBusinessName() {
            return BusinessName;
        }

        public String getID() {
            return ID;
        }

        public String getImage() {
            return Image;
        }

        public String getLeft() {
            return Left;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getSpecName() {
            return SpecName;
        }

        public int getStatus() {
            return Status;
        }
    }
}
