/*
 * Models a three-level region tree: each province holds a city list, and each city holds an area
 * list, all null until assigned.
 */
package com.lm.sgb.entity;

import java.util.List;

public class AreaEntity {

    public String id;
    public String province;
    public List<CityListBean> cityList;

    public static class CityListBean {

        public String id;
        public String city;
        public List<AreaListBean> areaList;

        public static class AreaListBean {

            public String id;
            public String area;
        }
    }
}
