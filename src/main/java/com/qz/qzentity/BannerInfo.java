package com.qz.qzentity;

/**
 * A banner of the legacy home reply: id, image url and skip type.
 */
public class BannerInfo {
    private String banner_id;
    private String banner_url;
    private String banner_skip_type;

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setBanner_skip_type(String banner_skip_type) {
        this.banner_skip_type = banner_skip_type;
    }
}
