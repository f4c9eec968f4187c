/*
 * Implements ILocalDataSource around an injected PrefsHelper and adds no members.
 */
package com.lm.sgb.ui.main.fragment.home

import sgb.lm.com.commonlib.base.repository.ILocalDataSource
import sgb.lm.com.commonlib.entity.PrefsHelper

class HomeLocalDataSource(private val prefsHelper: PrefsHelper) : ILocalDataSource {

}
