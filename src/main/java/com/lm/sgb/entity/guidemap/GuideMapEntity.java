/*
 * Plain data for one guide-page image, with sort order, status, and start and end date and time
 * strings.
 */
package com.lm.sgb.entity.guidemap;

public class GuideMapEntity {

    public String endTime;
    public String coverImg;
    public int sort;
    public String endDate;
    public String appguideId;
    public int status;
    public String startTime;
    public String startDate;
}
