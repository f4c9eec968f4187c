/*
 * The local half of the collection repository. It only stores the PrefsHelper it is given and
 * declares no methods of its own.
 */
package com.lm.sgb.ui.main.mine.mycollection;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class TripleCollectionLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;
    public TripleCollectionLocalDataSource(PrefsHelper prefsHelper){
        this.prefsHelper = prefsHelper;
    }

}
