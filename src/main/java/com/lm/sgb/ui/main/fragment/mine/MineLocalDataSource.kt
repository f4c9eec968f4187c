package com.lm.sgb.ui.main.fragment.mine

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.repository.ILocalDataSource
import sgb.lm.com.commonlib.entity.PrefsHelper

/**
 * 封装一些UI相关的本地数据
 */
class MineLocalDataSource(private val prefsHelper: PrefsHelper) : ILocalDataSource {

    /**
     * 获取session
     */
    fun getSession() = BaseApp.token

}
