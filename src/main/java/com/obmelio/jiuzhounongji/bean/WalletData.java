/*
 * Models a wallet response: Result has a double TotalIncome, a UserProfit part with three double
 * amounts and a UserWallet part with balance, settled and to-be-settled money. No value is
 * computed here; TotalIncome is read as given, not summed from UserProfit.
 */
package com.obmelio.jiuzhounongji.bean;

public class WalletData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private double TotalIncome;
        /**
         * Null when absent, so getUserProfit().getRebate() throws NullPointerException unless
         * checked first.
         */
        private UserProfitBean UserProfit;
        private UserWalletBean UserWallet;

        public double getTotalIncome() {
            return TotalIncome;
        }

        public UserProfitBean getUserProfit() {
            return UserProfit;
        }

        public UserWalletBean getUserWallet() {
            return UserWallet;
        }

        public static class UserProfitBean {

            private double AsMarketManager;
            private double AsProjectManager;
            private double Rebate;

            public double getAsMarketManager() {
                return AsMarketManager;
            }

            public double getAsProjectManager() {
                return AsProjectManager;
            }

            public double getRebate() {
                return Rebate;
            }
        }

        public static class UserWalletBean {

            /**
             * Doubles default to 0.0 when absent, so a missing balance shows as zero.
             */
            private double Balance;
            private double MoneySettled;
            private double MoneyToBeSettled;

            public double getBalance() {
                return Balance;
            }

            public double getMoneySettled() {
                return MoneySettled;
            }

            public double getMoneyToBeSettled() {
                return MoneyToBeSettled;
            }
        }
    }
}
