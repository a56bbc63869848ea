package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class HotProductBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<TempBean> Temp;

        public List<TempBean> getTemp() {
            return Temp;
        }

        public static class TempBean {

            private String ID;

            public String getID() {
                return ID;
            }
        }
    }
}
