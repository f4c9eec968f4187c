/*
 * Models a financial product listing: one releaseFinance record describing the product, plus a
 * list of spec rows and a list of range rows. Both lists start empty rather than null, so rows can
 * be added right after construction.
 */
package com.lm.sgb.entity.release.financial;

import java.util.ArrayList;
import java.util.List;

public class FinancialReleaseEntity {
    public releaseFinance releaseFinance;
    public List<SpecsList> specsList = new ArrayList<>();
    public List<RangeList> rangeList = new ArrayList<>();

    /**
     * Every field is a String, including amounts, rates, price and coordinates, so any arithmetic
     * needs parsing first.
     */
    public static class releaseFinance {

        public String firstTypeId;
        public String secondTypeId;
        public String sellerId;
        public String id;

        public String financeCode;
        public String title;

        public String details;
        public String picture;
        public String insuranceAmount;
        public String loanRates;
        public String loanQuota;
        public String loanTimelimit;
        public String applyCondition;
        public String applyMaterial;
        public String applyMainpoints;

        public String financeType;
        public String imgVideo;
        public String price;

        public String longitude;
        public String latitude;

        public String sellerGroupId;

    }

    /**
     * Fields are package-private and have no accessors, so only the constructor or code in this
     * package can set or read them.
     */
    public static class SpecsList {

        String specsName;
        String specsPicture;
        String specsPrice;
        String id;

        public SpecsList(String specsName, String specsPicture, String specsPrice, String id) {
            this.specsName = specsName;
            this.specsPicture = specsPicture;
            this.specsPrice = specsPrice;
            this.id = id;
        }
    }

    /**
     * Fields are package-private like those of SpecsList, so they are set through a constructor.
     */
    public static class RangeList {

        String rangeName;
        String rangePrice;
        String rangeId;

        /**
         * Fills rangeName and rangePrice from parameters named after specs; rangeId stays null.
         */
        public RangeList(String specsName, String specsPrice) {
            this.rangeName = specsName;
            this.rangePrice = specsPrice;
        }

        public RangeList(String specsName, String specsPrice, String rangeId) {
            this.rangeName = specsName;
            this.rangePrice = specsPrice;
            this.rangeId = rangeId;
        }
    }
}
