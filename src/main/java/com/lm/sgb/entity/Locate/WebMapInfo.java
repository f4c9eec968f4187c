/*
 * Serializable response holder for a web map place lookup: a status and message plus a list of
 * results, each with address parts and a nested longitude/latitude pair of doubles.
 */
package com.lm.sgb.entity.Locate;

import java.io.Serializable;
import java.util.List;

public class WebMapInfo implements Serializable {

    public String message;
    public int status;
    public List<ResultBean> result;

    public static class ResultBean implements Serializable {

        public String province;
        public String city;
        public String name;
        public String uid;
        public String district;
        public LocationBean location;
        public String cityid;
        public String business;

        public static class LocationBean implements Serializable {

            public double lng;
            public double lat;
        }
    }


}
