/*
 * Gson model of the recharge response: Gson fills the private fields by reflection, the getters
 * expose them read-only, and DataBean carries the seven values that WeChatUtils copies into a
 * PayReq.
 */
package com.altetro.bee.simcpux;

import com.google.gson.annotations.SerializedName;

/**
 * 充值接口(chargeDepositForApp)返回的 data 即 DataBeanX，其 data 为微信 APP 支付参数
 */
public class WeChatBean {

    /**
     * Holds only the nested data object; Gson ignores any other fields in the response.
     */
    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * 微信 APP 支付调起参数
         */
        public static class DataBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the field is named packageX and mapped back to the
             * JSON key.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
