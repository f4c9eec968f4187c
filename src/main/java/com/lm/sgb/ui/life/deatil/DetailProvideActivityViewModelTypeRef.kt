/*
 * Kodein type token that resolves the DetailViewModel binding by type.
 */
package com.lm.sgb.ui.life.deatil

import org.kodein.di.TypeReference

class DetailProvideActivityViewModelTypeRef : TypeReference<DetailViewModel>()
