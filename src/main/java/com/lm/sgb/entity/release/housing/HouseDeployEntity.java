/*
 * Maps a response that holds a result code, a message and a list of house equipment entries. Each
 * entry has a name, an int id and a click flag.
 */
package com.lm.sgb.entity.release.housing;

import java.util.List;

public class HouseDeployEntity {

    /**
     * resultCode : 0000
     * message : null
     * data : [{"houseEquipName":"电梯"},{"houseEquipName":"停车位"},{"houseEquipName":"床"},{"houseEquipName":"冰箱"},{"houseEquipName":"洗衣机"},{"houseEquipName":"门禁"},{"houseEquipName":"燃气灶"},{"houseEquipName":"热水器"},{"houseEquipName":"空调"}]
     */

    public String resultCode;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * houseEquipName : 电梯
         */

        public int id;
        public String houseEquipName;
        /**
         * Absent from the sample payload; it starts false on every entry.
         */
        public boolean isClick;

        /**
         * Sets only the name; id stays 0 and isClick stays false.
         */
        public DataBean(String name) {
            this.houseEquipName = name;
        }
    }
}
