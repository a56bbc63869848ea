/*
 * Models a tracking response: Result, a ResultBeanX, holds Express and OrderSimpleInfo. Express
 * wraps a list of entries each with a Context and a Time string, and OrderSimpleInfo holds
 * company, express number, image and type. Reaching an entry takes
 * getResult().getExpress().getResult(), and any step may be null.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class TrackPackBean {

    private ResultBeanX Result;

    public ResultBeanX getResult() {
        return Result;
    }

    public static class ResultBeanX {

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
             * Returned as stored, so list order is whatever the data gave; nothing here sorts by
             * Time.
             */
            private List<ResultBean> Result;

            public List<ResultBean> getResult() {
                return Result;
            }

            public static class ResultBean {

                private String Context;
                private String Time;

                public String getContext() {
                    return Context;
                }

                public String getTime() {
                    return Time;
                }
            }
        }

        /**
         * Same fields as TrackPackFailedBean's OrderSimpleInfoBean, but a separate type.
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
