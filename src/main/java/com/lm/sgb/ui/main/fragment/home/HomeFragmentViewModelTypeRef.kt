package com.lm.sgb.ui.main.fragment.home

import org.kodein.di.TypeReference

/**
 * 主页面ViewModel类型
 */
class HomeFragmentViewModelTypeRef : TypeReference<HomeViewModel>()
