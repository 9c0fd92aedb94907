/*
 * Holds the three wallet balances as Strings, so nothing is parsed or rounded here and a value
 * never set stays null.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Wallet balance (the "data" object). Amounts are shown as sent.
 */
public class BalanceInfoBean implements Serializable {

    /**
     * Nothing here checks that the total equals the usable plus the unusable balance; each value
     * is kept exactly as received.
     */
    private String totalBalance;
    private String useableBalance;
    private String unuseableBalance;

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getUseableBalance() {
        return useableBalance;
    }

    public void setUseableBalance(String useableBalance) {
        this.useableBalance = useableBalance;
    }

    public String getUnuseableBalance() {
        return unuseableBalance;
    }

    public void setUnuseableBalance(String unuseableBalance) {
        this.unuseableBalance = unuseableBalance;
    }
}
