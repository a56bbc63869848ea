/*
 * Holds one user profile under Result: counts, names and image, contact and invite strings, an int
 * Sex and four flags. Every getter returns its field as stored, and there is no setter, so the
 * object never changes after it is filled.
 */
package com.obmelio.jiuzhounongji.bean;

public class UserInfoBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        /**
         * Ints default to 0 when a key is missing, so a zero here may mean either an explicit zero
         * or no value at all.
         */
        private int CollectionCount;
        /**
         * Count0 to Count4 are five separate ints, not an array; each is read through its own
         * getter.
         */
        private int Count0;
        private int Count1;
        private int Count2;
        private int Count3;
        private int Count4;
        private String Image;
        private String NickName;
        private String Phone;
        private String PlatContactPhone;
        private String PlatContactWxNumber;
        private String PromoterInviteCode;
        private String RealName;
        private String SelfInviteCode;
        /**
         * Kept as a raw int; nothing in this class maps it to text.
         */
        private int Sex;
        private int ShopCartNum;
        private String Sign;
        /**
         * The four flags default to false, so a missing key reads the same as false; for example,
         * a response without IsVerifiedIdentity makes isIsVerifiedIdentity() return false.
         */
        private boolean IsBindPromoter;
        private boolean IsPayPasswordSeted;
        private boolean IsProjectManager;
        private boolean IsVerifiedIdentity;

        public int getCollectionCount() {
            return CollectionCount;
        }

        public int getCount0() {
            return Count0;
        }

        public int getCount1() {
            return Count1;
        }

        public int getCount2() {
            return Count2;
        }

        public int getCount3() {
            return Count3;
        }

        public int getCount4() {
            return Count4;
        }

        public String getImage() {
            return Image;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPhone() {
            return Phone;
        }

        public String getPlatContactPhone() {
            return PlatContactPhone;
        }

        public String getPlatContactWxNumber() {
            return PlatContactWxNumber;
        }

        public String getPromoterInviteCode() {
            return PromoterInviteCode;
        }

        public String getRealName() {
            return RealName;
        }

        public String getSelfInviteCode() {
            return SelfInviteCode;
        }

        public int getSex() {
            return Sex;
        }

        public int getShopCartNum() {
            return ShopCartNum;
        }

        public String getSign() {
            return Sign;
        }

        /**
         * Getter names repeat the prefix because the fields already begin with Is.
         */
        public boolean isIsBindPromoter() {
            return IsBindPromoter;
        }

        public boolean isIsPayPasswordSeted() {
            return IsPayPasswordSeted;
        }

        public boolean isIsProjectManager() {
            return IsProjectManager;
        }

        public boolean isIsVerifiedIdentity() {
            return IsVerifiedIdentity;
        }
    }
}
