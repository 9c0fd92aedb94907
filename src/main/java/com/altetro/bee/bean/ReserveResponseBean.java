/*
 * Wraps a list of DataDTO entries, each pairing a vehicle id with its reserve fee, with plain
 * getters and setters.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reserve price per vehicle.
 */
public class ReserveResponseBean implements Serializable {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        /**
         * Vehicle id.
         */
        private String id;
        /**
         * The fee is a String, so it is neither parsed nor checked here; a caller doing arithmetic
         * must convert it first.
         */
        private String reserveFee;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReserveFee() {
            return reserveFee;
        }

        public void setReserveFee(String reserveFee) {
            this.reserveFee = reserveFee;
        }
    }
}
