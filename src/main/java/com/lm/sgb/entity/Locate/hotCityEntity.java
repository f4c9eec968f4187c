/*
 * Response holder for a hot-city list: a result code, message and long time wrapping a data object
 * whose list gives province and city names with their codes.
 */
package com.lm.sgb.entity.Locate;

import java.util.List;

public class hotCityEntity {

    public DataBean data;
    public int resultCode;
    public String message;
    public long time;

    public static class DataBean {
        public List<HotCityListBean> hotCityList;
        public static class HotCityListBean {
            public String nameProv;
            public String nameCity;
            public String codeProv;
            public String codeCity;
        }
    }
}
