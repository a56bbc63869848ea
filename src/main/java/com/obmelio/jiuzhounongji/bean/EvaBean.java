/*
 * Collects a list of per-item entries plus an Anonymous flag and two star ratings, all written
 * through setters. Only the entry list can be read back, through getData.
 */
package com.obmelio.jiuzhounongji.bean;

import java.util.List;

public class EvaBean {

    private List<DataBean> Data;
    private boolean Anonymous;
    private int LogisticStar;
    private int ServiceStar;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setAnonymous(boolean Anonymous) {
        this.Anonymous = Anonymous;
    }

    public void setLogisticStar(int LogisticStar) {
        this.LogisticStar = LogisticStar;
    }

    public void setServiceStar(int ServiceStar) {
        this.ServiceStar = ServiceStar;
    }

    /**
     * Each entry is write-only: content, ID, star and Url have setters but no getters, so nothing
     * here reads them back.
     */
    public static class DataBean {

        private String Content;
        private String ID;
        private int Star;
        private String Url;

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setStar(int Star) {
            this.Star = Star;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
