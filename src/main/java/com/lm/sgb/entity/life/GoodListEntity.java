/*
 * Reuses every GoodsBean field unchanged under its own type name and adds nothing.
 */
package com.lm.sgb.entity.life;

import java.io.Serializable;

public class GoodListEntity extends GoodsEntity.GoodsBean implements Serializable {
}
