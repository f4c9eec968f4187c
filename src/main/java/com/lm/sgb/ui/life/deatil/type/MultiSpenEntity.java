/*
 * Holds one product spec as a multi-item entry, either a goods item bean (LIFE) or a financial
 * specs bean (OTHER). Each constructor fills only its own bean. ProductSpecAdapter reads the bean
 * that matches the type.
 */
package com.lm.sgb.ui.life.deatil.type;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lm.sgb.entity.houses.FinancialInfoEntity;
import com.lm.sgb.entity.life.GoodsEntity;

public class MultiSpenEntity implements MultiItemEntity {
    public GoodsEntity.ItemListBean lifelistbean;

    public FinancialInfoEntity.SpecsListBean otherflistbean;

    /**
     * There is no setter, so the type is fixed at construction.
     */
    private int Type;

    @Override
    public int getItemType() {
        return Type;
    }

    /**
     * The values 4098 and 4099 are the keys registered with addItemType in ProductSpecAdapter.
     */
    public static final int LIFE = 4098;

    public static final int OTHER = 4099;

    public MultiSpenEntity(int type, GoodsEntity.ItemListBean lifelistbean) {
        this.Type = type;
        this.lifelistbean = lifelistbean;
    }

    public MultiSpenEntity(int type, FinancialInfoEntity.SpecsListBean otherflistbean) {
        this.Type = type;
        this.otherflistbean = otherflistbean;
    }
}
