/*
 * Models the detection groups, each a named list of items. Every item carries a chosen status, a
 * remark, its selectable states and its photos. All four classes are both Serializable and
 * Parcelable, with a hand-written parcel form: each writeToParcel is paired with a protected
 * Parcel constructor and a CREATOR that calls it. Nested lists are written with writeTypedList and
 * rebuilt with createTypedArrayList using the child's CREATOR. So a group parcels its items, and
 * each item its codes and images, in one pass.
 */
package com.altetro.bee.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One detection group of the vehicle detection. The list of groups travels as the JSON
 * string AllCarDetectionBean.CarVehicleAndDiscover.allDiscover and is handed to
 * CarDetectionInfoFragment in a Bundle as a parcelable array list.
 */
public class CarDetectionBean implements Serializable, Parcelable {

    private String name;
    /**
     * A null list survives a parcel round trip as null: writeTypedList writes a -1 count for null,
     * and createTypedArrayList returns null for it. An empty list comes back empty.
     */
    private List<CarChileDetectionBean> discoverDetailList;

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument constructor, which code creating beans without a Parcel needs.
     */
    public CarDetectionBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CarChileDetectionBean> getDiscoverDetailList() {
        return discoverDetailList;
    }

    public void setDiscoverDetailList(List<CarChileDetectionBean> discoverDetailList) {
        this.discoverDetailList = discoverDetailList;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * The write order is the parcel format; the Parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Each element is written through its own writeToParcel, so the item class's field
        // sequence is part of this format too.
        dest.writeTypedList(this.discoverDetailList);
    }

    /**
     * Protected, so only this class, its subclasses and its package build from a Parcel directly;
     * other code goes through CREATOR.
     */
    protected CarDetectionBean(Parcel in) {
        this.name = in.readString();
        // createTypedArrayList builds a new ArrayList of new items with
        // CarChileDetectionBean.CREATOR, so the rebuilt list is separate from the one written.
        this.discoverDetailList = in.createTypedArrayList(CarChileDetectionBean.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, for example
     * when reading a Bundle's parcelable array list.
     */
    public static final Creator<CarDetectionBean> CREATOR = new Creator<CarDetectionBean>() {
        @Override
        public CarDetectionBean createFromParcel(Parcel source) {
            return new CarDetectionBean(source);
        }

        @Override
        public CarDetectionBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new CarDetectionBean[size];
        }
    };

    /**
     * One detection item of a group.
     */
    public static class CarChileDetectionBean implements Serializable, Parcelable {

        private String name;
        /**
         * The chosen value of codeArray.
         */
        private String status;
        private String remark;
        /**
         * true when the item holds at least one photo.
         */
        private boolean abnormal;
        private List<CarChildDetectionCode> codeArray;
        /**
         * abnormal is a separate flag; nothing here recomputes it from this list.
         */
        private List<CarChildDetectionImage> imageArray;

        /**
         * Explicit for the same reason as the group's no-argument constructor.
         */
        public CarChileDetectionBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isAbnormal() {
            return abnormal;
        }

        public void setAbnormal(boolean abnormal) {
            this.abnormal = abnormal;
        }

        public List<CarChildDetectionCode> getCodeArray() {
            return codeArray;
        }

        public void setCodeArray(List<CarChildDetectionCode> codeArray) {
            this.codeArray = codeArray;
        }

        public List<CarChildDetectionImage> getImageArray() {
            return imageArray;
        }

        public void setImageArray(List<CarChildDetectionImage> imageArray) {
            this.imageArray = imageArray;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is the parcel format; the Parcel constructor reads the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.status);
            dest.writeString(this.remark);
            // The boolean goes as one byte, 1 for true and 0 for false; the reader maps any
            // non-zero byte back to true.
            dest.writeByte(this.abnormal ? (byte) 1 : (byte) 0);
            // As with the group's list, a null list is written as a -1 count and read back as
            // null.
            dest.writeTypedList(this.codeArray);
            dest.writeTypedList(this.imageArray);
        }

        protected CarChileDetectionBean(Parcel in) {
            this.name = in.readString();
            this.status = in.readString();
            this.remark = in.readString();
            this.abnormal = in.readByte() != 0;
            // Each list uses its own element's CREATOR, so items, codes and images all come back
            // as new objects.
            this.codeArray = in.createTypedArrayList(CarChildDetectionCode.CREATOR);
            this.imageArray = in.createTypedArrayList(CarChildDetectionImage.CREATOR);
        }

        /**
         * Used by the group's createTypedArrayList call to rebuild each item.
         */
        public static final Creator<CarChileDetectionBean> CREATOR = new Creator<CarChileDetectionBean>() {
            @Override
            public CarChileDetectionBean createFromParcel(Parcel source) {
                return new CarChileDetectionBean(source);
            }

            @Override
            public CarChileDetectionBean[] newArray(int size) {
                return new CarChileDetectionBean[size];
            }
        };

        /**
         * One selectable state of a detection item, e.g. "正常". selected marks the chosen one.
         */
        public static class CarChildDetectionCode implements Serializable, Parcelable {

            private String value;
            /**
             * Nothing here keeps only one code selected; each code's flag is stored and parcelled
             * on its own.
             */
            private boolean selected;

            public CarChildDetectionCode() {
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The write order is the parcel format; the Parcel constructor reads the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.value);
                dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            }

            protected CarChildDetectionCode(Parcel in) {
                this.value = in.readString();
                this.selected = in.readByte() != 0;
            }

            /**
             * Used by the item's createTypedArrayList call to rebuild codeArray.
             */
            public static final Creator<CarChildDetectionCode> CREATOR = new Creator<CarChildDetectionCode>() {
                @Override
                public CarChildDetectionCode createFromParcel(Parcel source) {
                    return new CarChildDetectionCode(source);
                }

                @Override
                public CarChildDetectionCode[] newArray(int size) {
                    return new CarChildDetectionCode[size];
                }
            };
        }

        /**
         * One photo of a detection item: url, category and description (the upload name).
         */
        public static class CarChildDetectionImage implements Serializable, Parcelable {

            private String url;
            /**
             * category is an int here, unlike the String category of the photo-slot beans. It is
             * written with writeInt and read with readInt.
             */
            private int category;
            private String description;

            public CarChildDetectionImage() {
            }

            /**
             * Sets all three fields; the no-argument constructor leaves url and description null
             * and category at 0.
             */
            public CarChildDetectionImage(String url, int category, String description) {
                this.url = url;
                this.category = category;
                this.description = description;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The write order is the parcel format; the Parcel constructor reads the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.url);
                dest.writeInt(this.category);
                dest.writeString(this.description);
            }

            protected CarChildDetectionImage(Parcel in) {
                this.url = in.readString();
                this.category = in.readInt();
                this.description = in.readString();
            }

            /**
             * Used by the item's createTypedArrayList call to rebuild imageArray.
             */
            public static final Creator<CarChildDetectionImage> CREATOR = new Creator<CarChildDetectionImage>() {
                @Override
                public CarChildDetectionImage createFromParcel(Parcel source) {
                    return new CarChildDetectionImage(source);
                }

                @Override
                public CarChildDetectionImage[] newArray(int size) {
                    return new CarChildDetectionImage[size];
                }
            };
        }
    }
}
