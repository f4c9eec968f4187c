/*
 * Detailed finance item record. It and its nested spec and range types implement Serializable, so
 * the whole graph can be serialized together. All fields are public and there is no logic.
 * isCollect and mainScore are ints, which default to 0 when unset, while most other values are
 * strings.
 */
package com.lm.sgb.entity.houses;

import java.io.Serializable;
import java.util.List;

public class FinancialInfoEntity  implements Serializable {

    public String id;
    public String financeCode;
    public String userId;
    public String sellerId;
    public String firstTypeId;
    public String secondTypeId;
    public String title;
    public String picture;
    public String details;
    public String financeType;
    public double price;
    public String loanQuota;
    public String loanRates;
    public String loanTimelimit;
    public double insuranceAmount;
    public String applyCondition;
    public String applyMainpoints;
    public String applyMaterial;
    public String authenticationState;
    public String createDate;
    public String nickName;
    public String logoPic;
    public String distance;
    public int mainScore;
    public int isCollect;
    public String isMarketable;
    public String imgVideo;
    public String status;
    public String monthSale;
    /**
     * Both lists stay null until assigned.
     */
    public List<SpecsListBean> specsList;
    public List<RangeListBean> rangeList;

    public static class SpecsListBean implements Serializable {

        public String specsName;
        public String specsPrice;
        public String specsId;
        public String specsPicture;

        /**
         * Nothing here sets isSelect, and it starts false. It is per-instance selection state kept
         * alongside the spec data.
         */
        public boolean isSelect;
    }

    public static class RangeListBean implements Serializable {

        public String rangeName;
        /**
         * Price is kept as a string, so totals need parsing.
         */
        public String rangePrice;
        public String rangeId;

    }
}
