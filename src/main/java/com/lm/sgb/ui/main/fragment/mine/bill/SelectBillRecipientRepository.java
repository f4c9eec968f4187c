/*
 * Pairs the remote and local data sources through BaseRepositoryBoth; the view model reaches the
 * remote search through getRemoteDataSource.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class SelectBillRecipientRepository extends BaseRepositoryBoth<SelectBillRecipientRemoteDataSource, SelectBillRecipientLocalDataSource> {
    public SelectBillRecipientRepository(SelectBillRecipientRemoteDataSource remote, SelectBillRecipientLocalDataSource local) {
        super(remote, local);
    }


}
