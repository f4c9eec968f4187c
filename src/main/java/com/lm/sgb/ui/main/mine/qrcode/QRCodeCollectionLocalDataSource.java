/*
 * The local half of the QR code repository. It stores the given PrefsHelper and declares no
 * methods of its own.
 */
package com.lm.sgb.ui.main.mine.qrcode;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class QRCodeCollectionLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;
    public QRCodeCollectionLocalDataSource(PrefsHelper prefsHelper){
        this.prefsHelper = prefsHelper;
    }
}
