/*
 * Joins the remote and local reservation sources in BaseRepositoryBoth, from which the ViewModel
 * takes the remote one.
 */
package com.lm.sgb.house.detail;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class ReservationRepository extends BaseRepositoryBoth<ReservationRemoteDataSource, ReservationLocalDataSource> {
    public ReservationRepository(ReservationRemoteDataSource remoteDataSource, ReservationLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
