/*
 * Holds one service location record: a distance, an id, a name, an address, longitude and
 * latitude, a phone number, opening begin and end values, two washing values, a station value, a
 * business scope, keywords and a url. It is a plain Serializable holder with a getter and setter
 * for each field and no logic, and every field starts as null.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

public class ServiceBean implements Serializable {

    /**
     * A boxed Double rather than double, so it stays null until set; unboxing a null result into a
     * double throws NullPointerException.
     */
    private Double Distance;
    private String Id;
    private String Name;
    private String Address;
    /**
     * Longitude and latitude are kept as strings, so a caller that needs numbers must parse them
     * and handle null or badly formed text.
     */
    private String Lng;
    private String Lat;
    private String Tel;
    /**
     * Opening begin and end are plain strings with no format check.
     */
    private String OpenBegin;
    private String OpenEnd;
    private String WashingSmall;
    private String WashingBig;
    private String Station;
    private String Seller_BusinessScope;
    private String KeyWords;
    private String Url;

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public Double getDistance() {
        return Distance;
    }

    public void setDistance(Double distance) {
        Distance = distance;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getOpenBegin() {
        return OpenBegin;
    }

    public void setOpenBegin(String openBegin) {
        OpenBegin = openBegin;
    }

    public String getOpenEnd() {
        return OpenEnd;
    }

    public void setOpenEnd(String openEnd) {
        OpenEnd = openEnd;
    }

    public String getWashingSmall() {
        return WashingSmall;
    }

    public void setWashingSmall(String washingSmall) {
        WashingSmall = washingSmall;
    }

    public String getWashingBig() {
        return WashingBig;
    }

    public void setWashingBig(String washingBig) {
        WashingBig = washingBig;
    }

    public String getStation() {
        return Station;
    }

    public void setStation(String station) {
        Station = station;
    }

    public String getSeller_BusinessScope() {
        return Seller_BusinessScope;
    }

    public void setSeller_BusinessScope(String seller_BusinessScope) {
        Seller_BusinessScope = seller_BusinessScope;
    }

}
