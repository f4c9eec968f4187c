/*
 * Plain data for one splash-screen image: cover image, size level, status, app type, and a display
 * window split into date and time strings.
 */
package com.lm.sgb.entity.Splash;

public class WelcomeMapEntity {

    public String endTime;
    public String coverImg;
    public int sizeLevel;
    public String createTime;
    public String endDate;
    public String appstartId;
    public int status;
    public String startTime;
    public String startDate;
    public int appType;
}
