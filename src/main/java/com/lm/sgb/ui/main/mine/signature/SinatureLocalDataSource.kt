/*
 * Local data source for SinatureRepository; keeps the injected PrefsHelper and declares no
 * members.
 */
package com.lm.sgb.ui.main.mine.signature

import sgb.lm.com.commonlib.base.repository.ILocalDataSource
import sgb.lm.com.commonlib.entity.PrefsHelper

class SinatureLocalDataSource(private val prefsHelper: PrefsHelper) : ILocalDataSource {


}
