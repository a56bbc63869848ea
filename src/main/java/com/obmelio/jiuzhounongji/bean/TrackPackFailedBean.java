/*
 * Has the same shape as TrackPackBean except that Express carries only an int Status instead of a
 * list of entries, and Result is a plain ResultBean.
 */
package com.obmelio.jiuzhounongji.bean;

public class TrackPackFailedBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private ExpressBean Express;
        private OrderSimpleInfoBean OrderSimpleInfo;

        public ExpressBean getExpress() {
            return Express;
        }

        public OrderSimpleInfoBean getOrderSimpleInfo() {
            return OrderSimpleInfo;
        }

        public static class ExpressBean {

            /**
             * Defaults to 0 when absent, so a missing status reads the same as a status of 0.
             */
            private int Status;

            public int getStatus() {
                return Status;
            }
        }

        /**
         * Separate from TrackPackBean's same-named type, so values cannot be passed between them
         * without copying.
         */
        public static class OrderSimpleInfoBean {

            private String Company;
            private String ExpressNo;
            private String Image;
            private String Type;

            public String getCompany() {
                return Company;
            }

            public String getExpressNo() {
                return ExpressNo;
            }

            public String getImage() {
                return Image;
            }

            public String getType() {
                return Type;
            }
        }
    }
}
