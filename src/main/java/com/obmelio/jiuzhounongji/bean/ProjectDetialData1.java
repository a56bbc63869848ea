/*
 * Holds one Result object with two parts: Monthly, with a count, money, profit and a month string,
 * and Total, with a count and a float named Monty. Amounts here are float, and either part is null
 * when its key is missing, so check before reading.
 */
package com.obmelio.jiuzhounongji.bean;

public class ProjectDetialData1 {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private MonthlyBean Monthly;
        private TotalBean Total;

        public MonthlyBean getMonthly() {
            return Monthly;
        }

        public TotalBean getTotal() {
            return Total;
        }

        public static class MonthlyBean {

            private int Count;
            private float Money;
            private String Month;
            private float Profit;

            public int getCount() {
                return Count;
            }

            public float getMoney() {
                return Money;
            }

            public String getMonth() {
                return Month;
            }

            public float getProfit() {
                return Profit;
            }
        }

        public static class TotalBean {

            private int Count;
            /**
             * The name Monty is used as given; a mapper matching by field name fills it only from
             * a key spelled the same way, otherwise it stays 0.
             */
            private float Monty;

            public int getCount() {
                return Count;
            }

            public float getMonty() {
                return Monty;
            }
        }
    }
}
