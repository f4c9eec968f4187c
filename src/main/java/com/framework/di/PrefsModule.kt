package com.framework.di

import android.content.Context
import android.content.SharedPreferences
import com.framework.base.BaseKTApplication
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import sgb.lm.com.commonlib.entity.PrefsHelper

/**
 * 模块说明:
 * - BasePrefsDefault->SP,KEY:基础库保存的基础数据
 * - PrefsHelper
 */
private val PREFS_DEFAULT_SP_TAG = "BasePrefsDefault"
private val PREFS_MODULE_TAG = "PrefsModule"

val prefsModule = Kodein.Module(name = PREFS_MODULE_TAG) {
    // 基础库的参数
    bind<SharedPreferences>(PREFS_DEFAULT_SP_TAG) with singleton {
        // Runs lazily on first retrieval, so sApplication must already be set.
        BaseKTApplication.sApplication.getSharedPreferences(PREFS_DEFAULT_SP_TAG, Context.MODE_PRIVATE)
    }

    bind<PrefsHelper>() with singleton {
        // Looks up the binding above by the same tag; renaming either side breaks it.
        PrefsHelper(instance(PREFS_DEFAULT_SP_TAG))
    }
}
