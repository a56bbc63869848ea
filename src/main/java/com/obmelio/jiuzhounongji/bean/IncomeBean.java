/*
 * Holds a result with two doubles, expenditure and income, read separately; no net figure or sum
 * is computed here.
 */
package com.obmelio.jiuzhounongji.bean;

public class IncomeBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private double Expenditure;
        private double Income;

        public double getExpenditure() {
            return Expenditure;
        }

        public double getIncome() {
            return Income;
        }
    }
}
