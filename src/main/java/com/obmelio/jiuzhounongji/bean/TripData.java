/*
 * Models a list of trips under Result, each with strings such as avatar, cities, ID, image, Join,
 * nickname, publisher phone, Span and trip plan, a double Fee and two flags, IJoined and IsMine.
 */
package com.obmelio.jiuzhounongji.bean;

import java.io.Serializable;
import java.util.List;

public class TripData {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    /**
     * Serializable so one trip can be handed whole through Java serialization, for example as an
     * Intent extra; all thirteen fields are Strings, a double or booleans, so each of them
     * serializes.
     */
    public static class ResultBean implements Serializable {

        private String Avatar;
        private String City;
        private String DestinationCity;
        private double Fee;
        private String ID;
        private String Image;
        private String Join;
        private String NickName;
        private String PublisherPhone;
        private String Span;
        private String TripPlan;
        /**
         * Both flags default to false when absent, so a missing key reads as not joined and not
         * mine.
         */
        private boolean IJoined;
        private boolean IsMine;

        public String getAvatar() {
            return Avatar;
        }

        public String getCity() {
            return City;
        }

        public String getDestinationCity() {
            return DestinationCity;
        }

        public double getFee() {
            return Fee;
        }

        public String getID() {
            return ID;
        }

        public String getImage() {
            return Image;
        }

        public String getJoin() {
            return Join;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPublisherPhone() {
            return PublisherPhone;
        }

        public String getSpan() {
            return Span;
        }

        public String getTripPlan() {
            return TripPlan;
        }

        public boolean isIJoined() {
            return IJoined;
        }

        public boolean isIsMine() {
            return IsMine;
        }
    }
}
