package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class AddressListBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<DataBean> Data;
        private boolean HaveNext;

        public List<DataBean> getData() {
            return Data;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        public static class DataBean {

            private String Address;
            private String City;
            private String ID;
            private String Name;
            private String Phone;
            private String Province;
            private String Region;
            private boolean IsDefault;

            public String getAddress() {
                return Address;
            }

            public String getCity() {
                return City;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getPhone() {
                return Phone;
            }

            public String getProvince() {
                return Province;
            }

            public String getRegion() {
                return Region;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }
        }
    }
}
