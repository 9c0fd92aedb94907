/*
 * Holds a fee response: a messages string, a success flag and a data part with a fee string and an
 * integer rule type. DataDTO.getFeeInfo maps the rule type to a fixed label, and the class is
 * neither Serializable nor Parcelable.
 */
package com.altetro.bee.bean;

public class VehicleFeeResponseBean {

    /**
     * data : {"fee":"string","ruleType":0}
     * messages : string
     * success : true
     */

    private DataDTO data;
    private String messages;
    private boolean success;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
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

    public static class DataDTO {
        /**
         * fee : string
         * ruleType : 0
         */

        private String fee;
        private int ruleType;

        public String getFeeInfo() {
            // The default label sits above case 0 and falls through to it, so 0 and any value
            // outside 1 to 5, such as 6 or -1, give an empty string, while 1 to 5 each return
            // their own fixed label.
            switch (ruleType) {
                default:
                case 0:
                    return "";
                case 1:
                    return "固定值";
                case 2:
                    return "按起拍价区间收取";
                case 3:
                    return "按成交价比例收取";
                case 4:
                    return "按起拍价比例收取";
                case 5:
                    return "按保留价比例收取";
            }
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }
    }
}
