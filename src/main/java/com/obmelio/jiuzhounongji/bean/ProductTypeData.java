/*
 * Models a response whose Result is directly a list of entries with ID and Name, plus a Select
 * flag that, unlike the other fields, has a setter.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class ProductTypeData {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String ID;
        private String Name;
        private boolean Select;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public boolean isSelect() {
            return Select;
        }

        /**
         * Select starts false unless the data sets it; calling this is the only way the object
         * changes after it is filled.
         */
        public void setSelect(boolean Select) {
            this.Select = Select;
        }
    }
}
