/*
 * Holds one vehicle entry for a sale: finance company id and name, three price strings (floor,
 * purchase, reserve), an id, a title and a delete flag. It can be Java-serialized or written to an
 * Android Parcel; writeToParcel and the protected Parcel constructor handle the eight values in
 * the same order, and CREATOR connects that constructor to the Parcel framework.
 */
package com.altetro.bee.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SellSecondHandCarBean implements Serializable,Parcelable {

    /**
     * financecompanyId : string
     * financecompanyName : string
     * floorPrice : string
     * id : string
     * purchasePrice : string
     * reservePrice : string
     * title : string
     */

    private String financecompanyId;
    private String financecompanyName;
    private String floorPrice;
    private String id;
    private String purchasePrice;
    private String reservePrice;
    private String title;
    /**
     * Not part of the field list in the comment above, yet it is parceled like the others, as one
     * byte after the title.
     */
    private boolean isDelete;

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

    public String getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven strings in declaration order and then isDelete as 1 or 0; a null string is
     * written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.financecompanyId);
        dest.writeString(this.financecompanyName);
        dest.writeString(this.floorPrice);
        dest.writeString(this.id);
        dest.writeString(this.purchasePrice);
        dest.writeString(this.reservePrice);
        dest.writeString(this.title);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * public one is what lets other code create a bean with new and fill it through the setters.
     */
    public SellSecondHandCarBean() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order; a field added to one method
     * but not the other shifts every later read.
     */
    protected SellSecondHandCarBean(Parcel in) {
        this.financecompanyId = in.readString();
        this.financecompanyName = in.readString();
        this.floorPrice = in.readString();
        this.id = in.readString();
        this.purchasePrice = in.readString();
        this.reservePrice = in.readString();
        this.title = in.readString();
        this.isDelete = in.readByte() != 0;
    }

    public static final Creator<SellSecondHandCarBean> CREATOR = new Creator<SellSecondHandCarBean>() {
        @Override
        public SellSecondHandCarBean createFromParcel(Parcel source) {
            return new SellSecondHandCarBean(source);
        }

        @Override
        public SellSecondHandCarBean[] newArray(int size) {
            return new SellSecondHandCarBean[size];
        }
    };
}
