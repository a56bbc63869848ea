/*
 * Wraps a single result holding one int, Number, which reads 0 if never filled.
 */
package com.obmelio.jiuzhounongji.bean;

public class DeleteData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private int Number;

        public int getNumber() {
            return Number;
        }
    }
}
