/*
 * Wraps one spec string, which the constructor sets.
 */
package com.lm.sgb.entity.release;

public class SpecBean {
    public String spec;
    public SpecBean(String apiSpec){
        spec=apiSpec;
    }

}
