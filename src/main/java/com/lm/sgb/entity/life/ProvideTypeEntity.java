/*
 * An attribute name with its Des values; each value carries its own isSelect flag, which is false
 * until set.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class ProvideTypeEntity {

    public String attributeName;
    public List<Des> des;

    public static class Des {

        public String attributeName;
        public String attributeValue;
        public boolean isSelect;
    }
}
