package com.altetro.bee.bean.trade;

import android.os.Parcel;
import android.os.Parcelable;

import com.altetro.bee.bean.ProvinceBean;

import java.io.Serializable;
import java.util.List;

/**
 * A province with the cities chosen in it (area picker result, passed as a parcelable array list).
 */
public class SelectProvinceBean implements Serializable, Parcelable {

    private String id;
    private String code;
    private String name;
    private String parentId;
    private int sortOrder;
    /**
     * Cities chosen in this province. Callers call size() on it unguarded, so whoever
     * creates the bean sets it to an empty list.
     */
    private List<ProvinceBean> selectCityList;

    public SelectProvinceBean() {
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

    public List<ProvinceBean> getSelectCityList() {
        return selectCityList;
    }

    public void setSelectCityList(List<ProvinceBean> selectCityList) {
        this.selectCityList = selectCityList;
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
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeInt(this.sortOrder);
        dest.writeTypedList(this.selectCityList);
    }

    protected SelectProvinceBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.parentId = in.readString();
        this.sortOrder = in.readInt();
        this.selectCityList = in.createTypedArrayList(ProvinceBean.CREATOR);
    }

    public static final Creator<SelectProvinceBean> CREATOR = new Creator<SelectProvinceBean>() {
        @Override
        public SelectProvinceBean createFromParcel(Parcel source) {
            return new SelectProvinceBean(source);
        }

        @Override
        public SelectProvinceBean[] newArray(int size) {
            return new SelectProvinceBean[size];
        }
    };
}
