/*
 * Holds every field of a dealer certification in one flat serialisable record, so the same object
 * can be filled from a form, sent as a request, and filled again from a query answer. It keeps
 * company data, legal-representative data, the operating address (province and city as
 * id-plus-name pairs), the verification state and account fields, and the attached photos side by
 * side. Nothing links or checks these fields, so keeping pairs such as provinceId and province
 * consistent is left to whoever sets them.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Car dealer certification: the registration request body, and the record returned by
 * the certification query (AuthenticationResponseBean.data). Passed to RegisterActivity
 * as a Serializable extra.
 */
public class RegisterRequestBean implements Serializable {

    /**
     * Stays null until set, so a freshly built request has no id; every other String field
     * likewise starts as null.
     */
    private String id;
    /**
     * "1" company, "2" person.
     */
    private String applicationType;
    private String name;
    /**
     * A primitive int, so a type that is never set reads as 0; applicationType, by contrast, is a
     * String code and reads as null.
     */
    private int certificateType;
    private String socialCreditCode;
    /**
     * Dates are kept as plain Strings, so no format is parsed or checked here, and start and end
     * are never compared.
     */
    private String certificateStartDate;
    /**
     * Sits beside certificatePermanent; nothing here clears the end date when the certificate is
     * permanent, or requires either field.
     */
    private String certificateEndDate;
    /**
     * "true" / "false".
     */
    private String certificatePermanent;
    /**
     * The legal* group mirrors the certificate group: a name, a phone, an id type as an int, an id
     * number, and String validity dates that are not parsed.
     */
    private String legalName;
    private String legalPhone;
    /**
     * Primitive like certificateType, so an id type that is never set reads as 0.
     */
    private int legalIdType;
    private String legalIDNo;
    private String legalIdStartDate;
    private String legalIdEndDate;
    private String legalIdAddress;
    /**
     * Kept separate from legalPhone; each is set through its own setter.
     */
    private String phone;
    private String businessAddress;
    /**
     * Stored as text with no lookup, and its match with the chosen city is not checked.
     */
    private String cityOperatorCode;
    /**
     * Province and city each come as an id and a display name that are set independently, so
     * changing one leaves its partner unchanged.
     */
    private String provinceId;
    private String province;
    private String cityId;
    private String city;
    private String clientId;
    /**
     * "1" self, "2" change.
     */
    private String huiguoVerifyType;
    /**
     * 1 受理中, 2 认证成功, 3 认证失败; null when unknown.
     */
    private Integer huiguoVerify;
    /**
     * A plain String with no checks, set and read as given, like allInfoId, huiguoAccount and
     * huiguoPasswd.
     */
    private String huiguoPlatformId;
    private String allInfoId;
    private String huiguoAccount;
    private String huiguoPasswd;
    /**
     * Plain text held apart from huiguoVerify; nothing here clears it when that state changes.
     */
    private String huiguoVerifyFailReason;
    /**
     * Null until setList is called; the getter hands out the same list object that was set, so
     * changes made through it show up in this bean.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getCertificateStartDate() {
        return certificateStartDate;
    }

    public void setCertificateStartDate(String certificateStartDate) {
        this.certificateStartDate = certificateStartDate;
    }

    public String getCertificateEndDate() {
        return certificateEndDate;
    }

    public void setCertificateEndDate(String certificateEndDate) {
        this.certificateEndDate = certificateEndDate;
    }

    public String getCertificatePermanent() {
        return certificatePermanent;
    }

    /**
     * Takes the text form of the flag, so any String is accepted, not only the two documented
     * values.
     */
    public void setCertificatePermanent(String certificatePermanent) {
        this.certificatePermanent = certificatePermanent;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public int getLegalIdType() {
        return legalIdType;
    }

    public void setLegalIdType(int legalIdType) {
        this.legalIdType = legalIdType;
    }

    public String getLegalIDNo() {
        return legalIDNo;
    }

    public void setLegalIDNo(String legalIDNo) {
        this.legalIDNo = legalIDNo;
    }

    public String getLegalIdStartDate() {
        return legalIdStartDate;
    }

    public void setLegalIdStartDate(String legalIdStartDate) {
        this.legalIdStartDate = legalIdStartDate;
    }

    public String getLegalIdEndDate() {
        return legalIdEndDate;
    }

    public void setLegalIdEndDate(String legalIdEndDate) {
        this.legalIdEndDate = legalIdEndDate;
    }

    public String getLegalIdAddress() {
        return legalIdAddress;
    }

    public void setLegalIdAddress(String legalIdAddress) {
        this.legalIdAddress = legalIdAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getCityOperatorCode() {
        return cityOperatorCode;
    }

    public void setCityOperatorCode(String cityOperatorCode) {
        this.cityOperatorCode = cityOperatorCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getHuiguoVerifyType() {
        return huiguoVerifyType;
    }

    public void setHuiguoVerifyType(String huiguoVerifyType) {
        this.huiguoVerifyType = huiguoVerifyType;
    }

    /**
     * Returns the boxed value, so a caller comparing it with an int must check for null first.
     */
    public Integer getHuiguoVerify() {
        return huiguoVerify;
    }

    public void setHuiguoVerify(Integer huiguoVerify) {
        this.huiguoVerify = huiguoVerify;
    }

    public String getHuiguoPlatformId() {
        return huiguoPlatformId;
    }

    public void setHuiguoPlatformId(String huiguoPlatformId) {
        this.huiguoPlatformId = huiguoPlatformId;
    }

    public String getAllInfoId() {
        return allInfoId;
    }

    public void setAllInfoId(String allInfoId) {
        this.allInfoId = allInfoId;
    }

    public String getHuiguoAccount() {
        return huiguoAccount;
    }

    public void setHuiguoAccount(String huiguoAccount) {
        this.huiguoAccount = huiguoAccount;
    }

    public String getHuiguoPasswd() {
        return huiguoPasswd;
    }

    public void setHuiguoPasswd(String huiguoPasswd) {
        this.huiguoPasswd = huiguoPasswd;
    }

    public String getHuiguoVerifyFailReason() {
        return huiguoVerifyFailReason;
    }

    public void setHuiguoVerifyFailReason(String huiguoVerifyFailReason) {
        this.huiguoVerifyFailReason = huiguoVerifyFailReason;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the whole photo list in one step; it is not merged with the previous list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One attached document photo.
     */
    public static class ListBean implements Serializable {

        /**
         * "2" ID front, "3" ID back, "4" business licence.
         */
        private String category;
        /**
         * name, url and attachmentName are independent Strings; nothing checks that url points at
         * a file or that the two names agree.
         */
        private String name;
        private String url;
        private String attachmentName;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }
    }
}
