package com.lm.sgb.app.entity;

/**
 * One order-status tab: its title, a link and a category (CourseDataUtils' lists).
 */
public class CourseBean {
    private final String title;
    private final String url;
    private final String type;

    public CourseBean(String title, String url, String type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }
}
