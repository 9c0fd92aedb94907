/*
 * Maps the login response with every field in the nested DataBean: the auth token, an env string,
 * a role list, buyer and seller flags, a numeric customer role and the user, customer, department
 * and company identity strings. The outer class declares no fields or accessors of its own, so it
 * serves only as the enclosing type of DataBean.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Login response; callers read only its "data" object.
 */
public class LoginDataBean implements Serializable {

    /**
     * The "data" object of a login or guest login response.
     */
    public static class DataBean implements Serializable {

        /**
         * Null until set; the bean checks neither its format nor its expiry.
         */
        private String authToken;
        /**
         * "uat" switches the base host.
         */
        private String env;
        /**
         * Null when the key is absent; each entry carries only a role name, so role checks compare
         * names as strings.
         */
        private List<RolesBean> roles;
        /**
         * buyer, seller and customerRole describe the same thing three ways and are set
         * independently; nothing here keeps them consistent, so for example customerRole 3 can sit
         * beside seller false.
         */
        private boolean buyer;
        private boolean seller;
        /**
         * 1 buyer, 2 seller, 3 both.
         */
        private int customerRole;
        /**
         * localCustomerName and localCustomerId form a name-and-id pair, as do companyName and
         * companyId; the ids stay strings.
         */
        private String localCustomerName;
        private String localCustomerId;
        private String departmentId;
        private String companyId;
        private String companyName;
        private String displayName;
        /**
         * username, displayName and userId are separate strings; none is derived from another.
         */
        private String username;
        private String userId;

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public String getEnv() {
            return env;
        }

        public void setEnv(String env) {
            this.env = env;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public void setRoles(List<RolesBean> roles) {
            this.roles = roles;
        }

        public boolean isBuyer() {
            return buyer;
        }

        public void setBuyer(boolean buyer) {
            this.buyer = buyer;
        }

        public boolean isSeller() {
            return seller;
        }

        public void setSeller(boolean seller) {
            this.seller = seller;
        }

        /**
         * Returns 0 when the response had no customerRole, a value outside 1 to 3.
         */
        public int getCustomerRole() {
            return customerRole;
        }

        public void setCustomerRole(int customerRole) {
            this.customerRole = customerRole;
        }

        public String getLocalCustomerName() {
            return localCustomerName;
        }

        public void setLocalCustomerName(String localCustomerName) {
            this.localCustomerName = localCustomerName;
        }

        public String getLocalCustomerId() {
            return localCustomerId;
        }

        public void setLocalCustomerId(String localCustomerId) {
            this.localCustomerId = localCustomerId;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * One role; name is e.g. "游客", "车商", "卖家", "城市运营商".
         */
        public static class RolesBean implements Serializable {

            /**
             * Matching is by exact text, so a name with other spelling or extra spaces matches no
             * known role.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
