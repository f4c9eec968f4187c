/*
 * Holds a single Tips message string for a payment status.
 */
package com.lm.sgb.entity.card;

public class PayStatusEntity {

    public String Tips;

}
