/*
 * One attribute name paired with its list of String values.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class SpecificationEntity {

    public String attributeName;
    public List<String> attributeValue;
}
