/*
 * Home screen response grouping three independent sections: type entries, other adverts and
 * banners. Each section repeats the same message, resultCode and data-list shape with uppercase
 * field names, and only the advert section nests a further list of items inside each slot.
 * resultCode is a String in all three, so success checks compare text, not numbers.
 */
package com.lm.sgb.entity.home;

import java.util.List;

public class HomeEntity {

    public TypeInfoObjBean typeInfoObj;
    public AdvertObjBean advertObj;
    public BannerObjBean bannerObj;

    public static class TypeInfoObjBean {

        public String message;
        public String resultCode;
        public List<DataBeanX> data;

        public static class DataBeanX {

            public String COVER_IMG;
            public String CREATE_TIME;
            public String TITLE;
            public String SELECT_TYPE;
            public String FIRSTTYPEINFO_ID;
            public int SKIP_TYPE;
            public int SORT;
            public int SKIP_PAGE;
        }
    }

    public static class AdvertObjBean {

        public String message;
        public String resultCode;
        public List<DataBeanXX> data;

        /**
         * One advert slot identified by OTHERADVERT_ID, holding its items in advertList; each
         * AdvertListBean also stores OTHERADVERT_ID, which links an item back to its slot.
         */
        public static class DataBeanXX {

            public String OTHERADVERT_ID;
            public int ADVERT_TYPE;
            public int SHOW_PAGE;
            public int SHOW_POSITION;
            public String CREATE_TIME;
            public int SORT;
            public List<AdvertListBean> advertList;

            public static class AdvertListBean {

                public String ORDER_NO;
                public int STATUS;
                public String SKIP_URL;
                public int IS_SKIP_ORDER;
                public String STRIPADVERT_ID;
                public String COVER_IMG;
                public int SKIP_TYPE;
                public String CONTENT;
                public String CREATE_TIME;
                public int SORT;
                /**
                 * Start and end are each split into separate date and time strings, so deciding
                 * whether a moment falls inside the window needs both parts of each bound.
                 */
                public String START_DATE;
                public String END_DATE;
                public String END_TIME;
                public String START_TIME;
                public String TITLE;
                public String OTHERADVERT_ID;
            }
        }
    }

    /**
     * Banner section; each DataBean carries its own position, skip target, STATUS int, and start
     * and end date and time strings.
     */
    public static class BannerObjBean {

        public String message;
        public String resultCode;
        public List<DataBean> data;

        public static class DataBean {

            public String BANNER_ID;
            public String TITLE;
            public int SKIP_TYPE;
            public String CREATE_TIME;
            public int SORT;
            public String CONTENT;
            public String START_DATE;
            public String START_TIME;
            public String COVER_IMG;
            public String SKIP_URL;
            public String POSITION;
            public int STATUS;
            public String END_DATE;
            public String END_TIME;
        }
    }
}
