/*
 * Joins the QR code remote and local data sources through BaseRepositoryBoth. The view model
 * reaches them through getRemoteDataSource().
 */
package com.lm.sgb.ui.main.mine.qrcode;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class QRCodeCollectionRepository extends BaseRepositoryBoth<QRCodeCollectionRemoteDataSource, QRCodeCollectionLocalDataSource> {
    public QRCodeCollectionRepository(QRCodeCollectionRemoteDataSource remoteDataSource, QRCodeCollectionLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
