/*
 * Maps a response that holds a result code, a message and a list of seller groups. Each group has
 * an id, the id of its owning seller, a name, an integer sort order and a creation time string.
 */
package com.lm.sgb.entity.release;

import java.util.List;

public class SellerGroupEntity {

    /**
     * resultCode : 0000
     * message : null
     * data : [{"id":"80464606d8dd11e89da89cb6d0aafd36","sellerId":"77c510d6d95111e9bd6e525400f65be2","name":"种植业","sort":1,"createTime":"2019-06-06 00:00"},{"id":"8c18d08ed8dd11e89da89cb6d0aafd36","sellerId":"77c510d6d95111e9bd6e525400f65be2","name":"水产养殖","sort":2,"createTime":"2019-06-06 00:00"},{"id":"9e6a8986d8dd11e89da89cb6d0aafd36","sellerId":"77c510d6d95111e9bd6e525400f65be2","name":"畜牧业","sort":3,"createTime":"2019-06-06 00:00"}]
     */

    public String resultCode;
    public String message;
    /**
     * Keeps the groups in the order they arrive; nothing here orders them by sort.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 80464606d8dd11e89da89cb6d0aafd36
         * sellerId : 77c510d6d95111e9bd6e525400f65be2
         * name : 种植业
         * sort : 1
         * createTime : 2019-06-06 00:00
         */

        public String id;
        public String sellerId;
        public String name;
        /**
         * Integer position; the sample shows 1, 2 and 3.
         */
        public int sort;
        public String createTime;
    }
}
