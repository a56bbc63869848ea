/*
 * Holds a list of activity time windows like HotSellTimeBean, but every field has a setter and
 * each entry also carries a ClickColor flag.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class HotTimeBean {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String ActivityEndTime;
        private String ActivityStartTime;
        /**
         * Starts false and changes only through setClickColor, so a caller can toggle it per entry
         * in place.
         */
        private boolean ClickColor;

        public String getActivityEndTime() {
            return ActivityEndTime;
        }

        public void setActivityEndTime(String ActivityEndTime) {
            this.ActivityEndTime = ActivityEndTime;
        }

        public String getActivityStartTime() {
            return ActivityStartTime;
        }

        public void setActivityStartTime(String ActivityStartTime) {
            this.ActivityStartTime = ActivityStartTime;
        }

        public boolean isClickColor() {
            return ClickColor;
        }

        public void setClickColor(boolean ClickColor) {
            this.ClickColor = ClickColor;
        }
    }
}
