/*
 * Carries one district entry that can be passed between Android components either as Serializable
 * or as Parcelable. writeToParcel and the protected Parcel constructor must stay in step, field
 * for field. CREATOR is the entry point the platform uses to rebuild instances from a Parcel.
 */
package com.altetro.bee.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A province or city of the district list.
 */
public class ProvinceBean implements Serializable, Parcelable {

    private String id;
    private String code;
    private String name;
    private String parentId;
    private int sortOrder;
    /**
     * Client-side selection in the area picker.
     */
    private boolean checked;

    /**
     * A no-argument constructor, so a bean can be built empty and then filled through setters.
     */
    public ProvinceBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The write order is the parcel format; the Parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeInt(this.sortOrder);
        // checked travels as one byte: 1 for true, 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected ProvinceBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.parentId = in.readString();
        this.sortOrder = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written in writeToParcel restores checked
        // as true.
        this.checked = in.readByte() != 0;
    }

    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel source) {
            return new ProvinceBean(source);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills.
            return new ProvinceBean[size];
        }
    };
}
