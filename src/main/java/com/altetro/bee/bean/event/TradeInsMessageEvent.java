/*
 * Holds a message, a send flag, a load-list flag and a vehicle state string. Each constructor
 * assigns part of these fields, and the rest keep false or null until a setter runs.
 */
package com.altetro.bee.bean.event;

public class TradeInsMessageEvent {

    private String message;
    private boolean send;
    private boolean isLoadListData;
    // 车辆状态
    private String carState;

    public void setSend(boolean send) {
        this.send = send;
    }

    public boolean isLoadListData() {
        return isLoadListData;
    }

    public void setLoadListData(boolean loadListData) {
        isLoadListData = loadListData;
    }

    public String getCarState() {
        return carState;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    /**
     * send is not assigned, so it stays false. For example, new TradeInsMessageEvent(true, "m",
     * "s") gives isSend() false.
     */
    public TradeInsMessageEvent(boolean isLoadListData, String message, String carState) {
        this.isLoadListData = isLoadListData;
        this.message = message;
        this.carState = carState;
    }

    public TradeInsMessageEvent(boolean isSend) {
        this.send = isSend;
    }

    /**
     * Sets only message, so both flags read false and carState reads null.
     */
    public TradeInsMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSend() {
        return send;
    }
}
