/*
 * Three-level region tree: a province holds cities, each city holds areas, and every level has its
 * own string id.
 */
package com.lm.sgb.entity.home;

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
