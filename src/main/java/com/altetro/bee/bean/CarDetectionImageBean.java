/*
 * Describes a photo slot of the detection and the photos uploaded into it. A slot holds its name,
 * category, code, node id and size, plus dtoVehicleAnnexList. Each annex repeats category, code
 * and nodeId alongside its own name, url and type. Both classes hand-parcel their fields:
 * writeToParcel writes strings and an int in a fixed sequence, the protected Parcel constructor
 * reads them back, and CREATOR exposes that constructor to the framework. The slot's annex list is
 * parcelled through the child's CREATOR, so parcelling a slot carries all its photos.
 */
package com.altetro.bee.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One photo slot of the vehicle detection (dtoAssertConfigList entry). Handed to
 * CarImageFragment in a Bundle as a parcelable array list.
 */
public class CarDetectionImageBean implements Serializable, Parcelable {

    private String attachmentName;
    /**
     * category, code and nodeId are Strings here and are repeated in each annex; nothing in these
     * classes checks that an annex's values match its slot's.
     */
    private String category;
    private String code;
    private String nodeId;
    /**
     * Number of photos the slot takes: 1 = single photo, more = the "其他附件" group.
     */
    private int size;
    /**
     * Can hold a different number of entries than size, since the two are stored separately and no
     * count check happens here. A null list parcels as a -1 count and comes back null.
     */
    private List<CarDetectionChildImageBean> dtoVehicleAnnexList;

    /**
     * Needed explicitly because the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public CarDetectionImageBean() {
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<CarDetectionChildImageBean> getDtoVehicleAnnexList() {
        return dtoVehicleAnnexList;
    }

    public void setDtoVehicleAnnexList(List<CarDetectionChildImageBean> dtoVehicleAnnexList) {
        this.dtoVehicleAnnexList = dtoVehicleAnnexList;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, hence 0.
        return 0;
    }

    /**
     * The write order is the parcel format; the Parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attachmentName);
        dest.writeString(this.category);
        dest.writeString(this.code);
        dest.writeString(this.nodeId);
        // size is the only int in the slot's parcel and is read back with readInt at the same
        // position.
        dest.writeInt(this.size);
        // Each annex is written through its own writeToParcel, so its six-string layout is nested
        // inside this one.
        dest.writeTypedList(this.dtoVehicleAnnexList);
    }

    /**
     * Protected: other code rebuilds slots through CREATOR, such as when a Bundle's parcelable
     * array list is read.
     */
    protected CarDetectionImageBean(Parcel in) {
        this.attachmentName = in.readString();
        this.category = in.readString();
        this.code = in.readString();
        this.nodeId = in.readString();
        this.size = in.readInt();
        // Returns a new list of new annex objects, not the list that was written.
        this.dtoVehicleAnnexList = in.createTypedArrayList(CarDetectionChildImageBean.CREATOR);
    }

    /**
     * The framework looks up this public static field by the name CREATOR; renaming or removing it
     * makes unparceling a slot fail.
     */
    public static final Creator<CarDetectionImageBean> CREATOR = new Creator<CarDetectionImageBean>() {
        @Override
        public CarDetectionImageBean createFromParcel(Parcel source) {
            return new CarDetectionImageBean(source);
        }

        @Override
        public CarDetectionImageBean[] newArray(int size) {
            return new CarDetectionImageBean[size];
        }
    };

    /**
     * One uploaded photo (annex) of a photo slot.
     */
    public static class CarDetectionChildImageBean implements Serializable, Parcelable {

        private String name;
        private String url;
        private String category;
        private String code;
        private String nodeId;
        /**
         * imgType is a plain String, carried unchanged through Parcel and serialization.
         */
        private String imgType;

        public CarDetectionChildImageBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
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
            // All six fields are Strings, so every write is writeString and the constructor reads
            // six strings back; a null field round-trips as null.
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeString(this.category);
            dest.writeString(this.code);
            dest.writeString(this.nodeId);
            dest.writeString(this.imgType);
        }

        protected CarDetectionChildImageBean(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
            this.category = in.readString();
            this.code = in.readString();
            this.nodeId = in.readString();
            this.imgType = in.readString();
        }

        /**
         * Used by the slot's createTypedArrayList call to rebuild dtoVehicleAnnexList.
         */
        public static final Creator<CarDetectionChildImageBean> CREATOR = new Creator<CarDetectionChildImageBean>() {
            @Override
            public CarDetectionChildImageBean createFromParcel(Parcel source) {
                return new CarDetectionChildImageBean(source);
            }

            @Override
            public CarDetectionChildImageBean[] newArray(int size) {
                return new CarDetectionChildImageBean[size];
            }
        };
    }
}
