/*
 * Serializable bill row carrying contract, finance, house and order codes plus a per-row selection
 * flag.
 */
package com.lm.sgb.entity.bill;

import java.io.Serializable;

public class SelectBillEntity implements Serializable {

    public String name;
    public String logoImg;
    public String contractCode;
    public String financeCode;
    public String houseCode;
    public String region;
    public String userId;
    public String signingId;
    public String secondTypeId;
    public String address;
    public String orderCode;
    public String releaseId;
    public String paymentMethod;
    /**
     * The only field with an explicit default; it starts false, so a newly created row begins
     * unselected.
     */
    public boolean isSelected = false;
}
