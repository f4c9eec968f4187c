package com.lm.sgb.ui.other.fragment.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lm.sgb.entity.card.ClubCardEntity;
import com.lm.sgb.entity.home.ProvideEntity;
import com.lm.sgb.entity.home.ShopProvideEntity;
import com.lm.sgb.entity.houses.FinancialHomeEntity;
import com.lm.sgb.entity.houses.NewHomesListEntity;

/**
 * One row of the category lists. The item type tells which entity it carries: 8 a provided
 * service or good, 4 a club card, 5 a financial product, 1 a house, 88 a shop.
 */
public class TypeChildMulti implements MultiItemEntity {
    private final int itemType;
    public ProvideEntity provideentity;
    public ClubCardEntity clubcardentity;
    public FinancialHomeEntity financialhomeentity;
    public NewHomesListEntity homeslistentity;
    public ShopProvideEntity shopprovideentity;
    /** False for the placeholder house row that only carries the filter values. */
    public boolean FakeData = true;

    public TypeChildMulti(int itemType, ProvideEntity provideentity) {
        this.itemType = itemType;
        this.provideentity = provideentity;
    }

    public TypeChildMulti(int itemType, ClubCardEntity clubcardentity) {
        this.itemType = itemType;
        this.clubcardentity = clubcardentity;
    }

    public TypeChildMulti(int itemType, FinancialHomeEntity financialhomeentity) {
        this.itemType = itemType;
        this.financialhomeentity = financialhomeentity;
    }

    public TypeChildMulti(int itemType, NewHomesListEntity homeslistentity) {
        this.itemType = itemType;
        this.homeslistentity = homeslistentity;
    }

    public TypeChildMulti(int itemType, ShopProvideEntity shopprovideentity) {
        this.itemType = itemType;
        this.shopprovideentity = shopprovideentity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
