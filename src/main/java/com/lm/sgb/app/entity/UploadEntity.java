/*
 * Holds two image URL strings behind plain getters and setters. It extends BaseEntity from
 * commonlib, not BaseEnitity.
 */
package com.lm.sgb.app.entity;

import sgb.lm.com.commonlib.entity.BaseEntity;

public class UploadEntity extends BaseEntity {

    public String getCOMPRESS_IMG_URL() {
        return COMPRESS_IMG_URL;
    }

    public void setCOMPRESS_IMG_URL(String COMPRESS_IMG_URL) {
        this.COMPRESS_IMG_URL = COMPRESS_IMG_URL;
    }

    /**
     * Both URLs start as empty strings, so the getters return "" rather than null unless null is
     * set explicitly.
     */
    private String COMPRESS_IMG_URL ="";

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }

    private String IMG_URL ="";
}
