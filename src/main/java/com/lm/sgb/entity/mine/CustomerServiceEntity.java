/*
 * Holds one customer service contact: its id, phone, logo image URL and nickname.
 */
package com.lm.sgb.entity.mine;

public class CustomerServiceEntity {

    public String serviceId;
    public String serviceTel;
    public String serviceLogoUrl;
    public String serviceNickname;
}
