/*
 * Pairs the remote and local data sources in the shared two-source repository base, so the view
 * model can fetch the remote one when it issues requests.
 */
package com.lm.sgb.ui.vipcard;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class SetMembershipCardRepository extends BaseRepositoryBoth<SetMembershipCardRemoteDataSource, SetMembershipCardLocalDataSource> {
    public SetMembershipCardRepository(SetMembershipCardRemoteDataSource remoteDataSource, SetMembershipCardLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
