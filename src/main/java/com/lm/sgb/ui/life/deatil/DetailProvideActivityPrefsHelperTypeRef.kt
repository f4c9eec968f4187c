/*
 * Kodein type token that lets injection resolve a PrefsHelper by type.
 */
package com.lm.sgb.ui.life.deatil

import org.kodein.di.TypeReference
import sgb.lm.com.commonlib.entity.PrefsHelper

class DetailProvideActivityPrefsHelperTypeRef : TypeReference<PrefsHelper>()
