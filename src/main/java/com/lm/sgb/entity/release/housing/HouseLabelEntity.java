/*
 * Maps a response that holds an int result code, a message, a long timestamp and a list of house
 * tags. Each tag has a string id, names, an icon, a string sort, an untyped firsttypeId and a
 * click flag.
 */
package com.lm.sgb.entity.release.housing;

import java.util.List;

public class HouseLabelEntity {

    /**
     * resultCode : 0000
     * message : null
     * time : 1558009499636
     * data : [{"id":"e27c2db4-6aef-11e9-8b13-00163e0e294d","houseTagName":"近地铁","iconImg":"","sort":"1","firsttypeId":null},{"id":"e27c432c-6aef-11e9-8b13-00163e0e294d","houseTagName":"拎包入住","iconImg":"","sort":"1","firsttypeId":null},{"id":"e27c5f4a-6aef-11e9-8b13-00163e0e294d","houseTagName":"有电梯","iconImg":"","sort":"1","firsttypeId":null},{"id":"e27c67be-6aef-11e9-8b13-00163e0e294d","houseTagName":"有车位","iconImg":"","sort":"1","firsttypeId":null}]
     */

    public int resultCode;
    public String message;
    /**
     * A long, because the sample value 1558009499636 is above the int maximum of 2147483647.
     */
    public long time;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : e27c2db4-6aef-11e9-8b13-00163e0e294d
         * houseTagName : 近地铁
         * iconImg :
         * sort : 1
         * firsttypeId : null
         */

        public String id;
        public String houseEquipName;
        public String houseTagName;
        /**
         * Typed Object; the sample shows only null for it.
         */
        public Object firsttypeId;
        /**
         * A string, as in the sample "1", unlike the int sort in the seller group data.
         */
        public String sort;

        public String iconImg;
        public boolean isClick;

        /**
         * Fills id, houseEquipName and sort; houseTagName, iconImg and firsttypeId stay null, and
         * isClick stays false.
         */
        public DataBean(String id, String name, String sort) {
            this.id = id;
            this.houseEquipName = name;
            this.sort = sort;
        }
    }


}
