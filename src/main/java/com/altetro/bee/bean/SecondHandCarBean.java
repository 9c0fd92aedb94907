/*
 * Holds a paged result of second-hand vehicles: a messages string, a success flag and an optional
 * data part with a total count and a list of item records. Each level can be stored with Java
 * serialization, and all but the inner DataBean can also be written to an Android Parcel. The
 * outer writeToParcel writes DataBean's values inline because DataBean is not Parcelable, and the
 * protected Parcel constructor rebuilds it, reading the items back through
 * SecondHandItemBean.CREATOR. Each writeToParcel and its matching constructor must handle the same
 * values in the same order, or every later read shifts.
 */
package com.altetro.bee.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Declares only the protected Parcel constructor, so code outside this package and its subclasses
 * cannot create an instance with new; in this file instances come from CREATOR.
 */
public class SecondHandCarBean implements Serializable,Parcelable {


    /**
     * messages : string
     * success : true
     */

    private DataBean data;
    /**
     * Written first to the Parcel; it may be null, since writeString and readString carry null
     * through.
     */
    private String messages;
    private boolean success;

    /**
     * Returns null when the data part was never set or when the Parcel carried a zero presence
     * byte, so callers need a null check before getAllCount or getList.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order written: messages, success as one byte (1 or 0), a presence byte for data, then, only
     * when data is non-null, its allCount as an int and its list as a typed list. For example, a
     * bean with data null writes the string, a success byte and a 0 byte, and nothing more.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messages);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        // The presence byte lets the reader skip the DataBean values; without it the constructor
        // could not tell an absent data part from one whose count is the next int.
        dest.writeByte(this.data != null ? (byte) 1 : (byte) 0);
        if (this.data != null) {
            dest.writeInt(this.data.getAllCount());
            // writeTypedList writes a length and then each SecondHandItemBean through its own
            // writeToParcel; a null list is written as length -1 and comes back as null.
            dest.writeTypedList(this.data.getList());
        }
    }

    /**
     * Mirrors writeToParcel step by step; changing the order or count of values here without the
     * same change there makes every later read take the wrong bytes.
     */
    protected SecondHandCarBean(Parcel in) {
        this.messages = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.success = in.readByte() != 0;
        if (in.readByte() != 0) {
            // DataBean is rebuilt through its setters because it has no Parcel support of its own;
            // if DataBean gains a field, it must be added both here and in writeToParcel.
            this.data = new DataBean();
            this.data.setAllCount(in.readInt());
            // createTypedArrayList uses SecondHandItemBean.CREATOR to build each element, so the
            // item class must keep that field public and static.
            this.data.setList(in.createTypedArrayList(SecondHandItemBean.CREATOR));
        }
    }

    /**
     * The Parcel framework looks up this public static CREATOR by name to rebuild the bean;
     * newArray only allocates an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<SecondHandCarBean> CREATOR = new Parcelable.Creator<SecondHandCarBean>() {
        @Override
        public SecondHandCarBean createFromParcel(Parcel source) {
            return new SecondHandCarBean(source);
        }

        @Override
        public SecondHandCarBean[] newArray(int size) {
            return new SecondHandCarBean[size];
        }
    };

    /**
     * Holder for the total count and the current list of items; it is Serializable so the outer
     * bean can be serialized, but it has no Parcel methods and is parceled only through the outer
     * class.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored apart from the list and never checked against it, so it can differ from
         * list.size(), for example 120 in total with 20 items in the list.
         */
        private int allCount;
        private List<SecondHandItemBean> list;

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public List<SecondHandItemBean> getList() {
            return list;
        }

        public void setList(List<SecondHandItemBean> list) {
            this.list = list;
        }
    }

    /**
     * One vehicle record with 26 fields (21 strings, two ints and three booleans); it is both
     * Serializable and Parcelable and is the element type of DataBean's list.
     */
    public static class SecondHandItemBean implements Serializable,Parcelable {

        private String brand;
        private String url;
        private String emission;
        private String brandID;
        private String brandSerial;
        private String mileage;
        private String secondaryBrand;
        private String brandSerialID;
        private String carNumber;
        private String code;
        private String createdAt;
        private String emissionStandards;
        private String financecompanyId;
        private String financecompanyName;
        private String id;
        private String secondaryBrandID;
        private String status;
        /**
         * Kept separately from status; nothing here derives one from the other.
         */
        private int statusCode;
        private int vehicleCategory;
        private String vehicleTypeID;
        private String vehicleType;
        private String year;
        private boolean dismount;
        private String auctionName;
        /**
         * Part of the Parcel layout, so a selection set on one instance survives when the item is
         * parceled and rebuilt.
         */
        private boolean selected;
        private boolean batchVehicle;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getEmission() {
            return emission;
        }

        public void setEmission(String emission) {
            this.emission = emission;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBrandID() {
            return brandID;
        }

        public void setBrandID(String brandID) {
            this.brandID = brandID;
        }

        public String getBrandSerial() {
            return brandSerial;
        }

        public void setBrandSerial(String brandSerial) {
            this.brandSerial = brandSerial;
        }

        public String getBrandSerialID() {
            return brandSerialID;
        }

        public void setBrandSerialID(String brandSerialID) {
            this.brandSerialID = brandSerialID;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getEmissionStandards() {
            return emissionStandards;
        }

        public void setEmissionStandards(String emissionStandards) {
            this.emissionStandards = emissionStandards;
        }

        public String getFinancecompanyId() {
            return financecompanyId;
        }

        public void setFinancecompanyId(String financecompanyId) {
            this.financecompanyId = financecompanyId;
        }

        public String getFinancecompanyName() {
            return financecompanyName;
        }

        public void setFinancecompanyName(String financecompanyName) {
            this.financecompanyName = financecompanyName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getSecondaryBrand() {
            return secondaryBrand;
        }

        public void setSecondaryBrand(String secondaryBrand) {
            this.secondaryBrand = secondaryBrand;
        }

        public String getSecondaryBrandID() {
            return secondaryBrandID;
        }

        public void setSecondaryBrandID(String secondaryBrandID) {
            this.secondaryBrandID = secondaryBrandID;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getVehicleCategory() {
            return vehicleCategory;
        }

        public void setVehicleCategory(int vehicleCategory) {
            this.vehicleCategory = vehicleCategory;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getVehicleTypeID() {
            return vehicleTypeID;
        }

        public void setVehicleTypeID(String vehicleTypeID) {
            this.vehicleTypeID = vehicleTypeID;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public boolean getDismount() {
            return dismount;
        }

        /**
         * The parameter is a boxed Boolean that is unboxed on assignment, so a null argument
         * throws NullPointerException.
         */
        public void setDismount(Boolean dismount) {
            this.dismount = dismount;
        }

        public String getAuctionName() {
            return auctionName;
        }

        public void setAuctionName(String auctionName) {
            this.auctionName = auctionName;
        }

        public boolean isBatchVehicle() {
            return batchVehicle;
        }

        public void setBatchVehicle(boolean batchVehicle) {
            this.batchVehicle = batchVehicle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 26 fields in an order that differs from the declaration order: selected
         * first, then the strings and the two ints, with dismount and batchVehicle near the end.
         * The constructor below reads them in exactly this order, so a new field must go at the
         * same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            dest.writeString(this.url);
            dest.writeString(this.emission);
            dest.writeString(this.brand);
            dest.writeString(this.brandID);
            dest.writeString(this.brandSerial);
            dest.writeString(this.brandSerialID);
            dest.writeString(this.carNumber);
            dest.writeString(this.code);
            dest.writeString(this.createdAt);
            dest.writeString(this.emissionStandards);
            dest.writeString(this.financecompanyId);
            dest.writeString(this.financecompanyName);
            dest.writeString(this.id);
            dest.writeString(this.mileage);
            dest.writeString(this.secondaryBrand);
            dest.writeString(this.secondaryBrandID);
            dest.writeString(this.status);
            dest.writeInt(this.statusCode);
            dest.writeInt(this.vehicleCategory);
            dest.writeString(this.vehicleType);
            dest.writeString(this.vehicleTypeID);
            dest.writeString(this.year);
            dest.writeByte(this.dismount ? (byte) 1 : (byte) 0);
            dest.writeString(this.auctionName);
            dest.writeByte(this.batchVehicle ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads each value in the order writeToParcel wrote it; each boolean is a byte where any
         * non-zero value means true.
         */
        protected SecondHandItemBean(Parcel in) {
            this.selected = in.readByte() != 0;
            this.url = in.readString();
            this.emission = in.readString();
            this.brand = in.readString();
            this.brandID = in.readString();
            this.brandSerial = in.readString();
            this.brandSerialID = in.readString();
            this.carNumber = in.readString();
            this.code = in.readString();
            this.createdAt = in.readString();
            this.emissionStandards = in.readString();
            this.financecompanyId = in.readString();
            this.financecompanyName = in.readString();
            this.id = in.readString();
            this.mileage = in.readString();
            this.secondaryBrand = in.readString();
            this.secondaryBrandID = in.readString();
            this.status = in.readString();
            // The two ints are read between the strings at the same position they were written;
            // reading them elsewhere would shift every later string.
            this.statusCode = in.readInt();
            this.vehicleCategory = in.readInt();
            this.vehicleType = in.readString();
            this.vehicleTypeID = in.readString();
            this.year = in.readString();
            this.dismount = in.readByte() != 0;
            this.auctionName = in.readString();
            this.batchVehicle = in.readByte() != 0;
        }

        /**
         * Used by the Parcel framework for single items and by the outer constructor's
         * createTypedArrayList to rebuild each list element.
         */
        public static final Creator<SecondHandItemBean> CREATOR = new Creator<SecondHandItemBean>() {
            @Override
            public SecondHandItemBean createFromParcel(Parcel source) {
                return new SecondHandItemBean(source);
            }

            @Override
            public SecondHandItemBean[] newArray(int size) {
                return new SecondHandItemBean[size];
            }
        };
    }
}
