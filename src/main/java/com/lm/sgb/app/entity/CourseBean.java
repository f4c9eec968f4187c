package com.lm.sgb.app.entity;

/**
 * One order-status tab of CourseDataUtils' lists: its title is shown; the link and category are not read.
 */
public class CourseBean {
    private final String title;

    public CourseBean(String title, String url, String type) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
