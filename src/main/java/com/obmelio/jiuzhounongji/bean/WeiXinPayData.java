/*
 * Holds payment parameters under Result as seven strings. Gson maps each field by its exact name,
 * so AppId matches the key AppId, case included.
 */
package com.obmelio.jiuzhounongji.bean;

import com.google.gson.annotations.SerializedName;

public class WeiXinPayData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private String AppId;
        private String NonceStr;
        /**
         * package is a Java keyword and cannot name a field, so the field is packageX and this
         * annotation maps it to the key package.
         */
        @SerializedName("package")
        private String packageX;
        private String PartnerId;
        private String PrepayId;
        private String Sign;
        private String TimeStamp;

        public String getAppId() {
            return AppId;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerId() {
            return PartnerId;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public String getSign() {
            return Sign;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }
    }
}
