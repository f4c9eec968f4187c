/*
 * Local data source for the home add screen, holding a PrefsHelper and adding no members.
 */
package com.lm.sgb.ui.activity.main

import sgb.lm.com.commonlib.base.repository.ILocalDataSource
import sgb.lm.com.commonlib.entity.PrefsHelper

class HomeAddLocalDataSource(private val prefsHelper: PrefsHelper) : ILocalDataSource {
}
