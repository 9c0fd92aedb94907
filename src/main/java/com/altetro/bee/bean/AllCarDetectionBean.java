package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the vehicle detection query.
 */
public class AllCarDetectionBean implements Serializable {

    private DataBean data;
    private String messages;
    private boolean success;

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
     * The detection data; it is also the body posted back on save.
     */
    public static class DataBean implements Serializable {

        /**
         * true marks the detection as complete.
         */
        private boolean marked;
        private CarVehicleAndDiscover dtoVehicleDiscover;
        private List<CarDetectionImageBean> dtoAssertConfigList;

        public boolean isMarked() {
            return marked;
        }

        public void setMarked(boolean marked) {
            this.marked = marked;
        }

        public CarVehicleAndDiscover getDtoVehicleDiscover() {
            return dtoVehicleDiscover;
        }

        public void setDtoVehicleDiscover(CarVehicleAndDiscover dtoVehicleDiscover) {
            this.dtoVehicleDiscover = dtoVehicleDiscover;
        }

        public List<CarDetectionImageBean> getDtoAssertConfigList() {
            return dtoAssertConfigList;
        }

        public void setDtoAssertConfigList(List<CarDetectionImageBean> dtoAssertConfigList) {
            this.dtoAssertConfigList = dtoAssertConfigList;
        }
    }

    /**
     * dtoVehicleDiscover: detection id, summary and the detection groups as a JSON string.
     * Passed to CarStateDescribeFragment as a Serializable argument.
     */
    public static class CarVehicleAndDiscover implements Serializable {

        /**
         * Detection id; empty means no detection record exists yet.
         */
        private String id;
        private String summary;
        /**
         * JSON string holding the list of CarDetectionBean.
         */
        private String allDiscover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getAllDiscover() {
            return allDiscover;
        }

        public void setAllDiscover(String allDiscover) {
            this.allDiscover = allDiscover;
        }
    }
}
