/*
 * Two constructors fill disjoint pairs, type and position or firsType and SECOND_TYPE, leaving the
 * other pair at null or zero.
 */
package com.lm.sgb.entity;

public class MessageNearbyEntity {
    public int type;
    public int position;
    public String firsType;
    public String SECOND_TYPE;

    public MessageNearbyEntity(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public MessageNearbyEntity(String firsType, String SECOND_TYPE) {
        this.firsType = firsType;
        this.SECOND_TYPE = SECOND_TYPE;
    }
}
