/*
 * Holds one pattern-detail reply as plain data: a success flag, a messages string and a
 * PatternDropDetailBean whose settings are all Strings, plus a list of PatternRoundsBean rounds.
 * The classes hold only getters and setters, so each value comes back exactly as it was set, and
 * unset references stay null. The nested types are Serializable so the whole tree can go through
 * Java serialization together. PatternRoundsBean is also the round type that
 * TradeSellCarRequestBean carries in its request.
 */
package com.altetro.bee.bean.trade;

import java.io.Serializable;
import java.util.List;

public class PatternDropDetailResponseBean implements Serializable {
    /**
     * Null until setData is called; getData hands back the same instance, so changes made through
     * it are seen by every holder of this response.
     */
    private PatternDropDetailBean data;
    private String messages;
    /**
     * A primitive, so a response that never had setSuccess called reads as false rather than as
     * missing.
     */
    private boolean success;

    public PatternDropDetailBean getData() {
        return data;
    }

    public void setData(PatternDropDetailBean data) {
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
     * Declared static so it can be built without an outer response instance; it must stay
     * Serializable, because Java serialization of the outer bean throws NotSerializableException
     * when a field holds an object that is not.
     */
    public static class PatternDropDetailBean implements Serializable {
        /**
         * Every setting here, including counts and prices, is kept as text; nothing in this class
         * parses or checks it, so a value such as "abc" in minDealers is accepted and only fails
         * where a caller converts it.
         */
        private String allowPass;
        private String allowZeroInFirstBid;
        private String dealMode;
        private String defaultPrice;
        private String hidePriceBeforeFirstBid;
        private String id;
        private String increaseInFirstBid;
        private String minDealers;
        private String ownerID;
        private String patternHours;
        private String patternName;
        /**
         * Kept by reference: the list passed to setPatternRounds is the one getPatternRounds
         * returns, so adding to it later also changes this bean; null means no list was set, which
         * is not the same as an empty list.
         */
        private List<PatternRoundsBean> patternRounds;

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

        public String getHidePriceBeforeFirstBid() {
            return hidePriceBeforeFirstBid;
        }

        public void setHidePriceBeforeFirstBid(String hidePriceBeforeFirstBid) {
            this.hidePriceBeforeFirstBid = hidePriceBeforeFirstBid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getOwnerID() {
            return ownerID;
        }

        public void setOwnerID(String ownerID) {
            this.ownerID = ownerID;
        }

        public String getPatternHours() {
            return patternHours;
        }

        public void setPatternHours(String patternHours) {
            this.patternHours = patternHours;
        }

        public String getPatternName() {
            return patternName;
        }

        public void setPatternName(String patternName) {
            this.patternName = patternName;
        }

        public List<PatternRoundsBean> getPatternRounds() {
            return patternRounds;
        }

        public void setPatternRounds(List<PatternRoundsBean> patternRounds) {
            this.patternRounds = patternRounds;
        }

        /**
         * Also the element type of TradeSellCarRequestBean's patternRounds, so rounds read from a
         * response can go into a request list unchanged; a field added or renamed here changes
         * both.
         */
        public static class PatternRoundsBean implements Serializable {
            private String allowBidTimes;
            private String bidTimes;
            private String buyerCount;
            private String increase;
            private String mode;
            /**
             * Held as a String; if rounds are ever sorted by it, String order puts "10" before
             * "9", so a numeric order needs parsing first.
             */
            private String orderCode;
            private String passCondition;
            private String patternRoundID;
            private String period;
            private String roundName;

            public String getAllowBidTimes() {
                return allowBidTimes;
            }

            public void setAllowBidTimes(String allowBidTimes) {
                this.allowBidTimes = allowBidTimes;
            }

            public String getBidTimes() {
                return bidTimes;
            }

            public void setBidTimes(String bidTimes) {
                this.bidTimes = bidTimes;
            }

            public String getBuyerCount() {
                return buyerCount;
            }

            public void setBuyerCount(String buyerCount) {
                this.buyerCount = buyerCount;
            }

            public String getIncrease() {
                return increase;
            }

            public void setIncrease(String increase) {
                this.increase = increase;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getPassCondition() {
                return passCondition;
            }

            public void setPassCondition(String passCondition) {
                this.passCondition = passCondition;
            }

            public String getPatternRoundID() {
                return patternRoundID;
            }

            public void setPatternRoundID(String patternRoundID) {
                this.patternRoundID = patternRoundID;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getRoundName() {
                return roundName;
            }

            public void setRoundName(String roundName) {
                this.roundName = roundName;
            }
        }
    }
}
