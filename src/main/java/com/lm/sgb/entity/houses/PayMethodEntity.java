/*
 * Payment option with display strings and a selection flag, built by one of three constructors.
 */
package com.lm.sgb.entity.houses;

public class PayMethodEntity {

    public String name;
    public String price;
    public String description;
    public String deposit;
    public String serviceCharge;

    /**
     * Boxed Boolean set to false, so it is non-null after every constructor, and unboxing cannot
     * throw unless null is assigned later.
     */
    public Boolean isSelected = false;

    public PayMethodEntity() {
    }

    public PayMethodEntity(String name) {
        this.name = name;
    }

    public PayMethodEntity(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }
}
