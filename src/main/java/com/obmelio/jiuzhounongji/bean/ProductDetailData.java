/*
 * Holds the full detail of one product: comment counts, business, text and URLs, prices, postage,
 * images or videos, stock and two kinds of spec list. The outer class is not Serializable, but
 * ResultBean and every nested bean are, so the result alone can go through Java serialization as
 * long as its runtime List objects are serializable too. Specs is a flat list of specs, while
 * Specs2 is a list of groups whose SonSpecs hold the specs. IsCurrent has a setter on all three
 * spec types; every other field is read-only.
 */
package com.obmelio.jiuzhounongji.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailData {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
     * removing a field changes it, and data written under the earlier shape then fails to read
     * with InvalidClassException.
     */
    public static class ResultBean implements Serializable {

        /**
         * AllComment, GoodComment, MiddleComment and LowerComment are separate stored counts;
         * nothing here checks that the three parts add up to AllComment, for example 8, 1 and 1
         * against 10.
         */
        private int AllComment;
        private BusinessBean Business;
        private String Detail;
        private String DetailUrl;
        private String Discount;
        private int GoodComment;
        /**
         * Has no named values or range check in this class.
         */
        private int Layer;
        private int LowerComment;
        private String ManagerID;
        private int MiddleComment;
        private String Name;
        private double Point;
        private double Postage;
        /**
         * PostageFree is a string, Postage a double and PostagePartFree a boolean; the three are
         * stored apart and not reconciled here.
         */
        private String PostageFree;
        private double Price;
        /**
         * Entries mix an image string with video fields, plus an int Type that has no named values
         * here.
         */
        private List<ProductImgBean> ProductImg;
        private int SalesVolume;
        private double SharePoiint;
        private String ShareUrl;
        private int ShoppingCartNum;
        /**
         * Kept as two separate lists with no link between them in this class; callers decide which
         * one to read.
         */
        private List<SpecsBean> Specs;
        private List<Specs2Bean> Specs2;
        /**
         * This stock is stored apart from each spec's own Stock, and no total is derived from the
         * specs.
         */
        private int Stock;
        private String Unit;
        private String Unit2;
        private boolean IsAccept7;
        private boolean IsCollected;
        private boolean PostagePartFree;

        public int getAllComment() {
            return AllComment;
        }

        public BusinessBean getBusiness() {
            return Business;
        }

        public String getDetail() {
            return Detail;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public String getDiscount() {
            return Discount;
        }

        public int getGoodComment() {
            return GoodComment;
        }

        public int getLayer() {
            return Layer;
        }

        public int getLowerComment() {
            return LowerComment;
        }

        public String getManagerID() {
            return ManagerID;
        }

        public int getMiddleComment() {
            return MiddleComment;
        }

        public String getName() {
            return Name;
        }

        public double getPoint() {
            return Point;
        }

        public double getPostage() {
            return Postage;
        }

        public String getPostageFree() {
            return PostageFree;
        }

        public double getPrice() {
            return Price;
        }

        public List<ProductImgBean> getProductImg() {
            return ProductImg;
        }

        public int getSalesVolume() {
            return SalesVolume;
        }

        public double getSharePoiint() {
            return SharePoiint;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public int getShoppingCartNum() {
            return ShoppingCartNum;
        }

        public List<SpecsBean> getSpecs() {
            return Specs;
        }

        public List<Specs2Bean> getSpecs2() {
            return Specs2;
        }

        public int getStock() {
            return Stock;
        }

        public String getUnit() {
            return Unit;
        }

        public String getUnit2() {
            return Unit2;
        }

        public boolean isIsAccept7() {
            return IsAccept7;
        }

        public boolean isIsCollected() {
            return IsCollected;
        }

        public boolean isPostagePartFree() {
            return PostagePartFree;
        }

        /**
         * Must be Serializable, or the Business field would throw NotSerializableException when
         * the whole result is serialized.
         */
        public static class BusinessBean implements Serializable {

            private String BuinessImage;
            private String BuinessName;
            private String ID;
            private String Phone;

            public String getBuinessImage() {
                return BuinessImage;
            }

            public String getBuinessName() {
                return BuinessName;
            }

            public String getID() {
                return ID;
            }

            public String getPhone() {
                return Phone;
            }
        }

        public static class ProductImgBean implements Serializable {

            private String Image;
            private int Type;
            private String Video;
            private String VideoPalyIcon;

            public String getImage() {
                return Image;
            }

            public int getType() {
                return Type;
            }

            public String getVideo() {
                return Video;
            }

            public String getVideoPalyIcon() {
                return VideoPalyIcon;
            }
        }

        /**
         * One selectable spec with its own price, ScribingPrice, point, stock and image; IsCurrent
         * is its only writable field.
         */
        public static class SpecsBean implements Serializable {

            private String Describe;
            private String ID;
            private String Image;
            private double Point;
            private double Price;
            private double ScribingPrice;
            private int Stock;
            private boolean IsCurrent;

            public String getDescribe() {
                return Describe;
            }

            public String getID() {
                return ID;
            }

            public String getImage() {
                return Image;
            }

            public double getPoint() {
                return Point;
            }

            public double getPrice() {
                return Price;
            }

            public double getScribingPrice() {
                return ScribingPrice;
            }

            public int getStock() {
                return Stock;
            }

            public boolean isIsCurrent() {
                return IsCurrent;
            }

            /**
             * Changes only this spec, so clearing the other entries is left to the caller and more
             * than one spec, or none, may end up current. For example, setting the second of three
             * to true leaves the first true if it already was.
             */
            public void setIsCurrent(boolean IsCurrent) {
                this.IsCurrent = IsCurrent;
            }
        }

        /**
         * A group holding a Describe text, its own IsCurrent flag and a SonSpecs list; the group
         * flag and the child flags are set independently.
         */
        public static class Specs2Bean implements Serializable {

            private String Describe;
            private List<SonSpecsBean> SonSpecs;
            private boolean IsCurrent;

            public String getDescribe() {
                return Describe;
            }

            public List<SonSpecsBean> getSonSpecs() {
                return SonSpecs;
            }

            public boolean isIsCurrent() {
                return IsCurrent;
            }

            /**
             * Changing the group flag does not touch any SonSpecsBean flag inside the group.
             */
            public void setIsCurrent(boolean IsCurrent) {
                this.IsCurrent = IsCurrent;
            }

            /**
             * Has the same fields as SpecsBean except ScribingPrice.
             */
            public static class SonSpecsBean implements Serializable {

                private String Describe;
                private String ID;
                private String Image;
                private double Point;
                private double Price;
                private int Stock;
                private boolean IsCurrent;

                public String getDescribe() {
                    return Describe;
                }

                public String getID() {
                    return ID;
                }

                public String getImage() {
                    return Image;
                }

                public double getPoint() {
                    return Point;
                }

                public double getPrice() {
                    return Price;
                }

                public int getStock() {
                    return Stock;
                }

                public boolean isIsCurrent() {
                    return IsCurrent;
                }

                /**
                 * Like SpecsBean.setIsCurrent, this changes only this entry; keeping a single
                 * current child per group is left to callers.
                 */
                public void setIsCurrent(boolean IsCurrent) {
                    this.IsCurrent = IsCurrent;
                }
            }
        }
    }
}
