/*
 * Carries one sell-car request as plain data: a BasicInfoBean with the chosen pattern's settings,
 * sale timing, deposit and sale areas, a list of rounds that reuses PatternRoundsBean from the
 * pattern-detail response, and a list of TradeInsCarSellBean vehicles. Only getters and setters
 * are present, so whatever fills the bean decides every value. Nothing here checks or defaults a
 * value, except the primitive deposit, which starts at 0.
 */
package com.altetro.bee.bean.trade;

import com.altetro.bee.bean.TradeInsCarSellBean;

import java.io.Serializable;
import java.util.List;

public class TradeSellCarRequestBean implements Serializable {
    private BasicInfoBean basicInfo;
    /**
     * Typed with the response's nested round class, so rounds from a PatternDropDetailBean can be
     * set here as the same objects; the list is stored by reference, not copied.
     */
    private List<PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean> patternRounds;
    /**
     * Stored as given; the list may be null, empty or repeat a vehicle, as nothing here checks it.
     */
    private List<TradeInsCarSellBean> vehicles;

    public BasicInfoBean getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoBean basicInfo) {
        this.basicInfo = basicInfo;
    }

    public List<PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean> getPatternRounds() {
        return patternRounds;
    }

    public void setPatternRounds(List<PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean> patternRounds) {
        this.patternRounds = patternRounds;
    }

    public List<TradeInsCarSellBean> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<TradeInsCarSellBean> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Repeats most PatternDropDetailBean settings under the same names, with patternID where that
     * bean has id, and adds timing, area and deposit fields; there is no copy method, so each
     * shared field must be set one by one.
     */
    public static class BasicInfoBean implements Serializable {
        private String allowPass;
        private String allowZeroInFirstBid;
        private AreaOutsBean areaOuts;
        /**
         * AreaRequestBean has no import, so it comes from this package; the list is held by
         * reference and is null until setAreas.
         */
        private List<AreaRequestBean> areas;
        private String customArea;
        private String dealMode;
        private String defaultPrice;
        /**
         * The one int field: unset means 0 rather than null, so a zero deposit and a missing one
         * look the same to readers of this bean.
         */
        private int deposit;
        /**
         * Start and end times and nowStart are kept as text in whatever form the caller chose;
         * their format, and whether the end comes after the start, are decided outside this class.
         */
        private String endTime;
        private String hidePriceBeforeFirstBid;
        private String increaseInFirstBid;
        private String minDealers;
        private String nowStart;
        private String patternHours;
        private String patternID;
        private String patternName;
        private String salesArea;
        private String startTime;

        public String getAllowPass() {
            return allowPass;
        }

        public void setAllowPass(String allowPass) {
            this.allowPass = allowPass;
        }

        public String getAllowZeroInFirstBid() {
            return allowZeroInFirstBid;
        }

        public void setAllowZeroInFirstBid(String allowZeroInFirstBid) {
            this.allowZeroInFirstBid = allowZeroInFirstBid;
        }

        public AreaOutsBean getAreaOuts() {
            return areaOuts;
        }

        public void setAreaOuts(AreaOutsBean areaOuts) {
            this.areaOuts = areaOuts;
        }

        public String getCustomArea() {
            return customArea;
        }

        public void setCustomArea(String customArea) {
            this.customArea = customArea;
        }

        public String getDealMode() {
            return dealMode;
        }

        public void setDealMode(String dealMode) {
            this.dealMode = dealMode;
        }

        public String getDefaultPrice() {
            return defaultPrice;
        }

        public void setDefaultPrice(String defaultPrice) {
            this.defaultPrice = defaultPrice;
        }

        public int getDeposit() {
            return deposit;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getHidePriceBeforeFirstBid() {
            return hidePriceBeforeFirstBid;
        }

        public void setHidePriceBeforeFirstBid(String hidePriceBeforeFirstBid) {
            this.hidePriceBeforeFirstBid = hidePriceBeforeFirstBid;
        }

        public String getIncreaseInFirstBid() {
            return increaseInFirstBid;
        }

        public void setIncreaseInFirstBid(String increaseInFirstBid) {
            this.increaseInFirstBid = increaseInFirstBid;
        }

        public String getMinDealers() {
            return minDealers;
        }

        public void setMinDealers(String minDealers) {
            this.minDealers = minDealers;
        }

        public String getNowStart() {
            return nowStart;
        }

        public void setNowStart(String nowStart) {
            this.nowStart = nowStart;
        }

        public String getPatternHours() {
            return patternHours;
        }

        public void setPatternHours(String patternHours) {
            this.patternHours = patternHours;
        }

        public String getPatternID() {
            return patternID;
        }

        public void setPatternID(String patternID) {
            this.patternID = patternID;
        }

        public String getPatternName() {
            return patternName;
        }

        public void setPatternName(String patternName) {
            this.patternName = patternName;
        }

        public String getSalesArea() {
            return salesArea;
        }

        public void setSalesArea(String salesArea) {
            this.salesArea = salesArea;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public List<AreaRequestBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreaRequestBean> areas) {
            this.areas = areas;
        }

        /**
         * The two lists are set separately; nothing here keeps citys and provinces the same length
         * or pairs entry i of one with entry i of the other.
         */
        public static class AreaOutsBean implements Serializable {
            private List<String> citys;
            private List<String> provinces;

            public List<String> getCitys() {
                return citys;
            }

            public void setCitys(List<String> citys) {
                this.citys = citys;
            }

            public List<String> getProvinces() {
                return provinces;
            }

            public void setProvinces(List<String> provinces) {
                this.provinces = provinces;
            }
        }
    }
}
