/*
 * Plain public-field holder for a nested location reply. It has a status code and a result that
 * carries coordinates, a formatted address, business and semantic description text, a city code
 * and a broken-down address.
 */
package com.lm.sgb.ui.release.housing.housinglocation;

import java.util.List;

public class HousinEnclass {

    public int status;
    public ResultBean result;

    public static class ResultBean {

        public LocationBean location;
        public String formatted_address;
        public String business;
        public AddressComponentBean addressComponent;
        public String sematic_description;
        public int cityCode;
        /**
         * pois, poiRegions and roads are untyped lists, so no element fields can be read from them
         * here.
         */
        public List<?> pois;
        public List<?> poiRegions;
        public List<?> roads;

        public static class LocationBean {

            public double lng;
            public double lat;
        }

        /**
         * Address parts from country down to street number, with direction and distance kept as
         * strings.
         */
        public static class AddressComponentBean {

            public String country;
            public int country_code;
            public String country_code_iso;
            public String country_code_iso2;
            public String province;
            public String city;
            public int city_level;
            public String district;
            public String town;
            public String adcode;
            public String town_code;
            public String street;
            public String street_number;
            public String direction;
            public String distance;
        }
    }
}
