/*
 * Kodein type token that lets dependency injection bind or retrieve PrefsHelper by its full
 * generic type.
 */
package com.lm.sgb.ui.order

import org.kodein.di.TypeReference

import sgb.lm.com.commonlib.entity.PrefsHelper

class OrderDetailPrefsHelperType : TypeReference<PrefsHelper>()
