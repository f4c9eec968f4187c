/*
 * Local data source that holds a PrefsHelper and implements ILocalDataSource, adding no members of
 * its own.
 */
package com.lm.sgb.ui.order

import sgb.lm.com.commonlib.base.repository.ILocalDataSource
import sgb.lm.com.commonlib.entity.PrefsHelper

class OrderDetailLocalDataSource(private val prefsHelper: PrefsHelper
) : ILocalDataSource {

}
