/*
 * Holds one phone area-code entry, pairing the area name to show with its dialing code.
 */
package com.lm.sgb.ui.main.mine.info;

/**
 * 手机区号
 */
public class CodeBean {
    public String areaName;
    public String code;

    public CodeBean(String areaName, String code) {
        this.areaName = areaName;
        this.code = code;
    }
}
