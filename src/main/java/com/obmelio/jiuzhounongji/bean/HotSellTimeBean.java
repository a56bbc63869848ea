/*
 * Holds a list of activity time windows, each a start and an end string kept unparsed, so callers
 * must parse them themselves.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class HotSellTimeBean {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String ActivityEndTime;
        private String ActivityStartTime;

        public String getActivityEndTime() {
            return ActivityEndTime;
        }

        public String getActivityStartTime() {
            return ActivityStartTime;
        }
    }
}
